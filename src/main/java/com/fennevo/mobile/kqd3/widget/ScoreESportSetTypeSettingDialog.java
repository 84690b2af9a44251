/*
 * Bottom dialog offering two e-sport score layout choices plus a cancel button. initViews checks
 * the choice that matches MatchSettingsStore.isEsportTypesetting. A click on either choice stores
 * it, posts the new value on LiveEventBus under KEY_change_esport_Typesetting and closes the
 * dialog, while cancel closes it without changes.
 */
package com.fennevo.mobile.kqd3.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.CheckableTextView;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.MatchSettingsStore;
import com.app.mobile1.StyleRes2;

public class ScoreESportSetTypeSettingDialog extends Dialog implements View.OnClickListener {

    public ScoreESportSetTypeSettingDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
    }

    /**
     * Checks typeView1 when the stored flag is true and typeView2 otherwise. Nothing unchecks the
     * other choice, since any selection closes the dialog.
     */
    public final void initViews() {
        CheckableTextView typeView1 = findViewById(IdRes2.jyc);
        CheckableTextView typeView2 = findViewById(IdRes2.jyy);
        CheckableTextView cancelView = findViewById(IdRes2.oe);
        typeView1.setOnClickListener(this);
        typeView2.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        if (MatchSettingsStore.isEsportTypesetting()) {
            typeView1.setChecked(true);
        }else{
            typeView2.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (IdRes2.oe == id) {
            dismiss();
            return;
        }
        // Any id other than jyy counts as the first choice, so jyc gives true and jyy gives false;
        // cancel has already returned above.
        boolean isTypeSetting1 = IdRes2.jyy != id;
        // Stored before the event is posted, so the saved value is already updated when observers
        // are notified.
        MatchSettingsStore.setEsportTypesetting(isTypeSetting1);
        //发送切换赛事比分排序方式 广播
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).post(isTypeSetting1);
        dismiss();
    }

    /**
     * The layout must be set before initViews looks up its views; the window gets the same bottom,
     * full-width, transparent setup as the push dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.rw);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(ColorRes3.transparent);
        window.setWindowAnimations(StyleRes2.dialog_bottom);
        initViews();
    }
}
