/*
 * Shows a bottom-sheet dialog with two checkable options, ascending or descending, for sorting
 * tennis matches. The stored boolean "t_matchSort_tenis" decides which option starts checked. A
 * tap updates the in-memory setting and the stored value, then posts a SettingEvent on the tennis
 * channel so that listeners can react. It then shows a toast and closes.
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

import com.app.mobile1.AnimationRes;
import com.app.mobile1.AppSettings;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.SettingEvent;
import com.app.mobile1.StringRes5;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewIds4;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.CheckableTextView;

public class ScoreTennisBallSetMatchSortDialog extends Dialog implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds6.j5b);
        Window view = getWindow();
        WindowManager.LayoutParams params = view.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setAttributes(params);
        view.setBackgroundDrawableResource(ColorRes7.transparent);
        view.setWindowAnimations(AnimationRes.dialog_bottom);
        initSortOptions();
    }

    public final void initSortOptions() {
        CheckableTextView tvSortAsc = findViewById(ViewIds4.z);
        CheckableTextView tvSortDesc = findViewById(ViewIds4.np);
        tvSortAsc.setOnClickListener(this);
        tvSortDesc.setOnClickListener(this);
        // If nothing is stored, the default false checks the descending option.
        boolean isAsc = KvStorage.getBooleanOr("t_matchSort_tenis", false);
        if (isAsc) {
            tvSortAsc.setChecked(true);
        } else {
            tvSortDesc.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the ascending option counts as descending. That is safe here because
        // only the two options use this listener.
        boolean isAsc = ViewIds4.z == v.getId();
        AppSettings.DEFAULT.setMatchSort(isAsc);
        // The value is stored before the event is posted, so a listener that reads KvStorage when
        // it gets the event sees the new choice.
        KvStorage.putBoolean("t_matchSort_tenis", isAsc);
        LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent("t_matchSort_tenis", 5));
        ToastUtils.showToast(StringRes5.ho);
        dismiss();
    }

    public ScoreTennisBallSetMatchSortDialog(Context context) {
        super(context, AnimationRes.common_dialog);
    }
}
