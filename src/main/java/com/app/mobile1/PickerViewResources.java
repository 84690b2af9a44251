/*
 * Keeps integer resource ids for the picker view's text sizes, top bar height and padding as
 * constants; the private constructor blocks instantiation.
 */
package com.app.mobile1;

/**
 * 资源ID
 */
public final class PickerViewResources {
    public static final int pickerview_topbar_btn_textsize = 2131165999;
    public static final int pickerview_topbar_height = 2131166000;
    public static final int pickerview_topbar_padding = 2131166001;
    public static final int pickerview_topbar_title_textsize = 2131166002;
    public static final int pickerview_textsize = 2131165998;

    private PickerViewResources() {
    }
}
