/*
 * Shows the ranking-rule dialog and fills six rule lines from a MaterialRankRule. showRules calls
 * show() first because the first show runs onCreate, which sets the layout and binds the six
 * TextView fields; the texts are written only after that. Each of the three lists gets two lines.
 * One gives a top-N limit, and the other a weekly minimum of published plans plus a rate or count
 * threshold. Every number passes through NumberUtils.formatValue.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd2.model.entity.MaterialRankRule;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.StringConstants;
import com.app.mobile1.LayoutRes4;

public class RankingRuleDialog extends Dialog {


    /**
     * Uses the shared common_dialog theme.
     */
    public RankingRuleDialog(@NonNull Context context) {
        this(context, DialogStyleRes.common_dialog);
    }

    public RankingRuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Matches the View.OnClickListener signature so it can be wired to the OK button as a method
     * reference.
     */
    private void dismissDialog(View view) {
        dismiss();
    }

    /**
     * These stay null until onCreate has run, so their text can only be set once the dialog has
     * been shown.
     */
    public TextView winRateExpertText;
    public TextView winRateWeeklyText;
    public TextView responseExpertText;
    public TextView responseWeeklyText;
    public TextView hitrowExpertText;
    public TextView hitrowWeeklyText;

    /**
     * 展示自定义弹框
     *
     * @param rule 上榜规则
     */
    public void showRules(MaterialRankRule rule) {
        this.show();
        // A null rule still shows the dialog, with whatever text the layout provides.
        if (rule != null) {
            String winRateExpertValue = rule.getWRateListLimit();
            String winRateWeeklyValue = rule.getWRateListLowestWeeklyPublish();
            String winRateHitrateValue = rule.getWRateListLowestHitrate();
            String responseExpertValue = rule.getResponseListLimit();
            String responseWeeklyValue = rule.getResponseListLowestWeeklyPublish();
            String responseRateValue = rule.getResponseListLowestResponserate();
            String hitrowExpertValue = rule.getHitrowListLimit();
            String hitrowWeeklyValue = rule.getHitrowListLowestWeeklyPublish();
            String hitrowTimesValue = rule.getHitrowListLowestHitrowTimes();

            winRateExpertText.setText("·有料" + StringConstants.winRateName + "前" + NumberUtils.formatValue(winRateExpertValue) + "位的专家");
            winRateWeeklyText.setText("·最近7天发布有效方案≥" + NumberUtils.formatValue(winRateWeeklyValue) + "个，且" + StringConstants.winRateName + "≥" + NumberUtils.formatValue(winRateHitrateValue) + "%");

            responseExpertText.setText("·有料" + StringConstants.responseRateName + "前" + NumberUtils.formatValue(responseExpertValue) + "位的专家");
            responseWeeklyText.setText("·最近7天发布有效方案≥" + NumberUtils.formatValue(responseWeeklyValue) + "个，且" + StringConstants.responseRateName + "≥" + NumberUtils.formatValue(responseRateValue) + "%");


            // The hit-row lines add 数 after the name and end in 次 instead of %, so that threshold
            // reads as a count rather than a rate.
            hitrowExpertText.setText("·有料" + StringConstants.hitrowName + "数前" + NumberUtils.formatValue(hitrowExpertValue) + "位专家");
            hitrowWeeklyText.setText("·最近7天发布有效方案≥" + NumberUtils.formatValue(hitrowWeeklyValue) + "个，且" + StringConstants.hitrowName + "数≥" + NumberUtils.formatValue(hitrowTimesValue) + "次");
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes4.dialog_ranking_rule);

        Window window = this.getWindow();
        // Touching outside the window does not close the dialog; the OK button wired below
        // dismisses it.
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 设置dialog宽度
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        findViewById(ViewIds5.btn_dialog_ok_2).setOnClickListener(this::dismissDialog);

        winRateExpertText = findViewById(ViewIds5.id_dialog_content_1);
        winRateWeeklyText = findViewById(ViewIds5.id_dialog_content_2);
        responseExpertText = findViewById(ViewIds5.id_dialog_content_3);
        responseWeeklyText = findViewById(ViewIds5.id_dialog_content_4);
        hitrowExpertText = findViewById(ViewIds5.id_dialog_content_5);
        hitrowWeeklyText = findViewById(ViewIds5.id_dialog_content_6);

        ((TextView) findViewById(ViewIds5.textView34)).setText(StringConstants.firstRankName + "榜");
        ((TextView) findViewById(ViewIds5.textView33)).setText(StringConstants.hitrowName + "榜");
        ((TextView) findViewById(ViewIds5.textView32)).setText(StringConstants.thirdRankName + "榜");
    }
}
