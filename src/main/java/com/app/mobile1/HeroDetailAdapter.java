/*
 * Binds a hero list with two row layouts, chosen per item by getItemType: type 0 shows a title row
 * and type 1 a hero stats row. Any type other than 1 falls into the title branch.
 */
package com.app.mobile1;

import android.widget.ImageView;

import com.fennevo.mobile.kqd3.model.PlayerDetailHeroData;

import java.util.ArrayList;

public class HeroDetailAdapter extends BaseQuickAdapter2<PlayerDetailHeroData, BaseViewHolder2> {
    public HeroDetailAdapter() {
        super(new ArrayList<>());
        addItemType(0, LayoutRes2.item_hero_title);
        addItemType(1, LayoutRes2.item_hero_detail);
    }

    @Override
    public void convert(BaseViewHolder2 helper, PlayerDetailHeroData item, int position) {
        if (item.getItemType() == 1) {
            helper.setText(IdRes3.tv_play_count, StringDefaults.orZero(item.playCount));
            ImageLoader.loadBannerImage(mContext, item.heroLogo, (ImageView) helper.getView(IdRes3.iv_hero_logo));
            helper.setText(IdRes3.tv_hero_name, StringDefaults.orZero(item.heroName));
            helper.setText(IdRes3.tv_win_rate, StringDefaults.orZero(item.adWR) + "%");
            // winNum 5 and loseNum 3 show as 5W-3L. These numbers and the kda parts are
            // concatenated directly, without StringDefaults.orZero.
            helper.setText(IdRes3.tv_win_lose, item.winNum + "W-" + item.loseNum + "L");
            helper.setText(IdRes3.tv_kda, StringDefaults.orZero(item.kda));
            helper.setText(IdRes3.tv_kda_detail, item.kpr + "/" + item.dpr + "/" + item.apr);
        } else {
            helper.setText(IdRes3.tv_title, AppConfig2.HERO_TITLE_TEXT);
        }
    }
}
