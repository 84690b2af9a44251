package com.fennevo.mobile.common.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.data.bean.FootballJudgeInfo;

/**
 * 裁判信息
 */
public class FootballJudgeDialog extends FootballPersonInfoDetailDialog {

    public FootballJudgeDialog(@NonNull Context context, FootballJudgeInfo judge) {
        super(context, judge == null ? null : judge.getPicUrl(), judge == null ? null : judge.getName(), "裁判");
    }
}
