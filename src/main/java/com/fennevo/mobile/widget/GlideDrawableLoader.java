/*
 * Loads a URL image through Glide into one of the four compound drawable sides of a PowerTextView,
 * sized to the width and height that side's DrawableInfo already holds. Each load method builds
 * its RequestOptions with that size override and adds placeholderResId only when it is non-zero.
 * It then starts a request whose anonymous DrawableTarget passes the loaded drawable to the
 * matching setDrawable method. The shared DrawableTarget only logs a failure and ignores a clear,
 * so a side keeps what it showed before.
 */
package com.fennevo.mobile.widget;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.ViewTarget;

public class GlideDrawableLoader implements PowerTextView.ImageLoader {
    /**
     * 占位图默认不设置
     */
    public int placeholderResId;

    @Override
    public void loadLeftDrawable(String url, PowerTextView textView) {
        PowerTextView.DrawableInfo di = textView.getDrawablesLeft();
        // The override makes Glide decode to the size the view already reserves for this side,
        // e.g. a 48x48 DrawableInfo yields a 48x48 drawable.
        RequestOptions options = new RequestOptions().override(di.width, di.height);
        // Options are built anew on each call, so a placeholder set later affects only loads
        // started after it.
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
        }
        // Glide.with(textView) ties the request to the view's lifecycle; the result arrives later
        // in onResourceReady, not as a return value.
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableLeft(resource);
            }
        });
    }

    @Override
    public void loadTopDrawable(String url, PowerTextView textView) {
        PowerTextView.DrawableInfo di = textView.getDrawablesTop();
        RequestOptions options = new RequestOptions().override(di.width, di.height);
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
        }
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableTop(resource);
            }
        });
    }

    @Override
    public void loadRightDrawable(String url, PowerTextView textView) {
        PowerTextView.DrawableInfo di = textView.getDrawablesRight();
        RequestOptions options = new RequestOptions().override(di.width, di.height);
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
        }
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableRight(resource);
            }
        });
    }

    @Override
    public void loadBottomDrawable(String url, PowerTextView textView) {
        PowerTextView.DrawableInfo di = textView.getDrawablesBottom();
        RequestOptions options = new RequestOptions().override(di.width, di.height);
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
        }
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableBottom(resource);
            }
        });
    }

    /**
     * Base target shared by the four load methods: a cleared load leaves the current drawable in
     * place and a failed load is only logged. Each anonymous subclass supplies onResourceReady for
     * its own side.
     */
    public abstract static class DrawableTarget extends ViewTarget<PowerTextView, Drawable> {

        public DrawableTarget(@NonNull PowerTextView view) {
            super(view);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            Log.e("PowerTextView", "图片加载 onLoadFailed: ");
        }

    }

    /**
     * Same effect as writing the public field directly; 0 turns the placeholder off.
     */
    public void setPlaceholderResId(int resId) {
        placeholderResId = resId;
    }
}
