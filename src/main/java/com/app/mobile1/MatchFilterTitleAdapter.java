/*
 * Adapts a list of titled filter groups, where each row shows an optional group heading above its
 * own nested grid of entries driven by MatchFilterLeagueAdapter. The outer adapter's type,
 * spanCount and style are set at construction and read by the holders. Each holder builds its grid
 * and spacing once in onInit, and onBind then only updates the heading, the bottom spacing and the
 * grid data.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd.data.MatchFilterDataTitleListBean;

/**
 * 菜单筛选列表
 */
public class MatchFilterTitleAdapter extends MatchFilterItem<MatchFilterDataTitleListBean> {
    /**
     * spanCount and style are read only in onInit, so later changes reach only newly created
     * holders; type is also read on every bind.
     */
    public int type;
    public int spanCount;
    public int style;


    public MatchFilterTitleAdapter(Context context, int type, int spanCount, int style) {
        super(context);
        this.type = type;
        this.spanCount = spanCount;
        this.style = style;
    }

    @Override
    public ItemHolder<MatchFilterDataTitleListBean> onCreateHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(getContext(), parent, LayoutIds6.item_filter_title);
    }

    public class TitleViewHolder extends ItemHolder<MatchFilterDataTitleListBean> {

        public MatchFilterLeagueAdapter adapter;
        public GridSpacingDecoration2 itemDecoration;

        public TitleViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onInit(Context context) {
            super.onInit(context);
            RecyclerView rv = (RecyclerView) findView(ViewIds4.rv_items);
            adapter = new MatchFilterLeagueAdapter(context, type, spanCount);
            rv.setAdapter(adapter);
            rv.setLayoutManager(new GridLayoutManager(context, spanCount));
            itemDecoration = createItemDecoration(MatchFilterUtils.isStatusFilterable(style, type));
            rv.addItemDecoration(itemDecoration);

        }

        /**
         * The isStatus flag picks the top spacing. The (int) cast truncates 2.5f to 2 and 4.5f to
         * 4 before dpToPx, so the spacing is 2 or 4 dp.
         */
        public final GridSpacingDecoration2 createItemDecoration(boolean isStatus) {
            GridSpacingDecoration2 itemDecoration = new GridSpacingDecoration2(spanCount);
            itemDecoration.setHorizontalSpacing(ViewUtils2.dpToPx(5));
            itemDecoration.setTopSpacing(ViewUtils2.dpToPx((int) (isStatus ? 2.5f : 4.5f)));
            itemDecoration.setEdgeVerticalSpacing(ViewUtils2.dpToPx(10));
            itemDecoration.setLastRowBottomSpacing(ViewUtils2.dpToPx(5));

            return itemDecoration;
        }

        @Override
        public void onBind(MatchFilterDataTitleListBean bean) {
            if (MatchFilterUtils.isValidTabType(type)) {
                // The title 热 is shown expanded to 热门, and any other non-empty title is shown as
                // is. An empty title hides the heading, as does any type that isValidTabType
                // rejects.
                if (bean.getTitle().equals("热")) {
                    setText(ViewIds4.tv_group_title, "热门");
                    show(ViewIds4.tv_group_title);
                } else if (!TextUtils.isEmpty(bean.getTitle())) {
                    show(ViewIds4.tv_group_title);
                    setText(ViewIds4.tv_group_title, bean.getTitle());
                } else {
                    hide(ViewIds4.tv_group_title);
                }
            } else {
                hide(ViewIds4.tv_group_title);
            }
            //校正最后一行 底部间距为0
            if (MatchFilterTitleAdapter.this.getData().indexOf(bean) == MatchFilterTitleAdapter.this.getData().size() - 1) {
                itemDecoration.setLastRowBottomSpacing(0);
            } else {
                itemDecoration.setLastRowBottomSpacing(ViewUtils2.dpToPx(5));
            }
            adapter.setData(bean.getResultList());
        }
    }
}
