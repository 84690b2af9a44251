/*
 * Shows a refreshable, paged news list whose rows can play inline video. initView reads the
 * arguments and builds the views, adapter and player. setupListeners then wires the view model
 * results, the placeholder retry action, event bus events and row clicks. initData starts the
 * first load. Both of those later steps use objects built in initViews and initViewModel, so they
 * must run after them. Every load first calls requestNewsList to push the query into the view
 * model and then calls refresh or loadMore; the results come back through listLiveData and
 * moreListLiveData. playingPosition and resumed are shared between the player, the lifecycle
 * callbacks, the event handlers and onActivityResult, so that playback pauses, resumes and
 * continues on the right row.
 */
package com.app.mobile1;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.ui.community.bean.InfoPlayInfoCache;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoListParam;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment2 extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;

    /**
     * Id of the first item in the latest non-empty refresh result; it is sent with every request,
     * and stays empty until such a result arrives.
     */
    public String firstNewsId = "";

    public PlaceholderView placeholderView;
    public RecyclerView recyclerView;
    public InfoListViewModel viewModel;
    public NewsListAdapter5 adapter;
    public NewsVideoItem videoPlayer;

    /**
     * True between onResume and onPause; autoplay after a refresh and the tab-reselect handlers
     * only act while it is set.
     */
    public boolean resumed;
    public String tabId, mediaType, sportType, categoryId;
    public RequestHelper likeHelper;
    public LinearLayoutManager layoutManager;
    /**
     * True only until the first requestNewsList call, which passes it to the view model and then
     * clears it.
     */
    public boolean firstLoad = true;
    /**
     * Adapter index of the row whose video plays or should resume. It is updated by the player's
     * position listener and by openNewsDetail, and reset to 0 when the list jumps to the top.
     */
    public int playingPosition = 0;
    /**
     * Index of the last row before a load-more request; the player resumes there once more rows
     * arrive, and a refresh resets it to 0.
     */
    public int lastPosition;

    /**
     * The argument keys written here must match the ones readArguments reads back.
     */
    public static NewsListFragment2 newInstance(String tabId, String categoryId, String mediaType, String sportType) {
        final NewsListFragment2 fragment = new NewsListFragment2();
        final Bundle args = new Bundle();
        args.putString("TAB_ID", tabId);
        args.putString("CATEGORYID", categoryId);
        args.putString("MEDIATYPE", mediaType);
        args.putString("SPORTTYPE", sportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.xf;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        requestNewsList();
        viewModel.refresh();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(InfoListViewModel.class);
    }

    @Override
    public void initView() {
        readArguments();
        initViews();
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public void setupListeners() {
        observeViewModel();
        setupPlaceholder();
        observeEvents();
        initListeners();
    }

    @Override
    public void onLoadMore() {
        if (adapter != null && adapter.getData().size() >= 1) {
            lastPosition = adapter.getData().size() - 1;
        }
        requestNewsList();
        viewModel.loadMore();
    }

    @Override
    public void onRefresh() {
        lastPosition = 0;
        requestNewsList();
        viewModel.refresh();
    }

    /**
     * Creates the like request helper that onItemChildClick uses, then attaches the row and child
     * click handlers. A row click opens the detail screen with from = 1; a stale or out-of-range
     * position throws inside the try and is ignored.
     */
    public final void initListeners() {
        likeHelper = new RequestHelper(getActivity());

        adapter.setOnInfoNewsListItemChildClickListener(this::onItemChildClick);
        adapter.setOnPlayItemChildClickListener(this::onPlayItemChildClick);
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 quickAdapter, View view, int position) {
                try {
                    String id = adapter.getData().get(position).getId();
                    openNewsDetail(id, 1, position);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Without arguments every query field stays null and is passed to InfoListParam as is.
     */
    public final void readArguments() {
        final Bundle args = getArguments();
        if (args == null) {
            return;
        }
        tabId = args.getString("TAB_ID");
        categoryId = args.getString("CATEGORYID");
        sportType = args.getString("SPORTTYPE");
        mediaType = args.getString("MEDIATYPE");
    }

    public final void observeViewModel() {
        viewModel.listLiveData.observe(this, this::onNewsLoaded);
        viewModel.moreListLiveData.observe(this, this::onMoreNewsLoaded);
    }

    /**
     * Each observer is bound to this fragment's lifecycle, so events arrive only while it is
     * active and stop after it is destroyed.
     */
    public final void observeEvents() {
        // Adds one to the comment count of the first row whose id equals the posted id and redraws
        // only that row; empty ids or an empty list are ignored.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    if (adapter == null) {
                        return;
                    }
                    if (adapter.getData() == null) {
                        return;
                    }
                    if (adapter.getData().size() <= 0) {
                        return;
                    }
                    List<InfoNews> list = adapter.getData();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews news = list.get(i);
                        String id = news.getId();
                        int _collectCount = news.getCommentCount();
                        if (s.equals(id)) {
                            _collectCount++;
                            news.setCommentCount(_collectCount);
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Adds one to the like count of the first matching row, marks it liked and redraws that
        // row; each event adds one.
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    if (adapter == null) {
                        return;
                    }
                    if (adapter.getData() == null) {
                        return;
                    }
                    if (adapter.getData().size() <= 0) {
                        return;
                    }
                    List<InfoNews> list = adapter.getData();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews news = list.get(i);
                        String id = news.getId();
                        int _likeCount = news.getLikeCount();
                        if (s.equals(id)) {
                            _likeCount++;
                            news.setLikeCount(_likeCount);
                            news.setIsLike(true);
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Login success and logout both re-query the list from the top, so per-user fields such as
        // the liked flag are reloaded.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo == null) {
                    return;
                }
                if (viewModel == null) {
                    return;
                }
                requestNewsList();
                viewModel.refresh();
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (logoutEvent == null) {
                    return;
                }
                if (viewModel == null) {
                    return;
                }
                requestNewsList();
                viewModel.refresh();
            }
        });

        // Marks the row with the posted id as gray.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, this::markNewsGray);

        // Acts only while this fragment is resumed. If the list can still scroll up (direction
        // NO_POSITION, which is negative), it jumps to row 0 and plays that row; in every case it
        // then starts an automatic refresh.
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!resumed) {
                    return;
                }
                try {
                    if (recyclerView == null) {
                        return;
                    }
                    boolean canUp = recyclerView.canScrollVertically(RecyclerView.NO_POSITION);
                    boolean canDown = recyclerView.canScrollVertically(1);
                    if (canUp) {
                        recyclerView.scrollToPosition(0);
                        if (videoPlayer != null) {
                            videoPlayer.play(0);
                        }
                        playingPosition = 0;
                    }
                    refreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same handling as the home-tab event: jump to the top and play row 0 if the list is not
        // already there, then auto-refresh.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (!resumed) {
                    return;
                }
                if (recyclerView == null) {
                    return;
                }
                try {
                    boolean canUp = recyclerView.canScrollVertically(RecyclerView.NO_POSITION);
                    if (canUp) {
                        recyclerView.scrollToPosition(0);
                        if (videoPlayer != null) {
                            videoPlayer.play(0);
                        }
                        playingPosition = 0;
                    }
                    refreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void setupPlaceholder() {
        // A retry on the error placeholder shows the loading state and re-queries from the top.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    /**
     * Looks up the three views before anything uses them. The adapter starts with an empty
     * ArrayList, so later addAll calls in onMoreNewsLoaded have a mutable list to grow. The player
     * is attached to the RecyclerView and writes each selected row into playingPosition.
     */
    public final void initViews() {
        placeholderView = (PlaceholderView) findViewById(ResIds.ce);
        recyclerView = (RecyclerView) findViewById(ResIds.st);
        refreshLayout = (SmartRefreshLayout) findViewById(ResIds.cz);

        initRefreshLayout();

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsListAdapter5(new ArrayList<>(), 0);
        recyclerView.setAdapter(adapter);

        videoPlayer = new NewsVideoItem(new InfoPlayInfoCache());
        videoPlayer.setup(getActivity(), recyclerView);
        videoPlayer.setPositionListener(new NewsVideoItem.ItemPositionListener() {
            @Override
            public void onItemSelected(int position) {
                playingPosition = position;
            }
        });
    }

    /**
     * The like button first requires a logged-in user (otherwise it opens login) and a connection
     * (otherwise it shows a toast). It then acts only on a row not yet liked: it raises the count
     * and sets the flag right away, rebinding the row through convert if its holder is on screen,
     * or notifying the adapter if not. An already liked row is left unchanged. The comment button
     * opens the detail screen.
     */
    private void onItemChildClick(final BaseQuickAdapter2 quickAdapter, final View view, final int position) {
        try {
            final InfoNews info = adapter.getData().get(position);
            if (view.getId() == ResIds.h3) {
                //点赞
                if (UserSession.getUserInfo() == null) {
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                    return;
                }

                if (!NetworkUtils.isConnected(AppContext.getContext())) {
                    ToastUtils.show(getString(StringResIds.q2));
                    return;
                }

                final String newsId = info.getId();
                final boolean isLike = info.isIsLike();
                int count = info.getLikeCount();

                // The count and flag change locally before the request is sent. A failed
                // request rolls them back.
                if (!isLike) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);

                    info.setLikeCount(++count);
                    info.setIsLike(true);

                    if (holder != null) {
                        adapter.convert((BaseViewHolder2) holder, info, position);
                    } else {
                        quickAdapter.notifyItemChanged(position);
                    }                    // 点赞
                    LoginChecker.playLikeAnimation(AppContext.getContext(), view.findViewById(ResIds.iv_like));

                    // Nothing changes on success, since the row already shows the like.
                    likeHelper.request(newsId, new RequestCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure() {
                            // On failure, the item is found again by indexOf because rows may have
                            // moved since the click; if it has left the list, only the model is
                            // rolled back.
                            info.setLikeCount(info.getLikeCount() - 1);
                            info.setIsLike(false);
                            int index = adapter.getData().indexOf(info);
                            if (index >= 0) {
                                adapter.notifyItemChanged(index);
                            }
                        }
                    });
                }
            } else if (view.getId() == ResIds.h9) {
                //去评论
                openNewsDetail(info.getId(), 1, position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * finishLoading runs first so the refresh spinner stops even for a null result. On success
     * with rows, the list is replaced, firstNewsId is updated and load-more is enabled. On success
     * with no rows, load-more is turned off and the empty message is shown, but the current rows
     * stay. Error code Integer.MIN_VALUE clears the list and shows the empty message. Other errors
     * show the error placeholder when offline and behave like the empty case when online.
     * Afterwards, row 0 plays if the fragment is resumed.
     */
    private void onNewsLoaded(Resource result) {
        finishLoading();
        if (result == null) {
            return;
        }

        if (result.isSuccessed()) {
            List<InfoNews> infoNews = (List<InfoNews>) result.getData();
            boolean noMore = true;
            if (infoNews != null && infoNews.size() > 0) {
                firstNewsId = infoNews.get(0).getId();

                adapter.setNewData(infoNews);
                noMore = false;
            }

            refreshLayout.setEnableLoadMore(!noMore);

            if (noMore) {
                showPlaceholderMessage(getString(StringResIds.iv));
            }
        } else if (result.getErrorCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<>());
            refreshLayout.setEnableLoadMore(false);
            showPlaceholderMessage(getString(StringResIds.iv));
        } else {
            if (!NetworkUtils.isConnected(AppContext.getContext())) {
                showPlaceholderError(result.getErrorMsg());
            } else {
                adapter.setNewData(new ArrayList<>());
                refreshLayout.setEnableLoadMore(false);
                showPlaceholderMessage(getString(StringResIds.iv));
            }
        }
        if (videoPlayer != null) {
            if (resumed) {
                videoPlayer.play(0);
            }
        }
    }

    /**
     * Non-empty pages are appended, followed by a full redraw. Error code Integer.MAX_VALUE
     * switches the footer to its no-more-data state; other failures only stop the loading. Either
     * way, the player resumes at lastPosition.
     */
    private void onMoreNewsLoaded(Resource result) {
        finishLoading();
        if (result == null) {
            return;
        }

        if (result.isSuccessed()) {
            List<InfoNews> list = (List<InfoNews>) result.getData();
            if (list != null && list.size() > 0) {
                if (adapter.getData() == null) {
                    adapter.setNewData(list);
                } else {
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (result.getErrorCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (videoPlayer != null) {
            videoPlayer.play(lastPosition);
        }
    }

    /**
     * Grays the first row whose id matches and redraws the whole list; a null id throws inside the
     * try and is only logged.
     */
    private void markNewsGray(String newsId) {
        try {
            if (adapter == null) {
                return;
            }
            if (adapter.getData() == null) {
                return;
            }
            if (adapter.getData().size() < 1) {
                return;
            }
            List<InfoNews> infoNewsList = adapter.getData();
            int pos = -1;
            for (int i = 0; i < infoNewsList.size(); i++) {
                InfoNews infoNews = infoNewsList.get(i);
                if (newsId.equals(infoNews.getId())) {
                    pos = i;
                    break;
                }
            }

            if (pos == -1) {
                return;
            }
            if (pos >= infoNewsList.size()) {
                return;
            }
            infoNewsList.get(pos).setGray(true);
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRetryClick(View view) {
        showPlaceholderLoading();
        requestNewsList();
        viewModel.refresh();
    }

    private void onPlayItemChildClick(int position) {
        if (videoPlayer != null) {
            videoPlayer.play(position);
        }
    }

    /**
     * Storing the position lets onActivityResult check that the returned news id still matches the
     * same row; the current playback position is passed on so the detail screen can continue from
     * there.
     */
    public void openNewsDetail(String newsId, int from, int position) {
        playingPosition = position;

        LoginChecker.startNewsDetail(this, newsId, from == 1, getPlayerProgress(), 0);
    }

    /**
     * Builds the query from the tab arguments and firstNewsId. The first call passes firstLoad =
     * true and every later call passes false.
     */
    public final void requestNewsList() {
        final InfoListParam param = new InfoListParam(tabId, categoryId, sportType, firstNewsId, mediaType);
        viewModel.setParams(param);
        viewModel.setFirstLoad(firstLoad);
        firstLoad = false;
    }

    /**
     * 结束加载
     */
    public final void finishLoading() {
        hidePlaceholder();
        refreshLayout.finishRefresh();
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * Pauses the player when leaving and plays playingPosition again when returning, so the video
     * resumes on the row it was on.
     */
    public final void setResumed(boolean resumed) {
        this.resumed = resumed;
        if (videoPlayer != null) {
            if (!resumed) {
                videoPlayer.pause();
            } else {
                videoPlayer.play(playingPosition);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setResumed(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setResumed(false);
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy tears down the fragment.
        if (videoPlayer != null) {
            videoPlayer.releasePlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Integer.MAX_VALUE) {
            if (data == null) {
                return;
            }
            try {
                long currentDuration = data.getLongExtra("CurrentPosition", -1);
                String url = data.getStringExtra("KEY_PLAYER_URL_");
                String newsId = data.getStringExtra("KEY_PLAYER_NEWS_ID");

                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (TextUtils.isEmpty(newsId)) {
                    return;
                }
                if (adapter == null) {
                    return;
                }
                if (playingPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (playingPosition >= adapter.getData().size()) {
                    return;
                }
                InfoNews news = adapter.getData().get(playingPosition);
                if (news == null) {
                    return;
                }
                String id = news.getId();
                if (TextUtils.isEmpty(id)) {
                    return;
                }

                if (newsId.equals(id)) {

                    if (videoPlayer == null) {
                        return;
                    }
                    videoPlayer.playWithSkip(playingPosition, currentDuration);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 when no player exists, for example before initViews has run.
     */
    public final long getPlayerProgress() {
        if (videoPlayer != null) {
            return videoPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }
}
