/*
 * RecyclerView adapter for battle rows with two view types, a title row and a data row, registered
 * in the constructor under GlobalFlags.mode and GlobalFlags.counter. convert picks the binder from
 * the holder's view type. Both binders read matchType, set through setMatchType, to decide on the
 * LOL-only title text and dragon columns. The adapter starts with an empty list.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.widget.ImageView;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.kqd3.model.dota.DotaDataBattle;

import java.util.ArrayList;

public class DotaBattleAdapter2 extends MultiItemAdapter<DotaDataBattle, BaseViewHolder2> {
    /**
     * Compared only against MatchEnum.LOL.code; every other value takes the non-LOL branch in both
     * binders.
     */
    public int matchType;

    public DotaBattleAdapter2() {
        super(new ArrayList<>());
        addItemType(GlobalFlags.mode, LayoutRes2.item_battle_title);
        addItemType(GlobalFlags.counter, LayoutRes2.item_battle_data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, DotaDataBattle itemValue, int itemPosition) {
        // A null item is left unbound, so a recycled holder keeps whatever it showed before.
        if (itemValue == null) return;
        if (helper.getItemViewType() == GlobalFlags.mode) {
            bindTowerRow(helper, itemValue);
        } else {
            bindStatsRow(helper, itemValue);
        }
    }

    public final void bindTowerRow(BaseViewHolder2 helper, DotaDataBattle itemValue) {
        // For LOL the title becomes "一塔/首小龙"; for every other match type it stays "一塔".
        String tower = "一塔";
        if (matchType == MatchEnum.LOL.code) {
            tower += "/首小龙";
        }
        helper.setText(IdRes2.tv_tower_title, tower);
        helper.setGone(IdRes2.tv_title_extra, matchType == MatchEnum.LOL.code);
    }

    public final void bindStatsRow(BaseViewHolder2 helper, DotaDataBattle itemValue) {
        ((ImageView) helper.getView(IdRes2.iv_result)).setSelected(itemValue.getIsWinner() == 1);
        // An empty or null score becomes "0" on its side; for example, left "2" with right empty
        // gives "2-0".
        String score = (TextUtils.isEmpty(itemValue.getLeftScore()) ? "0" : itemValue.getLeftScore()) + "-" + (!TextUtils.isEmpty(itemValue.getRightScore()) ? itemValue.getRightScore() : "0");
        helper.setText(IdRes2.tv_score, score);
        helper.setText(IdRes2.tv_duration, itemValue.getDurationStr());
        helper.setImageResource(IdRes2.iv_first_blood, itemValue.getFirstBloodId());
        helper.setImageResource(IdRes2.iv_five_kill, itemValue.getFiveKillId());
        helper.setImageResource(IdRes2.iv_ten_kill, itemValue.getTenKillId());
        helper.setImageResource(IdRes2.iv_first_tower, itemValue.getFirstTowerId());
        // Dragon images are bound only for LOL; other types call setGone on both dragon views and
        // leave their images unset.
        if (matchType == MatchEnum.LOL.code) {
            helper.setVisible(IdRes2.iv_small_dragon, true);
            helper.setVisible(IdRes2.layout_big_dragon, true);
            helper.setImageResource(IdRes2.iv_small_dragon, itemValue.getSmallDragonId());
            helper.setImageResource(IdRes2.iv_big_dragon, itemValue.getBigDragonId());
        } else {
            helper.setGone(IdRes2.iv_small_dragon, false);
            helper.setGone(IdRes2.layout_big_dragon, false);
        }
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
