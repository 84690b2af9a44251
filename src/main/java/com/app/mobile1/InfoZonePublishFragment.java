/*
 * Shows one user's published news items in a pull-to-refresh list, with likes, image preview,
 * inline video play and an editor or publish entry. newInstance packs the arguments, initView
 * reads them and builds the views and adapter, and setupListeners wires the view model and
 * event-bus observers. initData is the lazy first load: it builds the load params and asks the
 * view model to refresh. The first page and later pages come back through two LiveData streams
 * that fill the shared adapter. Bus events change single items in place or re-check the editor
 * state, and each first-page result posts a count back to the parent.
 */
package com.app.mobile1;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.kqd1.ui.auth.PlayDetailActivity;
import com.fennevo.mobile.kqd1.ui.community.bean.InfoPlayInfo;
import com.fennevo.mobile.kqd1.ui.personal.bean.info.InfoPublishLoadParams;
import com.fennevo.mobile.micro_video.bean.Count;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/InfoZonePublishFragment")
public class InfoZonePublishFragment extends BaseFragment6 {

    /**
     * Value 100 changes three things: it passes "1" as the second load parameter, skips the editor
     * status check, and adds no scroll listener.
     */
    public int type;

    /**
     * Sent back unchanged inside the Count event, so the parent can tell which page the count
     * belongs to.
     */
    public int index;

    /**
     * Appended to the count event key, so only observers of "KEY_EVENT_INFO_ZONE_COUNT_" plus this
     * number get this fragment's counts.
     */
    public int parentHashCode; // 父界面的标示。

    /**
     * 是否从主页跳转过来。
     */
    public boolean homePageJump;

    /**
     * Whose items are listed; read from the arguments in initView. When empty, initData shows the
     * empty placeholder and nothing is loaded.
     */
    public String personalUserId;
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;

    /**
     * Created in initView over a new empty list, so getData() starts non-null; the bus handlers
     * change its items in place.
     */
    public InfoZoneAdapter adapter;

    public SmartRefreshLayout refreshLayout;
    /**
     * Stays null until initViewModel runs; bindViewModel and initData both dereference it.
     */
    public InfoZonePublishViewModel viewModel = null;

    public BookRequestService newsRepository = new BookRequestService();
    /**
     * A LoadingDialog2 set up in initView as a "+1" popup with a like icon; it is shown over a
     * view after a like.
     */
    public LoadingDialog2 dividerDecoration;

    /**
     * Created only in initData after the user id check, so it stays null when the id is empty;
     * every use null-checks it.
     */
    public VideoPlayerHelper playerHelper;

    /**
     * The bundle keys must match the ones initView reads. "isHomePageJump" is not set here, so
     * homePageJump stays false unless a caller adds that key.
     */
    public static InfoZonePublishFragment newInstance(String personalUserId, int type, int index, int parentHashCode) {
        InfoZonePublishFragment fragment = new InfoZonePublishFragment();
        Bundle args = new Bundle();
        try {
            args.putString("personal_user_id", personalUserId);
            args.putInt("type", type);
            args.putInt("index", index);
            args.putInt("parentHashCode", parentHashCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // With no user id, the list keeps the empty adapter from initView and no player or request
        // is created.
        if (TextUtils.isEmpty(personalUserId)) {
            showPlaceholderMessage(ResourceUtils.getString(StringResIds.empty_content));
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(adapter);

        playerHelper = new VideoPlayerHelper(new InfoPlayInfo());
        playerHelper.setup(getActivity(), recyclerView);

        // The second param is "1" only for type 100, else ""; the third is "" for the logged-in
        // user's own profile, else "2". Example: type 100 on someone else's profile gives (id,
        // "1", "2").
        InfoPublishLoadParams computerLoadParams = new InfoPublishLoadParams(personalUserId,
            100 == type ? "1" : "", isCurrentUser(personalUserId) ? "" : "2");

        // The params are stored before refresh() is called, so the first page is requested with
        // them.
        viewModel.setLoadParams(computerLoadParams);
        viewModel.refresh();
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Must run before bindViewModel and initData, which both use viewModel.
        viewModel = getViewModel(InfoZonePublishViewModel.class);
    }

    @Override
    public void initView() {

        // Arguments are read before any view work, because homePageJump and personalUserId below
        // depend on them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            personalUserId = bundle.getString("personal_user_id");
            type = bundle.getInt("type");
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");

            homePageJump = bundle.getBoolean("isHomePageJump", false);
        }

        publishButton = (Button) findViewById(ViewIds5.btn_publish);
        editorEntryView = (ImageView) findViewById(ViewIds5.iv_editor_entry);
        // Coming from the home page hides the editor entry. checkEditorStatus and the scroll
        // listener both keep it hidden after that.
        if (homePageJump) {
            editorEntryView.setVisibility(View.GONE);
        }
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds5.refresh_layout);
        recyclerView = (RecyclerView) findViewById(ViewIds5.recycler_view);
        placeholderView = (PlaceholderView) findViewById(ViewIds5.placeholder_view);
        findViewById(ViewIds5.hidden_section).setVisibility(View.GONE);
        initRefreshLayout();

        // Layout manager and adapter are set here as well as in initData, so the list exists even
        // when initData returns early.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InfoZoneAdapter(getContext(), new ArrayList<>(), false, personalUserId);
        recyclerView.setAdapter(adapter);

        dividerDecoration = new LoadingDialog2(context);
        dividerDecoration.setText("+1");
        dividerDecoration.setIcon(getResources().getDrawable(DrawableRes3.ic_like_plus_one));

        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes2.placeholder_background));

        // The editor check only runs for a logged-in user on their own profile; other visitors
        // keep the layout defaults.
        if (UserSession.isLogin() && isCurrentUser(personalUserId)) {
            checkEditorStatus();
        }
    }

    @Override
    public void onLoadMore() {
        // The new page arrives through moreListLiveData and is handled by onMoreNewsLoaded.
        viewModel.loadMore();
    }

    @Override
    public void onRefresh() {
        // The first page arrives through listLiveData and is handled by onNewsListLoaded; editor
        // status is refreshed alongside it.
        viewModel.refresh();

        if (UserSession.isLogin() && isCurrentUser(personalUserId)) {
            checkEditorStatus();
        }
    }

    @Override
    public void setupListeners() {

        // Observers are bound before any bus event or retry can trigger a load.
        bindViewModel();

        // Each "KEY_NEWS_COLLECTION" event carries a news id; the matching item's comment count
        // goes up by one.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, newsId -> {
            increaseCommentCount(newsId);
        });

        // The retry button on the error placeholder reloads the first page.
        placeholderView.setPageErrorRetryListener((view) -> {
            viewModel.refresh();
        });

        // Load-more stays off until onNewsListLoaded finds items in the list.
        refreshLayout.setEnableLoadMore(false);

        AdapterBinder.bind(adapter, new BookRequestService(), dividerDecoration);

        // Marks the matching item as liked without changing its like count.
        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, newsId -> {
            markNewsLiked(newsId);
        });

        adapter.setOnImageClickListener((news, txt, pos, postCount, imgList) -> {
            try {
                // Any exception from the preview is printed and swallowed, so a bad item does not
                // end the click handler with an error.
                LoginChecker.previewImages(getContext(), imgList, postCount, StringUtils7.truncateName(news.getContent()),
                    news.getWebShareUrl(), news.getContent(), news.getWebShareUrl(), news.getId(), "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Only a click on layout_like over an InfoNews item counts. A logged-out user is sent to
        // the login route. An item already liked, or a view without iv_like, is left alone.
        // Otherwise the item is updated at once, then the request is sent. Its callbacks are
        // empty, so the local change stays even if the request fails.
        adapter.setOnElementLikeClickListener(new InfoZoneAdapter.OnElementLikeClickListener() {
            @Override
            public void onElementLikeClick(BaseQuickAdapter2 adapter, View view, int position) {
                Object object = adapter.getItem(position);
                if (object instanceof InfoNews && view.getId() == ViewIds5.layout_like) {
                    if (UserSession.getUserInfo() != null) {
                        InfoNews news = (InfoNews) object;
                        String newsId = news.getId();
                        int likeCount = news.getLikeCount();
                        boolean isLike = news.isIsLike();
                        ImageView img = view.findViewById(ViewIds5.iv_like);
                        if (img == null || isLike) {
                            return;
                        }
                        // Optimistic update: a likeCount of 4 becomes 5 and the item is marked
                        // liked before the server answers.
                        news.setLikeCount(likeCount + 1);
                        news.setIsLike(true);
                        adapter.notifyItemChanged(position);
                        ToastUtils.show(ResourceUtils.getString(StringResIds.like_success));

                        dividerDecoration.show(view);

                        newsRepository.requestDetailByIdOrCode(newsId, 0, new DetailByIdCallback() {
                            @Override
                            public void onFailed(String str) {

                            }

                            @Override
                            public void onSuccess(CollectResult collectResult) {

                            }
                        });
                    } else {
                        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                    }
                }
            }
        });

        adapter.setOnPlayItemChildClickListener(new InfoZoneAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int position) {
                // playerHelper is null when initData returned early on an empty user id.
                if (playerHelper != null) {
                    playerHelper.play(position);
                }
            }
        });

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a login; otherwise the login screen opens and nothing else
                // happens.
                if (!UserSession.isLogin()) {
                    LoginChecker.toLogin(getActivity());
                    return;
                }
                PlayDetailActivity.start(getActivity());
            }
        });

        editorEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    LoginChecker.toLogin(getActivity());
                    return;
                }
                // The popup is built once, with the uid of the user logged in at the first click,
                // and reused after that.
                if (menuPopup == null) {
                    UserInfo userInfo = UserSession.getUserInfo();
                    menuPopup = new SharePopup(getActivity(), userInfo.getUid() + "");
                }
                menuPopup.show(v);
            }
        });

        // Logging in may change the editor state, so the buttons are re-checked.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> {
            checkEditorStatus();
        });

        // Only for types other than 100. While the list is dragged the editor entry hides, and
        // when it stops it shows again. This applies only when isEditor is set and homePageJump is
        // false. Other scroll states leave the entry as it is.
        if (type != 100) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (homePageJump) return;
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE: // 滑动停止时
                            if (isEditor) {
                                editorEntryView.setVisibility(View.VISIBLE);
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING: // 正在滑动时
                            if (isEditor) {
                                editorEntryView.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            });
        }
        // A special auth success may grant editor rights, so the buttons are re-checked.
        LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                checkEditorStatus();
            }
        });
    }

    @Override
    public void initAfterView() {
        super.initAfterView();
        // Any "REFRESH_MISSION_AUTHOR_LIST" event reloads the first page and the editor state,
        // whatever its Boolean value.
        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                onRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.fragment_info_zone_publish;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    public final void bindViewModel() {
        // Both observers follow the fragment's lifecycle, so results are not delivered once it is
        // destroyed.
        viewModel.listLiveData.observe(this, this::onNewsListLoaded);
        viewModel.moreListLiveData.observe(this, this::onMoreNewsLoaded);
    }

    /**
     * 增加评论数目
     *
     * @param newsId
     */
    private void increaseCommentCount(String newsId) {

        // With no items there is nothing to update.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }

        List<InfoNews> data = adapter.getData();
        int size = data.size();
        // Only the first item with a matching id is updated; the method returns after it.
        for (int i = 0; i < size; i++) {
            InfoNews news = data.get(i);
            String id = news.getId();
            int commentCount = news.getCommentCount();
            if (newsId.equals(id)) {
                commentCount++;
                news.setCommentCount(commentCount);

                try {
                    // notifyItemChanged is guarded so a failed row update is only printed.
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

        }
    }

    private void markNewsLiked(String bookId) {
        // With no items there is nothing to mark.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }

        List<InfoNews> data = adapter.getData();
        int size = data.size();
        // Only the first matching item is marked; the like count is not changed here.
        for (int i = 0; i < size; i++) {
            InfoNews news = data.get(i);
            String id = news.getId();
            if (bookId.equals(id)) {
                news.setIsLike(true);

                try {
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
        }
    }

    private void onNewsListLoaded(Resource<List<InfoNews>> resource) {
        // Loading UI is cleared first; the branches below may show a placeholder again.
        finishLoading();
        if (resource == null) return;
        if (!resource.isSuccessed()) {
            // Error code Integer.MIN_VALUE clears the list. Since the list is then empty,
            // load-more turns off and the empty message shows.
            if (resource.getErrorCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                boolean has = adapter.getData() != null && adapter.getData().size() > 0;
                setLoadMoreEnabled(has);
                if (!has) {
                    showPlaceholderMessage(ResourceUtils.getString(StringResIds.empty_content));
                }
            } else {
                // Offline errors show the error placeholder with its retry; online errors clear
                // the list and show the empty message.
                if (!NetworkUtils.isConnected(AppContext.getContext())) {
                    showPlaceholderError(resource.getErrorMsg());
                } else {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                    showPlaceholderMessage(ResourceUtils.getString(StringResIds.empty_content));
                }
            }
        } else {
            List<InfoNews> data = resource.getData();
            // An empty success page does not replace the list, so any items already shown stay.
            if (data != null && data.size() > 0) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    data.get(i).setGray(false);
                }
                adapter.setNewData(data);
            }
            boolean has = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(has);
            if (!has) {
                showPlaceholderMessage(ResourceUtils.getString(StringResIds.empty_content));
            }
        }

        // Posted for every non-null result, success or error. Example: a total of 12, index 1 and
        // parentHashCode 777 post Count(12, 1) on key "KEY_EVENT_INFO_ZONE_COUNT_777".
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class)
            .post(new Count(viewModel.getTotalCount(), index));
    }

    private void onMoreNewsLoaded(Resource<List<InfoNews>> resource) {
        finishLoading();
        if (resource == null) return;
        // Only a successful, non-empty page is appended. Error code Integer.MAX_VALUE marks the
        // end of the list; other errors only stop the loading animation.
        if (resource.isSuccessed()) {
            List<InfoNews> data = resource.getData();
            if (data != null && data.size() > 0) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    data.get(i).setGray(false);
                }
                // With no backing list the page becomes the list; otherwise it is appended and the
                // whole list is redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(data);
                } else {
                    adapter.getData().addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }


        } else if (resource.getErrorCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public final void finishLoading() {
        // 显示成功的UI
        hidePlaceholder();
        // Stops both the pull-down and the load-more animation, whichever started the load.
        refreshLayout.finishRefresh();
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public Button publishButton;
    public ImageView editorEntryView;

    /**
     * Built on the first editor-entry click and kept for later clicks.
     */
    public SharePopup menuPopup;

    /**
     * Asks for the logged-in user's own personal info, not personalUserId's. When isEditor is 1,
     * the publish button hides, the entry shows unless homePageJump is set, and isEditor becomes
     * true. Any other value shows publish, hides the entry and clears isEditor. A null result or a
     * failure leaves all three unchanged.
     */
    public final void checkEditorStatus() {
        if (type == 100) return;
        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            CommunityRepository communityRepository = new CommunityRepository();
            communityRepository.getPersonalInfo(user.getUid() + "", new ApiCallback<PersonalInfo>(this) {
                @Override
                public void onSuccess(PersonalInfo resultPackage) {
                    if (resultPackage != null) {
                        int editorState = resultPackage.getIsEditor();
                        if (editorState == 1) { // 是编辑
                            publishButton.setVisibility(View.GONE);
                            if (!homePageJump) { // 不是跳过来的。
                                editorEntryView.setVisibility(View.VISIBLE);
                            }
                            isEditor = true;
                        } else {
                            publishButton.setVisibility(View.VISIBLE);
                            editorEntryView.setVisibility(View.GONE);
                            isEditor = false;
                        }
                    }
                }

                @Override
                public void onFailed(int errorType, String message) {
                }
            });
        }
    }

    /**
     * Set only by checkEditorStatus; the scroll listener reads it.
     */
    public boolean isEditor;
    /**
     * Only pauses: true does nothing, so a visible fragment does not resume playback here.
     */
    public final void updatePlayerVisibility(boolean isMax) {
        if (playerHelper != null && !isMax) {
            playerHelper.pause();
        }
    }

    /**
     * A session id of 0 counts as no user. The id is compared as its decimal string, so 1024
     * matches "1024" but not "01024".
     */
    public final boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long currentUserId = UserSession.getUserId();
        if (currentUserId == 0) {
            return false;
        }
        return String.valueOf(currentUserId).equals(userId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback pauses when the fragment is hidden.
        updatePlayerVisibility(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the fragment leaves the foreground.
        updatePlayerVisibility(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerHelper != null) {
            // The player is released only if initData created it.
            playerHelper.onDestroy();
        }
    }
}
