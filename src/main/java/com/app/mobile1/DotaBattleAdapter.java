/*
 * Binds DotaBattle items into a two-type RecyclerView list. Title rows show the host or away team
 * logo and name from the shared MatchInfo. Hero rows show a hero's avatar, name and five
 * percentage rates. convert chooses the binder by the holder's view type, so each type registered
 * in the constructor must match the layout that binder expects.
 */
package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.lol.DotaBattle;

import java.util.ArrayList;

/**
 * 敌我对战
 */
public class DotaBattleAdapter extends MultiItemAdapter<DotaBattle, BaseViewHolder2> {

    /**
     * 上下文
     */
    public Context context;

    /**
     * 赛事基本信息
     */
    public MatchInfo matchInfo;

    public DotaBattleAdapter(Context context, MatchInfo matchInfo) {
        super(new ArrayList<>());
        // Each view type is mapped to its layout here; convert treats any type other than
        // TYPE_TITLE as a hero row.
        addItemType(GlobalFlags.TYPE_TITLE, LayoutRes2.item_dota_battle_title);
        addItemType(GlobalFlags.TYPE_HERO, LayoutRes2.item_dota_battle_hero);
        this.context = context;
        this.matchInfo = matchInfo;
    }

    @Override
    public void convert(BaseViewHolder2 helper, DotaBattle data, int position) {
        if (data == null) return;

        if (helper.getItemViewType() == GlobalFlags.TYPE_TITLE) {
            convertBattleItem(helper, data, position);
        } else {
            convertHeroItem(helper, data);
        }
    }

    /**
     * 赋值头像item
     */
    public final void convertHeroItem(BaseViewHolder2 helper, DotaBattle data) {
        data.getItemColorIndex();

        ImageLoader.loadBannerImage(context, data.getHeroImg(), (ImageView) helper.getView(IdRes2.iv_hero_avatar));
        helper.setText(IdRes2.tv_hero_name, data.getHeroName());

        // Each rate is shown as received with a percent sign appended, so a win rate of 55 becomes
        // "55%".
        helper.setText(IdRes2.tv_win_rate, data.getWRate() + "%");
        helper.setText(IdRes2.tv_first_blood_rate, data.getOneBloodRate() + "%");
        helper.setText(IdRes2.tv_first_tower_rate, data.getOneTowerRate() + "%");
        helper.setText(IdRes2.tv_five_kill_rate, data.getFiveKillRate() + "%");
        helper.setText(IdRes2.tv_ten_kill_rate, data.getTenKillRate() + "%");
    }

    /**
     * 赋值title item
     */
    public final void convertBattleItem(BaseViewHolder2 helper, DotaBattle data, int position) {
        helper.setText(IdRes2.tv_title, StringConstants.BATTLE_TITLE);
        // isHostFlag decides which side of matchInfo supplies the logo and name, so matchInfo must
        // be non-null before any title row is bound.
        if (data.isHostFlag()) {
            ImageLoader.loadAvatarImage(context, matchInfo.getHostLogo(), (ImageView) helper.getView(IdRes2.iv_team_logo));
            helper.setText(IdRes2.tv_team_name, matchInfo.getHostName());
        } else {
            ImageLoader.loadAvatarImage(context, matchInfo.getAwayLogo(), (ImageView) helper.getView(IdRes2.iv_team_logo));
            helper.setText(IdRes2.tv_team_name, matchInfo.getAwayName());
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Every title row except the one at position 0 gets a 4dp top margin to set it apart from
        // the rows above. The margin is always assigned in both branches because a recycled view
        // keeps the layout params it was last given.
        if (position != 0) {
            params.topMargin = StringUtils6.dp2px(4);
        } else {
            params.topMargin = 0;
        }
        helper.itemView.setLayoutParams(params);
    }

}
