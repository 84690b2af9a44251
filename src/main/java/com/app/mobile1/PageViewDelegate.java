/*
 * Wraps a root view for lookups by id, with helpers to show, hide, set text and set images. The
 * by-id helpers go through findView, which throws when the root or the view is missing. The
 * helpers that take a view do nothing when given null.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

public class PageViewDelegate {
    public View rootView;

    public PageViewDelegate(View rootView) {
        this.rootView = rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // A missing root or a missing id raises NullPointerException with a message, instead of
        // returning null.
        if (rootView == null) {
            throw new NullPointerException("PageViewDelegate：rootView not be null.");
        }
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("PageViewDelegate：findView result is null. please check the layoutRes");
        }
        // The unchecked cast means a wrong target type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) view;
    }

    public void hideViewById(@IdRes int id) {
        // findView throws on a missing id before hideView's null check can be reached.
        hideView(findView(id));
    }

    public void hideView(View view) {
        if (view == null) {
            return;
        }
        // setVisibility is called only when the state actually changes.
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public void setImage(ImageView view, @DrawableRes int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public void setTextById(@IdRes int id, CharSequence text) {
        setText(findView(id), text);
    }

    public void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
    }

    public void showViewById(@IdRes int id) {
        showView(findView(id));
    }

    public void showView(View view) {
        if (view == null) {
            return;
        }
        // As with hideView, an already-visible view is left untouched.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
