/*
 * Runs a live room screen: it loads the match by id, and when the view model reports a positive
 * sport id it waits three seconds, shows the video container and adds a live score fragment,
 * chosen by that sport id and fetched by route path, into a child frame. A data panel opens and
 * closes a drawer; the drawer's slide offset moves the panel, and its open and close callbacks
 * swap the panel's background, icon and label. initArguments must run before initView,
 * setupListeners and initData, since each of those reads liveRoomParams or viewModel.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.fennevo.mobile.launcher.entity.LiveRoomParams;

public class LiveRoomFragment4 extends BaseFragment6 {

    public MatchDetailViewModel5 viewModel;
    public DrawerLayout drawerLayout;
    public LinearLayout dataPanel;
    public TextView titleText;
    public ImageView avatarImage;

    /**
     * Made visible only by the delayed task in setupListeners; initView sets its top padding to
     * the video height from the params.
     */
    public ViewGroup videoContainer;

    /**
     * Never null once initArguments has run, because a missing argument is replaced by a new
     * LiveRoomParams.
     */
    public LiveRoomParams liveRoomParams;

    /**
     * Decides by the drawer's current state, so repeated taps alternate; after a close,
     * onDrawerClosed does the hiding.
     */
    private void toggleDrawer(View view) {
        if (drawerLayout.isDrawerOpen(5)) {
            drawerLayout.closeDrawer(5);
        } else {
            // Shown only while its drawer is out, as a closed DrawerLayout takes every touch from the room below;
            // opened once laid out, since a drawer opened before its first layout skips the listener's slide and open.
            drawerLayout.setVisibility(View.VISIBLE);
            drawerLayout.post(() -> drawerLayout.openDrawer(5));
        }
    }

    /**
     * Stores the params under the key "params" as a Serializable, so LiveRoomParams must stay
     * Serializable for the arguments to hold it.
     */
    public static  LiveRoomFragment4 newInstance(LiveRoomParams liveRoomParams)
    {

        LiveRoomFragment4 liveRoomFragment = new LiveRoomFragment4();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", liveRoomParams);
        liveRoomFragment.setArguments(bundle);
        return  liveRoomFragment;
    }

    @Override
    public boolean isClickableRoot() {
        return false;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void setupListeners() {
        dataPanel.setOnClickListener(v -> {
            // 处理点击事件
            toggleDrawer(v);
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View view) {
                // Runs only once the close has finished, undoing the VISIBLE set in toggleDrawer
                // and restoring the panel's closed background, icon and label.
                drawerLayout.setVisibility(View.GONE);
                dataPanel.setBackgroundResource(DrawableIds.bg_data_panel_closed);
                avatarImage.setImageResource(ResourceIds2.ic_data);
                titleText.setText("数据");
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                dataPanel.setBackgroundResource(DrawableIds.bg_data_panel_opened);
                avatarImage.setImageResource(ResourceIds2.ic_anchor);
                titleText.setText("主播");
            }

            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
                // The cast needs dataPanel's parent to be a FrameLayout. The right margin grows
                // linearly from 0 to drawer width minus panel width: with a 600 px drawer, a 120
                // px panel and offset 0.5, the margin is 480 × 0.5 = 240 px.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dataPanel.getLayoutParams();
                int maxMarginRight = view.getWidth() - dataPanel.getWidth(); // 最大右边距
                layoutParams.rightMargin = (int) (maxMarginRight * v);

                // 更新 LayoutParams
                dataPanel.setLayoutParams(layoutParams);
            }

            @Override
            public void onDrawerStateChanged(int i) {
            }
        });

        // The fragment itself is the lifecycle owner here. Only a successful result with a
        // positive id starts the video; a failed result, or an id of zero or less, leaves the
        // container as it was. Each qualifying emission posts its own delayed task.
        viewModel.sportIdData.observe(this, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> itemResource) {
                if(itemResource.isSuccessed())
                {
                    int type = itemResource.getData();
                    if(type > 0) {
                        // Fires 3000 ms later; liveRoomParams is read when the task runs, not when
                        // it is posted.
                        videoContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                videoContainer.setVisibility(View.VISIBLE);
                                showLiveVideo(type, liveRoomParams.getMatchId());
                            }
                        }, 3000);

                    }

                }

            }
        });


    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_live_room;
    }

    /**
     * Two separate transactions remove the old fragment with this tag before the new one is added,
     * leaving one instance per tag. commitAllowingStateLoss lets both commits go through even
     * after state is saved, and any exception is only printed, so on failure nothing is added.
     */
    public final void replaceFragment(Fragment fragment, int containerId, String tag) {

        try {
            FragmentManager fragmentManager = getChildFragmentManager();

            Fragment tagFragment = fragmentManager.findFragmentByTag(tag);
            if (tagFragment != null) {
                FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                transaction1.remove(tagFragment);
                transaction1.commitAllowingStateLoss();
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Maps sport ids 1, 2, 3 and 5 to four score routes; any other id, such as 4, falls back to
     * the football route. Each fragment gets the match id, anchor id and screen width; "" +
     * matchId turns a null id into the text "null". The cast requires each route to yield a
     * BaseTabFragment.
     */
    public Fragment createLiveFragment(int type, String matchId)
    {
        //目前足球 篮球 棒球 网球
        Fragment liveFragment;
        if(1 == type)
        {
            liveFragment = (BaseTabFragment)ArouterHelper.getInstance().build("/SCORE/LiveScoreFootballFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", liveRoomParams.getAnchorId())
                    .withInt("screenWidth", liveRoomParams.getScreenWidth())
                    .navigation();

        }else if(2 == type)
        {
            liveFragment = (BaseTabFragment)ArouterHelper.getInstance().build("/SCORE/LiveScoreBasketballFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", liveRoomParams.getAnchorId())
                    .withInt("screenWidth", liveRoomParams.getScreenWidth())
                    .navigation();

        }else if(3 == type) {
            liveFragment = (BaseTabFragment)ArouterHelper.getInstance().build("/SCORE/LiveScoreBaseballFragment").withString("matchId", "" + matchId)
                    .withString("anchorId", liveRoomParams.getAnchorId())
                    .withInt("screenWidth", liveRoomParams.getScreenWidth())
                    .navigation();

        }else if(5 == type)
        {
            liveFragment = (BaseTabFragment)ArouterHelper.getInstance().build("/SCORE/LiveScoreTennisBallFragment").withString("matchId", "" + matchId)
                    .withString("anchorId", liveRoomParams.getAnchorId())
                    .withInt("screenWidth", liveRoomParams.getScreenWidth())
                    .navigation();
        }else {
            liveFragment = (BaseTabFragment)ArouterHelper.getInstance().build("/SCORE/LiveScoreFootballFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", liveRoomParams.getAnchorId())
                    .withInt("screenWidth", liveRoomParams.getScreenWidth())
                    .navigation();
        }

        return liveFragment;
    }

    /**
     * The cast requires the live score frame to sit directly inside the DrawerLayout. Its width is
     * forced to the screen width from the params before the fragment is added, and the fragment's
     * class name becomes its tag, so showing the same sport again replaces the earlier instance.
     */
    public void showLiveVideo(int sportId, String matchId)
    {
        int id = IdRes3.fl_live_score;
        FrameLayout frameLayout = (FrameLayout) findChildView(id);
        //重新设置宽度
        DrawerLayout.LayoutParams layoutParams1 = (DrawerLayout.LayoutParams)frameLayout.getLayoutParams();
        layoutParams1.width = liveRoomParams.getScreenWidth();
        frameLayout.setLayoutParams(layoutParams1);

        Fragment liveFm =   createLiveFragment(sportId, matchId);
        replaceFragment(liveFm, id, liveFm.getClass().getName());

    }

    @Override
    public void initData() {
        // Starts the load whose sport id result drives the observer registered in setupListeners.
        viewModel.loadMatchItem(liveRoomParams.getMatchId());
    }

    @Override
    public void initArguments() {
        // Resolved first so setupListeners and initData find the view model already set.
        viewModel = getViewModel(MatchDetailViewModel5.class);
        liveRoomParams = BundleUtil.getSerializable(getArguments(), LiveRoomParams.class);
        if(liveRoomParams == null)
            liveRoomParams = new LiveRoomParams();
    }

    @Override
    public void initView() {
        videoContainer = (ViewGroup)findViewById(IdRes3.video_container);
        // Only the top padding changes, to the video height, so the container's children start
        // that far down; the other paddings are kept.
        videoContainer.setPadding(videoContainer.getPaddingLeft(), liveRoomParams.getVideoHeight(), videoContainer.getPaddingRight(), videoContainer.getPaddingBottom());

        dataPanel = (LinearLayout)findViewById(IdRes3.ll_data_panel);

        titleText = (TextView) findChildView(IdRes3.tv_title);
        avatarImage = (ImageView) findChildView(IdRes3.iv_avatar);
        drawerLayout = (DrawerLayout) findChildView(IdRes3.drawer_layout);
        // A fully transparent scrim leaves the room under an open drawer undimmed.
        drawerLayout.setScrimColor(0x00000000);
        // Locked closed stops swipe gestures from opening the drawer, leaving the data panel's
        // tap, through toggleDrawer, as the way to open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
