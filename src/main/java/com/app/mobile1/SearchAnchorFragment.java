/*
 * Shows anchor search results from an AnchorSearchViewModel and lets the user follow an anchor
 * from the list. The keyword comes from the "search" argument set by newInstance or from search(),
 * and loadData and search call vm.refresh, whose list arrives through showSearchResult. A follow
 * request remembers the tapped row in selectedAnchor. On success, that row's attention flag and
 * fan count are flipped locally and a follow event carrying this fragment's hashCode is posted.
 * Follow events from elsewhere update a matching row the same way.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchAnchor;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.launcher.entity.LiveParams;

import java.util.ArrayList;
import java.util.List;

public class SearchAnchorFragment extends BaseMessageFragment {
    public LiveSearchAnchorAdapter adapter = new LiveSearchAnchorAdapter(new ArrayList<>());

    public AnchorSearchViewModel vm;

    /**
     * Row from the last follow request; onSuccess updates it only if it is still in the adapter's
     * data, since a new search can replace the list.
     */
    public LiveSearchAnchor selectedAnchor;

    /**
     * Dereferences vm, so initViewModel must have run first or this throws NullPointerException.
     */
    @Override
    public void setupListeners() {
        super.setupListeners();
        this.vm.listLiveData.observe(this, resource -> showSearchResult(resource));
        this.vm.getFollowResult().observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int i, String str) {
                SearchAnchorFragment.this.hidePlaceholderLoading();
                ToastUtil.show(str);
            }

            @Override
            public void onSuccess(String str) {
                try {
                    SearchAnchorFragment.this.hidePlaceholderLoading();
                    List<LiveSearchAnchor> list = SearchAnchorFragment.this.adapter.getData();
                    if (SearchAnchorFragment.this.selectedAnchor != null && list.contains(SearchAnchorFragment.this.selectedAnchor)) {
                        String string = SearchAnchorFragment.this.selectedAnchor.getIsAttention();
                        // Flips the flag and moves the fan count one step with it: fans "10" with
                        // flag 0 become flag 1 and fans 11.
                        SearchAnchorFragment.this.selectedAnchor.setIsAttention("1".equals(string) ? "0" : "1");
                        boolean z = "1".equals(SearchAnchorFragment.this.selectedAnchor.getIsAttention());
                        long j = NumberUtils.parseLong(SearchAnchorFragment.this.selectedAnchor.getFans());
                        long j2 = z ? j + 1 : j - 1;
                        SearchAnchorFragment.this.selectedAnchor.setFans(String.valueOf(j2));
                        SearchAnchorFragment.this.adapter.notifyDataSetChanged();
                        // The third argument is this fragment's hashCode, the same value the
                        // listener below compares with followState.hashCode().
                        FollowState.postFollowChangeEvent("1".equals(SearchAnchorFragment.this.selectedAnchor.getIsAttention()), SearchAnchorFragment.this.selectedAnchor.getUserId(), SearchAnchorFragment.this.hashCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Events whose hashCode equals this fragment's are ignored. Only the first row
                // with the same user id is updated, and only when its flag differs from the event,
                // so a row already in that state does not get its fan count changed again.
                if (followState != null && SearchAnchorFragment.this.adapter != null && SearchAnchorFragment.this.hashCode() != followState.hashCode()) {
                    List<LiveSearchAnchor> data = SearchAnchorFragment.this.adapter.getData();
                    if (data != null && data.size() > 0) {
                        for (LiveSearchAnchor next : data) {
                            if (next != null) {
                                String userId = next.getUserId();
                                if (!TextUtils.isEmpty(userId) && userId.equals(followState.getUserId()) && followState.isFollow() != "1".equals(next.getIsAttention())) {
                                    next.setIsAttention(followState.isFollow() ? "1" : "0");
                                    boolean equals = "1".equals(next.getIsAttention());
                                    long j = NumberUtils.parseLong(next.getFans());
                                    next.setFans(String.valueOf(equals ? j + 1 : j - 1));
                                    SearchAnchorFragment.this.adapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * A non-empty successful list replaces the adapter data. A failure while offline clears the
     * list and shows the error message. A failure while online clears the list and shows the
     * no-anchor message (暂无相关主播, no related anchors). A successful empty list shows that message
     * too but leaves the old data in place. A null resource only triggers reloadData.
     */
    private void showSearchResult(Resource resource) {
        reloadData();
        if (resource == null) {
            return;
        }
        if (resource.isSuccessed()) {
            List list = (List) resource.getData();
            if (list != null && list.size() > 0) {
                this.adapter.setNewData(list);
                return;
            }
        } else {
            if (!NetworkUtils.isConnected(AppContext.getContext())) {
                this.adapter.setNewData(new ArrayList<>());
                showPlaceholderError(resource.getErrorMsg());
                return;
            }
            this.adapter.setNewData(new ArrayList<>());
        }
        showPlaceholderMessage("暂无相关主播");
    }

    @Override
    public void initViewModel() {
        this.vm = getViewModel(AnchorSearchViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.vm.setKeyword(arguments.getString("search"));
        }
    }

    /**
     * 3000 is the request code passed with the navigation to the login screen.
     */
    public final void goToLoginPage() {
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * The keyword is stored under "search", the key initViewModel reads back into the view model.
     */
    public static SearchAnchorFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("search", str);
        SearchAnchorFragment searchAnchorFragment = new SearchAnchorFragment();
        searchAnchorFragment.setArguments(bundle);
        return searchAnchorFragment;
    }

    @Override
    public BaseQuickAdapter2 createAdapter() {
        return this.adapter;
    }

    /**
     * Refresh and load-more are both switched off for this list.
     */
    @Override
    public void initView() {
        super.initView();
        this.placeholderView.setEmptyImage(DrawableIds.img_empty);
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
    }

    @Override
    public void loadData() {
        this.vm.refresh();
    }

    @Override
    public void loadMoreData() {
        this.vm.loadMore();
    }

    public void search(String str) {
        this.vm.setKeyword(str);
        this.vm.refresh();
    }

    /**
     * Opens the live screen for the tapped anchor, labelled 聊天 (chat) when getIsLive is "1" and 主播
     * (anchor) otherwise; a null list, an index out of range or a null row does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter2 baseQuickAdapter2, View view, int i) {
        LiveSearchAnchor liveSearchAnchor;
        List<LiveSearchAnchor> data = ((LiveSearchAnchorAdapter) baseQuickAdapter2).getData();
        if (data != null && i < data.size() && (liveSearchAnchor = data.get(i)) != null) {
            LiveNavigator.start(getActivity(), new LiveParams(liveSearchAnchor.getAnchorId(), "1".equals(liveSearchAnchor.getIsLive()) ? "聊天" : "主播"));
        }
    }

    /**
     * Only taps on tv_focus act. An anchor already followed is handled as a plain item click.
     * Otherwise a logged-in user gets a loading placeholder and a follow request, while a user
     * with no session is sent to login. Exceptions such as a bad index are printed and swallowed.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter2 baseQuickAdapter2, View view, int i) {
        try {
            LiveSearchAnchor liveSearchAnchor = (LiveSearchAnchor) baseQuickAdapter2.getData().get(i);
            if (view.getId() == AnchorViewIds.tv_focus) {
                if ("1".equals(liveSearchAnchor.getIsAttention())) {
                    BaseQuickAdapter2.OnItemClickListener onItemClickListener = baseQuickAdapter2.getOnItemClickListener();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(baseQuickAdapter2, view, i);
                    }
                } else {
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo != null) {
                        showPlaceholderLoading();
                        this.vm.followAnchor(userInfo.getUid(), liveSearchAnchor.getUserId());
                        this.selectedAnchor = liveSearchAnchor;
                    } else {
                        goToLoginPage();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
