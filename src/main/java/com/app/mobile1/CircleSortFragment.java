package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.circle.model.entity.CircleSortBean;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityPostBean;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of one circle. It starts with the sort state it was given and reloads from the first
 * page whenever the circle page posts a new one on KEY_COMMUNITY_CIRCLE_SORT.
 */
public class CircleSortFragment extends BaseCommunityPostFragment {
    public static final int PAGE_SIZE = 20;

    public CircleRepository repository = new CircleRepository();
    public CircleSortBean sortBean;
    public int page = 1;

    public static CircleSortFragment newInstance(CircleSortBean sortBean) {
        CircleSortFragment fragment = new CircleSortFragment();
        Bundle args = new Bundle();
        args.putSerializable("sort", sortBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        sortBean = (CircleSortBean) getArguments().getSerializable("sort");
    }

    @Override
    public void observeEvents() {
        super.observeEvents();
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class).observe(this, bean -> {
            sortBean = bean;
            refreshData();
        });
    }

    @Override
    public CommunityPostAdapter3 createAdapter() {
        return new CommunityPostAdapter3(new ArrayList<CommunityPostList>());
    }

    @Override
    public void refreshData() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMoreData() {
        page++;
        loadData();
    }

    @Override
    public void loadData() {
        final int requestPage = page;
        repository.loadCirclePosts(sortBean, requestPage, PAGE_SIZE, new ApiCallback<CommunityPostBean>(this) {
            @Override
            public void onSuccess(CommunityPostBean data) {
                List<CommunityPostList> posts = data != null && data.getList() != null ? data.getList() : new ArrayList<>();
                if (requestPage == 1) {
                    adapter.setNewData(posts);
                } else {
                    adapter.addData(posts);
                }
                finishLoading();
                if (adapter.getData().isEmpty()) {
                    showPlaceholderMessage(getEmptyHint());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                finishLoading();
                if (requestPage == 1) {
                    showPlaceholderError(msg);
                } else {
                    page--;
                }
            }
        });
    }
}
