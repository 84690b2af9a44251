/*
 * Shows recent results as a tree of nodes: date headers, match rows and per-game battle rows.
 * getItemType maps each node class to view type 1, 2 or 3, and the base adapter hands the row to
 * the provider with that type, all registered in the constructor. showScore fixes how match rows
 * behave: with scores they show the score and expand or collapse their child nodes on tap; without
 * them they show "- VS -" and a follow icon, and a tap opens a detail screen. matchType, compared
 * with MatchEnum codes, picks that detail screen and the per-game icon set.
 */
package com.app.mobile1;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.kqd3.model.CompetetionRecentMatchBean;
import com.fennevo.mobile.kqd3.ui.activity.MomentsSettingActivity;
import com.fennevo.mobile.kqd3.ui.activity.SafetyTipsActivity;
import com.fennevo.mobile.kqd3.ui.activity.ScheduleSpecialActivity;
import com.fennevo.mobile.kqd3.ui.activity.TemplateDetailPrepareActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近战绩
 */
public class RecentMatchAdapter extends com.chad.library.adapternew.base.BaseNodeAdapter {
    /**
     * Fixed at construction and read by MatchInfoProvider on every bind and tap; changing it later
     * does not register or unregister R.id.j2i as a child-click view.
     */
    public boolean showScore;
    /**
     * Compared with the CS, DOTA, KOG and LOL codes of MatchEnum; any other value opens no detail
     * screen and gives battle rows no icons.
     */
    public int matchType;

    /**
     * Registers three providers whose getItemViewType() values 1, 2 and 3 must match what getItemType returns. Only when
     * scores are hidden is R.id.j2i passed to addChildClickViewIds; in that mode MatchInfoProvider shows that view as
     * the follow icon.
     */
    public RecentMatchAdapter(boolean showScore, int matchType) {
        this.showScore = showScore;
        this.matchType = matchType;
        addItemProvider(new HeadTitleProvider());
        addItemProvider(new MatchInfoProvider());
        addItemProvider(new TeamBattleProvider());
        if (!showScore) addChildClickViewIds(R.id.j2i);
    }

    @Override
    public int getItemType(List<? extends TreeNode2> list, int i) {
        TreeNode2 node = list.get(i);
        if(node instanceof CompetetionRecentMatchBean.HeadTiltle) return 1;
        if(node instanceof CompetetionRecentMatchBean.MatchMainInfo) return 2;
        if(node instanceof CompetetionRecentMatchBean.TeamBattle) return 3;
        // Any other node class gets -1, which matches none of the three registered providers.
        return -1;
    }

    public class TeamBattleProvider extends BaseQuickAdapterWrapper {
        /**
         * Numerals one to nine; formatRoundText indexes this with the battle id's last digit minus
         * one.
         */
        public char[] chineseNumerals = new char[]{'一','二','三','四','五','六','七','八','九'};

        @Override public int getItemViewType() {
            return 3;
        }

        @Override public int getLayoutId() {
            return R.layout.q9;
        }

        @Override
        public void convert(BaseViewHolder viewHolder, TreeNode2 node) {
            CompetetionRecentMatchBean.TeamBattle battle = (CompetetionRecentMatchBean.TeamBattle) node;
            // Only isWinner == 1 counts as a win; any other value gets the loss background and
            // text.
            viewHolder.setBackgroundResource(R.id.j21,battle.isWinner==1? DrawableRes.hu:DrawableRes.hl);
            viewHolder.setText(R.id.j21,battle.isWinner==1?"胜利":"失败");
            viewHolder.setText(R.id.nz,formatRoundText(battle.battleId));
            viewHolder.setText(R.id.jdf,battle.hostScore + "-" + battle.awayScore);
            // j2q is a LinearLayout that addIconViews refills on every bind.
            LinearLayout iconView = viewHolder.getView(R.id.j2q);
            List<Integer> icons = getBattleIconIds(battle);
            addIconViews(iconView,icons);
        }

        /**
         * Calls super first, then opens the same per-matchType detail screen as a match row does
         * without scores, using this battle's matchId.
         */
        @Override public void onClick(BaseViewHolder baseViewHolder, View view, TreeNode2 node, int i) {
            super.onClick(baseViewHolder, view, node, i);
            CompetetionRecentMatchBean.TeamBattle battle = (CompetetionRecentMatchBean.TeamBattle) node;
            if(matchType == MatchEnum.CS.code) {
                MomentsSettingActivity.start(getContext(), battle.matchId);
            } else if (matchType == MatchEnum.DOTA.code) {
                TemplateDetailPrepareActivity.launchByMatchId(getContext(), battle.matchId);
            } else if (matchType == MatchEnum.KOG.code) {
                SafetyTipsActivity.startMatch(getContext(), battle.matchId);
            } else if (matchType == MatchEnum.LOL.code) {
                ScheduleSpecialActivity.startMatch(getContext(), battle.matchId);
            }
        }

        /**
         * Reads only the last character of battleId: "12" gives index 1 and "第二局". A last digit of
         * 0 gives -1 and falls back to the first numeral; battleId must be non-empty or substring
         * throws.
         */
        public final String formatRoundText(String battleId) {
            int index = NumberUtils.parseInt(battleId.substring(battleId.length() - 1)) - 1;
            if(index >= 0) {
                return "第" + chineseNumerals[index] + "局";
            }
            return "第" + chineseNumerals[0] + "局";
        }

        public final void addIconViews(ViewGroup parent ,List<Integer> icons) {
            // Clears first because a recycled row still holds the icons of the battle it showed
            // before; without this they would pile up.
            parent.removeAllViews();
            for(int i = 0 ; i < icons.size(); i++ ) {
                parent.addView(createIconView(i,icons.get(i)));
            }
        }

        public final ImageView createIconView(int index ,int iconRes) {
            ImageView imageView = new ImageView(getContext());
            // Icons are 12dp squares, and each icon after the first sits 18dp to the right of the
            // one before.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(12), DensityUtil.dp2px(12));
            if(index != 0) params.leftMargin = DensityUtil.dp2px(18);
            imageView.setImageResource(iconRes);
            imageView.setLayoutParams(params);
            return imageView;
        }

        /**
         * List order is left-to-right display order. DOTA and CS give four icons, LOL and KOG six,
         * and any other matchType none; each flag equal to 1 picks the first drawable and any
         * other value the second.
         */
        public List<Integer> getBattleIconIds(CompetetionRecentMatchBean.TeamBattle battle) {
            List<Integer> icons = new ArrayList<>();
            if(matchType == MatchEnum.DOTA.code) {
                icons.add(battle.isFirstBlood == 1 ? DrawableRes.jlg : DrawableRes.jln);
                icons.add(battle.isFirstTower == 1 ? DrawableRes.jla : DrawableRes.jlx);
                icons.add(battle.isFiveKills == 1 ? DrawableRes.jlo : DrawableRes.jld);
                icons.add(battle.isTenKills == 1 ? DrawableRes.jlm : DrawableRes.jlp);
            }else if(matchType == MatchEnum.CS.code) {
                icons.add(battle.periodOneFirstWin == 1 ? DrawableRes.j2a : DrawableRes.j2x);
                icons.add(battle.periodTwoFirstWin == 1 ? DrawableRes.j26 : DrawableRes.j2f);
                icons.add(battle.fiveRoundFirstWin == 1 ? DrawableRes.j2y : DrawableRes.j22);
                icons.add(battle.tenRoundFirstWin == 1 ? DrawableRes.j2g : DrawableRes.j2n);
            }else if(matchType == MatchEnum.LOL.code) {
                icons.add(battle.isFirstBlood == 1 ? DrawableRes.jlg : DrawableRes.jln);
                icons.add(battle.isFirstTower == 1 ? DrawableRes.jlk : DrawableRes.jl3);
                icons.add(battle.isFiveKills == 1 ? DrawableRes.j2r : DrawableRes.jl9);
                icons.add(battle.isTenKills == 1 ? DrawableRes.j21 : DrawableRes.j2q);
                icons.add(battle.isFirstDragon == 1 ? DrawableRes.j27 : DrawableRes.j2u);
                icons.add(battle.isFirstNashor == 1 ? DrawableRes.jl6 : DrawableRes.jlf);
            }else if(matchType == MatchEnum.KOG.code) {
                icons.add(battle.isFirstBlood == 1 ? DrawableRes.jlg : DrawableRes.jln);
                icons.add(battle.isFirstTower == 1 ? DrawableRes.jlk : DrawableRes.jl3);
                icons.add(battle.isFiveKills == 1 ? DrawableRes.j2r : DrawableRes.jl9);
                icons.add(battle.isTenKills == 1 ? DrawableRes.j21 : DrawableRes.j2q);
                icons.add(battle.isFirstTyrant == 1 ? DrawableRes.j28 : DrawableRes.j2z);
                icons.add(battle.isFirstDominates == 1 ? DrawableRes.j2e : DrawableRes.j2h);
            }
            return icons;
        }
    }

    public class MatchInfoProvider extends BaseQuickAdapterWrapper {
        /**
         * Overwritten by every convert call, so these hold only the most recently bound row's
         * time; convert reads them right after setting them.
         */
        public long matchTimeMillis;
        public String matchTimeText;

        @Override public int getItemViewType() {
            return 2;
        }

        @Override public int getLayoutId() {
            return R.layout.rr;
        }

        @Override
        public void convert(BaseViewHolder viewHolder, TreeNode2 node) {
            CompetetionRecentMatchBean.MatchMainInfo info = (CompetetionRecentMatchBean.MatchMainInfo) node;
            matchTimeMillis = DateFormatter.parse(info.matchTime);
            matchTimeText = DateFormatter.format(matchTimeMillis, "HH:mm");
            viewHolder.setText(R.id.j28,matchTimeText);
            viewHolder.setText(R.id.j2z,info.homeTeamName);
            ImageLoader.loadAvatarImage(getContext(), info.homeTeamLogo,viewHolder.getView(R.id.j20));
            ImageLoader.loadAvatarImage(getContext(), info.awayTeamLogo,viewHolder.getView(R.id.j2e));
            viewHolder.setText(R.id.j2h,info.awayTeamName);
            // In score mode j2i is the expand indicator: it is visible only when the match has
            // child nodes to reveal, and its image follows the expanded state.
            if(showScore) {
                viewHolder.setText(R.id.jdf,buildScoreSpan(info.homeTeamScore + "",info.awayTeamScore + ""));
                viewHolder.setVisible(R.id.j2i,true);
                if(info.getChildNode() != null && info.getChildNode().size() != 0) {
                    viewHolder.setVisible(R.id.j2i,true);
                }else {
                    viewHolder.setVisible(R.id.j2i,false);
                }
                viewHolder.setImageResource(R.id.j2i,info.isExpanded() ? DrawableRes.jyk :DrawableRes.j8a);
            }else {
                viewHolder.setText(R.id.jdf,"- VS -");
                // Without scores j2i is the follow icon, chosen by hasFollow == 0 versus any other
                // value.
                viewHolder.setImageResource(R.id.j2i,info.hasFollow == 0 ? DrawableRes.jsj : DrawableRes.jso);
                // Shown only while the match time is more than five minutes (300000 ms) away; a
                // match four minutes ahead or already past hides the follow icon.
                viewHolder.setVisible(R.id.j2i, matchTimeMillis - System.currentTimeMillis() > 5 * 60 * 1000);
            }
        }

        /**
         * In score mode a tap passes the position to getBaseQuickAdapter().expandOrCollapse. Otherwise it opens the detail screen
         * for matchType, like a battle row.
         */
        @Override public void onClick(BaseViewHolder baseViewHolder, View view, TreeNode2 node, int i) {
            if(showScore) {
                getBaseQuickAdapter().expandOrCollapse(i);
            }else {
                 CompetetionRecentMatchBean.MatchMainInfo matchMainInfo = (CompetetionRecentMatchBean.MatchMainInfo) node;
                 if(matchType == MatchEnum.CS.code) {
                     MomentsSettingActivity.start(getContext(),matchMainInfo.matchId);
                 }else if(matchType == MatchEnum.DOTA.code) {
                     TemplateDetailPrepareActivity.launchByMatchId(getContext(),matchMainInfo.matchId);
                 }else if(matchType == MatchEnum.KOG.code) {
                     SafetyTipsActivity.startMatch(getContext(),matchMainInfo.matchId);
                 }else if(matchType == MatchEnum.LOL.code) {
                     ScheduleSpecialActivity.startMatch(getContext(),matchMainInfo.matchId);
                 }
            }
        }

        /**
         * Puts the " - " separator on the side that is not highlighted (home on a draw), so the
         * highlight colour value -898745 covers only the leading score. Example: home 1, away 2
         * gives "1 - " in ColorRes3.mc then "2" highlighted; home 3, away 1 gives "3" highlighted
         * then " - 1" plain; a draw leaves both plain.
         */
        public final SpannableStringBuilder buildScoreSpan(String homeScoreText, String awayScoreText) {
            boolean highlightHome = false;
            boolean highlightAway = false;

            int homeScore = NumberUtils.parseInt(homeScoreText);
            int awayScore = NumberUtils.parseInt(awayScoreText);
            if(homeScore == awayScore) {
                // 平局
                homeScoreText += " - ";
            }else if( NumberUtils.parseInt(homeScoreText) < NumberUtils.parseInt(awayScoreText)) {
                // 客队领先
                highlightAway = true;
                homeScoreText += " - ";
            }else {
                // 主队领先
                highlightHome = true;
                awayScoreText = " - " + awayScoreText;
            }
            SpannableStringBuilder span = new SpannableStringBuilder();
            span.append(SpanUtils2.colorSpan(homeScoreText,highlightHome? -898745 : ColorRes3.mc));
            span.append(SpanUtils2.colorSpan(awayScoreText,highlightAway? -898745 : ColorRes3.mc));
            return span;
        }
    }

    /**
     * Header rows show the date as MM-dd and the competition name; the class is static since it
     * reads neither showScore nor matchType.
     */
    public static class HeadTitleProvider extends BaseQuickAdapterWrapper {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.qv;
        }

        @Override
        public void convert(BaseViewHolder viewHolder, TreeNode2 node) {
            CompetetionRecentMatchBean.HeadTiltle headTiltle = (CompetetionRecentMatchBean.HeadTiltle) node;
            // Same parse as MatchInfoProvider, but formatted as month-day instead of a clock time.
            long time = DateFormatter.parse(headTiltle.matchTime);
            viewHolder.setText(R.id.j28,DateFormatter.format(time,"MM-dd"));
            viewHolder.setText(R.id.j24,headTiltle.matchName);
        }
    }
}
