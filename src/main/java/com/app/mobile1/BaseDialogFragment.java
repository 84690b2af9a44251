/*
 * Base dialog fragment that runs subclass setup hooks in a fixed order and styles its window from
 * public flags. onAttach caches the host AppCompatActivity and onCreate removes the title.
 * onCreateView inflates getLayoutId into rootView, and onViewCreated then calls the hooks. Cancel
 * behaviour is applied during onViewCreated and window size, gravity and dimming in
 * onActivityCreated, so the flags must be set before the dialog is shown. onDismiss forwards every
 * dismissal to an optional DismissListener.
 */
package com.app.mobile1;

import androidx.appcompat.app.AppCompatDialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    public AppCompatActivity activity;
    public View rootView;
    /**
     * Read only in applyWindowStyle, so changing it after onViewCreated has no effect on the
     * current dialog.
     */
    public boolean cancelable = true;
    public boolean dimBackground = true;
    /**
     * The layout flags here are read once in onActivityCreated; fullscreen overrides both
     * matchWidth and matchHeight.
     */
    public boolean matchWidth = true;
    public boolean matchHeight = false;
    public boolean fullscreen = false;
    public boolean gravityBottom = false;
    public DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }



    /**
     * Returns null until onCreateView has set rootView. The generic result is an unchecked cast,
     * so a wrong E fails where the result is assigned.
     */
    public <E extends View> E findView(@IdRes int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }


    public abstract int getLayoutId();


    public abstract void initViews();


    public abstract void bindListeners();


    public abstract void loadData();


    /**
     * Called from onViewCreated between initViews and bindListeners. For a non-cancelable dialog
     * the key handler returns true for both the down and up events of BACK, which consumes the key
     * so it cannot close the dialog; other keys pass through.
     */
    public final void applyWindowStyle() {
        if (getDialog() == null) return;
        getDialog().setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(cancelable);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!cancelable) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }


    public void prepare() {
    }


    public void afterViews() {
    }


    public void setupCallbacks() {
    }

    public void setGravityBottom(boolean gravityBottom) {
        this.gravityBottom = gravityBottom;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }


    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }


    /**
     * Tags the fragment with its simple class name. Any exception from show, such as the
     * IllegalStateException raised after the host has saved its state, is printed instead of
     * rethrown.
     */
    public void showSafely(FragmentManager fm) {
        try{
            show(fm, getClass().getSimpleName());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme argument 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE,0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // By default the window is full width with wrapped height. With dimBackground false the
        // dim amount becomes 0, so the content behind keeps its full brightness.
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        int width = matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (fullscreen) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (gravityBottom) {
            window.setGravity(Gravity.BOTTOM);
        }
        if (!dimBackground) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);
        }
        window.setLayout(width, height);
    }




    /**
     * 获取 Activity 上下文
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity stays null when the host is not an AppCompatActivity.
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view to its window itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Subclasses can count on this order: views from initViews exist before bindListeners, the
        // window style is set before listeners bind, and loadData runs last.
        super.onViewCreated(view, savedInstanceState);
        //初始化前准备
        this.prepare();
        //初始化控件
        this.initViews();
        //初始化样式
        this.applyWindowStyle();
        //绑定监听器
        this.bindListeners();
        //初始化完成方法
        this.afterViews();
        //设置回调
        this.setupCallbacks();
        //加载数据
        this.loadData();
    }

    /**
     * Empty default for the View.OnClickListener contract; subclasses that pass this fragment as a
     * click listener override it.
     */
    @Override
    public void onClick(View v) {

    }
}
