package com.app.mobile1;

import android.graphics.drawable.Drawable;

/**
 * One tab of the home tab strip: its title and an icon, which may be null.
 */
public class TabItem {
    public String title;
    public Drawable icon;

    public TabItem(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }
}
