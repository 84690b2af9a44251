package com.fennevo.mobile.kqd.ui.a.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.KvStorage;
import com.app.mobile1.SettingEvent;

/**
 * Bottom sheet for the goal sound. The choice is stored under "FOOTBALL_GET_SCORE_VOICE_TYPE",
 * "Voice_Silence" by default, and posted on "key_setting_event_football" with the sound as the
 * key, so the settings page plays it and shows its name.
 */
public class ScoreFootballSetGetScoreVoiceDialog extends Dialog {

    private static final String[] TYPES = {"Voice_Default", "Voice_Silence", "Voice_Whistle", "Voice_Tum", "Voice_Broadcast", "Voice_Horn", "Voice_Win"};
    private static final String[] NAMES = {"默认", "静音", "哨子", "鼓声", "广播", "号角", "胜利"};

    public ScoreFootballSetGetScoreVoiceDialog(@NonNull Context context) {
        super(context, AnimationRes.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        String current = KvStorage.getStringOr("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Silence");
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < TYPES.length; i++) {
            final String type = TYPES[i];
            TextView option = new TextView(getContext());
            option.setGravity(Gravity.CENTER);
            option.setPadding(0, padding, 0, padding);
            option.setText(NAMES[i]);
            option.setTextColor(type.equals(current) ? Color.parseColor("#2B7BF6") : Color.parseColor("#505B71"));
            option.setOnClickListener(v -> onPick(type));
            list.addView(option);
        }
        setContentView(list);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(ColorRes7.transparent);
        window.setWindowAnimations(AnimationRes.dialog_bottom);
    }

    private void onPick(String type) {
        KvStorage.putString("FOOTBALL_GET_SCORE_VOICE_TYPE", type);
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent(type, 1));
        dismiss();
    }
}
