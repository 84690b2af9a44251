/*
 * Shows a paged list of saved or viewed items for one user, choosing one of five kinds by the type
 * argument. The view model loads the kind matching type, and its result reaches addItems through
 * the observed LiveData. addItems keeps every page received so far in items, then markDateHeaders
 * rebuilds the full display list with date headers and hands it to the adapter. Refresh resets the
 * page to 1 and starts a new list, while load-more advances the page and appends. Clicking an
 * item's remove action asks the view model to delete it and redraws the list without it.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.user.entity.CollectionNews;
import com.fennevo.mobile.user.entity.CollectionNewsList;
import com.fennevo.mobile.user.entity.CommunityPost;
import com.fennevo.mobile.user.entity.MicroVideo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class CollectionListFragment extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;

    public PlaceholderView placeholderView;

    public RecyclerView recyclerView;

    public NewsListAdapter adapter;

    public int type = 0;
    public long userId;

    /**
     * Puts type and userId into the argument bundle, because initView reads both from
     * getArguments() and would fail on a fragment built without them.
     */
    public static Fragment newInstance2(int type, long userId) {
        Fragment fragment = new CollectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public CollectionViewModel viewModel;
    /**
     * Holds every item received since the last refresh; each new page is appended here and the
     * whole list is re-headed and redisplayed.
     */
    public List<ItemTyped> items = new LinkedList<>();
    public int page = 1;

    @Override
    public void initViewModel() {
        viewModel = new CollectionViewModel(getActivity().getApplication(), this, getActivity().getSupportFragmentManager());
        viewModel.attach(this);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.fragment_collection_list;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        userId = bundle.getLong("userId");
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds6.refresh_layout);
        initRefreshLayout();
        setLoadMoreEnabled(true);
        placeholderView = (PlaceholderView) findViewById(ViewIds6.placeholder);
        adapter = new NewsListAdapter(items, getActivity());
        recyclerView = (RecyclerView) findViewById(ViewIds6.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Type 3 (videos) replaces the vertical list just set with a two-column staggered grid
        // with spacing; every other type keeps the single vertical column.
        if (type == 3) {
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new StaggeredGridSpacingDecoration(getContext(), (int)getResources().getDimension(DimenIds3.dp_10)));
        }
        recyclerView.setAdapter(adapter);

        //点击事件监听
        adapter.onItemClickListener = (id, favoriteId) -> removeItemById(id, favoriteId);
        // Starts with an empty placeholder message before the first result arrives.
        showPlaceholderMessage("");

        page = 1;
        items = new LinkedList<>();
        loadData();
    }

    @Override
    public void initObservers() {
        viewModel.newsData.observe(this, this::onCollectionNewsLoaded);
        viewModel.postData.observe(this, this::onCommunityPostLoaded);
        viewModel.videoData.observe(this, this::onMicroVideoLoaded);
        viewModel.newsFootprintData.observe(this, this::onCollectionNewsResult);
        viewModel.postFootprintData.observe(this, this::onCommunityPostResult);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh starts over from page 1 with a new list, so earlier pages are dropped
        // when the next result arrives.
        page = 1;
        items = new LinkedList<>();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Only advances the page; the new page's items are appended in addItems once the result
        // arrives.
        page++;
        loadData();
    }

    /**
     * 接口加载数据
     */
    public void loadData() {

        // Type 1 and 2 load news and post collections, 3 video collections, 4 and 5 news and post
        // footprints; any other value requests nothing.
        if (type == 1) {
            viewModel.loadNewsCollections(page, userId);
        }

        if (type == 2) {
            viewModel.loadPostCollections(page, userId);
        }

        if (type == 3) {
            viewModel.loadVideoCollections(page, userId);
        }

        if (type == 4) {
            viewModel.loadNewsFootprints(page, userId);
        }

        if (type == 5) {
            viewModel.loadPostFootprints(page, userId);
        }

    }

    /**
     * Result handlers ignore a result with no data or no list, so nothing is redrawn and the
     * refresh indicator keeps running.
     */
    private void onCollectionNewsLoaded(Resource result) {
        if (result.getData() != null && ((CollectionNews) result.getData()).getList() != null) {
            addItems(new LinkedList<>(((CollectionNews) result.getData()).getList()));
        }
    }

    private void onCommunityPostLoaded(Resource result) {
        if (result.getData() != null && ((CommunityPost) result.getData()).getList() != null) {
            addItems(new LinkedList<>(((CommunityPost) result.getData()).getList()));
        }
    }

    private void onMicroVideoLoaded(Resource result) {
        if (result.getData() != null && ((MicroVideo) result.getData()).getList() != null) {
            addItems(new LinkedList<>(((MicroVideo) result.getData()).getList()));
        }
    }

    public void addItems(List<ItemTyped> items) {
        // Stops both the refresh and the load-more indicators before the data is examined,
        // including when it turns out empty.
        refreshLayout.closeHeaderOrFooter();
        refreshLayout.finishRefresh();
        if (items.size() != 0 || this.items.size() != 0) {
            this.items.addAll(items);
        }
        // Headers are rebuilt from the whole accumulated list each time, so a page break never
        // interrupts a run of items that share a day.
        List<ItemTyped> newsList = markDateHeaders(this.items);
        if (newsList.size() == 0) {
            showPlaceholderMessage("暂无数据");
            return;
        }
        hidePlaceholder();
        // Passes the page size and current page number along with the data so the adapter knows
        // which page it is showing.
        adapter.pageSize = viewModel.pageSize;
        adapter.pageNum = page;
        adapter.setNewData(newsList);
    }

    /**
     * 按日期增加标签头
     */
    public List<ItemTyped> markDateHeaders(List<ItemTyped> items) {
        // Walks the items and, for every type but 3, puts a new object of the first item's class
        // in front of each item as a day header or separator. An item's day is the text before the
        // first space of its footprint date, or of its created date when it has no footprint date.
        // If the day differs from the previous item's, the added object gets item type 0 and that
        // day; otherwise it gets 11 for types 1 and 4, or 12 for the rest. For example, two items
        // whose dates share a day yield header(0), item, separator(11 or 12), item. Each original
        // item then gets the fragment's type as its item type.
        List<ItemTyped> list = new LinkedList<>();
        try {
            if (items.size() == 0) {
                return list;
            }
            String day = "";
            Method getDateMethod = null;
            Method getFootDateMethod = null;
            Method setDateMethod = null;
            Method setFootDateMethod = null;
            if (type != 3) {
                getDateMethod = items.get(0).getClass().getMethod("getCreatedDate");
                setDateMethod = items.get(0).getClass().getMethod("setCreatedDate", String.class);
                // Footprint-date accessors are optional: when the class lacks them they stay null
                // and created dates are used instead.
                try {
                    getFootDateMethod = items.get(0).getClass().getMethod("getFootprintDate");
                    setFootDateMethod = items.get(0).getClass().getMethod("setFootprintDate", String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This local type is the item class and hides the type field, so the loop below has to
            // use this.type to reach the fragment's type.
            Class<?> type = items.get(0).getClass();
            Method setItemTypeMethod = type.getMethod("setItemType", int.class);
            for (int i = 0; i < items.size(); i++) {
                ItemTyped newsListBean;
                // News entries with an empty title are dropped along with their header.
                if (items.get(i) instanceof CollectionNewsList && TextUtils.isEmpty(((CollectionNewsList) items.get(i)).getTitle())) {
                    continue;
                }
                if (this.type != 3) {
                    newsListBean = (ItemTyped) items.get(0).getClass().newInstance();
                    // 单项的日期处理失败时只打印异常，仍然加入该项
                    try {
                        // The footprint-date path is taken only when the item actually has a
                        // footprint date; otherwise the created date decides the grouping.
                        if (getFootDateMethod != null && getFootDateMethod.invoke(items.get(i)) != null && setFootDateMethod != null) {
                            String date = getFootDateMethod.invoke(items.get(i)).toString().split(" ")[0];
                            if (!day.equals(date)) {
                                setItemTypeMethod.invoke(newsListBean, 0);
                                day = date;
                                setFootDateMethod.invoke(newsListBean, date);
                            } else {
                                if (this.type == 1 || this.type == 4) {
                                    setItemTypeMethod.invoke(newsListBean, 11);
                                } else {
                                    setItemTypeMethod.invoke(newsListBean, 12);
                                }
                            }
                        } else if (setDateMethod != null && getDateMethod != null) {
                            String date = getDateMethod.invoke(items.get(i)).toString().split(" ")[0];
                            if (!day.equals(date)) {
                                day = date;
                                setDateMethod.invoke(newsListBean, date);
                                setItemTypeMethod.invoke(newsListBean, 0);
                            } else {
                                if (this.type == 1 || this.type == 4) {
                                    setItemTypeMethod.invoke(newsListBean, 11);
                                } else {
                                    setItemTypeMethod.invoke(newsListBean, 12);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    list.add(newsListBean);
                }

                // Type 3 items get no header objects, only their item type.
                setItemTypeMethod.invoke(items.get(i), this.type);
                list.add(items.get(i));
            }
            // A failure of any reflective step outside the per-item try, such as a missing
            // setItemType, lands in the outer catch, and the unmodified input list is returned
            // instead.
            return list;
        } catch (Exception e) {
            // 反射失败时返回原列表
        }
        return items;
    }

    private void onCollectionNewsResult(Resource result) {
        if (result.getData() != null && ((CollectionNews) result.getData()).getList() != null) {
            addItems(new LinkedList<>(((CollectionNews) result.getData()).getList()));
        }
    }

    private void onCommunityPostResult(Resource result) {
        if (result.getData() != null && ((CommunityPost) result.getData()).getList() != null) {
            addItems(new LinkedList<>(((CommunityPost) result.getData()).getList()));
        }
    }

    /**
     * Removes the first item whose getId equals id, rebuilding the headers so a day left empty
     * loses its header too. The loop stops right after the removal, so the list is not iterated
     * again after being changed.
     */
    private Integer removeItemById(String id, Integer favoriteId) {
        viewModel.removeCollection(id, favoriteId);
        if (items.size() > 0) {
            try {
                Method getIdMethod = items.get(0).getClass().getMethod("getId");
                for (ItemTyped newsListBean : items) {
                    String itemId = (String) getIdMethod.invoke(newsListBean);
                    if (itemId != null && itemId.equals(id)) {
                        items.remove(newsListBean);
                        break;
                    }
                }
            } catch (Exception e) {
                // 反射失败时忽略，仍然刷新列表
            }
            adapter.pageSize = viewModel.pageSize;
            adapter.pageNum = page;
            adapter.setNewData(markDateHeaders(items));
        }
        // Always returns null; the Integer return type only fits the adapter's click listener
        // signature.
        return null;
    }
}
