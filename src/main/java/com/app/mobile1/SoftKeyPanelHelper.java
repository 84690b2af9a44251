package com.app.mobile1;

import android.view.View;

/**
 * Keeps the panel that takes the soft keyboard's place below the input.
 */
public class SoftKeyPanelHelper {

    public final View panelLayout;

    public SoftKeyPanelHelper(View panelLayout) {
        this.panelLayout = panelLayout;
    }
}
