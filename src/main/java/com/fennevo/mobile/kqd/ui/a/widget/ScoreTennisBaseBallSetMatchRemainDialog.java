/*
 * Shows a bottom-sheet dialog with three match-reminder choices, shared by tennis and baseball.
 * The matchType passed to the constructor decides which stored key is read and written. Codes map
 * to views as follows: 0 is cek, 1 is ce3 and 2 is ce5. The initial check comes from storage. A
 * tap saves the new code and posts a SettingEvent on that sport's channel. It then shows a toast
 * and closes.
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

import androidx.annotation.NonNull;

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

public class ScoreTennisBaseBallSetMatchRemainDialog extends Dialog implements View.OnClickListener {
    /**
     * The code treats 2 as tennis and 3 as baseball. With any other value the dialog shows no
     * stored choice and saves nothing, but it still shows the toast and closes.
     */
    public int matchType;


    public ScoreTennisBaseBallSetMatchRemainDialog(@NonNull Context context, int type) {
        super(context, AnimationRes.common_dialog);
        this.matchType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds6.j5w);
        Window view = getWindow();
        WindowManager.LayoutParams params = view.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setAttributes(params);
        view.setBackgroundDrawableResource(ColorRes7.transparent);
        view.setWindowAnimations(AnimationRes.dialog_bottom);
        initRemindOptions();
    }

    public final void initRemindOptions() {
        CheckableTextView tvTypeAll = findViewById(ViewIds4.ce3);
        CheckableTextView tvTypeLive = findViewById(ViewIds4.ce5);
        CheckableTextView tvTypeNoRestart = findViewById(ViewIds4.cek);
        tvTypeNoRestart.setOnClickListener(this);
        tvTypeAll.setOnClickListener(this);
        tvTypeLive.setOnClickListener(this);
        // This starts at 0, and 0 is also each key's default. So a new install, or an unknown
        // matchType, checks the cek option.
        int remindType = 0;
        if (matchType == 2) {//网球
            remindType = KvStorage.getIntOr("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        } else if (matchType == 3) {//棒球
            remindType = KvStorage.getIntOr("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
        }
        // A stored value outside 0 to 2 leaves all three options unchecked.
        switch (remindType) {
            case 0:
                tvTypeNoRestart.setChecked(true);
                break;
            case 1:
                tvTypeAll.setChecked(true);
                break;
            case 2:
                tvTypeLive.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every listened view matches a branch below, so this default of 1 is always replaced.
        int remindType = 1;
        if (ViewIds4.ce3 == v.getId()) {
            remindType = 1;
        } else if (ViewIds4.ce5 == v.getId()) {
            remindType = 2;
        } else if (ViewIds4.cek == v.getId()) {
            remindType = 0;
        }
        // Only the tennis path also updates AppSettings.DEFAULT. For example, tapping ce5 with
        // matchType 2 stores 2, sets the tennis remind type to 2 and posts code 5 on the tennis
        // channel. The baseball path only stores the value and posts code 3 on the baseball
        // channel.
        if (matchType == 2) {//网球
            KvStorage.putInt("TENNIS_MATCH_REMIND_TYPE_tenis", remindType);
            AppSettings.DEFAULT.setTennisMatchRemindType(remindType);
            LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent("TENNIS_MATCH_REMIND_TYPE_tenis", 5));
        } else if (matchType == 3) {//棒球
            KvStorage.putInt("BASEBALL_MATCH_REMIND_TYPE_Base", remindType);
            LiveEventBus.get("key_setting_event_baseball").post(new SettingEvent("BASEBALL_MATCH_REMIND_TYPE_Base", 3));
        }
        ToastUtils.showToast(StringRes5.ho);
        dismiss();
    }
}
