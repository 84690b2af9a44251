package com.fennevo.mobile.kqd.ui.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.AnimationRes;
import com.fennevo.mobile.baselib.api.data.FootballBattleArrayShareData;
import com.fennevo.mobile.baselib.api.data.MatchLineupItemBean;

import java.util.List;

/**
 * Shows both teams' line-ups of a match for sharing: team, score, formation, coach and the
 * players with their shirt numbers, then the referee. A tap closes it.
 */
public class FootballBattleArrayImgShowDialog2 extends Dialog {

    public final FootballBattleArrayShareData data;

    public FootballBattleArrayImgShowDialog2(@NonNull Activity activity, FootballBattleArrayShareData data) {
        super(activity, AnimationRes.common_dialog);
        this.data = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        appendTeam(text, data.getHostName(), data.getHostTeamScore(), data.getHostFormation(), data.getHostCoachName(), data.getHostPos0(), data.getHostList());
        text.append('\n');
        appendTeam(text, data.getGuestName(), data.getGuestTeamScore(), data.getGuestFormation(), data.getGuestCoachName(), data.getGuestPos0(), data.getGuestList());
        if (!TextUtils.isEmpty(data.getRefereeName())) {
            text.append('\n').append("裁判：").append(data.getRefereeName());
        }
        TextView content = new TextView(getContext());
        content.setTextColor(Color.parseColor("#505B71"));
        content.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.setText(text);
        content.setOnClickListener(v -> dismiss());
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(content);
        setContentView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void appendTeam(StringBuilder text, String name, String score, String formation, String coach, MatchLineupItemBean keeper, List<MatchLineupItemBean> players) {
        text.append(name).append("  ").append(TextUtils.isEmpty(score) ? "" : score).append('\n');
        if (!TextUtils.isEmpty(formation)) {
            text.append("阵型：").append(formation).append('\n');
        }
        if (!TextUtils.isEmpty(coach)) {
            text.append("教练：").append(coach).append('\n');
        }
        if (keeper != null) {
            text.append(keeper.getShirtNumber()).append("  ").append(keeper.getPlayerName()).append('\n');
        }
        if (players != null) {
            for (MatchLineupItemBean player : players) {
                text.append(player.getShirtNumber()).append("  ").append(player.getPlayerName()).append('\n');
            }
        }
    }
}
