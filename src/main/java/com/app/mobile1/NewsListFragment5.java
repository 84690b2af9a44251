/*
 * Shows a paged news list whose data comes from HotNewsViewModel. requestData ties the view
 * model's four live data streams to handlers. reloadData and fetchNextPage first rebuild the query
 * through requestNewsList and then ask the view model to refresh or load more. The list handlers
 * replace or append adapter data and record firstNewsId for the next query. Event-bus
 * subscriptions patch single items, reload after login or logout, and scroll up and refresh when
 * the tab is reselected. The editor flag decides whether the editor button opens the share popup
 * or PlayDetailActivity.
 */
package com.app.mobile1;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.base.user.bean.ActRule;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.kqd1.ui.auth.PlayDetailActivity;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoListParam;
import com.fennevo.mobile.kqd1.ui.home.bean.hot.InfoHotHeaderData;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment5 extends AbstractInfoNewsFragment {


    /**
     * Assigned in initViewModel; requestData, reloadData, fetchNextPage and onAddFriendEvent all
     * dereference it, so they depend on initViewModel having run first.
     */
    public HotNewsViewModel viewModel;
    /**
     * Passed to setTopOnly and then cleared by requestNewsList, so only the first request built
     * after creation asks for top-only data.
     */
    public boolean firstLoad = true;

    /**
     * Cached result of the last personal info lookup. It is set when a lookup succeeds with
     * data and cleared when no user is logged in, so a failed lookup keeps the previous value.
     */
    public boolean editor = false;
    /**
     * Looked up in beforeInit; setEditorButtonShown returns early while it is still null.
     */
    public ImageView editorButton;

    /** 社区仓库（用于获取用户信息） */
    public CommunityRepository userRepository = new CommunityRepository();

    /**
     * Builds the fragment with its five list parameters stored in the argument bundle under the
     * keys LABELTYPE, TAB_ID, CATEGORYID, MEDIATYPE and SPORTTYPE.
     */
    public static NewsListFragment5 newInstance(String tabId, int labelType, String categoryId, String mediaType, String sportType) {
        NewsListFragment5 fragment = new NewsListFragment5();
        Bundle bundle = new Bundle();
        bundle.putInt("LABELTYPE", labelType);
        bundle.putString("TAB_ID", tabId);
        bundle.putString("CATEGORYID", categoryId);
        bundle.putString("MEDIATYPE", mediaType);
        bundle.putString("SPORTTYPE", sportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public NewsListAdapter5 createAdapter() {
        // The adapter starts with an empty list; rows arrive later through setNewData or by
        // appending in the load-more handler.
        return new NewsListAdapter5(new ArrayList<>(), labelType) ;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();

        viewModel = getViewModel(HotNewsViewModel.class);
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        editorButton = (ImageView) findViewById(ResIds.iv_editor);
        // Runs after the button lookup so that setEditorButtonShown can reach the view.
        loadEditorStatus();
    }

    @Override
    public void requestData() {

        // Each observer is bound to the fragment's lifecycle and sends one stream to its handler:
        // advert rule, hot header, first page, and next page.
        viewModel.ruleLiveData.observe(this, sl -> this.onAdvertRuleResult(sl)) ;
        viewModel.headerLiveData.observe(this, sl -> this.onHotHeaderResult(sl)) ;
        viewModel.newsLiveData.observe(this, sl -> this.onNewsListResult(sl)) ;
        viewModel.moreNewsLiveData.observe(this, sl -> this.onNewsLoadMoreResult(sl)) ;

    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void observeEvents() {
        editorButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                // A cached editor flag opens the popup straight away, with no network lookup.
                if (editor){
                    showSharePopup(editorButton);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                UserInfo userInfo = UserSession.getUserInfo();
                // With no logged-in user the click does nothing.
                if (userInfo != null) {
                    userRepository.getPersonalInfo("" + userInfo.getUid(), new ApiCallback<PersonalInfo>(NewsListFragment5.this) {
                        @Override
                        public void onSuccess(PersonalInfo data) {
                            if (data != null) {
                                // Only an isEditor value of exactly 1 marks an editor; null data
                                // keeps the cached flag.
                                editor = data.getIsEditor() == 1;
                            }
                            if (editor){
                                showSharePopup(editorButton);
                            }else {
                                PlayDetailActivity.start(getActivity());
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            // A failed lookup is handled like a non-editor. The cached flag was
                            // already false here, because a true flag returned earlier.
                            PlayDetailActivity.start(getActivity());
                        }
                    });
                }
            }
        });
        // These two subscriptions are bound to the fragment's lifecycle, so they stop when the
        // fragment is destroyed.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, s -> this.grayOutNews(s));
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(this, s -> this.onNewsLikeEvent(s));
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo == null) {
                    return;
                }
                // A null payload is ignored. Otherwise the list is reloaded and the editor status
                // is looked up again for the new user.
                NewsListFragment5.this.reloadData();
                loadEditorStatus();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (logoutEvent == null) {
                    return;
                }
                // Same handling as login: reload the list, then recompute the editor status for
                // whoever UserSession now reports.
                reloadData();
                loadEditorStatus();
            }
        });
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, grey -> this.onNewsGreyEvent(grey));

        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Hidden tabs ignore the event, so only the visible list scrolls and refreshes.
                if (!visibleToUser){
                    return;
                }
                if (recyclerView == null){
                    return;
                }
                try {
                    // Jumps to the top only when the list is not already there, then starts a
                    // refresh; any exception is printed and dropped.
                    if (recyclerView.canScrollVertically(-1)) {
                        recyclerView.scrollToPosition(0);
                    }
                    refreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get("add_friend", Boolean.class).observe(this, addSuccess -> this.onAddFriendEvent(addSuccess));


        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer aBoolean) {
                if (!visibleToUser){
                    return;
                }
                if (recyclerView == null){
                    return;
                }
                try {
                    if (recyclerView.canScrollVertically(-1)) {
                        recyclerView.scrollToPosition(0);
                    }
                    refreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Marks the first item whose id equals s as liked and adds one to its like count. Each event
     * adds one, so a repeated event counts twice. A null s throws on equals and is swallowed by
     * the catch.
     */
    private void onNewsLikeEvent(String s) {
        try {
            if (newsAdapter == null ||
                    newsAdapter.getData() == null ||
                    newsAdapter.getData().isEmpty()
            ) {
                return;
            }
            List<InfoNews> dataList = newsAdapter.getData();
            int dataSize = dataList.size();
            for (int i = 0; i < dataSize; i++) {
                InfoNews item = dataList.get(i);
                String id = item.getId();
                int likeCount = item.getLikeCount();
                if (s.equals(id)) {
                    item.setLike(true);
                    item.setLikeCount(likeCount +  1);
                    // The adapter position is the data index plus one, so data index 0 is
                    // refreshed at position 1.
                    newsAdapter.notifyItemChanged(i + 1);

                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first item whose id equals s and sets its gray flag. The whole list is redrawn
     * rather than the one position.
     */
    private void onNewsGreyEvent(String s) {
        try {
            if (newsAdapter == null ||
                    newsAdapter.getData() == null ||
                    newsAdapter.getData().isEmpty()
            ) {
                return;
            }
            List<InfoNews> dataList = newsAdapter.getData();
            int delIdx = -1;
            int dataSize = dataList.size();
            for (int i = 0; i < dataSize; i++) {
                InfoNews item = dataList.get(i);
                String id = item.getId();
                if (s.equals(id)) {
                    delIdx = i;
                    break;
                }
            }
            if(delIdx != -1){
                InfoNews item = dataList.get(delIdx);
                item.setGray(true);
                newsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on lists with labelType 2, and for either true or false. Logged-out users are sent
     * to the login screen with request code 3000. Logged-in users trigger loadRule, whose result
     * reaches onAdvertRuleResult.
     */
    private void onAddFriendEvent(Boolean addSuccess) {
        try {
            if (addSuccess == null) {
                return;
            }
            if (labelType != 2) {
                return;
            }
            UserInfo userInfo = UserSession.getUserInfo();
            if (!UserSession.isLogin() || userInfo == null) {
                // The cast assumes the fragment's context is an Activity; any exception here ends
                // in the catch.
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation((Activity) getContext(), 3000);
                return;
            }

            viewModel.loadRule() ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one to the comment count of the first item whose id equals s and refreshes it at data
     * index plus one, as in onNewsLikeEvent.
     */
    private void grayOutNews(String s) {
        try {
            if (newsAdapter == null ||
                    newsAdapter.getData() == null ||
                    newsAdapter.getData().isEmpty()
                ) {
                return;
            }
            List<InfoNews> dataList = newsAdapter.getData();
            int dataSize = dataList.size();
            for (int i = 0; i < dataSize; i++) {
                InfoNews item = dataList.get(i);
                String id = item.getId();
                int commentCount = item.getCommentCount();
                if (s.equals(id)) {
                    item.setCommentCount(commentCount + 1);
                    newsAdapter.notifyItemChanged(i + 1);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addScrollListener() {
        // Idle asks for the editor button to be shown and dragging asks for it to be hidden; the
        // settling state leaves it unchanged.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        updateEditorVisibility(true);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        updateEditorVisibility(false);
                        break;
                }
            }

        });
    }

    /**
     * With a user, it asks for the button to be shown and refreshes the editor flag
     * asynchronously, leaving it unchanged on failure. Without a user, it clears the flag and asks
     * for the button to be hidden.
     */
    public final void loadEditorStatus() {
        try {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                setEditorButtonShown(true);
                new CommunityRepository().getPersonalInfo("" + userInfo.getUid(), new ApiCallback<PersonalInfo>(NewsListFragment5.this) {
                    @Override
                    public void onSuccess(PersonalInfo data) {
                        if (data != null) {
                            editor = data.getIsEditor() == 1;
                        }
                    }
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }
                });
            } else {
                editor = false;
                setEditorButtonShown(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置编辑按钮显示状态。
     * editorButton 当前始终隐藏，参数未被使用。
     *
     * @param shown 传入的业务显示状态
     */
    public final void setEditorButtonShown(boolean shown) {
        if (editorButton == null) {
            return;
        }
        editorButton.setVisibility(View.GONE);
    }

    public final void updateEditorVisibility(boolean canScrollUp) {
        // The requested state is true only when the list is idle and LoginChecker.isAvailable()
        // returns true.
        setEditorButtonShown(canScrollUp && LoginChecker.isAvailable());
    }

    /**
     * Does nothing when the activity is gone or finishing. The popup receives the current user id
     * as a string.
     */
    public final void showSharePopup(View view) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new SharePopup(activity, UserSession.getUserId() + "").show(view);
    }

    @Override
    public void reloadData() {
        // The query is rebuilt before refresh so that the refresh uses the current tab, category,
        // sport, media type and firstNewsId.
        requestNewsList();
        viewModel.refresh();
    }

    public final void requestNewsList() {
        // firstNewsId is the id of the first item from the last non-empty first-page result; it is
        // fed back into every new query.
        InfoListParam infoListParam = new InfoListParam(tabId, categoryId, sportType, firstNewsId, mediaType);
        viewModel.setQueryParam(infoListParam);
        viewModel.setTopOnly(firstLoad);
        firstLoad = false;
    }

    @Override
    public void fetchNextPage() {
        // By the time a next page is requested, firstLoad has normally been cleared, so the page
        // is not limited to top items.
        requestNewsList();
        viewModel.loadMore();
    }

    /********************************* 回调处理 **********************************/

    private void onAdvertRuleResult(Resource<ActRule> res) {
        // A successful rule with a logged-in user opens CanvasAdvertActivity with uid, leastMoney
        // and ruleExplain. A failed result shows its error message, or load_failed when that
        // message is empty.
        if (res == null) {
            return;
        }
        if (res.isSuccessed()) {
            ActRule actRule = res.getData();
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo == null || actRule == null) {
                return;
            }
            try {
                ArouterHelper.getInstance().build("/USER/CanvasAdvertActivity")
                        .withLong("uid", userInfo.getUid())
                        .withString("leastMoney", actRule.getLeastMoney())
                        .withString("ruleExplain", actRule.getRuleExplain())
                        .navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(TextUtils.isEmpty(res.getErrorMsg()) ? getString(StringResIds.load_failed) : res.getErrorMsg());
        }
    }

    private void onHotHeaderResult(Resource<InfoHotHeaderData> sl) {
        if (sl == null) {
            return;
        }
        // The header data's banners, bullet blocks and special blocks are handed to
        // HotHeaderHelper to draw into the adapter.
        InfoHotHeaderData hotHeaderData = sl.getData();
        HotHeaderHelper.show(newsAdapter, getActivity(), hotHeaderData.getBannerList(), hotHeaderData.getBulletBlocks(), hotHeaderData.getSpecialBlocks());
    }

    private void onNewsListResult(Resource<List<InfoNews>> sl) {
        // Loading is finished before any other check, so the refresh indicator stops even on a
        // null result.
        finishLoading();
        if (sl == null) {
            return;
        }
        if (sl.isSuccessed()) {
            List<InfoNews> newsList = sl.getData();
            boolean hasData = false;
            if (newsList != null && newsList.size() > 0) {
                // firstNewsId is taken from the raw list before assignShadowTypes produces the
                // list that is shown.
                firstNewsId = newsList.get(0).getId();
                newsList = assignShadowTypes(newsList) ;
                this.newsAdapter.setNewData(newsList);
                hasData = true;
            }
            // Pull-to-refresh is enabled only when this result had items.
            this.setRefreshEnabled(hasData);

            // A tag of Boolean true marks a top-only request, and an empty reply to it shows no
            // "no data" tip.
            boolean isRequestTop = (sl.getTag() != null && (sl.getTag() instanceof Boolean) && ((boolean) sl.getTag()));
            if (!hasData && !isRequestTop) {
                showTip(getString(StringResIds.no_data));
            }
        } else {
            // An error code of Integer.MIN_VALUE, or any error while the network is connected,
            // clears the list and shows the no-data tip. Only a disconnected network shows the
            // placeholder error with the server message.
            if (sl.getErrorCode() == Integer.MIN_VALUE) {
                this.newsAdapter.setNewData(new ArrayList<>());
                setRefreshEnabled(false);
                showTip(getString(StringResIds.no_data));
            } else if (NetworkUtils.isConnected(AppContext.getContext())) {
                // 网络已连接
                this.newsAdapter.setNewData(new ArrayList<>());
                setRefreshEnabled(false);
                showTip(getString(StringResIds.no_data));
            } else {
                // 网络没连接
                showPlaceholderError(sl.getErrorMsg());
            }
        }
    }

    private void onNewsLoadMoreResult(Resource<List<InfoNews>> sl) {
        // Appends each non-empty page after assigning shadow types. An error code of
        // Integer.MAX_VALUE means there are no more pages and closes load-more; other errors only
        // stop the loading indicator.
        finishLoading();
        if (sl == null) {
            return;
        }
        if (sl.isSuccessed()) {
            List<InfoNews> newsList = sl.getData();
            if (newsList != null && newsList.size() > 0) {
                newsList = assignShadowTypes(newsList) ;
                if (newsAdapter.getData() == null) {
                    newsAdapter.setNewData(newsList);
                } else {
                    // The page is added to the adapter's own list in place, then the whole list is
                    // redrawn.
                    newsAdapter.getData().addAll(newsList);
                    newsAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // 无更多数据
            if (sl.getErrorCode() == Integer.MAX_VALUE) {
                finishLoadMore();
            }
        }
    }

}
