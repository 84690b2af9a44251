/*
 * Shows a bottom-sheet dialog with five checkable reminder choices for basketball matches,
 * numbered 0 to 4. initRemindChoices checks the view whose number is stored under getRemindKey. A
 * tap maps the view id back to its number and hands it to saveRemindType, which writes storage,
 * updates FeatureRegistry.flags and posts a SettingEvent on the basketball settings bus before the
 * toast and dismiss.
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
import com.app.mobile1.StringRes5;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.FeatureRegistry;
import com.app.mobile1.ColorRes7;

public class ScoreBasketballSetMatchRemainDialog extends Dialog implements View.OnClickListener {

    public ScoreBasketballSetMatchRemainDialog(@NonNull Context context) {
        super(context, AnimationRes.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds6.j53);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(ColorRes7.transparent);
        window.setWindowAnimations(AnimationRes.dialog_bottom);
        initRemindChoices();
    }

    public final void initRemindChoices() {
        // Each variable name follows the stored number its view stands for, not the layout order:
        // for example tvTypeThree (cze) is number 3 both when it is checked and when it is
        // clicked.
        CheckableTextView tvTypeThree = findViewById(ViewIds4.cze);
        CheckableTextView tvTypeFour = findViewById(ViewIds4.czh);
        CheckableTextView tvTypeOne = findViewById(ViewIds4.x3);
        CheckableTextView tvTypeZero = findViewById(ViewIds4.ga);
        CheckableTextView tvTypeTwo = findViewById(ViewIds4.oe);
        tvTypeThree.setOnClickListener(this);
        tvTypeFour.setOnClickListener(this);
        tvTypeOne.setOnClickListener(this);
        tvTypeZero.setOnClickListener(this);
        tvTypeTwo.setOnClickListener(this);
        // A missing value means 3, so tvTypeThree is checked on first use; numbers outside 0 to 4
        // leave all five unchecked.
        int selected = KvStorage.getIntOr(getRemindKey(), 3);
        switch (selected) {
            case 0:
                tvTypeZero.setChecked(true);
                break;
            case 1:
                tvTypeOne.setChecked(true);
                break;
            case 2:
                tvTypeTwo.setChecked(true);
                break;
            case 3:
                tvTypeThree.setChecked(true);
                break;
            case 4:
                tvTypeFour.setChecked(true);
                break;
            default: break;
        }
    }

    @Override
    public void onClick(View v) {
        // Falls back to 1 when the clicked id matches none of the five views.
        int newType = 1;
        int id = v.getId();
        if (ViewIds4.x3 == id) {
            newType = 1;
        } else if (ViewIds4.oe == id) {
            newType = 2;
        }else if (ViewIds4.ga == id){
            newType = 0;
        }else if (ViewIds4.cze == id){
            newType = 3;
        }else if (ViewIds4.czh == id){
            newType = 4;
        }
        saveRemindType(newType);
        ToastUtils.show(StringRes5.ho);
        dismiss();
    }

    /**
     * The storage key of the checked choice.
     */
    public String getRemindKey() {
        return "BASKETBALL_MATCH_REMIND_TYPE_basket";
    }

    /**
     * Writes the same literal key that getRemindKey returns rather than calling it, so overriding
     * getRemindKey alone changes where the choice is read but not where it is written.
     */
    public void saveRemindType(int newType) {
        KvStorage.putInt("BASKETBALL_MATCH_REMIND_TYPE_basket", newType);
        FeatureRegistry.flags.setMatchRemindType(newType);
        // Posted after storage and the flags are updated, so a listener reading either one gets
        // the new number.
        LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent("BASKETBALL_MATCH_REMIND_TYPE_basket", 2));
    }

}
