/*
 * Base for news list screens. It reads filter arguments, builds a linear RecyclerView with an
 * adapter made by the subclass, a pull-to-refresh layout and a video helper, and leaves loading to
 * subclasses through requestData, reloadData and fetchNextPage. Refresh, load-more and placeholder
 * retry each end in reloadData or fetchNextPage. Event-bus messages either update one item of the
 * adapter's list in place (comment count, like, gray-out) or reload the list on login and logout.
 * currentPosition is shared by the video helper, detail navigation and the activity result, so
 * playback can resume on the item that was opened.
 */
package com.app.mobile1;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.multiview.NineGridView;
import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.ui.community.bean.InfoPlayInfoCache;
import com.fennevo.mobile.kqd1.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 资讯列表片段的抽象基类
 */
public abstract class AbstractInfoNewsFragment extends BaseFragment6 {

    // UI组件
    public PlaceholderView placeholderView;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Created in initViews as a MyLinearLayoutManager before the adapter is attached.
     */
    public LinearLayoutManager layoutManager; // 强制指定为线性布局
    public NewsListAdapter5 newsAdapter;
    // 视频播放封装
    public NewsVideoItem videoHelper;

    // 点赞请求与点赞特效
    public RequestHelper favoriteHelper;
    /**
     * Shows a "+1" burst over a tapped like button; initViews creates it only when a context is
     * attached.
     */
    public LoadingDialog2 loadingDialog;

    // 数据参数
    public String categoryId;
    /**
     * readArguments fills this field and the three below; absent keys leave 0 for labelType and
     * null for the strings.
     */
    public int labelType;
    public String mediaType; // 媒体类型参数
    public String tabId;
    public String sportType; // 运动类型参数

    public String emptyText = "";

    /** The id of the first news of the last first page, sent with the later requests. */
    public String firstNewsId = "";

    // 功能开关
    public boolean visibleToUser; // 对用户可见

    /**
     * Adapter position of the current video item. The video helper's selection callback and
     * openNewsDetail set it, tab reselection resets it to 0, and setPlaybackActive and
     * onActivityResult read it.
     */
    public int currentPosition = 0; // 当前播放位置

    @Override
    public void onViewCreated(View rootView) {
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Runs the subclass request first, then wires retry, scrolling and event observers;
     * observeEvents uses getViewLifecycleOwner, so this needs the view to exist.
     */
    @Override
    public void initView() {
        // 请求数据
        requestData();
        // 设置错误重试监听
        setupPlaceholderRetry();
        // 为列表添加滚动监听
        addScrollListener();
        // 添加事件总线监听
        observeEvents();
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_info_news_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    // 结束刷新
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    // 完成加载更多
    public void finishLoadMore() {
        // Ends load-more in the library's no-more-data state rather than a plain finish, so the
        // footer stops offering more until that state is cleared.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void resetLoadMore() {
        refreshLayout.closeHeaderOrFooter();
    }

    // 响应刷新回调
    @Override
    public void onRefresh() {
        reloadData();
    }

    // 响应加载更多回调
    @Override
    public void onLoadMore() {
        fetchNextPage();
    }

    /**
     * Shows the loading placeholder before the first reload so the list area is not blank, then
     * sets NineGridView's static image loader.
     */
    @Override
    public void initData() {
        showPlaceholderLoading();
        // 加载数据
        reloadData();
        // 设置图片加载器
        NineGridView.setImageLoader(new ImageGridLoader());
    }

    @Override
    public void beforeInit() {
        // Arguments are read before views are built; initViews looks views up by id, so the layout
        // must already be inflated.
        readArguments();
        initViews();
    }

    /**
     * 统一初始化所有视图 - 强制使用线性布局
     */
    public final void initViews() {

        if (getContext() != null) {// 1. 初始化点赞特效
            loadingDialog = new LoadingDialog2(getContext());
            loadingDialog.setText("+1");
            loadingDialog.setIcon(ColorUtils4.getDrawable(getContext(), DrawableResIds.like_plus_one));
        }
        // 初始化点赞请求工具类
        favoriteHelper = new RequestHelper(getActivity());
        // 绑定视图
        placeholderView = findViewById(ViewResIds.placeholder_view);
        recyclerView = findViewById(ViewResIds.recycler_view);
        refreshLayout = findViewById(ViewResIds.refresh_layout);
        // 初始化设置
        initRefreshLayout();
        // 强制使用线性布局
        layoutManager = new MyLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // 初始化新闻适配器
        newsAdapter = this.createAdapter();
        newsAdapter.setVideoListener(this);
        // 设置适配器
        recyclerView.setAdapter(newsAdapter);
        // 添加事件监听
        this.bindAdapterListeners();

        // 初始化视频助手
        videoHelper = new NewsVideoItem(new InfoPlayInfoCache());
        // The listener below keeps currentPosition in step with the item the helper reports as
        // selected.
        videoHelper.setup(getActivity(), recyclerView);
        videoHelper.setPositionListener(new NewsVideoItem.ItemPositionListener() {
            @Override
            public void onItemSelected(int position) {
                // 更新当前位置
                currentPosition = position;
            }
        });

    }

    /**
     * 为列表添加滚动监听
     */
    public void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
    }

    /**
     * 抽象的Adapter创建方法
     */
    public abstract NewsListAdapter5 createAdapter();

    /**
     * 读取参数
     */
    public final void readArguments() {
        // With no bundle every filter field keeps its default; with one, missing keys yield 0 from
        // getInt and null from getString.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        labelType = arguments.getInt("LABELTYPE");
        tabId = arguments.getString("TAB_ID");
        categoryId = arguments.getString("CATEGORYID");
        mediaType = arguments.getString("MEDIATYPE");
        sportType = arguments.getString("SPORTTYPE");
    }

    public abstract void requestData();

    /**
     * 事件监听
     */
    public void observeEvents() {
        // 收藏 监听
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(getViewLifecycleOwner(), id -> {
            // 评论数加一
            increaseCommentCount(id);
        });
        // 点赞 监听
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(getViewLifecycleOwner(), id -> {
            // 新闻点赞
            markNewsLiked(id);
        });
        // 监听用户登录成功事件
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Any non-null user reloads the list. The two observers above follow the
                // view's lifecycle; this one and those below follow the fragment's.
                if (userInfo == null) {
                    return;
                }
                // 重新加载数据
                reloadData();
            }
        });
        // 监听用户登出事件
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (logoutEvent == null) {
                    return;
                }
                // 重新加载数据
                reloadData();
            }
        });
        // 监听已读事件
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, id -> {
            // 标记为已读
            grayOutNews(id);
        });
        // 监听主界面Tab选择事件
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only the visible fragment reacts, since onResume and onPause toggle
                // visibleToUser. canScrollVertically(-1) is true when the list is away from the
                // top; only then does it jump to item 0, play that video and reset
                // currentPosition. The refresh animation starts in both cases.
                if (visibleToUser) {
                    if (recyclerView != null) {
                        try {
                            // 判断列表是否在顶部
                            if (recyclerView.canScrollVertically(-1)) {
                                // 立即滚动到顶部
                                recyclerView.scrollToPosition(0);
                                if (videoHelper != null) {
                                    videoHelper.play(0);
                                }
                                currentPosition = 0;

                            }
                            // 触发下拉刷新动画
                            refreshLayout.autoRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // 监听资讯Tab栏选择事件
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Same handling as the home-tab reselect above, for a tab-bar selection event; the
                // Integer value is not read.
                if (visibleToUser) {
                    if (recyclerView != null) {
                        try {
                            // 判断列表是否在顶部
                            if (recyclerView.canScrollVertically(-1)) {
                                // 立即滚动到顶部
                                recyclerView.scrollToPosition(0);
                                if (videoHelper != null) {
                                    videoHelper.play(0);
                                }
                                currentPosition = 0;
                            }

                            // 触发下拉刷新动画
                            refreshLayout.autoRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 增加评论数量
     */
    private void increaseCommentCount(String targetId) {
        try {
            // Finds the first item whose id equals the event id, adds one to its comment count and
            // redraws only that row; no match leaves the list untouched. Example: id "n7" at index
            // 4 with 9 comments becomes 10, then notifyItemChanged(4).
            if (newsAdapter == null || newsAdapter.getData() == null || newsAdapter.getData().size() <= 0) {
                return;
            }
            List<InfoNews> data = newsAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                InfoNews infoNews = data.get(i);
                String nid = infoNews.getId();
                int comment_count = infoNews.getCommentCount();
                if (!targetId.equals(nid)) {
                    continue;
                }
                comment_count = comment_count + 1;
                infoNews.setCommentCount(comment_count);
                newsAdapter.notifyItemChanged(i);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记点赞
     */
    private void markNewsLiked(String targetId) {
        try {
            // Same lookup as increaseCommentCount: the first matching item is marked liked, its
            // like count goes up by one, and only that row is redrawn.
            if (newsAdapter == null || newsAdapter.getData() == null || newsAdapter.getData().size() <= 0) {
                return;
            }
            List<InfoNews> data = newsAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                InfoNews infoNews = data.get(i);
                String nid = infoNews.getId();
                int like_count = infoNews.getLikeCount();
                if (!targetId.equals(nid)) {
                    continue;
                }
                infoNews.setLike(true);
                like_count = like_count + 1;
                infoNews.setLikeCount(like_count);
                newsAdapter.notifyItemChanged(i);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记为已读
     */
    private void grayOutNews(String targetId) {
        try {
            // Unlike the two handlers above, a match here sets the gray flag and redraws the whole
            // list with notifyDataSetChanged.
            List<InfoNews> data = newsAdapter.getData();
            int index = -1;
            int size = data.size();
            for (int i = 0; i < size; i++) {
                String nid = data.get(i).getId();
                if (targetId.equals(nid)) {
                    index = i;
                    break;
                }
            }
            if (index == -1 || index >= data.size()) {
                return;
            }
            data.get(index).setGray(true);
            newsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final long getPlayPosition() {
        // Position reported by the video helper, or 0 without one; openNewsDetail hands it to the
        // detail screen.
        if (videoHelper != null) {
            return videoHelper.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 绑定Adapter事件
     */
    public final void bindAdapterListeners() {
        newsAdapter.setOnInfoNewsListItemChildClickListener(new NewsListAdapter5.InfoNewsChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    int i = view.getId();
                    if (newsAdapter == null) {
                        return;
                    }
                    InfoNews infoNews = newsAdapter.getItem(position);
                    if (infoNews == null) {
                        return;
                    }
                    // Only taps on the like layout go on. Guards then run in order: logged out
                    // routes to login, an already liked item is ignored, and no network shows a
                    // toast; none of these change the item.
                    if (ViewIds5.layout_like != i) {
                        return;
                    }

                    // 点赞
                    if (UserSession.getUserInfo() == null) {
                        // 用户未登录，跳转到登录页面
                        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                        return;
                    }
                    // 判断是否已经点过赞
                    if (infoNews.isLike()) {
                        return;
                    }
                    // 必须得联网
                    if (!NetworkUtils.isConnected(AppContext.getContext())) {
                        ToastUtil.show(StringResIds.network_unavailable);
                        return;
                    }
                    // 获取当前点赞数
                    int likeCount = infoNews.getLikeCount();
                    // The count and the flag change before the request is sent, and a failed
                    // request rolls them back. Example: 12 likes show as 13 at once.
                    String itemId = infoNews.getId();
                    // 点赞数+1并刷新列表
                    infoNews.setLikeCount(likeCount + 1);
                    infoNews.setLike(true);
                    // updateLikeState redraws only the tapped row, and the "+1" dialog and icon
                    // animation below run before any server reply.
                    newsAdapter.updateLikeState(view, infoNews);
                    // 特效
                    loadingDialog.show(view);
                    LoginChecker.playLikeAnimation(AppContext.getContext(), view.findViewById(ViewIds5.iv_like));
                    // 网络请求-点赞
                    favoriteHelper.request(itemId, new RequestCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure() {
                            // Rollback subtracts one from the current count instead of restoring
                            // the saved likeCount; if the item is no longer in the adapter data,
                            // indexOf gives -1 and no row is redrawn.
                            infoNews.setLikeCount(infoNews.getLikeCount() - 1);
                            infoNews.setLike(false);
                            int index = newsAdapter.getData().indexOf(infoNews);
                            if (index >= 0) {
                                newsAdapter.setData(index, infoNews);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 播放按钮点击事件
        newsAdapter.setOnPlayItemChildClickListener(position -> {
            this.onPlayItemClicked(position);
        });

        //点击列表
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter2 adapter, @NonNull View view, int position) {
                try {
                    // The item comes from the adapter data by position; a mediaType of 1 reaches
                    // the detail screen as true, together with the current play position.
                    InfoNews news = (InfoNews) adapter.getData().get(position);
                    String id = news.getId();
                    int mediaType = news.getMediaType();
                    // 启动 Activity
                    openNewsDetail(id, mediaType, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void openNewsDetail(String id, int mediaType, int position) {
        currentPosition = position;
        // currentPosition is stored before navigating so onActivityResult can check the returned
        // news id against this same item.
        long playPosition = getPlayPosition();
        LoginChecker.startNewsDetail(this, id, mediaType == 1, playPosition, 0);
    }

    // 点击播放按钮时从该位置开始播放
    private void onPlayItemClicked(int position) {
        if (videoHelper != null) {
            videoHelper.play(position);
        }
    }

    /**
     * Hides the placeholder and closes both the refresh header and the load-more footer.
     */
    public void finishLoading() {
        hidePlaceholderLoading();
        finishRefresh();
        resetLoadMore();
    }

    /**
     * 停止/开始播放视频
     */
    public final void setPlaybackActive(boolean isActive) {
        // Pausing keeps currentPosition, so resuming plays the same item again.
        if (videoHelper != null) {
            if (!isActive) {
                videoHelper.pause();
            } else {
                videoHelper.play(currentPosition);
            }
        }
    }

    public abstract void reloadData();

    public abstract void fetchNextPage();

    /**
     * 回调处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a result code of Integer.MAX_VALUE with data attached. Both player extras
        // must be non-empty, currentPosition must index the adapter data, and the item there must
        // carry the returned news id. Then the helper plays that item skipping to the returned
        // position; a missing CurrentPosition extra passes -1. Example: item 3 with id "a" opened,
        // result CurrentPosition 15000 and id "a" gives playWithSkip(3, 15000).
        if (resultCode == Integer.MAX_VALUE && data != null) {
            try {
                long position = data.getLongExtra("CurrentPosition", -1);
                String playerUrl = data.getStringExtra("KEY_PLAYER_URL_");
                String playerNewsId = data.getStringExtra("KEY_PLAYER_NEWS_ID");
                if (TextUtils.isEmpty(playerUrl) || TextUtils.isEmpty(playerNewsId)) {
                    return;
                }
                if (newsAdapter == null || currentPosition == -1 || currentPosition >= newsAdapter.getData().size()) {
                    return;
                }
                InfoNews news = newsAdapter.getData().get(currentPosition);
                if (news == null) {
                    return;
                }
                String id = news.getId();
                if (TextUtils.isEmpty(id) || !playerNewsId.equals(id)) {
                    return;
                }
                if (videoHelper != null) {
                    videoHelper.playWithSkip(currentPosition, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置重试按钮监听
     */
    public final void setupPlaceholderRetry() {
        // 设置错误页面重试按钮监听
        placeholderView.setPageErrorRetryListener(view -> onRetryClick(view));
    }

    /**
     * Retry shows the loading placeholder again before reloading, the same start as initData.
     */
    private void onRetryClick(View view) {
        showPlaceholderLoading();
        reloadData();
    }

    /**
     * 根据相邻资讯作者类型设置阴影样式
     *
     * @param list 模型数据
     * @return 设置后的同一列表
     */
    public List<InfoNews> assignShadowTypes(List<InfoNews> list) {
        //原先数据
        InfoNews oldData = null;
        // One pass compares each non-null item's isEditor with that of the previous non-null item,
        // so null entries do not break a run. The first item of a run gets 1 and later ones 2;
        // when the flag changes, the new item gets 1 and the previous one is closed, 2 becoming 3
        // and 1 becoming 0. The list is changed in place and returned.
        for (int i = 0; i < list.size(); i++) {
            InfoNews newData = list.get(i);
            if (newData != null) {
                if (oldData == null) {
                    newData.setShadowType(1);
                } else {
                    if (newData.getUser().getIsEditor() == oldData.getUser().getIsEditor()) {
                        newData.setShadowType(2);
                    } else {
                        newData.setShadowType(1);
                        if (oldData.getShadowType() == 2) {
                            oldData.setShadowType(3);
                        } else if (oldData.getShadowType() == 1) {
                            oldData.setShadowType(0);
                        }
                    }
                }
                //最后一个数据
                if (i == (list.size() - 1)) {
                    // The last item takes 3 when the previous item's final type is 1 or 2, else 0;
                    // a single item ends at 0. Example: isEditor 0,0,0 gives 1,2,3; isEditor 0,0,1
                    // turns the second into 3 at the change, so the last takes 0, giving 1,3,0.
                    if (oldData != null) {
                        if (oldData.getShadowType() == 1 || oldData.getShadowType() == 2) {
                            newData.setShadowType(3);
                        } else {
                            newData.setShadowType(0);
                        }
                    } else {
                        newData.setShadowType(0);
                    }
                }
                // Editor items always end at 0, yet they still act as the previous item for the
                // next comparison.
                if (newData.getUser().getIsEditor() == 1) {
                    newData.setShadowType(0);
                }
                //上一个数据
                oldData = newData;
            }
        }
        return list;
    }

    @Override
    public void onDestroy() {
        // The video helper is released before the superclass tears down the fragment.
        if (videoHelper != null) {
            videoHelper.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止播放视频
        setPlaybackActive(false);
        // visibleToUser gates the tab-reselect handlers in observeEvents, so only the resumed
        // fragment scrolls and refreshes.
        visibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新开始播放视频
        setPlaybackActive(true);
        visibleToUser = true;

    }

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

}
