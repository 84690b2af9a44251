/*
 * Tree-style RecyclerView adapter for a player's match history, with three providers: a date
 * header, an expandable match row and a per-battle stats row. getItemType maps each node to a view
 * type. A PlayerDetailMatchRecord carries its own itemType, and a PlayerDetailMatchBattleInfo
 * always gets 2. The node adapter then picks the provider whose getItemViewType matches. Tapping a
 * match row expands or collapses that node, and the arrow icon follows isExpanded on the next
 * bind. Battle rows draw either a CS layout or a shared layout for the other game types, and their
 * taps open the moments-settings or match-detail screen.
 */
package com.app.mobile1;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.kqd3.model.PlayerDetailMatchBattleInfo;
import com.fennevo.mobile.kqd3.model.PlayerDetailMatchRecord;
import com.fennevo.mobile.kqd3.ui.activity.MomentsSettingActivity;
import com.fennevo.mobile.kqd3.widget.HistoryPercentLayout;
import com.fennevo.mobile.kqd3.widget.PercentThreeColorLayout;

import java.util.List;

public class PlayerMatchAdapter extends com.chad.library.adapternew.base.BaseNodeAdapter {
    public PlayerMatchAdapter() {
        // The providers' view types 0, 1 and 2 must stay in step with the values getItemType returns.
        addItemProvider(new DateItemProvider());
        addItemProvider(new MatchItemProvider());
        addItemProvider(new BattleItemProvider());
    }

    @Override
    public int getItemType(List<? extends TreeNode2> data, int index) {
        TreeNode2 treeNode2 = data.get(index);
        if (treeNode2 instanceof PlayerDetailMatchRecord) {
            return ((PlayerDetailMatchRecord) treeNode2).itemType;
        }
        if (treeNode2 instanceof PlayerDetailMatchBattleInfo) {
            return 2;
        }
        // Any other node type yields -1, which none of the three providers declares.
        return -1;
    }

    public static class DateItemProvider extends BaseQuickAdapterWrapper {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_match_date;
        }

        @Override
        public void convert(BaseViewHolder helper, TreeNode2 item) {
            PlayerDetailMatchRecord node = (PlayerDetailMatchRecord) item;
            // matchTime is parsed and shown as month-day only; the match row shows hour and minute
            // from the same field.
            String timeString = DateFormatter.format(DateFormatter.parse(node.matchTime), "MM-dd");
            helper.setText(R.id.tv_date, timeString);
            helper.setText(R.id.tv_event_name, node.tournamentName);
        }
    }

    public static class MatchItemProvider extends BaseQuickAdapterWrapper {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_match_msg;
        }

        @Override
        public void convert(BaseViewHolder helper, TreeNode2 item) {
            PlayerDetailMatchRecord node = (PlayerDetailMatchRecord) item;
            String timeString = DateFormatter.format(DateFormatter.parse(node.matchTime), "HH:mm");
            helper.setText(R.id.tv_date, timeString);
            helper.setText(R.id.tv_left_name, node.homeTeamName);
            ImageLoader.loadImage(getContext(), node.hostLogo, (ImageView) helper.getView(R.id.iv_left_logo));
            ImageLoader.loadImage(getContext(), node.awayLogo, (ImageView) helper.getView(R.id.iv_right_logo));
            helper.setText(R.id.tv_right_name, node.awayTeamName);
            // Missing scores go through StringDefaults.orZero before they are compared and
            // drawn.
            SpannableStringBuilder spannableString = getMatchResultSpannableString(StringDefaults.orZero(node.hostScore), StringDefaults.orZero(node.awayScore));
            helper.setText(R.id.tv_score, spannableString);
            helper.setVisible(R.id.iv_arrow, true);
            // The arrow reflects the expansion state at bind time, so it changes when the adapter
            // rebinds after expandOrCollapse.
            helper.setImageResource(R.id.iv_arrow, node.isExpanded() ? R.drawable.ic_arrow_expanded : R.drawable.ic_arrow_collapsed);
        }

        @Override
        public void onClick(BaseViewHolder helper, View v, TreeNode2 data, int position) {
            // The position handed in by the provider is the one expandOrCollapse toggles.
            getBaseQuickAdapter().expandOrCollapse(position);
        }

        public final SpannableStringBuilder getMatchResultSpannableString(String scoreLeft, String scoreRight) {
            String space = " - ";
            // Scores are compared as integers, and a tie counts as not less, the same as a left
            // win.
            boolean isLess = ParseUtils.parseInt(scoreLeft) < ParseUtils.parseInt(scoreRight);
            if (isLess) {
                // The " - " separator is attached to one side, so it always sits between the two
                // scores: "2","1" give "2" and " - 1"; "1","3" give "1 - " and "3".
                scoreLeft = scoreLeft + space;
            } else {
                scoreRight = space + scoreRight;
            }


            SpannableStringBuilder sb = new SpannableStringBuilder();
            // The higher score gets one colour and the lower score the other; on a tie the left
            // score takes the colour a higher score gets.
            SpannableString left = SpanUtils2.colored(scoreLeft, isLess ? -6710887 : -898745);
            SpannableString right = SpanUtils2.colored(scoreRight, isLess ? -898745 : -6710887);
            sb.append((CharSequence) left);
            sb.append((CharSequence) right);
            return sb;
        }
    }

    public static class BattleItemProvider extends BaseQuickAdapterWrapper {
        /**
         * Index 0 is round one; formatRoundTitle picks from these nine characters.
         */
        public final char[] chineseNumerals = {'一', '二', '三', '四', '五', '六', '七', '八', '九'};

        @Override
        public void onClick(BaseViewHolder holder, View view, TreeNode2 data, int position) {
            super.onClick(holder, view, data, position);
        }

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_detail_match;
        }

        private void openMatchDetail(PlayerDetailMatchBattleInfo itemData, View btn) {
            MatchRouter.openDetailActivity(getContext(), itemData.matchType, itemData.matchId, itemData.battleId, false);
        }

        private void openMomentsSettings(PlayerDetailMatchBattleInfo itemData, View btn) {
            MomentsSettingActivity.start(getContext(), itemData.matchId, itemData.battleId);
        }

        @Override
        public void convert(BaseViewHolder holder, TreeNode2 item) {
            PlayerDetailMatchBattleInfo battleInfo = (PlayerDetailMatchBattleInfo) item;
            int rootId = R.id.root;
            // Both roots are hidden first because holders are recycled; exactly one is shown again
            // below, together with its click listener.
            holder.setGone(rootId, true);
            int rootDotaId = R.id.root_dota;
            holder.setGone(rootDotaId, true);
            // CS battles use the root_dota container and return early, so none of the other
            // layout's views are touched for them.
            if (battleInfo.matchType == MatchEnum.CS.code) {
                holder.getView(rootDotaId).setOnClickListener(v -> openMomentsSettings(battleInfo, v));
                holder.setGone(rootDotaId, false);
                int resultId = R.id.tv_result;
                holder.setBackgroundResource(resultId, battleInfo.win ? R.drawable.bg_result_win : R.drawable.bg_result_lose);
                holder.setText(resultId, battleInfo.win ? "胜利" : "失败");
                holder.setText(R.id.tv_game_round, formatRoundTitle(battleInfo.battleId));
                holder.setText(R.id.tv_kd, "K/D " + StringDefaults.orZeroDecimal(battleInfo.kd));
                holder.setText(R.id.tv_avg, "AVG-" + StringDefaults.orZeroDecimal(battleInfo.avg));
                // kpr and dpr are shown as "kpr/dpr" and also drive the two sides of the percent
                // bar.
                holder.setText(R.id.tv_kpr, StringDefaults.orZeroDecimal(battleInfo.kpr) + "/" + StringDefaults.orZeroDecimal(battleInfo.dpr));
                holder.setText(R.id.tv_rating, StringDefaults.orZeroDecimal(battleInfo.rating));
                holder.setText(R.id.tv_adr, StringDefaults.orZeroDecimal(battleInfo.adr));
                HistoryPercentLayout percentLayout = (HistoryPercentLayout) holder.getView(R.id.percent);
                percentLayout.setShowAll(true);
                percentLayout.setLeftValue(StringDefaults.orZeroDecimal(battleInfo.kpr));
                percentLayout.setRightValue(StringDefaults.orZeroDecimal(battleInfo.dpr));
                percentLayout.setColors(-609491, -609491, -12091688, -12091688);
                return;
            }
            holder.getView(rootId).setOnClickListener(v -> openMatchDetail(battleInfo, v));
            holder.setGone(rootId, false);
            int resultOneId = R.id.tv_result_1;
            holder.setBackgroundResource(resultOneId, battleInfo.win ? R.drawable.bg_result_win : R.drawable.bg_result_lose);
            holder.setText(resultOneId, battleInfo.win ? "胜利" : "失败");
            holder.setText(R.id.tv_game_index, formatRoundTitle(battleInfo.battleId));
            holder.setText(R.id.tv_hero, battleInfo.heroName);
            holder.setText(R.id.tv_kda, "KDA " + StringDefaults.orZeroDecimal(battleInfo.kda));
            holder.setText(R.id.tv_kill_death, StringDefaults.orZeroDecimal(battleInfo.statKill) + "/" + StringDefaults.orZeroDecimal(battleInfo.statDeath) + "/" + StringDefaults.orZeroDecimal(battleInfo.statAssists));
            int coverId = R.id.iv_cover;
            // Cover, level and summoner-spell views are hidden for DOTA, and the DOTA cover and
            // level are hidden for every other type, so each bind shows exactly one set.
            holder.setGone(coverId, battleInfo.matchType == MatchEnum.DOTA.code);
            int levelId = R.id.tv_level;
            holder.setGone(levelId, battleInfo.matchType == MatchEnum.DOTA.code);
            int spellOneId = R.id.iv_sumSpells01;
            holder.setGone(spellOneId, battleInfo.matchType == MatchEnum.DOTA.code);
            int spellTwoId = R.id.iv_sumSpells02;
            holder.setGone(spellTwoId, battleInfo.matchType == MatchEnum.DOTA.code);
            int dotaCoverId = R.id.iv_dota_cover;
            holder.setGone(dotaCoverId, battleInfo.matchType != MatchEnum.DOTA.code);
            int dotaLevelId = R.id.tv_dota_level;
            holder.setGone(dotaLevelId, battleInfo.matchType != MatchEnum.DOTA.code);
            // Images and level are loaded only into the visible set; the DOTA branch loads no
            // summoner spells.
            if (battleInfo.matchType == MatchEnum.DOTA.code) {
                ImageLoader.loadImage(getContext(), battleInfo.heroImg, (ImageView) holder.getView(dotaCoverId));
                holder.setText(dotaLevelId, StringDefaults.orZeroDecimal(battleInfo.statLevel));
            } else {
                ImageLoader.loadImage(getContext(), battleInfo.heroImg, (ImageView) holder.getView(coverId));
                ImageLoader.loadImage(getContext(), battleInfo.summonerSpellsOneImg, (ImageView) holder.getView(spellOneId));
                ImageLoader.loadImage(getContext(), battleInfo.summonerSpellsTwoImg, (ImageView) holder.getView(spellTwoId));
                holder.setText(levelId, StringDefaults.orZeroDecimal(battleInfo.statLevel));
            }
            PercentThreeColorLayout percentThree = (PercentThreeColorLayout) holder.getView(R.id.three_percent);
            // The three-colour bar gets the raw kill, death and assist values, not the
            // zero-defaulted strings shown above.
            percentThree.setValues(battleInfo.statKill, battleInfo.statDeath, battleInfo.statAssists);
            List<String> lists = battleInfo.equipmentImgList;
            // Without equipment images, the grid's adapter is cleared.
            if (lists == null || lists.isEmpty()) {
                ((RecyclerView) holder.getView(R.id.recycle_view)).setAdapter(null);
                return;
            }
            RecyclerView itemImgRecyclerView = (RecyclerView) holder.getView(R.id.recycle_view);
            // A new three-column grid manager and a new ImageAdapter are built on every bind; the
            // last constructor argument uses 20dp for DOTA and 16dp otherwise.
            itemImgRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            ImageAdapter mImageAdapter = new ImageAdapter(getContext(), battleInfo.equipmentImgList, battleInfo.equipmentImgList.size(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_16), battleInfo.matchType == MatchEnum.DOTA.code ? getContext().getResources().getDimensionPixelOffset(R.dimen.dp_20) : getContext().getResources().getDimensionPixelOffset(R.dimen.dp_16));
            itemImgRecyclerView.setAdapter(mImageAdapter);
        }

        // 以局号末位数字生成"第X局"
        public final String formatRoundTitle(String battleId) {
            // Only the last character is used: "1003" gives 3, then '三', then "第三局". A last
            // digit of 0 falls back to round one.
            String last = battleId.substring(battleId.length() - 1);
            int index = ParseUtils.parseInt(last);
            char c = this.chineseNumerals[index > 0 ? index - 1 : 0];
            return "第" + c + "局";
        }
    }
}
