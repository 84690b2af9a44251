/*
 * Shows a bottom-sheet dialog offering three index types, stored as the strings "1", "2" and "3"
 * under f_index_type. initViews labels the three views, sets this dialog as their click listener
 * and checks the one that matches the stored string. A tap writes the new string to storage and to
 * AppSwitches.scoreSettings, posts a SettingEvent on the football settings bus, shows a toast and
 * closes. The fields are filled only in initViews, so they stay null until onCreate has run.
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

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.CheckableTextView;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.SettingEvent;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.StringRes5;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.AppSwitches;
import com.app.mobile1.ColorRes7;

public class ScoreBasketballSetIndexDialog extends Dialog implements View.OnClickListener {

    /**
     * View for type "1"; europeanView and totalView hold types "2" and "3".
     */
    public CheckableTextView asianView;
    public CheckableTextView europeanView;
    public CheckableTextView totalView;

    public ScoreBasketballSetIndexDialog(@NonNull Context context) {
        super(context, AnimationRes.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds6.j5k);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(ColorRes7.transparent);
        window.setWindowAnimations(AnimationRes.dialog_bottom);
        initViews();
    }

    public final void initViews() {
        asianView = findViewById(ViewIds4.czz);
        europeanView = findViewById(ViewIds4.cyf);
        totalView = findViewById(ViewIds4.cz0);
        // The first label takes its prefix from AppConfig2; the other two labels use literal
        // prefixes. All three share the same suffix.
        asianView.setText(AppConfig2.indexTypeDomestic + AppConfig2.indexSuffix);
        europeanView.setText("欧洲" + AppConfig2.indexSuffix);
        totalView.setText("总分" + AppConfig2.indexSuffix);
        asianView.setOnClickListener(this);
        europeanView.setOnClickListener(this);
        totalView.setOnClickListener(this);

        // A missing value reads as "1"; any string other than "1" to "3" falls to default and
        // leaves all three unchecked.
        String index = KvStorage.getStringOr("f_index_type", "1");
        switch (index) {
            case "1":
                asianView.setChecked(true);
                break;
            case "2":
                europeanView.setChecked(true);
                break;
            case "3":
                totalView.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Falls back to "1" when the clicked id matches none of the three views.
        String newType = "1";
        int id = v.getId();
        if (ViewIds4.czz == id) {
            newType = "1";
        } else if (ViewIds4.cyf == id) {
            newType = "2";
        } else if (ViewIds4.cz0 == id) {
            newType = "3";
        }
        KvStorage.putString("f_index_type", newType);
        // Storage and the in-memory setting are both updated before the event is posted on the
        // next line.
        AppSwitches.scoreSettings.setIndexType(newType);
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_index_type", 1));
        ToastUtils.show(StringRes5.ho);
        dismiss();
    }

}
