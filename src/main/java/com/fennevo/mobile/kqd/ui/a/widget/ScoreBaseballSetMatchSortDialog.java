/*
 * Shows a bottom-sheet dialog with two checkable choices for how baseball matches are sorted,
 * backed by one stored boolean. initSortChoices checks the first choice when the boolean is true
 * and the second otherwise. A tap stores the new value in AlertConfig and KvStorage, posts a
 * SettingEvent on the baseball settings bus, shows a toast and closes.
 */
package com.fennevo.mobile.kqd.ui.a.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.CheckableTextView;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.SettingEvent;
import com.app.mobile1.StringRes5;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.AlertConfig;
import com.app.mobile1.ColorRes7;

public class ScoreBaseballSetMatchSortDialog extends Dialog implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds6.j5b);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(ColorRes7.transparent);
        window.setWindowAnimations(AnimationRes.dialog_bottom);
        initSortChoices();
    }

    public final void initSortChoices() {
        CheckableTextView tvChoice1 = findViewById(ViewIds4.z);
        CheckableTextView tvChoice2 = findViewById(ViewIds4.np);
        tvChoice1.setOnClickListener(this);
        tvChoice2.setOnClickListener(this);
        // An unset value reads as false, so the second choice is checked by default.
        boolean show = KvStorage.getBooleanOr("base_t_matchSort_Base", false);
        if (show) {
            tvChoice1.setChecked(true);
        } else {
            tvChoice2.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any view other than the first choice, the second one included, yields false.
        boolean isByMatch = ViewIds4.z == id;
        AlertConfig.INSTANCE.setMatchSort(isByMatch);
        KvStorage.putBoolean("base_t_matchSort_Base", isByMatch);
        // The event carries the storage key and code 3, and it is posted only after both stores
        // hold the new value.
        LiveEventBus.get("key_setting_event_baseball").post(new SettingEvent("base_t_matchSort_Base", 3));
        ToastUtils.show(StringRes5.ho);
        dismiss();
    }

    public ScoreBaseballSetMatchSortDialog(Context context) {
        super(context, AnimationRes.common_dialog);
    }

}
