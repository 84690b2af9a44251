/*
 * Base class for the app's dialogs, built on AppCompatDialogFragment: subclasses supply a layout
 * id and four hooks, and this class inflates the view, sets up the dialog window and calls the
 * hooks in a fixed order. The lifecycle runs onAttach, which captures the host activity, then
 * onCreateView for dialog setup and inflation, onViewCreated for initData, initView, initListener
 * and afterViewCreated, onActivityCreated for width and gravity, and onStart for the dim. The
 * dimEnabled, fullWidth and bottomAligned flags are read only in those later callbacks, so their
 * setters must be called before the callbacks run, in practice before showDialog. Dismissal is
 * passed on to an optional OnDismissListener.
 */
package com.app.mobile1;

import androidx.appcompat.app.AppCompatDialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment2 extends AppCompatDialogFragment implements View.OnClickListener {
    /**
     * Set in onAttach only when the host context is an AppCompatActivity; otherwise it stays null,
     * and getAppCompatActivity returns null.
     */
    public AppCompatActivity activity;
    public View rootView;
    /**
     * True from the start of onViewCreated until onDestroyView. onDestroyView does not clear
     * rootView, so this flag, not rootView, tells whether the view is live.
     */
    public boolean viewCreated = false;
    public boolean dimEnabled = true;
    public boolean fullWidth = false;
    public boolean bottomAligned = false;

    public OnDismissListener dismissListener;

    public abstract int getLayoutId();

    public abstract void initView();

    // 设置对话框可取消、无标题、背景透明
    public void configureDialog() {

        // Returns without changes when no dialog exists yet or the fragment is not being shown as
        // a dialog.
        if (getDialog() == null) {
            return;
        }


        getDialog().setCancelable(true);

        getDialog().setCanceledOnTouchOutside(true);
        setStyle(STYLE_NO_TITLE, 0);
        if (getDialog() instanceof AppCompatDialog) {
            ((AppCompatDialog) getDialog()).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        if (getDialog().getWindow() != null) {
            //设置对话框背景透明
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public boolean isDialogShowing() {
        if (getDialog() == null) {
            return false;
        } else {
            return getDialog().isShowing();
        }
    }


    public void afterViewCreated() {

    }

    public void setDimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
    }

    public void setBottomAligned(boolean bottomAligned) {
        this.bottomAligned = bottomAligned;
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    /**
     * Returns null before onCreateView has set rootView. The result is cast to whatever type the
     * caller assigns it to, so a wrong type fails at that assignment with a ClassCastException.
     */
    public <E extends View> E findView(@IdRes int id) {
        if (this.rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    public abstract void initData();
    public abstract void initListener();

    public void showDialog(FragmentManager fragmentManager) {

        try {

            // The simple class name becomes the fragment tag. A failure from show, such as
            // committing after the host's state is saved, is only printed and the dialog is not
            // added.
            show(fragmentManager, getClass().getSimpleName());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            return;
        }

        if (fullWidth && getDialog().getWindow() != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen width
            // and is as tall as its content.
            getDialog().getWindow().setLayout(-1, -2);
        }

        if (bottomAligned && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof AppCompatActivity) {
            //父类AppCompatActivity是FragmentActivity子类
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        configureDialog();


        // The base class returns a view only when a layout was passed to its constructor. In that
        // case that view is kept and getLayoutId is not used.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            // attachToRoot is false because the fragment machinery attaches the returned view
            // itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null) {
            return;
        }

        //置灰
        if (!dimEnabled) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // A dim amount of zero removes the dark layer behind the dialog. When dimEnabled
                // is true, the window's default dim is left untouched.
                windowParams.dimAmount = 0;
                window.setAttributes(windowParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the hooks run, so code they call already sees viewCreated as true.
        viewCreated = true;

        initData();
        initView();
        initListener();
        afterViewCreated();
    }


    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public View getRootView() {
        return rootView;
    }

    public AppCompatActivity getAppCompatActivity() {
        return activity;
    }

    public interface OnDismissListener {

        void onDismiss();
    }
}
