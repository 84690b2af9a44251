/*
 * A dialog that shows content through ComInfoDialog and has no events of its own to handle. The
 * visible flag decides whether the divider and the cancel button appear, and it is applied when
 * the dialog is created.
 */
package com.fennevo.mobile.kqd2.view.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.ui.home.widget.ComInfoDialog;

/**
 * 显示某些内容的dialog，不用处理事件
 **/
public class MaterialToastDialog extends ComInfoDialog {

    //是否显示分隔线和取消按钮
    public boolean visible;

    /**
     * With this constructor, visible keeps Java's default of false, so the divider and the cancel
     * button end up hidden.
     */
    public MaterialToastDialog(@NonNull Context context, String data) {
        super(context, data);
    }

    public MaterialToastDialog(@NonNull Context context, String data, boolean visible) {
        this(context, data);
        this.visible = visible;
    }

    /**
     * Reads visible at call time, so changing the field after onCreate has no effect until this is
     * called again.
     */
    public final void updateVisibility() {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        cancelView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the parent has finished its own setup before the two views
        // are toggled.
        updateVisibility();
    }
}
