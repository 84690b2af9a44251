/*
 * Shows the check-in completion popup with the consecutive-day count and a reward. onCreate
 * inflates the layout, widens the window and calls bindSignInfo. That method wires the close and
 * privacy taps, then writes both texts from the constructor's values. The privacy tap also
 * dismisses the dialog before opening the privacy settings screen.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.data.bean.MissionBean;
import com.fennevo.mobile.mission.AdPrivacySettingActivity;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.LayoutIds5;

import java.util.List;

public class MissionDialog1 extends Dialog {

    public List<MissionBean> missions;

    public String consecutiveDays;


    public MissionDialog1(@NonNull Context context, List<MissionBean> data, String consecutiveDay) {
        super(context, StyleRes2.common_dialog);
        this.missions = data;
        this.consecutiveDays = consecutiveDay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_mission_complete);
        try {
            this.setCanceledOnTouchOutside(true);
            this.setCancelable(true);
            //获取弹窗所在的窗体
            Window dialogWindow = this.getWindow();
            //获取窗体属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //居中显示并铺满宽度
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            bindSignInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindSignInfo() {
        // A null or empty list leaves both texts and both click listeners unset.
        if (missions == null || missions.isEmpty()) {
            return;
        }
        ((TextView) findViewById(ViewIds3.tv_sign_close)).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //关闭弹窗
                dismiss();
            }
        });
        ((TextView) findViewById(ViewIds3.tv_sign_privacy)).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //关闭弹窗
                dismiss();
                AdPrivacySettingActivity.launch(getContext());
            }
        });
        //连续签到的天数
        TextView signDay = (TextView) findViewById(ViewIds3.tv_sign_days);
        //签到的奖励
        TextView signReward = (TextView) findViewById(ViewIds3.tv_sign_reward);

        // The count is inserted as given, so "3" produces the sentence for three consecutive
        // check-ins.
        signDay.setText("已连续" + consecutiveDays + "次签到");

        // Stays "0" when there are fewer than seven missions or the seventh entry is null.
        String rewardAmount = "0";
        //第七天的奖励
        if (missions.size() > 6 && missions.get(6) != null) {
            MissionBean mission = missions.get(6);
            rewardAmount = "+" + (mission.getRewardTypeId().equals("2") ? mission.getRewardAmount() : StringUtils4.formatAmount(mission.getRewardAmount()));
        }
        signReward.setText(rewardAmount);

        // Replaces the text set on the line above. The final text wraps rewardAmount in the
        // congratulation sentence, for example with "+" and the formatted amount inside.
        signReward.setText("恭喜获得" + rewardAmount + "奖励");
    }

}
