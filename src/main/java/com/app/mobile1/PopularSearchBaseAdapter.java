package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchPopular;

import java.util.List;

/**
 * 热门搜索词：每项显示一个搜索词
 */
public class PopularSearchBaseAdapter extends BaseQuickAdapter2<LiveSearchPopular, BaseViewHolder2> {

    public PopularSearchBaseAdapter(List<LiveSearchPopular> list) {
        super(R.layout.item_popular_search, list);
    }

    @Override
    public void convert(BaseViewHolder2 holder, LiveSearchPopular popularSearch, int position) {
        holder.setText(IdRes3.popularText, popularSearch.getContent());
    }
}
