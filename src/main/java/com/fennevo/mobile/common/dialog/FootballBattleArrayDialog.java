package com.fennevo.mobile.common.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.data.bean.FootballPlayerInfo;

/**
 * 阵容中点击球员弹出的球员信息
 */
public class FootballBattleArrayDialog extends FootballPersonInfoDetailDialog {

    public FootballBattleArrayDialog(@NonNull Context context, FootballPlayerInfo player) {
        super(context, player == null ? null : player.getPicUrl(), player == null ? null : player.getName(),
                player == null ? null : joinBodyInfo(player.getAge(), player.getHeight(), player.getWeight()));
    }
}
