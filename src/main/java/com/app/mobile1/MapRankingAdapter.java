/*
 * Binds one map ranking row: a cropped map logo, the map name, two rates with "%" appended and a
 * match count with a unit suffix. The numeric fields are concatenated as strings, so each value is
 * shown exactly as the bean stores it, with no rounding or formatting.
 */
package com.app.mobile1;

import android.widget.ImageView;

import com.fennevo.mobile.kqd3.model.MapRankingBean;

import java.util.List;

public class MapRankingAdapter extends BaseQuickAdapter2<MapRankingBean, BaseViewHolder2> {

    public MapRankingAdapter(List<MapRankingBean> data) {
        super(LayoutRes2.qs, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MapRankingBean item, int position) {
        ImageView imageView = helper.getView(IdRes3.jlb);
        ImageLoader.loadCroppedImage(mContext,item.mapLogoUrl,imageView,0,12,false);
        // The adWRCt and adWRT fields are shown as raw numbers with "%", e.g. 52.5 becomes
        // "52.5%".
        helper.setText(IdRes3.j7x, item.adWRCt+"%");
        helper.setText(IdRes3.jl6, item.mapName);
        helper.setText(IdRes3.j7w, item.matchCount+"场");
        helper.setText(IdRes3.j7g, item.adWRT+"%");
    }
}
