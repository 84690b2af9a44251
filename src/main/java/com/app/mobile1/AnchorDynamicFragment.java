/*
 * A list fragment driven by a parent screen through LiveEventBus keys that end with the parent's
 * hash code. Events carry this fragment's index, so one parent can tell its child lists apart. The
 * parent starts a refresh by posting KEY_ANCHOR_REFRESH_START, because initView turns off the
 * fragment's own pull-to-refresh. The fragment then posts the matching END key once refreshed or
 * more data arrives, and posts LOAD_MORE_START before paging. An adapter observer repaints the
 * list background after every data change, so the colour tracks whether the list is empty.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

@Route(path = "/LIVEzone/AnchorDynamicFragment")
public class AnchorDynamicFragment extends BaseListFragment3 {
    @Override
    public void onLoadMore() {
        // The start event is posted before super.onLoadMore, so the parent hears of paging before
        // any request is made.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
        super.onLoadMore();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The posted value is ignored, since any START event on this key triggers a refresh, and
        // observing with this fragment as lifecycle owner ties the subscription to its lifetime.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                onRefresh();
            }
        });
        if (backTopView != null) backTopView.setVisibility(View.GONE);
        if (adapter != null) {
            // Each change callback, including ranged and payload variants, ends in
            // updateBackground, so inserts, removals and full resets all update the colour.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    updateBackground();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    updateBackground();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    updateBackground();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    updateBackground();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    updateBackground();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    updateBackground();
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        try {
            // Refresh comes only from the parent's START event.
            setRefreshEnabled(false);
            recyclerView.setPadding(0, 0, 0, 0);
            // The placeholder shrinks to its content and gains dp_40 of extra top padding on top
            // of what it already had.
            ViewGroup.LayoutParams lp = getPlaceholderView().getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getPlaceholderView().setLayoutParams(lp);
            int pt = (int) getResources().getDimension(R.dimen.dp_40);
            getPlaceholderView().setPadding(
                    getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + pt, getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());
            // Only day mode forces a white placeholder section; night mode keeps the themed
            // colour.
            if (!AppConfig.getInstance().isNightMode()) {
                getPlaceholderView().findViewById(ViewIds5.dl).setBackgroundColor(Color.WHITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A like on an item is routed to the adapter's item-click listener, so it acts like a tap;
     * nothing happens if either is null.
     */
    @Override
    public void onItemLike(BaseQuickAdapter2 adapter, View view, int pos) {
        if (adapter != null && adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onItemClick(adapter, view, pos);
        }
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Posted after super.onDataLoaded so the parent hears of completion only once the base
        // class has handled the data.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }

    @Override
    public void onMoreLoaded() {
        super.onMoreLoaded();
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }

    /**
     * Only in day mode: a non-empty list gets the light tint 0xFFF8FAFF, and an empty or null list
     * gets white; night mode leaves the background alone.
     */
    public final void updateBackground() {
        if (adapter != null && recyclerView != null) {
            List datas = adapter.getData();
            if (!AppConfig.getInstance().isNightMode()) {
                if (datas != null && datas.size() > 0) {
                    recyclerView.setBackgroundColor(0xFFF8FAFF);
                } else {
                    recyclerView.setBackgroundColor(Color.WHITE);
                }
            }
        }
    }
}
