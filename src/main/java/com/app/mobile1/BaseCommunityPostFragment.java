/*
 * Runs a refreshable, paged list of community posts whose concrete adapter and loading logic come
 * from a subclass through createAdapter, refreshData, onLoadMoreData and loadData. initView finds
 * the views, builds the adapter, video play helper, vote controller and moderation menu helper,
 * and wires click listeners; initData then subscribes to LiveEventBus keys and starts the first
 * load. Pull-to-refresh and load-more callbacks from the refresh layout reach the subclass loaders
 * through onResult2 and onResult. Bus events and activity results either edit matching rows in
 * place by post id or trigger a full refresh. The resumed flag, set in onResume and cleared in
 * onPause, lets only a visible instance react to tab-selection events.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.event.OnActivityResultEvent;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.circle.ui.activity.SmartAlbumPreviewActivity;
import com.fennevo.mobile.common.data.bean.VoteItem;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.ui.community.bean.CommunityPlayInfo;
import com.fennevo.mobile.kqd1.ui.community.bean.DeleteTopicDetial;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd1.widget.MyLinearLayoutManager;
import com.fennevo.mobile.kqd1.widget.VoteLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own refresh and load-more listener and its own child-click listener, as
 * registered in bindListeners.
 */
public abstract class BaseCommunityPostFragment extends BaseFragment6 implements ResultListener3, ResultListener, BaseQuickAdapter2.OnItemChildClickListener {

    /**
     * Created in initView only after the adapter exists, because the controller is built around
     * it.
     */
    public VoteEventController<CommunityPostList> voteHandler;
    public CommunityPostAdapter3 adapter;
    public CommunityModerator blockPopupHelper;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public ImageView emptyImage;
    /**
     * Adapter index read when request 1001 returns, to find the row whose reply preview is filled
     * in. It must point at that row before the other screen returns.
     */
    public int position;
    /**
     * Post id the row at position must match for the request 1001 result to be applied.
     */
    public String pendingPostId;
    /**
     * True only between onResume and onPause; the tab-selection observers do nothing while it is
     * false.
     */
    public boolean resumed;
    public NewsVideoItem playHelper;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_community_post;
    }

    @Override
    public void initView() {
        // Initialised first, because initData and the admin handlers later read personal info
        // through this holder.
        UserInfoHolder.getInstance().init(getActivity());

        refreshLayout = findViewById(ResIds.refresh_layout);
        initRefreshLayout();
        placeholderView = findViewById(ResIds.placeholder_view);

        recyclerView = (RecyclerView) findViewById(ResIds.recycler_view);
        layoutManager = new MyLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The subclass adapter must exist before setAdapter, bindListeners and the
        // VoteEventController constructor, all of which dereference it.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        emptyImage = findViewById(ResIds.empty_image);

        playHelper = new NewsVideoItem(new CommunityPlayInfo());
        // Set up only after the recycler view has its layout manager and adapter.
        playHelper.setup(getActivity(), recyclerView);

        // Depends on placeholderView, refreshLayout and adapter already being assigned above.
        bindListeners();
        voteHandler = new VoteEventController<>(this, adapter);
        blockPopupHelper = new CommunityModerator(getActivity(),this);
        emptyImage.setImageResource(DrawableIds.ic_empty);

    }

    public abstract CommunityPostAdapter3 createAdapter();

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Does nothing if no vote controller has been created yet.
     */
    private void onVoteItemClick(VoteLayout voteLayout, CommunityPostList data, VoteItem voteItem) {
        if(voteHandler!=null){
            voteHandler.vote(voteLayout,data,voteItem);
        }
    }

    public static void onPlayItemClick(int position) {

    }

    /**
     * Every observer is registered with this fragment as lifecycle owner. Calling this method more
     * than once registers each handler again, so it belongs in initData only.
     */
    public void observeEvents() {
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___",
                DeleteTopicDetial.class).observe(this,this::onTopicDeleted);

        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____",Boolean.class).observe(this,this::onHomeTabSelected);
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_STATE_CHANGE",Integer.class).observe(this,this::onAdminStateChanged);
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT",CommunityPostList.class).observe(this,this::onCommentCountIncreased);
        LiveEventBus.get("KEY_TOPIC_LIKE",String.class).observe(this,this::onTopicLiked);
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE",String.class).observe(this,this::onPostDeleted);
        // Routes the bus event to the single-argument onActivityResult overload below.
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class).observe(this, new Observer<OnActivityResultEvent>() {
            @Override
            public void onChanged(OnActivityResultEvent onActivityResultEvent) {
                BaseCommunityPostFragment.this.onActivityResult(onActivityResultEvent);
            }
        });
        // Behaves like onHomeTabSelected; the tab index itself is ignored. A list scrolled down
        // jumps to the top before the refresh starts, while a list already at the top only
        // refreshes.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                if(resumed){
                    if (null != recyclerView) {
                        try {
                            if (recyclerView.canScrollVertically(-1)) {
                                recyclerView.scrollToPosition(0);
                            }
                            refreshLayout.autoRefresh();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Any skin change reloads the list so rows are rebuilt with the new skin.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this,this::onSkinChange);
    }

    private void onSkinChange(String skin) {
        refreshData();
    }
    private void onTopicDeleted(DeleteTopicDetial detial){
        refreshData();
    }

    /**
     * The selected value is ignored; any event while resumed scrolls to the top and refreshes.
     */
    private void onHomeTabSelected(Boolean selected){
        if(!resumed){
            return;
        }

        if (null != recyclerView) {
            try {
                if (recyclerView.canScrollVertically(-1)) {
                    recyclerView.scrollToPosition(0);
                }
                refreshLayout.autoRefresh();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The event value is ignored; the admin flag is re-read and every row rebound so admin
     * controls appear or disappear.
     */
    private void onAdminStateChanged(Integer state){
        if(null!=adapter){
            adapter.setAdminMode(1 == UserInfoHolder.getInstance().getOrLoadPersonalInfo().getIsNewsAdmin());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The counter belongs to a different post depending on type: for type 1 it goes to the post
     * named by getReplyId, otherwise to the model's own id. For example, a type 1 model with
     * replyId 42 bumps the row whose id is "42" from sonNum 5 to 6.
     */
    private void onCommentCountIncreased(CommunityPostList model){
        String postId;
        if(model.getPostType()==1){
            postId = String.valueOf(model.getReplyId());
        }else{
            postId = String.valueOf(model.getId());
        }
        // An empty or missing list leaves nothing to update.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<? extends ItemTyped> datas = adapter.getData();
            int size = datas.size();
            // Only the first matching row is changed, because the loop breaks after it.
            for (int index = 0; index < size; index++) {
                ItemTyped item = datas.get(index);
                if (item instanceof CommunityPostList) {
                    CommunityPostList topicModel = (CommunityPostList) item;
                    String id = topicModel.id;
                    int mSonNum = topicModel.sonNum;
                    if (postId.equals(id)) {
                        topicModel.sonNum = mSonNum + 1;
                        try {
                            adapter.notifyItemChanged(index);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Marks the first row whose id matches as liked, adds one to its like count and rebinds only
     * that row.
     */
    private void onTopicLiked(String id){
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<? extends ItemTyped> datas = adapter.getData();
            int size = datas.size();
            for (int index = 0; index < size; index++) {
                ItemTyped item = datas.get(index);
                if (item instanceof CommunityPostList) {
                    CommunityPostList topicModel = (CommunityPostList) item;
                    String mId = topicModel.id;
                    if (id.equals(mId)) {
                        topicModel.isLike = true;
                        topicModel.likeCount = topicModel.likeCount + 1;
                        try {
                            adapter.notifyItemChanged(index);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes the first row whose id matches and animates its removal.
     */
    private void onPostDeleted(String id){
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<? extends ItemTyped> datas = adapter.getData();
            int size = datas.size();
            for (int index = 0; index < size; index++) {
                ItemTyped item = datas.get(index);
                if (item instanceof CommunityPostList) {
                    CommunityPostList topicModel = (CommunityPostList) item;
                    if (id.equals(topicModel.id)) {
                        try {
                            // Removal is by object, and the loop breaks right after it because
                            // size was taken before removal and would otherwise run past the end
                            // of the shortened list.
                            adapter.getData().remove(topicModel);
                            adapter.notifyItemRemoved(index);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }

    public void setRefreshEnabled(boolean enable){
        refreshLayout.setEnableLoadMore(enable);
    }

    public void setLoadMoreEnabled(boolean enable){
        refreshLayout.setEnableRefresh(enable);
    }

    /**
     * Item clicks open the post, play clicks go to onPlayItemClick and vote clicks go to the vote
     * controller; child views are handled in onItemChildClick.
     */
    public void bindListeners() {
        placeholderView.setPageErrorRetryListener(this::onPageRetry);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this);

        // The lambda parameter named adapter shadows the field; onPostClick reads the field, not
        // this argument.
        adapter.setOnItemClickListener((adapter, view, position) -> onPostClick( adapter,  view,  position));
        adapter.setOnPlayItemChildClickListener(position -> onPlayItemClick(position));
        adapter.setOnVoteItemClickListener((voteLayout, item, voteItem) -> onVoteItemClick( voteLayout,  item,  voteItem));

    }

    public String getEmptyHint(){
        return getString(StringResIds.empty_hint);
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Shows the loading placeholder first so the error page is replaced while refreshData runs.
     */
    private void onPageRetry(final View view) {
        showPlaceholderLoading();
        refreshData();
    }

    public abstract void refreshData();

    public abstract void onLoadMoreData();

    public abstract void loadData();

    /**
     * Subclasses can change the message by overriding getEmptyHint.
     */
    @Override
    public void showEmptyState() {
        showPlaceholderMessage(getEmptyHint());
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Refresh-layout callback forwarded to the subclass's next-page loader.
     */
    @Override
    public void onResult(@NonNull RefreshLayout refreshLayout) {
        onLoadMoreData();
    }

    /**
     * Refresh-layout callback forwarded to the subclass's full reload.
     */
    @Override
    public void onResult2(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();

    }

    /**
     * Puts the footer into its no-more-data state, so further load-more is not offered until the
     * layout is reset.
     */
    public void finishLoadMore() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void hideLoadMore() {
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * Clears the placeholder and closes both header and footer once a load has finished.
     */
    public void finishLoading() {
        hidePlaceholder();
        finishRefresh();
        hideLoadMore();
    }

    /**
     * Assumes initView has already run, since it dereferences adapter. Observers are registered
     * before the first load starts.
     */
    @Override
    public void initData() {

        observeEvents();
        loadData();
        // As the other post lists do: admin controls are on only when getIsNewsAdmin() is exactly 1.
        adapter.setAdminMode(1 == UserInfoHolder.getInstance().getOrLoadPersonalInfo().getIsNewsAdmin());
    }

    /**
     * Shows the loading placeholder, reloads, and re-applies the admin flag in case it changed.
     */
    @Override
    public void reloadData() {
        showPlaceholderLoading();
        refreshData();
        adapter.setAdminMode(1 == UserInfoHolder.getInstance().getOrLoadPersonalInfo().getIsNewsAdmin());
    }

    /**
     * Only CommunityPostList rows open the detail screen. Other row types and null items are ignored.
     */
    private void onPostClick(BaseQuickAdapter2 adapter, View view, int position) {
        // Uses the field adapter, the same object the click was registered on.
        ItemTyped item = this.adapter.getItem(position);
        if (item != null) {
            if(item instanceof CommunityPostList){
                CommunityPostList model = (CommunityPostList) item;
                RecommendPlayerActivity.start(getActivity(), model.id);
            }
        }
    }

    /**
     * Dispatches on the clicked child view's id. Every branch needs a non-null CommunityPostList
     * at the position, and any exception in a branch is printed rather than thrown.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, @NonNull View view, int position) {
        try {
            int viewId = view.getId();
            Object object = adapter.getItem(position);
            if (object != null && object instanceof CommunityPostList) {
                CommunityPostList model = (CommunityPostList) object;
                Context context = null;
                String handlerId = null;
                // A null userId means there is no profile to open, so the click is dropped.
                if(viewId==ResIds.author_avatar||viewId==ResIds.author_name){
                    if(model.userId==null){
                        return;
                    }
                    context = getContext();
                    handlerId = model.userId;
                    CpVipFloatPanelActivity.openQrCode(context, handlerId, 1);
                }else if(viewId==ResIds.latest_author_avatar||viewId==ResIds.latest_author_name){
                    if(model.latestPost==null||model.latestPost.userId==null){
                        return;
                    }
                    context = getContext();
                    handlerId = model.latestPost.userId;
                    CpVipFloatPanelActivity.openQrCode(context, handlerId, 1);
                }else if (ResIds.like_button == viewId) {
                    if (UserSession.getUserInfo()==null) {
                        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                        return;
                    }
                    if (!model.isLike) {
                        if (model.isReviewed()){
                            showItemPopup(position, view);

                        }
                    }
                }else if(ResIds.forward_button==viewId){
                    // the view's tag holds the adapter position of its post
                    int itemPos = (int) view.getTag();
                    // The full data list and the clicked position are passed along, while the post
                    // fields come from the row at the tag position.
                    ArrayList list = (ArrayList) adapter.getData();
                    CommunityPostList post = this.adapter.getItem(itemPos);
                    if(null!=post){
                        LoginChecker.previewImages(getActivity(), list,position, StringUtils7.truncateName(post.content), post.webShareUrl, post.content
                                , post.webShareUrl, post.id, "2");
                    }
                }else if(viewId==ResIds.detail_button){
                    if (UserSession.getUserInfo()==null) {
                        LoginChecker.toLogin(getActivity());
                        return;
                    }
                    RecommendPlayerActivity.start(getActivity(), model.id + "");
                }else if (ResIds.comment_button ==viewId) {
                    if(model.isReviewed()){
                        RecommendPlayerActivity.startToFirst(getActivity(), model.id, true);
                    }
                }else if(ResIds.share_button ==viewId){//分享
                    // Sharing is allowed only for reviewed posts.
                    if(model.isReviewed()){
                        ShareParams params = new ShareParams(
                                StringUtils7.truncateName(model.content),
                                model.webShareUrl,
                                model.content,
                                model.getImgUrl(),
                                model.webShareUrl, model.getId(),
                                "2");
                        ShareHelper.share(getActivity(), params);
                    }
                } else if( ResIds.circle_button== viewId){
                    CommunityPostList communityPost = (CommunityPostList) object;
                    SmartAlbumPreviewActivity.start(getActivity(), communityPost.circleId);
                }else if(ResIds.more_button == viewId){
                    // The anchor is the more button inside the row's own view. If no view is found
                    // for that position, no menu is shown.
                    View moreMenuAnchor = this.adapter.getViewByPosition(recyclerView, position, ResIds.more_button);
                    if(null!=moreMenuAnchor){
                        // Carries the author id, nickname and post id the moderation menu acts on.
                        CommunityBlockBean popupDelegate = new CommunityBlockBean();
                        popupDelegate.setUserId(model.userId);
                        popupDelegate.setNickName(model.nickname);
                        popupDelegate.setPostId(model.id);
                        blockPopupHelper.showMoreMenu(popupDelegate, moreMenuAnchor);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a like request for the row at itemPosition, passing the clicked view and this fragment
     * to CommunityLikeHelper; rows that are not CommunityPostList are skipped.
     */
    public final void showItemPopup(int itemPosition, View view) {

        ItemTyped item = adapter.getItem(itemPosition);
        if (item != null) {
            if(item instanceof CommunityPostList){
                CommunityPostList model = (CommunityPostList) item;
                CommunityLikeHelper.likePost(model.getId(),view,model,this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Fills in the latest-reply preview when a post gets its first reply. For example, a row
        // at position with sonNum 0 and id "77" equal to pendingPostId gets sonNum 1 and a copy of
        // the returned model as latestPost. A row that already has replies is left unchanged.
        if (requestCode == 1001) {
            try {
                if (data != null) {
                    //刷新内容
                    CommunityPostList model = (CommunityPostList) data.getSerializableExtra("return_data");
                    if (model != null) {
                        // Uses the position field rather than anything in the intent. A row that
                        // is not a CommunityPostList throws ClassCastException, which the outer catch
                        // swallows.
                        CommunityPostList topModel = this.adapter.getItem(position);
                        if (null != topModel) {
                            if (topModel.sonNum == 0 && !TextUtils.isEmpty(pendingPostId) && pendingPostId.equals(topModel.id)) {
                                topModel.sonNum = 1;
                                try{
                                    // The JSON round trip yields a separate CommunityPostList
                                    // instance, so setting view type 2 changes only the copy shown
                                    // as the latest reply.
                                    Gson gson = new Gson();
                                    String jsonString = gson.toJson(model);
                                    CommunityPostList lastModel = gson.fromJson(jsonString, CommunityPostList.class);
                                    lastModel.setItemViewType(2);
                                    topModel.latestPost = lastModel;
                                    this.adapter.notifyItemChanged(position);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if(requestCode == 10086)
        {
            // Forwards the result to the vote controller, which handles the return from its login
            // flow.
            VoteEventController<CommunityPostList> voteHandler = this.voteHandler;
            if(voteHandler!=null){
                voteHandler.onLoginResult(requestCode,resultCode,data);
            }

        }
    }

    /**
     * Bus-delivered result: request 3000 reloads the list and jumps to the top.
     */
    public void onActivityResult(OnActivityResultEvent event) {
        if (event.getRequestCode() == 3000) {
            refreshData();
            recyclerView.scrollToPosition(0);
        }
    }


    // only pauses playback; resuming is left to the player
    public final void updatePlayback(boolean action) {
        // No player means nothing to pause.
        if(null!=playHelper){
            if(!action){
                playHelper.pause();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player along with the fragment.
        if(playHelper!=null){
            playHelper.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses video and clears resumed, so tab-selection events are ignored while the fragment
        // is hidden.
        updatePlayback(false);
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the fragment visible again so tab-selection events are handled.
        updatePlayback(true);
        resumed = true;
    }
}
