/*
 * Shows a seven-day check-in card and marks how far the user has come. onCreate inflates the
 * layout, widens the window and calls bindMissions. That method looks up seven fixed day tiles,
 * labels each one and hands it to bindDay. A tile counts as done when its day number is at most
 * the consecutive count. Only missions whose check-in value equals the tile's day restyle that
 * tile. The constructor is the only place the mission list and count are set, so both must be
 * ready before the dialog is first shown.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.data.bean.MissionBean;
import com.fennevo.mobile.mission.AdPrivacySettingActivity;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.LayoutIds5;

import java.util.List;

public class MissionDialog extends Dialog {

    /**
     * Mission entries scanned by bindDay. Each entry's check-in value is compared with a tile's
     * day number from 1 to 7, so list order does not decide which tile an entry fills.
     */
    public List<MissionBean> missions;

    /**
     * Consecutive check-in count kept as text and converted with NumberUtils.toInt inside bindDay.
     * Tiles numbered up to this value are drawn as done.
     */
    public String consecutiveDays;


    public MissionDialog(@NonNull Context context, List<MissionBean> data, String consecutiveDay) {
        super(context, StyleRes2.common_dialog);
        this.missions = data;
        this.consecutiveDays = consecutiveDay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_mission);
        // Window setup and binding share one try block. An exception raised while binding is
        // printed, and the dialog keeps whatever was bound before it.
        try {
            this.setCanceledOnTouchOutside(true);
            this.setCancelable(true);
            //获取弹窗所在的窗体
            Window dialogWindow = this.getWindow();
            //获取窗体属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //居中显示并铺满宽度
            lp.gravity = Gravity.CENTER;
            // The width must be written into the attributes before setAttributes, so that the
            // dialog spans the screen width and is centered.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            bindMissions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindMissions() {
        // With no missions nothing is bound, not even the close tap. The dialog can then be left
        // only through back or an outside tap, since it is cancelable.
        if (missions == null || missions.isEmpty()) {
            return;
        }
        //绑定点击事件
        ((TextView) findViewById(ViewIds3.tv_mission_close)).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //关闭弹窗
                dismiss();
            }
        });
        ((LinearLayout) findViewById(ViewIds3.ll_mission_privacy)).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //关闭弹窗
                dismiss();
                // dismiss runs before the settings screen opens, so the card is not left showing
                // over it.
                AdPrivacySettingActivity.launch(getContext());
            }
        });

        //第一天
        LinearLayout firstDay = (LinearLayout) findViewById(ViewIds3.ll_day_one);
        // Title and reward views are searched inside the tile, because every tile reuses the same
        // child ids. The done mark has its own id per day and is searched across the whole dialog.
        TextView firstDayCheckInState = (TextView) firstDay.findViewById(ViewIds3.tv_day_title);
        TextView firstDayReward = (TextView) firstDay.findViewById(ViewIds3.tv_day_reward);
        ImageView firstDayFinish = (ImageView) findViewById(ViewIds3.iv_day_one_done);
        firstDayCheckInState.setText("第一天");
        // Day numbers passed to bindDay run from 1 to 7. For example, tile 3 is styled by the
        // mission whose check-in value converts to 3.
        bindDay(firstDay, firstDayCheckInState, firstDayReward, firstDayFinish, 1);

        //第二天
        LinearLayout secondDay = (LinearLayout) findViewById(ViewIds3.ll_day_two);
        TextView secondDayCheckInState = (TextView) secondDay.findViewById(ViewIds3.tv_day_title);
        TextView secondDayReward = (TextView) secondDay.findViewById(ViewIds3.tv_day_reward);
        ImageView secondDayFinish = (ImageView) findViewById(ViewIds3.iv_day_two_done);
        secondDayCheckInState.setText("第二天");
        bindDay(secondDay, secondDayCheckInState, secondDayReward, secondDayFinish, 2);

        //第三天
        LinearLayout thirdDay = (LinearLayout) findViewById(ViewIds3.ll_day_three);
        TextView thirdDayCheckInState = (TextView) thirdDay.findViewById(ViewIds3.tv_day_title);
        TextView thirdDayReward = (TextView) thirdDay.findViewById(ViewIds3.tv_day_reward);
        ImageView thirdDayFinish = (ImageView) findViewById(ViewIds3.iv_day_three_done);
        thirdDayCheckInState.setText("第三天");
        bindDay(thirdDay, thirdDayCheckInState, thirdDayReward, thirdDayFinish, 3);

        //第四天
        LinearLayout fourthDay = (LinearLayout) findViewById(ViewIds3.ll_day_four);
        TextView fourthDayCheckInState = fourthDay.findViewById(ViewIds3.tv_day_title);
        TextView fourthDayReward = (TextView) fourthDay.findViewById(ViewIds3.tv_day_reward);
        ImageView fourDayFinish = (ImageView) findViewById(ViewIds3.iv_day_four_done);
        fourthDayCheckInState.setText("第四天");
        bindDay(fourthDay, fourthDayCheckInState, fourthDayReward, fourDayFinish, 4);

        //第五天
        LinearLayout fifthDay = (LinearLayout) findViewById(ViewIds3.ll_day_five);
        TextView fifthDayCheckInState = (TextView) fifthDay.findViewById(ViewIds3.tv_day_title);
        TextView fifthDayReward = (TextView) fifthDay.findViewById(ViewIds3.tv_day_reward);
        ImageView fifthDayFinish = (ImageView) findViewById(ViewIds3.iv_day_five_done);
        fifthDayCheckInState.setText("第五天");
        bindDay(fifthDay, fifthDayCheckInState, fifthDayReward, fifthDayFinish, 5);

        //第六天
        LinearLayout sixthDay = (LinearLayout) findViewById(ViewIds3.ll_day_six);
        TextView sixthDayCheckInState = sixthDay.findViewById(ViewIds3.tv_day_title);
        TextView sixthDayReward = (TextView) sixthDay.findViewById(ViewIds3.tv_day_reward);
        ImageView sixthDayFinish = (ImageView) findViewById(ViewIds3.iv_day_six_done);
        sixthDayCheckInState.setText("第六天");
        bindDay(sixthDay, sixthDayCheckInState, sixthDayReward, sixthDayFinish, 6);

        //第七天
        LinearLayout seventhDay = (LinearLayout) findViewById(ViewIds3.ll_day_seven);
        TextView seventhDayCheckInState = seventhDay.findViewById(ViewIds3.tv_day_title);
        TextView seventhDayReward = (TextView) seventhDay.findViewById(ViewIds3.tv_day_reward);
        ImageView seventhDayFinish = (ImageView) findViewById(ViewIds3.iv_day_seven_done);
        seventhDayCheckInState.setText("第七天");
        bindDay(seventhDay, seventhDayCheckInState, seventhDayReward, seventhDayFinish, 7);
    }

    /**
     * Styles one tile by scanning every mission. If no mission's check-in value equals selectDay,
     * the tile keeps its layout defaults. If several match, the last matching entry in the list
     * wins.
     */
    public final void bindDay(LinearLayout rootView, TextView checkInStatusView, TextView rewardView, ImageView finishView, int selectDay) {

        //连续签到天数
        int day = NumberUtils.toInt(consecutiveDays);

        //赋值
        for (int i = 0; i < missions.size(); i++) {
            MissionBean mission = missions.get(i);
            int checkInDay = NumberUtils.toInt(mission.getCheckIn());
            if (checkInDay == selectDay) {
                //设置签到完成背景
                rootView.setBackground(ColorUtils4.getDrawable(getContext(), selectDay <= day ? ResourceIds5.bg_check_in_done : ResourceIds5.bg_check_in_todo));
                //显示签到完成标记
                finishView.setVisibility(selectDay <= day ? View.VISIBLE : View.GONE);

                //设置文字颜色
                checkInStatusView.setTextColor(selectDay <= day ? Color.WHITE : 0xFFBF7B31);

                rewardView.setTextColor(selectDay <= day ? Color.WHITE : 0xFFFE9100);

                checkInStatusView.setBackground(ColorUtils4.getDrawable(getContext(), selectDay <= day ? ResourceIds5.bg_day_title_done : ResourceIds5.bg_day_title_todo));
            }
            //设置文本
            if (checkInDay == selectDay) {
                // Reward type id "2" shows the amount as given. Any other type passes the amount
                // through StringUtils4.formatAmount first. Either way a plus sign is put in front.
                rewardView.setText("+" + (mission.getRewardTypeId().equals("2") ? mission.getRewardAmount() : StringUtils4.formatAmount(mission.getRewardAmount())));
            }
        }
    }

}
