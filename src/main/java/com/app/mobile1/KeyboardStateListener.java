package com.app.mobile1;

/**
 * 键盘显示或隐藏回调
 */
public interface KeyboardStateListener {

    /**
     * 键盘显示
     *
     * @param keyboardHeight 键盘高度px
     */
    void onShow(int keyboardHeight);

    /**
     * 键盘隐藏
     * @param keyboardHeight 键盘高度px
     */
    void onHide(int keyboardHeight);
}
