/*
 * Binds a team header row and its player rows for a match's player stats list. The constructor
 * reads the match type from matchInfo and registers the header layout under GlobalFlags.mode and a
 * player layout under GlobalFlags.counter. DOTA gets its own player layout and other games share
 * one. convert dispatches each item by view type to convertHostRow or convertPlayerRow. The player
 * path fills the common fields, then the equipment list, then the game-specific widgets and stats,
 * all keyed on the same matchType.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.dota.DotaOutsPlayer;
import com.fennevo.mobile.kqd3.model.dota.PlayerRune;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: Dota主客队数据
 */

public class DotaPlayerAdapter extends MultiItemAdapter<DotaOutsPlayer, BaseViewHolder2> {

    public final MatchInfo matchInfo;
    public final int matchType;
    public Context context;

    /**
     * These stroke widths are passed with the team colour to ShapeDrawableUtil to build the level
     * badge background in convertPlayerRow.
     */
    public final float[] strokeWidths = {0, 7, 0, 0};

    public DotaPlayerAdapter(Context context, MatchInfo matchInfo) {
        super(new ArrayList<DotaOutsPlayer>());
        this.matchInfo = matchInfo;
        matchType = matchInfo.getMatchType();
        // Item view types are registered here, before any binding. matchType is final, so the
        // player layout chosen here holds for the adapter's whole lifetime.
        addItemType(GlobalFlags.mode, LayoutRes2.itemTeamHeader);
        if (matchType == MatchEnum.DOTA.code) {
            addItemType(GlobalFlags.counter, LayoutRes2.itemDotaPlayer);
        } else {
            addItemType(GlobalFlags.counter, LayoutRes2.itemPlayer);
        }
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, DotaOutsPlayer item, int position) {
        // Null items bind nothing, so the row keeps whatever its views last showed.
        if (null == item) {
            return;
        }
        if (helper.getItemViewType() == GlobalFlags.mode) {
            convertHostRow(helper, item);
        } else {
            convertPlayerRow(helper, item);
        }
        // Runs for header rows as well as player rows.
        helper.addOnClickListener(IdRes2.btnExpand);
    }

    public final void convertEquipment(BaseViewHolder2 helper, DotaOutsPlayer item) {
        RecyclerView recyclerView = helper.getView(IdRes2.rvEquipment);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        // DOTA equipment goes to ImageAdapter. Every other type goes to EquipmentAdapter, with 7
        // passed for LOL and 6 for the rest. A new layout manager and adapter are created on each
        // bind.
        if (matchType == MatchEnum.DOTA.code) {
            adapter = new ImageAdapter(context, item.getEquipmentImgList());
        } else {
            int officialTwo;
            if (matchType == MatchEnum.LOL.code) {
                officialTwo = 7;
            } else {
                officialTwo = 6;
            }
            adapter = new EquipmentAdapter(context, item.getEquipmentImgList(), officialTwo);
        }
        recyclerView.setAdapter(adapter);
    }

    public final void convertPlayerRow(BaseViewHolder2 helper, DotaOutsPlayer item) {

        ImageLoader.loadImage(context, item.getHeroImg(), (ImageView) helper.getView(IdRes2.ivHero));

        // The Chinese player name is preferred; a null or empty one falls back to the English
        // name.
        if (!TextUtils.isEmpty(item.getPlayerCnName())) {
            helper.setText(IdRes2.tvPlayerName, item.getPlayerCnName());
        } else {
            helper.setText(IdRes2.tvPlayerName, item.getPlayerEnName());
        }

        helper.setText(IdRes2.tvLevel, item.getStatLevel());

        // The expanded section and the button label both follow isExpandSub. Expanded rows show 收起
        // (collapse) and collapsed rows show 展开 (expand).
        helper.setVisibleGone(IdRes2.layoutExpand, item.isExpandSub());

        if (item.isExpandSub()) {
            helper.setText(IdRes2.btnExpand, "收起");
        } else {
            helper.setText(IdRes2.btnExpand, "展开");
        }

        TextView statTv = helper.getView(IdRes2.tvKda);
        TextView statGold = helper.getView(IdRes2.tvGold);
        ImageView goldIv = helper.getView(IdRes2.ivGold);
        ImageView soldierIv = helper.getView(IdRes2.ivSoldier);
        TextView heroLevel = helper.getView(IdRes2.tvLevel);

        statTv.setText(TimeFormatUtil.formatKda(item.getStatKill(), item.getStatDeath(), item.getStatAssists()));
        statGold.setText(item.getStatGold());
        // A single team colour, derived from the match type and camp, tints the KDA and gold
        // texts, the gold and soldier icons, and the level badge.
        int campVal = item.getCamp();
        int color = MatchAchieveUtils.getTeamTextColor(matchType, campVal);

        GradientDrawable gradientDrawable = ShapeDrawableUtil.createDrawable(color, strokeWidths);
        statGold.setTextColor(color);
        statTv.setTextColor(color);
        goldIv.setColorFilter(color);
        soldierIv.setColorFilter(color);
        heroLevel.setBackground(gradientDrawable);

        convertEquipment(helper, item);

        // DOTA shows the experience and gold per-minute blocks and hides both spell icons. LOL
        // hides those blocks and shows both spell icons. KOG shows only the first spell icon.
        // Spell images are loaded with spellPlaceholder.
        if (matchType == MatchEnum.DOTA.code) {
            helper.setVisible(IdRes2.layoutXpPerMin, true);
            helper.setVisible(IdRes2.layoutGoldPerMin, true);
            helper.setVisible(IdRes2.ivSpellOne, false);
            helper.setVisible(IdRes2.ivSpellTwo, false);
            helper.setText(IdRes2.tvXpPerMin, item.getStatXpPerMin());
            helper.setText(IdRes2.tvGoldPerMin, item.getStatGoldPerMin());
        } else if (matchType == MatchEnum.LOL.code) {
            helper.setVisible(IdRes2.layoutXpPerMin, false);
            helper.setVisible(IdRes2.layoutGoldPerMin, false);
            helper.setVisible(IdRes2.ivSpellOne, true);
            helper.setVisible(IdRes2.ivSpellTwo, true);

            ImageLoader.loadImageWithPlaceholder(context, item.getSummonerSpellsOneImg(), (ImageView) helper.getView(IdRes2.ivSpellOne), DrawableRes4.spellPlaceholder);
            ImageLoader.loadImageWithPlaceholder(context, item.getSummonerSpellsTwoImg(), (ImageView) helper.getView(IdRes2.ivSpellTwo), DrawableRes4.spellPlaceholder);
        } else if (matchType == MatchEnum.KOG.code) {
            helper.setVisible(IdRes2.layoutXpPerMin, false);
            helper.setVisible(IdRes2.layoutGoldPerMin, false);
            helper.setVisible(IdRes2.ivSpellOne, true);
            helper.setVisible(IdRes2.ivSpellTwo, false);
            ImageLoader.loadImageWithPlaceholder(context, item.getSummonerSpellsOneImg(), (ImageView) helper.getView(IdRes2.ivSpellOne), DrawableRes4.spellPlaceholder);
        }

        if (matchType == MatchEnum.DOTA.code) {
            convertDotaStats(helper, item);
        } else {
            convertCommonStats(helper, item);
        }
    }

    public final void convertDotaStats(BaseViewHolder2 helper, DotaOutsPlayer item) {
        helper.setText(IdRes2.tvKdaRatio, item.getKda());
        // Soldier kills are shown as two counts joined by a slash; for example, 120 and 8 give
        // "120/8". The participation rate gets a percent sign.
        helper.setText(IdRes2.tvKillSoldier, item.getStatKillSoldier() + "/" + item.getStatKillSelfSoldier());
        helper.setText(IdRes2.tvParticipationRate, item.getParticipationRate() + "%");
        RecyclerView runeRecyclerView = helper.getView(IdRes2.rvRunes);

        runeRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        List<PlayerRune> playerRuneList = item.getPlayerRuneList();
        // A null rune list is replaced with an empty one, so RuneAdapter always receives a list.
        if (playerRuneList == null) {
            playerRuneList = new ArrayList<>();
        }
        runeRecyclerView.setAdapter(new RuneAdapter(context, playerRuneList));
    }

    /**
     * Non-DOTA stats have no rune list and show a single soldier count, but add hero damage and
     * the bear value.
     */
    public final void convertCommonStats(BaseViewHolder2 helper, DotaOutsPlayer item) {
        helper.setText(IdRes2.tvKdaRatio, item.getKda());
        helper.setText(IdRes2.tvKillSoldier, item.getStatKillSoldier());
        helper.setText(IdRes2.tvParticipationRate, item.getParticipationRate() + "%");
        helper.setText(IdRes2.tvHeroDamage, item.getStatHeroDamage());
        helper.setText(IdRes2.tvBear, item.getBear());
    }

    public final void convertHostRow(BaseViewHolder2 helper, DotaOutsPlayer item) {
        // Without match info there is no team logo or name to show, so the header row is left
        // unbound.
        if (matchInfo == null) {
            return;
        }

        TextView statTv = helper.getView(IdRes2.tvTeamKda);
        TextView statMoney = helper.getView(IdRes2.tvTeamGold);
        statMoney.setText(item.getStatGold());
        statTv.setText(TimeFormatUtil.formatKda(item.getStatKill(), item.getStatDeath(), item.getStatAssists()));

        statMoney.setTextColor(MatchAchieveUtils.getTeamTextColor(matchType, item.getCamp()));
        statTv.setTextColor(MatchAchieveUtils.getTeamTextColor(matchType, item.getCamp()));

        // isHostFlag selects the host or the away team's logo and name from matchInfo. ivWin is
        // visible only when isWin is true.
        if (item.isHostFlag()) {
            ImageLoader.loadImage(context, matchInfo.getHostLogo(), (ImageView) helper.getView(IdRes2.ivTeamLogo));
            helper.setText(IdRes2.tvTeamName, matchInfo.getHostName());
        } else {
            ImageLoader.loadImage(context, matchInfo.getAwayLogo(), (ImageView) helper.getView(IdRes2.ivTeamLogo));
            helper.setText(IdRes2.tvTeamName, matchInfo.getAwayName());
        }

        helper.setVisible(IdRes2.ivWin, item.isWin());
    }
}
