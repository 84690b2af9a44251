package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd.data.MatchFilterOdsTitleListBean;

/**
 * The odds filter's groups: a title over a grid of the group's odds values.
 */
public class MatchFilterAdapter extends MatchFilterItem<MatchFilterOdsTitleListBean> {
    public int filterType;

    public MatchFilterAdapter(Context context, int filterType) {
        super(context);
        this.filterType = filterType;
    }

    @Override
    public ItemHolder<MatchFilterOdsTitleListBean> onCreateHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(getContext(), parent, LayoutIds6.item_filter_title);
    }

    public class GroupViewHolder extends ItemHolder<MatchFilterOdsTitleListBean> {
        public FilterOdsAdapter adapter;

        public GroupViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onInit(Context context) {
            super.onInit(context);
            RecyclerView rv = (RecyclerView) findView(ViewIds4.rv_items);
            adapter = new FilterOdsAdapter(context, filterType);
            rv.setAdapter(adapter);
            rv.setLayoutManager(new GridLayoutManager(context, 3));
        }

        @Override
        public void onBind(MatchFilterOdsTitleListBean bean) {
            if (TextUtils.isEmpty(bean.getTitle())) {
                hide(ViewIds4.tv_group_title);
            } else {
                show(ViewIds4.tv_group_title);
                setText(ViewIds4.tv_group_title, bean.getTitle());
            }
            adapter.setData(bean.getResultList());
        }
    }
}
