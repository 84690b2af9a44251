package com.fennevo.mobile.common.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.data.bean.FootballCoachInfo;

/**
 * 教练信息
 */
public class FootballCoachInfoDialog extends FootballPersonInfoDetailDialog {

    public FootballCoachInfoDialog(@NonNull Context context, FootballCoachInfo coach) {
        super(context, coach == null ? null : coach.getPicUrl(), coach == null ? null : coach.getName(), "主教练");
    }
}
