/*
 * Drives a live room's offline views and a next-match banner. When the anchor is offline it shows
 * the video container with recommended anchors or an empty view, and it hides that container when
 * the stream is live. Arguments arrive as a serialized LiveRoomParams. Its live UUID builds the
 * event-bus keys and finds the host activity in BaseLiveActivity.activityRefs, which supplies the
 * play state and the recommendations. A successful next-match result stores matchId and posts
 * refreshTask on the lifecycle handler, which reposts itself while the banner stays open. The
 * close button writes a per-anchor, per-match flag to KvStorage that refreshTask reads on each
 * run.
 */
package com.app.mobile1;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fennevo.mobile.baselib.data.live.data.entity.NextNoticeMatch;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;
import com.fennevo.mobile.main.liveroom.activity.BaseLiveActivity;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomFragment extends BaseFragment7 {
    public LiveRoomViewModel viewModel;

    public LiveRoomParams liveParams;
    public ViewGroup tabContainer;

    public ViewGroup videoContainer;
    public ViewGroup recommendContainer;
    public ViewGroup emptyContainer;

    public RecyclerView recommendList;
    public RecommendAdapter recommendAdapter;

    /**
     * Set from the last successful next-match result and used in the dismissal key, so it must be
     * set before refreshTask or the close button reads it.
     */
    public String matchId;
    public ViewGroup noticeContainer;
    public TextView noticeTitle;

    public FrameLayout marqueeLayout;
    public TextView closeButton;

    /**
     * A LifecycleHandler bound to this fragment; it runs refreshTask and its delayed reposts.
     */
    public Handler handler = new LifecycleHandler(this);



    public static LiveRoomFragment newInstance(LiveRoomParams params) {
        LiveRoomFragment fragment = new LiveRoomFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupListeners() {

        // Both keys end with the live UUID so that events for one room reach only that room's
        // fragment; for example, UUID "u1" gives "KEY__LIVE_STATUS__u1".
        final String KEY_LIVE_STATUS = "KEY__LIVE_STATUS__" + liveParams.getLiveUUID();
        final String KEY_LIVE_TAB_CHANGE_EVENT = "KEY_LIVE_TAB_CHANGE_EVENT" + liveParams.getLiveUUID();

        LiveEventBus.get(KEY_LIVE_STATUS, Boolean.class)
                .observe(this, isLive -> {
                    updateBannerState(isLive);
                });

        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Casts the clicked item to RecommendAnchorBean, the type updateBannerState loads into
            // the adapter, then opens that anchor's live room.
            String anchorId = ((LiveDetailEntityV4.RecommendAnchorBean) adapter.getData().get(position)).getAnchorId();
            LiveNavigator.start(getActivity(), new LiveParams(anchorId));
        });

        viewModel.nextNoticeMatch.observe(this, fr -> {
            // A failed result, or one with no data, hides the match card and shows the plain title
            // instead, and refreshTask is not posted.
            if (fr.isSuccessed() && fr.getData() != null) {
                NextNoticeMatch nextMatch = fr.getData();
                matchId = nextMatch.getMatchId();
                bindNextMatchView(nextMatch);
                handler.post(refreshTask);
                noticeContainer.setVisibility(View.VISIBLE);
                noticeTitle.setVisibility(View.GONE);
            }else{
                noticeContainer.setVisibility(View.GONE);
                noticeTitle.setVisibility(View.VISIBLE);
            }
        });

        LiveEventBus.get(KEY_LIVE_TAB_CHANGE_EVENT, String.class)
                .observeSticky(this, (tab) -> tabContainer.setVisibility("聊天".equals(tab) ? View.VISIBLE : View.INVISIBLE));

        closeButton.setOnClickListener((focusGetter) -> {
            // Hides the banner at once, stores the dismissal for this anchor and match, and
            // removes the pending repost, which ends the refresh chain.
            marqueeLayout.setVisibility(View.GONE);
            saveNoticeDismissed();
            handler.removeCallbacks(refreshTask);
        });
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean isBackButtonShown() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.nw;
    }

    @Override
    public void initData() {
        // Starts the detail load, then sets the first layout from the host activity's current play
        // state instead of waiting for a live-status event.
        viewModel.loadDetail(liveParams.getAnchorId());

        updateBannerState(isLiveRunning());
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(LiveRoomViewModel.class);

        this.liveParams = BundleUtil.getSerializable(getArguments(), LiveRoomParams.class);

        // When no params come back from the arguments, a default LiveRoomParams is used so later
        // calls on liveParams do not hit null.
        if (this.liveParams == null) {
            this.liveParams = new LiveRoomParams();
        }
    }

    @Override
    public void initView() {
        videoContainer = findViewById(IdRes3.jp0);
        ViewGroup.LayoutParams vg = videoContainer.getLayoutParams();
        // The video container's height is taken from the params once, here.
        vg.height = liveParams.getVideoHeight();
        videoContainer.setLayoutParams(vg);

        tabContainer = findViewById(IdRes3.jpq);

        recommendContainer = findViewById(IdRes3.jpe);
        emptyContainer = findViewById(IdRes3.jp1);

        marqueeLayout = findViewById(IdRes3.jp4);
        closeButton = findViewById(IdRes3.jno);
        noticeTitle = findViewById(IdRes3.jph);
        noticeContainer = findViewById(IdRes3.jpi);

        recommendList = findViewById(IdRes3.st);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(layoutManager);
        recommendAdapter = new RecommendAdapter(new ArrayList<>());
        recommendList.setAdapter(recommendAdapter);
    }

    // Shows the next-match banner and repeats every 15 minutes until it is closed or the anchor goes live
    public final Runnable refreshTask = new Runnable() {
        public void run() {
            // The banner shows only when the stored flag is still true and the stream is not
            // running. Otherwise the empty view is shown and nothing is reposted, so the chain
            // stops.
            if (!isNoticeDismissed() || isLiveRunning()) {
                marqueeLayout.setVisibility(View.GONE);
                recommendContainer.setVisibility(View.GONE);
                emptyContainer.setVisibility(View.VISIBLE);
                recommendList.setVisibility(View.VISIBLE);
            }else{
                marqueeLayout.setVisibility(View.VISIBLE);
                recommendContainer.setVisibility(View.VISIBLE);
                emptyContainer.setVisibility(View.GONE);
                recommendList.setVisibility(View.GONE);
                runMarqueeAnimation();
                handler.postDelayed(this, 900000);
            }
        }
    };

    // True until the user has closed the banner for this anchor and match
    public final boolean isNoticeDismissed() {
        // The key is anchorId + "_" + matchId; for example, anchor "a1" and match "m9" give
        // "a1_m9", and a null matchId puts the text "null" in the key. An absent key reads as
        // true, and saveNoticeDismissed writes false.
        return KvStorage.getBooleanOr(this.liveParams.getAnchorId() + "_" + this.matchId, true);
    }

    public final List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors(){
        // Returns null when no activity is registered under this live UUID or it has been
        // collected; updateBannerState treats that the same as an empty list.
        final WeakReference<LiveRoomDataProvider> activityReference =
                BaseLiveActivity.activityRefs.get(liveParams.getLiveUUID());

        if (activityReference != null && activityReference.get() != null) {
            return activityReference.get().getRecommendAnchors();
        }

        return null;
    }

    public final void bindNextMatchView(NextNoticeMatch nextMatch) {

        TextView title = noticeContainer.findViewById(IdRes3.jnv);
        TextView time = noticeContainer.findViewById(IdRes3.jnk);
        TextView matchInfo = noticeContainer.findViewById(IdRes3.jnd);

        title.setText("下一场直播 : " + nextMatch.getTournamentName());

        // One formatted time string feeds both the card and the marquee, so the two always show
        // the same value.
        String formatTime = DateUtils2.format(NumberUtils.parseMatchTime(nextMatch.getMatchTime()), "yyyy-MM-dd HH:mm");

        time.setText(formatTime);

        // The card shortens team names with truncate(…, 7), while the marquee below shows them in
        // full.
        String host = StringUtils2.truncate(nextMatch.getHostTeamName(), 7);
        String guest = StringUtils2.truncate(nextMatch.getGuestTeamName(), 7);
        matchInfo.setText(host + " vs " + guest);

        TextView titleBar = marqueeLayout.findViewById(IdRes3.jnv);
        TextView timeBar = marqueeLayout.findViewById(IdRes3.jnk);

        TextView hostTeam = marqueeLayout.findViewById(IdRes3.jnm);
        TextView guestTeam = marqueeLayout.findViewById(IdRes3.jnj);

        ImageView hostLogo = marqueeLayout.findViewById(IdRes3.jn5);
        ImageView guestLogo = marqueeLayout.findViewById(IdRes3.jnp);

        titleBar.setText("下一场直播 丨 " + nextMatch.getTournamentName());
        timeBar.setText(formatTime);

        hostTeam.setText(nextMatch.getHostTeamName());
        guestTeam.setText(nextMatch.getGuestTeamName());

        ImageLoader.loadImageNoFade(context, nextMatch.getHostTeamLogo(), hostLogo);
        ImageLoader.loadImageNoFade(context, nextMatch.getGuestTeamLogo(), guestLogo);
    }

    public final boolean isLiveRunning() {

        // Returns false when the host activity is missing or collected, so refreshTask and
        // initData then treat the stream as offline.
        final WeakReference<LiveRoomDataProvider> activityReference =
                BaseLiveActivity.activityRefs.get(liveParams.getLiveUUID());

        if (activityReference != null && activityReference.get() != null) {
            return activityReference.get().isCanPlay();
        }

        return false;
    }

    public final void updateBannerState(boolean isLive) {
        // When offline, shows the video container with either the recommendations or the empty
        // view. When live, it only hides the video container and leaves the other containers as
        // they were.
        if (!isLive) {

            videoContainer.setVisibility(View.VISIBLE);

            List<LiveDetailEntityV4.RecommendAnchorBean> anchorBeans = getRecommendAnchors();

            if (anchorBeans == null || anchorBeans.isEmpty()) {
                recommendContainer.setVisibility(View.GONE);
                emptyContainer.setVisibility(View.VISIBLE);
            } else {
                recommendAdapter.setNewData(anchorBeans);
                recommendContainer.setVisibility(View.VISIBLE);
                emptyContainer.setVisibility(View.GONE);
            }

            // The cast requires the host to be a GroupChainCreateActivity, which then runs its
            // focus animation on the share button in this fragment's layout.
            GroupChainCreateActivity a = ((GroupChainCreateActivity) getActivity());

            View btnShare = findViewById(IdRes3.qm);

            a.executeFocusAnimation(btnShare);

        }else{

            videoContainer.setVisibility(View.GONE);
        }
    }

    public final void saveNoticeDismissed() {
        // Writes false under the same key that isNoticeDismissed reads, so that check becomes
        // false for this anchor and match.
        KvStorage.putBoolean(this.liveParams.getAnchorId() + "_" + this.matchId, false);
    }

    public final void runMarqueeAnimation() {
        // Slides the marquee in from one screen width to the left over 500 ms, holds it for 5000
        // ms, and slides it out over 500 ms, 6000 ms in all. On a 1080-pixel screen it starts and
        // ends at translationX -1080.
        int screenWidth = ScreenUtils2.getScreenWidth();

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator slideIn = ObjectAnimator.ofFloat(marqueeLayout, "translationX", -screenWidth, 0f);
        slideIn.setDuration(500);
        ObjectAnimator stay = ObjectAnimator.ofFloat(marqueeLayout, "translationX", 0f, 0f);
        stay.setDuration(5000);
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(marqueeLayout, "translationX", 0f, -screenWidth);
        slideOut.setDuration(500);

        animatorSet.playSequentially(slideIn, stay, slideOut);
        animatorSet.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing refreshTask here ends its repost chain, so it cannot touch this fragment's
        // views after they are destroyed.
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }
}
