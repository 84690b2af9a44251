/*
 * Shows a bottom-sheet dialog with three push-notification checkboxes (start, finish and hint) for
 * one sport, which sportType selects as 2, 5 or 3. Each box mirrors a boolean in KvStorage, and
 * its key depends on both the box and the sport. refreshCheckStates loads the three flags and
 * shows how many are on as "n/3". Each tap toggles a box, writes its flag through setBoxChecked
 * and recounts the flags with PushSettingsHelper. The views are looked up in initViews, so
 * refreshing and tap handling both need onCreate to have run first.
 */
package com.fennevo.mobile.kqd.ui.a.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.widget.CheckableTextViewCheckbox;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.PushSettingsHelper;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.ColorRes7;

public class ScoreBasketTennisBaseBallSetPushDialog extends Dialog implements View.OnClickListener {
    /**
     * Sport code chosen by the caller: 2, 5 and 3 select the title and keys, and any other value
     * leaves the title unset and the keys null in refreshCheckStates.
     */
    public int sportType;
    public Context context;
    /**
     * Counter text showing how many of the three push flags are on.
     */
    public TextView scoreText;

    public CheckableTextViewCheckbox startPushBox;
    public CheckableTextViewCheckbox finishPushBox;
    public CheckableTextViewCheckbox hintPushBox;

    /**
     * Number of enabled flags as of the last refreshCheckStates; it is set only there, and a tap
     * recounts through PushSettingsHelper instead.
     */
    public int checkedCount = 0;

    public ScoreBasketTennisBaseBallSetPushDialog(@NonNull Context context, int sportType) {
        super(context, AnimationRes.common_dialog);
        this.context = context;
        this.sportType = sportType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds6.j55);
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
        scoreText = findViewById(ViewIds4.jyo);
        TextView titleText = findViewById(ViewIds4.jyj);
        // sport types: 2 basketball, 5 tennis, 3 baseball
        if (sportType == 2) {
            titleText.setText("关注篮球比赛推送");
        } else if (sportType == 5) {
            titleText.setText("关注网球比赛推送");
        } else if (sportType == 3) {
            titleText.setText("关注棒球比赛推送");
        }
        startPushBox = findViewById(ViewIds4.jyd);
        finishPushBox = findViewById(ViewIds4.jy6);
        hintPushBox = findViewById(ViewIds4.czi);
        startPushBox.setTitle("比赛开始");
        startPushBox.setSubTitle("赛前5分钟");
        finishPushBox.setTitle("比赛结束");
        hintPushBox.setTitle("单节比分推送");
        // Must follow the findViewById calls above, because it writes into all three boxes and
        // into scoreText.
        refreshCheckStates();
        startPushBox.setOnClickListener(this::onClick);
        finishPushBox.setOnClickListener(this::onClick);
        hintPushBox.setOnClickListener(this::onClick);
    }

    public void refreshCheckStates(){
        // Reset so that a repeated call recounts from zero instead of adding to the old total.
        checkedCount = 0;
        String startPushKey = null;
        String finishPushKey = null;
        String hintPushKey = null;
        if (sportType == 2) {
            startPushKey = "b_attPushStarting_basket";
            finishPushKey = "b_attPushFinish_basket";
            hintPushKey = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
        }else if (sportType == 5){
            startPushKey = "t_attPushStarting_tenis";
            finishPushKey = "t_attPushFinish_tenis";
            hintPushKey = "TENNIS_MATCH_PAN_SCORE_tenis";
        }else if (sportType == 3){
            startPushKey = "base_t_attPushStarting_Base";
            finishPushKey = "base_t_attPushFinish_Base";
            hintPushKey = "TENNIS_MATCH_PAN_SCORE_Base";
        }
        // Every flag defaults to true, so with nothing stored all three boxes start checked and
        // the counter reads "3/3".
        boolean startChecked = KvStorage.getBooleanOr(startPushKey,true);
        startPushBox.setChecked(startChecked);
        checkedCount+=startChecked?1:0;

        boolean finishChecked = KvStorage.getBooleanOr(finishPushKey,true);
        finishPushBox.setChecked(finishChecked);
        checkedCount+=finishChecked?1:0;

        boolean hintChecked = KvStorage.getBooleanOr(hintPushKey,true);
        hintPushBox.setChecked(hintChecked);
        checkedCount+=hintChecked?1:0;

        setText(checkedCount+"/3");
    }

    public final void setText(String src){
        SpannableStringBuilder spannable = new SpannableStringBuilder(src);
        ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils4.getColor(context, ColorRes7.zd));
        // Only the first character, the count, is coloured; the count runs from 0 to 3 and is
        // always one character, so "2/3" colours just the "2".
        spannable.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        scoreText.setText(spannable);
    }

    /**
     * Maps the box id and sport to the flag's storage key and writes the new state. It then
     * recounts all three flags for the sport from storage, so the counter shows the saved values
     * rather than the checkedCount field.
     */
    public final void setBoxChecked(CheckableTextViewCheckbox box, boolean checked) {
        int id = box.getId();
        String dateKey = null;
        if (id == ViewIds4.jyd) {
            if (sportType == 2) {
                dateKey = "b_attPushStarting_basket";
            }else if (sportType == 5){
                dateKey = "t_attPushStarting_tenis";
            }else if (sportType == 3){
                dateKey = "base_t_attPushStarting_Base";
            }
        } else if (id == ViewIds4.jy6) {
            if (sportType == 2) {
                dateKey = "b_attPushFinish_basket";
            }else if (sportType == 5){
                dateKey = "t_attPushFinish_tenis";
            }else if (sportType == 3){
                dateKey = "base_t_attPushFinish_Base";
            }
        }else if (ViewIds4.czi == id) {
            if (sportType == 2) {
                dateKey = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
            }else if (sportType == 5){
                dateKey = "TENNIS_MATCH_PAN_SCORE_tenis";
            }else if (sportType == 3){
                dateKey = "TENNIS_MATCH_PAN_SCORE_Base";
            }
        }
        KvStorage.putBoolean(dateKey,checked);

        int enabledCount;
        if (sportType == 2) {
            enabledCount = PushSettingsHelper.countBasketEnabled();
        }else if (sportType == 5){
            enabledCount = PushSettingsHelper.countTennisEnabled();
        }else if (sportType == 3){
            enabledCount = PushSettingsHelper.countBaseEnabled();
        }else {
            // For an unknown sport the counter text is left as it was.
            return;
        }
        setText(enabledCount+"/3");
    }


    @Override
    public void onClick(View v) {
        if (v instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox tv = (CheckableTextViewCheckbox) v;
            // Toggling first makes isChecked below return the new state, which is the one saved;
            // clicks on any other view type are ignored.
            tv.toggle();
            setBoxChecked(tv, tv.isChecked());
        }
    }
}
