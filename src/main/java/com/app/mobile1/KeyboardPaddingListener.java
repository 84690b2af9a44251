/*
 * Pads the page layout so the soft keyboard does not cover it, and tells the host's keyboard
 * listener when the keyboard appears or goes away. The constructor picks the view to pad and saves
 * its original padding. attach sets the soft input mode and registers the object once as a global
 * layout listener on the decor view. On each layout pass the keyboard height is worked out from
 * the visible display frame, and padding changes only when that height changes. restorePadding
 * works only while registered, so it has to be called before removeListener.
 */
package com.app.mobile1;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * 管理键盘弹起和关闭监听
 * 给页面布局设置内边距，用于防止键盘遮挡问题。
 */

public class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

    // 屏幕根布局,真实的根布局
    public View decorView;

    /**
     * 实际操作的布局view(fragment的根布局或者是content的子布局)
     */
    public View paddedView;

    /**
     * Set by attach and cleared by removeListener; it prevents registering twice and gates
     * restorePadding.
     */
    public boolean listening;
    /**
     * Lets onGlobalLayout skip layout passes where the keyboard height has not changed since the
     * last one.
     */
    public int lastKeyboardHeight;

    /**
     * 运行关于输入框的弹出和关闭的布局
     */
    public View fragmentView;
    public Window window;
    /**
     * Original padding of the fragment view, saved in the constructor so the keyboard padding is
     * added to it and can later be removed.
     */
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public ImmersionBar host;

    public KeyboardPaddingListener(ImmersionBar immersionBar) {
        this.host = immersionBar;
        this.window = immersionBar.getWindow();
        this.decorView = window.getDecorView();
        FrameLayout android_content = (FrameLayout) decorView.findViewById(android.R.id.content);
        paddedView = android_content;
        if (!immersionBar.isFragment()) {
            fragmentView = android_content.getChildAt(0);
            // A DrawerLayout root is replaced by its first child, which holds the page content.
            if (fragmentView != null && fragmentView instanceof DrawerLayout) {
                fragmentView = ((DrawerLayout) fragmentView).getChildAt(0);
            }
        } else {
            Fragment fragment = immersionBar.getSupportFragment();
            if (fragment != null) {
                fragmentView = fragment.getView();
            } else {
                android.app.Fragment appFragment = immersionBar.getFragment();
                if (appFragment != null) {
                    fragmentView = appFragment.getView();
                }
            }
        }

        if (fragmentView != null) {
            paddingLeft = fragmentView.getPaddingLeft();
            paddingTop = fragmentView.getPaddingTop();
            paddingRight = fragmentView.getPaddingRight();
            paddingBottom = fragmentView.getPaddingBottom();
        }
        // Without a fragment view the content frame itself stays padded, and the host's padding
        // values are used instead of saved ones.
        if (fragmentView != null) {
            paddedView = fragmentView;
        }
    }

    @Override
    public void onGlobalLayout() {
        // Does nothing unless the host's bar params enable keyboard handling.
        if (host == null || host.getBarParams() == null || !host.getBarParams().keyboardEnable) {
            return;
        }
        BarMetrics barConfig = host.getBarConfig();
        // The navigation bar's height, or its width when the bar is
        // not at the bottom.
        int navigationBarSize;
        if (barConfig.isNavigationAtBottom()) {
            navigationBarSize = barConfig.getNavigationBarHeight();
        } else {
            navigationBarSize = barConfig.getNavigationBarWidth();
        }
        // The keyboard height is the padded view's height minus the bottom of the visible frame;
        // for example a height of 2000 and a frame bottom of 1200 give 800.
        Rect r = new Rect();
        //获取当前界面可视部分
        decorView.getWindowVisibleDisplayFrame(r);
        //获取布局的高度
        int dispayHeight = paddedView.getHeight();
        //获取键盘高度
        int keyboardHeight = dispayHeight - r.bottom;

        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight;
            boolean isPopup = true;
            // When the content fits system windows, only the navigation bar size is subtracted,
            // with no padding change. With a 120-pixel bar, 800 becomes 680 and counts as shown; a
            // result of 120 or less counts as hidden.
            if (ImmersionBar.checkFitsSystemWindows(window.getDecorView().findViewById(android.R.id.content))) {
                //偏移的高度
                keyboardHeight -= navigationBarSize;
                if (keyboardHeight <= navigationBarSize) {
                    isPopup = false;
                }
            } else {
                int bottom;
                if (fragmentView != null) {
                    // Adds back the action bar and status bar heights the host reserves, since the
                    // visible frame measured from the screen top does not include the layout's own
                    // offsets.
                    if (host.getBarParams().isSupportActionBar) {
                        keyboardHeight += host.getActionBarHeight() + barConfig.getStatusBarHeight();
                    }
                    if (host.getBarParams().fitsStatusBar) {
                        keyboardHeight += barConfig.getStatusBarHeight();
                    }
                    if (keyboardHeight > navigationBarSize) {
                        bottom = paddingBottom + keyboardHeight;
                    } else {
                        isPopup = false;
                        bottom = paddingBottom;
                    }
                    paddedView.setPadding(paddingLeft, paddingTop, paddingRight, bottom);
                } else {
                    bottom = host.getPaddingBottom();
                    keyboardHeight -= navigationBarSize;
                    // Here the bar size is subtracted and then added back to form the padding, so
                    // 800 with a 120 bar gives a bottom padding of 800.
                    if (keyboardHeight > navigationBarSize) {
                        bottom = keyboardHeight + navigationBarSize;
                    } else {
                        isPopup = false;
                    }
                    paddedView.setPadding(host.getPaddingLeft(), host.getPaddingTop(), host.getPaddingRight(), bottom);
                }
            }
            // Clamps negative heights to zero before they are passed to the listener.
            if (keyboardHeight < 0) {
                keyboardHeight = 0;
            }
            if (host.getBarParams().keyboardListener != null) {
                host.getBarParams().keyboardListener.onKeyboardChanged(isPopup, keyboardHeight);
            }
            // When the keyboard closes and the bars are not set to stay shown, the host reapplies
            // its bar state.
            if (!isPopup && host.getBarParams().barHide != SystemBarFlag.FLAG_SHOW_BAR) {
                host.updateBarState();
            }
        }
    }

    /**
     * 移除监听器
     */
    public void removeListener() {
        if (listening) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            listening = false;
        }
    }

    /**
     * 恢复页面布局之前所保存的内边距
     */
    public void restorePadding() {
        if (listening) {
            if (fragmentView != null) {
                // Puts back the padding saved in the constructor, or the host's padding when there
                // is no fragment view.
                paddedView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                paddedView.setPadding(host.getPaddingLeft(), host.getPaddingTop(), host.getPaddingRight(), host.getPaddingBottom());
            }
        }
    }

    /**
     * 设置键盘模式，并添加全局布局监听
     *
     * @param mode mode
     */
    public void attach(int mode) {
        //设置键盘模式
        this.window.setSoftInputMode(mode);
        if (!listening) {
            //添加全局键盘监听器
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            listening = true;
        }
    }
}
