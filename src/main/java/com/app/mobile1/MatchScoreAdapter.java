/*
 * Fills rows of a multi-type list from a HotMatchScoreBean's inner match: league, kickoff time,
 * logos, ranks, team names, scores, status text, a follow toggle and a heat counter. getItemTypes
 * registers one view type with its layout. bindMatchItem reads the match once, hands pieces to
 * TextFormatUtils, ImageLoader and ScoreHelper, and finishes with bindHotValue. formatRank and
 * setTruncatedText shape the score and name texts.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.common.widget.shinebutton.ShineButton;
import com.fennevo.mobile.kqd.data.HotMatchScoreBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchScoreAdapter extends BaseMultiTypeBinder {

    /**
     * One static formatter shared by every instance, pattern HH:mm in the default locale read at
     * class load, so a later locale change is not picked up.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public MatchScoreAdapter(Context context) {
        super(context);
    }

    public List<BaseMultiTypeBinder.ItemType> getItemTypes() {
        List<BaseMultiTypeBinder.ItemType> items = new ArrayList<>();

        // The literal 3 here is the same value bindMatchItem passes to
        // ScoreHelper.setItemClickListener and ConstantStatusCode.getSCString.
        items.add(new BaseMultiTypeBinder.ItemType(3, R.layout.jpi));
        return items;
    }


    public final void bindHotValue(BaseViewHolder2 helper, int value) {
        TextView tvHotValue = helper.getView(R.id.ckv);
        ImageView ivHot = helper.getView(R.id.ckk);
        LottieAnimationView v = helper.getView(R.id.ck3);
        // Values above 9999 show the fixed text 9.9K in red, hide the static icon and play the
        // Lottie animation; e.g. 12000 shows 9.9K while 9999 shows 9999.
        if (value > 9999) {
            tvHotValue.setText("9.9K");
            tvHotValue.setTextColor(Color.parseColor("#ff4343"));
            ivHot.setVisibility(View.GONE);
            v.setVisibility(View.VISIBLE);
            v.playAnimation();
        } else {
            // This branch resets color, icon and animation visibility, so a view last bound with
            // the capped look returns to the normal one.
            tvHotValue.setText("" + value);
            tvHotValue.setTextColor(ColorUtils3.getColor(context, R.color.tx));
            tvHotValue.setVisibility(View.VISIBLE);
            ivHot.setVisibility(View.VISIBLE);
            v.setVisibility(View.GONE);
        }
    }

    public void bindMatchItem(BaseViewHolder2 helper, HotMatchScoreBean item, int position) {
        MatchScheduleListItemBean matchScheduleItem = item.getMatch();
        // A bean without a match returns before any view is set, leaving the row showing whatever
        // it held before.
        if (matchScheduleItem == null) {
            return;
        }
        TextView tvLeagueName = helper.getView(R.id.j24);
        TextView tvTime = helper.getView(R.id.jhs);
        // status状态显示
        TextView tvResultState = helper.getView(R.id.dm8);
        ShineButton followButtonView = (ShineButton) helper.getView(R.id.cvi);
        ImageView iv_guest_icon = helper.getView(R.id.dmh);
        ImageView iv_host_icon = helper.getView(R.id.dme);
        TextView tv_guest_name = helper.getView(R.id.dmq);
        TextView tv_host_name = helper.getView(R.id.dmi);
        TextView tv_guest_rank = helper.getView(R.id.dm4);
        TextView tv_host_rank = helper.getView(R.id.dm1);
        TextView tv_guest_score = helper.getView(R.id.dp9);
        TextView tv_host_score = helper.getView(R.id.dmr);
        ImageView ivAnchor = helper.getView(R.id.dpp);

        // The league name is picked by the current layout style from three name variants; the
        // color uses the tb resource as the default passed to parseColorOrDefault.
        tvLeagueName.setText(TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(), matchScheduleItem.leagueName, matchScheduleItem.tcLeagueName, matchScheduleItem.enLeagueName, 0, 0));
        tvLeagueName.setTextColor(TextFormatUtils.parseColorOrDefault(matchScheduleItem.getLeagueColor(), ColorUtils3.getColor(context, R.color.tb)));
        ImageLoader.loadCoverImage(context, matchScheduleItem.guestTeamLogo, iv_guest_icon);

        ImageLoader.loadCoverImage(context, matchScheduleItem.hostTeamLogo, iv_host_icon);
        tvTime.setText(DateUtils2.format(matchScheduleItem.matchTime, timeFormat));
        // 客队排名
        if (!TextUtils.isEmpty(matchScheduleItem.guestTeamRank)) {
            // A rank shows in brackets, e.g. 5 becomes [5]; a null or empty rank clears the text
            // instead of leaving an old value.
            tv_guest_rank.setText("[" + matchScheduleItem.guestTeamRank + "]");
        } else {
            tv_guest_rank.setText("");
        }

        // 主队排名
        if (!TextUtils.isEmpty(matchScheduleItem.hostTeamRank)) {
            tv_host_rank.setText("[" + matchScheduleItem.hostTeamRank + "]");
        } else {
            tv_host_rank.setText("");
        }

        //主队名称
        String hostName = TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(), matchScheduleItem.hostTeamName, matchScheduleItem.tcHostTeamName, matchScheduleItem.enHostTeamName, 1, 0);
        // Names over six characters are shortened by setTruncatedText.
        setTruncatedText(hostName, tv_host_name);

        //客队名称
        String guideName = TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(), matchScheduleItem.guestTeamName, matchScheduleItem.tcGuestTeamName, matchScheduleItem.enGuestTeamName, 1, 0);
        setTruncatedText(guideName,tv_guest_name);

        //赛事是否关注
        followButtonView.setChecked(matchScheduleItem.focus == 1);
        //竞彩轮

        ScoreHelper.bindOptionalText(helper, R.id.cce, matchScheduleItem.getJcRound());
        ScoreHelper.setVisibleIfCountPositiveAlt(helper, R.id.b2, matchScheduleItem.getHasTips());
        ScoreHelper.setVisibleIfCountPositive(helper, R.id.dmz, matchScheduleItem.getHasHot());

        //赛事是否待赛
        if (matchScheduleItem.getStatus() == 1) {
            // Only status 1 shows the follow button and registers its click; other statuses hide
            // it and clear the listener so no earlier click stays attached.
            followButtonView.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.cvi);
        } else {
            followButtonView.setVisibility(View.GONE);
            helper.setOnClickListener(R.id.cvi, null);
        }

        //主持人
        ScoreHelper.loadAnchorImage(matchScheduleItem, ivAnchor, context);
        // isShowLeadScore is true for status 4 or statusCode 41 or 42. Either way status 1 or 4
        // shows dashes in zv; otherwise the flag gives fixed 0 to 0 and its absence gives the
        // ScoreHelper scores through formatRank, both in ky. E.g. status 2 with statusCode 41
        // shows 0 and 0.
        boolean isShowLeadScore = 4 == matchScheduleItem.status || 41 == matchScheduleItem.statusCode || 42 == matchScheduleItem.statusCode;
        if (isShowLeadScore) {
            if (matchScheduleItem.getStatus() == 1 || matchScheduleItem.getStatus() == 4) {
                tv_host_score.setText("-");
                tv_guest_score.setText("-");
                tv_host_score.setTextColor(ColorUtils3.getColor(context, R.color.zv));
                tv_guest_score.setTextColor(ColorUtils3.getColor(context, R.color.zv));
            } else {
                tv_host_score.setText( "0");
                tv_guest_score.setText("0");
                tv_host_score.setTextColor(ColorUtils4.getColor(context, R.color.ky));
                tv_guest_score.setTextColor(ColorUtils4.getColor(context, R.color.ky));

            }
        } else {
            if (matchScheduleItem.getStatus() == 1 || matchScheduleItem.getStatus() == 4) {
                tv_host_score.setText("-");
                tv_guest_score.setText("-");
                tv_host_score.setTextColor(ColorUtils3.getColor(context, R.color.zv));
                tv_guest_score.setTextColor(ColorUtils3.getColor(context, R.color.zv));
            } else {
                tv_host_score.setText(formatRank(ScoreHelper.getDisplayScore(true, matchScheduleItem)));
                tv_guest_score.setText(formatRank(ScoreHelper.getDisplayScore(false, matchScheduleItem)));
                tv_host_score.setTextColor(ColorUtils4.getColor(context, R.color.ky));
                tv_guest_score.setTextColor(ColorUtils4.getColor(context, R.color.ky));
            }
        }

        tvResultState.setText(ConstantStatusCode.getSCString(matchScheduleItem.matchTime, matchScheduleItem.status, matchScheduleItem.statusCode, (int) matchScheduleItem.timePlayed, matchScheduleItem.getTimeInjuryAdd(), 3));
        // Status 2 colors the status text red, 0xffff4343, the same color as #ff4343 in
        // bindHotValue; other statuses use zv.
        tvResultState.setTextColor(matchScheduleItem.status == 2 ? 0xffff4343 : ColorUtils3.getColor(context, R.color.zv));

        if (matchScheduleItem.isScorePush && matchScheduleItem.getStatus() == 2) {
            // Runs only for status 2 with isScorePush set, and after the score texts and colors
            // above, so those are the values it receives.
            ScoreHelper.highlightLeadingScore(tv_host_score, tv_guest_score, matchScheduleItem);
        }
        ViewGroup parent = helper.getView(R.id.c7p);
        ScoreHelper.setItemClickListener(parent, matchScheduleItem, 3);
        helper.addOnClickListener(R.id.dpm);
        bindHotValue(helper, matchScheduleItem.getHotValue());
    }

    public final String formatRank(Integer scores) {
        // Null and -1 both give an empty string; e.g. 3 gives "3".
        return scores == null || scores == -1 ? "" : String.valueOf(scores);
    }

    public final void setTruncatedText(String text, TextView textView) {
        try {
            // Texts over six characters keep the first six plus ..., e.g. Manchester becomes
            // Manche...; six or fewer, null or empty are set as they are.
            if (!TextUtils.isEmpty(text) && text.length() > 6) {
                text = text.substring(0, 6) + "...";
            }
            textView.setText(text);
        } catch (Exception e) {
            // Any exception still sets the text in whatever state it reached.
            textView.setText(text);
        }
    }
}
