package com.fennevo.mobile.kqd.ui.a.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.fennevo.mobile.baselib.data.SettingData;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.ColorRes7;

/**
 * Bottom sheet with the seven football push switches of PushSettingsHelper.footballDefaults,
 * codes 1 to 7. Ticking a box changes the setting in the map held here; the page submits
 * getSettings when the sheet closes.
 */
public class ScoreFootballSetPushDialog extends Dialog {

    private static final String[] KEYS = {"f_attPushLiveup", "f_attPushStart", "f_attPushFinish", "f_attPushScore", "f_attPushRedcard", "f_attPushYellowcard", "f_attPushJiaoQiu"};
    private static final String[] NAMES = {"阵容公布", "比赛开始", "比赛结束", "进球", "红牌", "黄牌", "角球"};

    private SimpleArrayMap<String, SettingData> settings = new SimpleArrayMap<>();
    private final CheckBox[] boxes = new CheckBox[KEYS.length];
    private TextView countText;

    public ScoreFootballSetPushDialog(@NonNull Context context) {
        super(context, AnimationRes.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setText("关注足球比赛推送");
        title.setTextColor(Color.parseColor("#505B71"));
        list.addView(title);
        countText = new TextView(getContext());
        countText.setTextColor(Color.parseColor("#2B7BF6"));
        list.addView(countText);
        for (int i = 0; i < KEYS.length; i++) {
            final String key = KEYS[i];
            boxes[i] = new CheckBox(getContext());
            boxes[i].setText(NAMES[i]);
            boxes[i].setTextColor(Color.parseColor("#505B71"));
            boxes[i].setOnClickListener(v -> onToggle(key, ((CheckBox) v).isChecked()));
            list.addView(boxes[i]);
        }
        setContentView(list);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(ColorRes7.transparent);
        window.setWindowAnimations(AnimationRes.dialog_bottom);
        refresh();
    }

    public void setData(SimpleArrayMap<String, SettingData> settings) {
        this.settings = settings;
    }

    public SimpleArrayMap<String, SettingData> getSettings() {
        return settings;
    }

    private void onToggle(String key, boolean checked) {
        SettingData data = settings.get(key);
        if (data != null) {
            data.setIsSelect(checked ? 1 : 0);
        }
        refresh();
    }

    /**
     * Shows the held settings; before the sheet is first shown there is nothing to refresh.
     */
    public void refresh() {
        if (countText == null) {
            return;
        }
        int checked = 0;
        for (int i = 0; i < KEYS.length; i++) {
            SettingData data = settings.get(KEYS[i]);
            boolean on = data != null && data.getIsSelect() == 1;
            boxes[i].setChecked(on);
            checked += on ? 1 : 0;
        }
        countText.setText(checked + "/" + KEYS.length);
    }
}
