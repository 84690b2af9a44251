/*
 * Shows one anchor ranking, chosen by loadType from the fragment arguments: the first three
 * entries fill three fixed header slots and the rest go into a RecyclerView adapter.
 * setupListeners dereferences the views and adapter from initView and the view model from
 * initViewModel, so both must run first. initData and pull-to-refresh call loadAnchorRank, and the
 * anchorRankList observer resets topThree and others and then rebinds. Follow taps and
 * follow-change events write fansType onto the shared beans and rebind the affected slot or row.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.common.widget.AnchorRankAttentionView;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RankListFragment extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;
    public LinearLayout rankContainer;
    public TextView refreshTimeText;
    public TextView firstNickname;
    public TextView firstExperience;
    public ImageView firstAvatar;
    public ImageView firstLevelIcon;
    public AnchorRankAttentionView firstAttention;
    public TextView secondNickname;
    public TextView secondExperience;
    public ImageView secondAvatar;
    public ImageView secondLevelIcon;
    public AnchorRankAttentionView secondAttention;

    public TextView thirdNickname;
    public TextView thirdExperience;
    public ImageView secondaryAvatarBottom;
    public ImageView thirdAvatarBottom;
    public AnchorRankAttentionView thirdAttention;


    public AnchorRankAdapter adapter;
    public AnchorRankViewModel viewModel;
    public PlaceholderView placeholderView;

    /**
     * Filled only by the anchorRankList observer; indexes 0, 1 and 2 back the first, second and
     * third header slots, which the click handlers and updateFollowState rely on.
     */
    public List<AnchorRankBean> topThree = new ArrayList<>();
    /**
     * Entries from index 3 onward; the same list is handed to the adapter, so adapter positions
     * index it directly.
     */
    public List<AnchorRankBean> others = new ArrayList<>();
    /**
     * 0 hides rankContainer, and 2 or 3 add a refresh countdown in initData.
     */
    public int loadType;

    /**
     * Arguments carry loadType under the key "loadType", which initArguments reads back with
     * default 0.
     */
    public static RankListFragment newInstance(int loadType) {
        Bundle bundle = new Bundle();
        bundle.putInt("loadType",loadType);
        RankListFragment rankListFragment = new RankListFragment();
        rankListFragment.setArguments(bundle);
        return rankListFragment;
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void setupListeners() {
        // Header slots open the profile of the bean at their index; the emptiness check drops taps
        // made before any data has arrived.
        findViewById(ViewIds.firstRankLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!topThree.isEmpty() && topThree.get(0) != null) {
                    openUserInfo(topThree.get(0));
                }
            }
        });

        findViewById(ViewIds.secondRankLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!topThree.isEmpty() && topThree.get(1) != null) {
                    openUserInfo(topThree.get(1));
                }
            }
        });

        findViewById(ViewIds.thirdRankLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!topThree.isEmpty() && topThree.get(2) != null) {
                    openUserInfo(topThree.get(2));
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // position is used directly on others because the observer gave the adapter that
                // list.
                if (others.get(position) != null) {
                    openUserInfo(others.get(position));
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Only taps on the attention child are handled; they go through the same
                // follow/live decision as the header buttons.
                if (IdRes3.attentionView == view.getId()) {
                    if (others.isEmpty() || others.get(position) == null) {
                        return;
                    }

                    onAnchorClick(others.get(position));
                }
            }
        });

        // Follow changes made elsewhere update the matching bean here; null events are dropped.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) {
                    return;
                }
                updateFollowState(followState);
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

        // Each result first empties the adapter and both lists, so a failure or empty result never
        // leaves old rows. E.g. 10 entries put indexes 0-2 in the header and 3-9 (7 rows) in the
        // list. Null data shows placeholder slots, and a failed result shows the network error.
        viewModel.anchorRankList.observe(this,resultRankBeanResource -> {
            refreshLayout.closeHeaderOrFooter();
            hidePlaceholderLoading();

            adapter.setNewData(null);
            topThree.clear();
            others.clear();

            if (resultRankBeanResource.isSuccessed()) {
                if (resultRankBeanResource.getData() != null ) {
                    List<AnchorRankBean> result = resultRankBeanResource.getData() ;

                    topThree.clear();
                    topThree.addAll(result.subList(0,3));

                    others.clear();
                    others.addAll(result.subList(3,result.size()));


                    bindFirstRank(topThree.get(0));
                    bindSecondRank(topThree.get(1));
                    bindThirdRank(topThree.get(2));

                    adapter.setNewData(others);
                } else {
                    showEmptyRanks();
                }
            } else {
                showNetworkError();
            }


        });

        firstAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeated taps on the same view id are ignored before they reach
                // onAnchorClick.
                if (DoubleClickUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // An empty list passes null, which onAnchorClick still routes to login when the
                // user is logged out.
                onAnchorClick(topThree.isEmpty() ? null : topThree.get(0));
            }
        });

        secondAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                onAnchorClick(topThree.isEmpty() ? null : topThree.get(1));
            }
        });

        thirdAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                onAnchorClick(topThree.isEmpty() ? null : topThree.get(2));
            }
        });

        refreshLayout.setOnRefreshListener(new ResultListener() {
            @Override
            public void onResult2(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the same ranking; the observer closes the header when
                // the result arrives.
                viewModel.loadAnchorRank(loadType);
            }
        });
    }

    @Override
    public void initArguments() {
        super.initArguments();

        if (getArguments() != null) {
            loadType = getArguments().getInt("loadType",0);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragmentRankList;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onViewCreated(View contentView) {

    }

    /**
     * Decision order: a logged-out user goes to login first, even for null or placeholder entries.
     * The current user's own entry does nothing. An entry with isShow "1" opens its live room by
     * anchor id. An entry already followed (fansType "1") does nothing, and anything else sends a
     * follow request by user id.
     */
    public void onAnchorClick(AnchorRankBean anchorRankBean) {
        if (!UserSession.isLogin()) {
            LoginNavigator2.navigateToLogin(getActivity());
            return;
        }

        if (anchorRankBean == null) {
            return;
        }

        if (viewModel.isCurrentUser(anchorRankBean.getUserId())) {
            return;
        }

        if (anchorRankBean.getIsShow().equals("1")) {
            LiveParams liveParams = new LiveParams();
            liveParams.setAnchorId(anchorRankBean.getAnchorId());
            LiveNavigator.start(getActivity(),liveParams);
            return;
        }

        if (anchorRankBean.getFansType().equals("1")) {
            return;
        }



        viewModel.followAnchor(anchorRankBean.getUserId());

    }

    public final void openUserInfo(AnchorRankBean anchorRankBean) {
        // userId stays empty for a null bean, and the page still opens with it if the user is
        // logged in.
        String userID = "";
        if (anchorRankBean != null) {
            userID = anchorRankBean.getUserId();
        }
        if (!LoginChecker.isLoggedIn()){
            return;
        }
        ArouterHelper.getInstance().build("/USER/BasicInfoQRActivity").withString("userId", userID
        ).withInt("type", 4
        ).navigation();
    }

    public final void showEmptyRanks() {
        // Placeholder beans carry anchor id "-100", which the bind methods treat as an empty slot:
        // attention button invisible, level icon gone, no experience text.
        bindFirstRank(new AnchorRankBean("虚位以待","-100"));
        bindSecondRank(new AnchorRankBean("虚位以待","-100"));
        bindThirdRank(new AnchorRankBean("虚位以待","-100"));

        showPlaceholderMessage("暂无数据");
    }

    @Override
    public void initData() {
        // Loading shows before the request; the observer hides it through hidePlaceholderLoading
        // when the result comes back.
        showLoading();
        viewModel.loadAnchorRank(loadType);

        // loadType 0 keeps the container's space but hides it (INVISIBLE, not GONE).
        rankContainer.setVisibility(loadType == 0 ? View.INVISIBLE : View.VISIBLE);

        String timeString = "";
        // Only 2 (day start) and 3 (hour start) produce countdown text; 1 and any other value
        // leave it empty.
        switch (loadType) {
            case 1:
                break;
            case 2:
                timeString = "距榜单刷新还有" + formatSinceDayStart(TimeUtil.now()) + "！";
                break;
            case 3:
                timeString = "距榜单刷新还有" + formatSinceHourStart(TimeUtil.now()) + "！";
                break;
        }

        refreshTimeText.setText(timeString);
    }

    /**
     * Same placeholder slots as showEmptyRanks, but the placeholder view shows an error state
     * whose retry listener calls initData.
     */
    public final void showNetworkError() {
        bindFirstRank(new AnchorRankBean("虚位以待","-100"));
        bindSecondRank(new AnchorRankBean("虚位以待","-100"));
        bindThirdRank(new AnchorRankBean("虚位以待","-100"));

        showPlaceholderError("网络出了小差，连接失败~");
    }

    /**
     * diff is the time from DateFormats.getHourStart minus now in milliseconds, divided by 1000
     * before formatting; e.g. 5,400,000 ms is passed as 5400 seconds. Any exception keeps the
     * initial default text.
     */
    public static  String formatSinceHourStart(long now) {
        String formatString = "0天0小时";
        try {
            Date date = new Date();
            date.setTime(now);
            Date dayStart = DateFormats.getHourStart(date);
            long diff = dayStart.getTime() - now;
            formatString = DateFormats.formatDuration(diff / 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return formatString;
    }

    /**
     * Same computation as formatSinceHourStart, measured against DateFormats.getDayStart instead.
     */
    public static String formatSinceDayStart(long now) {
        String formatString = "0天0小时";
        try {

            Date date = new Date();
            date.setTime(now);
            Date dayStart = DateFormats.getDayStart(date);
            long diff = dayStart.getTime() - now;
            formatString = DateFormats.formatDuration(diff / 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return formatString;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AnchorRankViewModel.class);
    }

    @Override
    public void initView() {
        refreshLayout  = findViewById(ViewIds.refreshLayout);
        initRefreshLayout();
        placeholderView = findViewById(ViewIds.placeholderView);


        rankContainer = findViewById(ViewIds.rankContainer);

        refreshTimeText = findViewById(ViewIds.refreshTimeText);

        firstNickname = findViewById(ViewIds.firstNickname);
        firstExperience = findViewById(ViewIds.firstExperience);
        firstAvatar = findViewById(ViewIds.firstAvatar);
        firstLevelIcon = findViewById(ViewIds.firstLevelIcon);
        firstAttention = findViewById(ViewIds.firstAttention);

        secondNickname = findViewById(ViewIds.secondNickname);
        secondExperience = findViewById(ViewIds.secondExperience);
        secondAvatar = findViewById(ViewIds.secondAvatar);
        secondLevelIcon = findViewById(ViewIds.secondLevelIcon);
        secondAttention = findViewById(ViewIds.secondAttention);

        thirdNickname = findViewById(ViewIds.thirdNickname);
        thirdExperience = findViewById(ViewIds.thirdExperience);
        // secondaryAvatarBottom holds the third slot's avatar view and thirdAvatarBottom its level
        // icon, and bindThirdRank uses them in those roles.
        secondaryAvatarBottom = findViewById(ViewIds.thirdAvatar);
        thirdAvatarBottom = findViewById(ViewIds.thirdLevelIcon);
        thirdAttention = findViewById(ViewIds.thirdAttention);


        RecyclerView rankList = findViewById(ViewIds.rankList);
        // The adapter starts empty; the observer later replaces its data with others.
        adapter = new AnchorRankAdapter(new ArrayList<>());
        rankList.setAdapter(adapter);
    }

    /**
     * The top three are searched first, and only the first matching user id is updated: its
     * fansType becomes "1" when followed and "0" otherwise, and its slot is rebound by index. If
     * none match, the first match in others is updated and its row refreshed, or the whole adapter
     * when it holds fewer than i+1 items.
     */
    public final void updateFollowState(FollowState followState) {
        boolean matchRank = false;

        for (int i = 0; i < topThree.size(); i++) {
            if (!topThree.get(i).getUserId().equals(followState.getUserId())) {
                continue;
            }

            matchRank = true;
            topThree.get(i).setFansType(followState.isFollow() ? "1" : "0");

            if (i == 0) {
                bindFirstRank(topThree.get(i));
            } else if (i == 1) {
                bindSecondRank(topThree.get(i));
            } else if (i == 2) {
                bindThirdRank(topThree.get(i));
            }

            break;

        }

        if (matchRank) {
            return;
        }

        for (int i = 0; i < others.size(); i++) {

            if (others.get(i).getUserId().equals(followState.getUserId())) {
                others.get(i).setFansType(followState.isFollow() ? "1" : "0");

                if (adapter.getData().size() > i) {
                    // notifyItemChanged(i) works here because adapter position i and others index
                    // i refer to the same entry.
                    adapter.notifyItemChanged(i);
                } else {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Casts to LinearLayout.LayoutParams, so target must sit in a LinearLayout. Real entries get
     * 9dp above and 10dp below, and "-100" placeholders get 3dp and 5dp; the callers pass the
     * attention view.
     */
    public final void applyAvatarMargin(View target,boolean online) {
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)target.getLayoutParams();
        linearLayoutParams.setMargins(0,ScreenUtils.dpToPx(online ? 9.0f: 3.0f),0,ScreenUtils.dpToPx(online ? 10.0f : 5.0f));

        target.setLayoutParams(linearLayoutParams);

    }

    /**
     * Real entries get a 2dp top margin and placeholders 11dp; the other margins are zeroed.
     */
    public final void applyNicknameMargin(TextView target,boolean online) {
        LinearLayout.LayoutParams nicknameLayoutParams = (LinearLayout.LayoutParams)target.getLayoutParams();
        nicknameLayoutParams.setMargins(0,ScreenUtils.dpToPx(online ? 2.0f : 11.0f),0,0);
        target.setLayoutParams(nicknameLayoutParams);
    }

    /**
     * online is false only for the "-100" placeholder anchor id, and images are requested for
     * every bean, placeholders included. The attention view gets state 0 when isShow is "1",
     * otherwise 1 for fansType "1" and 2 for anything else; bindSecondRank and bindThirdRank
     * follow the same rules.
     */
    public final void bindFirstRank(AnchorRankBean anchorRankBean) {
        if (anchorRankBean == null) {
            return;
        }
        firstNickname.setText(anchorRankBean.getNickname());
        boolean online = !anchorRankBean.getAnchorId().equals("-100");
        firstAttention.setVisibility(online ? View.VISIBLE : View.INVISIBLE);
        firstLevelIcon.setVisibility(online ? View.VISIBLE : View.GONE);
        firstExperience.setText(online ? "人气" + StringUtils4.formatCount(anchorRankBean.getExperience()) : "");

        applyNicknameMargin(firstNickname,online);
        applyAvatarMargin(firstAttention,online);

        ImageLoader.loadImageWithPlaceholder(context,
                anchorRankBean.getHeadImageUrl(),firstAvatar, DrawableIds.defaultAvatar);
        ImageLoader.loadImage(context,anchorRankBean.getLevelLogo(),firstLevelIcon);


        if (anchorRankBean.getIsShow().equals("1")) {
            firstAttention.setAttentionIsTop(0);
            return;
        }

        firstAttention.setAttentionIsTop(anchorRankBean.getFansType().equals("1") ? 1 : 2);
    }

    public final void bindSecondRank(AnchorRankBean anchorRankBean) {
        if (anchorRankBean == null) {
            return;
        }
        secondNickname.setText(anchorRankBean.getNickname());
        boolean online = !anchorRankBean.getAnchorId().equals("-100");
        secondAttention.setVisibility(online ? View.VISIBLE : View.INVISIBLE);
        secondLevelIcon.setVisibility(online ? View.VISIBLE : View.GONE);
        secondExperience.setText(online ? "人气" + StringUtils4.formatCount(anchorRankBean.getExperience()) : "");


        applyNicknameMargin(secondNickname,online);
        applyAvatarMargin(secondAttention,online);

        ImageLoader.loadImageWithPlaceholder(context,
                anchorRankBean.getHeadImageUrl(),secondAvatar, DrawableIds.defaultAvatar);
        ImageLoader.loadImage(context,anchorRankBean.getLevelLogo(),secondLevelIcon);



        if (anchorRankBean.getIsShow().equals("1")) {
            secondAttention.setAttentionIsTop(0);
            return;
        }

        secondAttention.setAttentionIsTop(anchorRankBean.getFansType().equals("1") ? 1 : 2);

    }

    /**
     * Uses secondaryAvatarBottom as the avatar and thirdAvatarBottom as the level icon; its
     * experience text adds a space after the prefix, unlike the other two slots.
     */
    public final void bindThirdRank(AnchorRankBean anchorRankBean) {
        if (anchorRankBean == null) {
            return;
        }
        thirdNickname.setText(anchorRankBean.getNickname());
        boolean online = !anchorRankBean.getAnchorId().equals("-100");
        thirdAttention.setVisibility(online ? View.VISIBLE : View.INVISIBLE);
        thirdAvatarBottom.setVisibility(online ? View.VISIBLE : View.GONE);
        thirdExperience.setText(online ? "人气 " + StringUtils4.formatCount(anchorRankBean.getExperience()) : "");


        applyNicknameMargin(thirdNickname,online);
        applyAvatarMargin(thirdAttention,online);

        ImageLoader.loadImageWithPlaceholder(context,
                anchorRankBean.getHeadImageUrl(),secondaryAvatarBottom, DrawableIds.defaultAvatar);
        ImageLoader.loadImage(context,anchorRankBean.getLevelLogo(),thirdAvatarBottom);

        if (anchorRankBean.getIsShow().equals("1")) {
            thirdAttention.setAttentionIsTop(0);
            return;
        }

        thirdAttention.setAttentionIsTop(anchorRankBean.getFansType().equals("1") ? 1 : 2);

    }
}
