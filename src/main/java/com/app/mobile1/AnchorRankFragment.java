/*
 * Shows an anchor leaderboard for one rank type: the top three entries fill fixed podium views and
 * the remaining entries fill a RecyclerView adapter. newInstance stores the type under "loadType"
 * and initArguments reads it back. onRefresh or a pull-to-refresh passes it to viewModel.loadRank,
 * and the rankLiveData observer splits the result into topRankBeans and rankListBeans and binds
 * both. Taps on podium slots, list rows and follow buttons go to openUserInfo or onAnchorClick,
 * and FollowState events patch the cached beans in place. setupListeners uses adapter, viewModel
 * and the views, so initViewModel and initView must run before it.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

public class AnchorRankFragment extends BaseFragment6 {
    /**
     * 榜单类型
     */
    public int loadType;
    public RankViewModel2 viewModel;

    public SmartRefreshLayout refreshLayout;
    public AnchorRankAdapter adapter;
    /**
     * 第一名
     */
    public ImageView rank1Avatar;
    public TextView rank1NicknameText;
    public TextView rank1PriceText;
    public AnchorRankAttentionView rank1AttentionView;
    /**
     * 第二名
     */
    public TextView rank2NicknameText;
    public ImageView rank2Avatar;
    public AnchorRankAttentionView rank2AttentionView;
    public TextView rank2PriceText;
    /**
     * 第三名
     */
    public TextView rank3NicknameText;
    public ImageView rank3Avatar;
    public AnchorRankAttentionView rank3AttentionView;
    public TextView rank3PriceText;

    public PlaceholderView placeholderView;

    public LinearLayout refreshTipLayout;
    public TextView refreshTipText;

    /**
     * Podium entries in rank order: index 0, 1 and 2 feed bindRank1, bindRank2 and bindRank3 and
     * the three podium click handlers. It is either empty (after a clear) or filled with the first
     * three entries of a successful load.
     */
    public List<AnchorRankBean> topRankBeans = new ArrayList<>();
    /**
     * Entries after the podium. The observer hands this list to the adapter, so index i here is
     * adapter position i, which the row click handlers and updateFollowState rely on.
     */
    public List<AnchorRankBean> rankListBeans = new ArrayList<>();

    /**
     * The position becomes the rank type. In onRefresh, type 0 hides the countdown tip, type 2
     * counts down to the week end and type 3 counts down to the day end.
     */
    public static AnchorRankFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("loadType", position);
        AnchorRankFragment fragment = new AnchorRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void setupListeners() {
        // Each podium handler reads a fixed slot of topRankBeans. After a failed or empty load
        // that list is cleared and the placeholder beans are not added to it, so tapping the
        // podium does nothing.
        findChildView(IdRes3.rank_first_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!topRankBeans.isEmpty() && topRankBeans.get(0) != null) {
                    openUserInfo(topRankBeans.get(0));
                }
            }
        });
        findChildView(IdRes3.rank_second_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!topRankBeans.isEmpty() && topRankBeans.get(1) != null) {
                    openUserInfo(topRankBeans.get(1));
                }
            }
        });
        findChildView(IdRes3.rank_third_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!topRankBeans.isEmpty() && topRankBeans.get(2) != null) {
                    openUserInfo(topRankBeans.get(2));
                }
            }
        }); adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // The position indexes rankListBeans directly, because the adapter was given that
                // same list.
                if(rankListBeans != null && rankListBeans.get(position) != null) {
                    openUserInfo(rankListBeans.get(position));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Only the row's follow button reaches onAnchorClick. Other child views, and taps
                // while the list is empty, are ignored.
                if (IdRes3.attentionView != view.getId() || rankListBeans.isEmpty()) {
                    return;
                }
                onAnchorClick(rankListBeans.get(position));
            }
        });

        // Follow changes are registered with this fragment as owner. A null state is dropped
        // before the cached beans are patched.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if(followState != null) {
                    updateFollowState(followState);
                }
            }
        });

        // Retry goes through onRefresh, so the loading placeholder and refresh tip are shown
        // again. The pull-to-refresh handler below only reloads.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        //榜单数据加载结果
        viewModel.rankLiveData.observe(this, result -> {
            // Every result first stops the refresh animation, hides the loading state and clears
            // both lists and the adapter. This way an empty or failed load leaves no rows from the
            // previous one.
            refreshLayout.closeHeaderOrFooter();
            hidePlaceholderLoading();
            adapter.setNewData(null);
            topRankBeans.clear();
            rankListBeans.clear();
            if (result.isSuccessed()) {
                if(result.getData() != null) {
                    List<AnchorRankBean> dataList = result.getData();
                    topRankBeans.clear();
                    // The first three entries become the podium and the rest become the list. For
                    // example, 10 entries give podium indexes 0 to 2 and 7 list rows taken from
                    // index 3 onward.
                    topRankBeans.addAll(dataList.subList(0, 3));
                    rankListBeans.clear();
                    rankListBeans.addAll(dataList.subList(3, dataList.size()));
                    bindRank1(topRankBeans.get(0));
                    bindRank2(topRankBeans.get(1));
                    bindRank3(topRankBeans.get(2));
                    adapter.setNewData(rankListBeans);
                } else {
                    // A successful response without data shows placeholder podium beans with an
                    // empty-data message. A failed response does the same but shows an error page
                    // whose retry calls onRefresh.
                    showEmptyRanks();
                }
            } else {
                showErrorRanks();
            }
        });

        rank1AttentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that DoubleClickUtils judges too fast, keyed on this view's id, are dropped so a
                // double tap does not send two follow requests.
                if (DoubleClickUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                // With an empty podium, onAnchorClick receives null. It ignores null only after
                // its login check, so a logged-out user is still sent to login.
                onAnchorClick(topRankBeans.isEmpty() ? null : topRankBeans.get(0));
            }
        });
        rank2AttentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                onAnchorClick(topRankBeans.isEmpty() ? null : topRankBeans.get(1));
            }
        });
        rank3AttentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                onAnchorClick(topRankBeans.isEmpty() ? null : topRankBeans.get(2));
            }
        });
        // Pull-to-refresh only requests new data. It shows no loading placeholder, and the
        // observer closes the header when the result arrives.
        refreshLayout.setOnRefreshListener(new ResultListener() {
            @Override
            public void onResult2(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadRank(loadType);
            }
        });
    }

    @Override
    public void initArguments() {
        super.initArguments();
        // Without arguments, loadType stays 0, which hides the refresh tip.
        if (getArguments() != null) {
            loadType = getArguments().getInt("loadType", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return RankLayouts.fragment_anchor_rank;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Follow buttons act in this order. A logged-out user goes to login. A null bean or the user's
     * own entry does nothing. A live anchor (isShow "1") opens the live room. An already-followed
     * anchor (fansType "1") does nothing. Otherwise viewModel.followAnchor is called. This method
     * does not change fansType itself; updateFollowState does that on a FollowState event.
     */
    public void onAnchorClick(AnchorRankBean anchorBean) {
        if (UserSession.isLogin()) {
            if (anchorBean == null) {
                return;
            }
            if (viewModel.isCurrentUser(anchorBean.getUserId())) return;

            if (anchorBean.getIsShow().equals("1")) { //在播中
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(anchorBean.getAnchorId());
                LiveNavigator.start(getActivity(), liveParams);
            } else {
                if (anchorBean.getFansType().equals("1")) {
                    return;
                }
                viewModel.followAnchor(anchorBean.getUserId());
            }

        } else {
            LoginNavigator2.navigateToLogin(
                    getActivity());
        }
    }
    /**
     * Unlike onAnchorClick, a logged-out user is not sent to login here; the tap simply does
     * nothing. A null bean leaves userId as the empty string in the route.
     */
    public final void openUserInfo(AnchorRankBean anchorBean){
        String userId="";
        if(anchorBean!=null)  {
            userId=anchorBean.getUserId();
        };
        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        ArouterHelper.getInstance().build("/USER/BasicInfoQRActivity").withString("userId", userId).withInt("type", 1).navigation();
    }

    /**
     * Searches the podium first. On a match it stores fansType "1" for follow or "0" for unfollow
     * and rebinds only that slot. The list is searched only when no podium entry matches. In each
     * search, the first entry with the same user id is the one updated.
     */
    public final void updateFollowState(FollowState followState) {
        boolean isUpdate = false;
        for (int i = 0, length = topRankBeans.size(); i < length; i++) {
            if (topRankBeans.get(i).getUserId().equals(followState.getUserId())) { //关注状态有变化的主播
                topRankBeans.get(i).setFansType(followState.isFollow() ? "1" : "0");
                if(i == 0) {
                    bindRank1(topRankBeans.get(i));
                }
                else if(i == 1) {
                    bindRank2(topRankBeans.get(i));
                }
                else if(i == 2) {
                    bindRank3(topRankBeans.get(i));
                }
                isUpdate = true;
                break;
            }
        }
        if (!isUpdate) {
            for (int i = 0, length = rankListBeans.size(); i < length; i++) {
                if (rankListBeans.get(i).getUserId().equals(followState.getUserId())) { //关注状态有变化的主播
                    rankListBeans.get(i).setFansType(followState.isFollow() ? "1" : "0");
                    // A single-row update needs row i to exist in the adapter. If the adapter
                    // holds i or fewer rows, the whole list is redrawn instead.
                    if (adapter.getData().size() > i) {
                        adapter.notifyItemChanged(i);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }


    /**
     * Fills the first podium slot, and bindRank2 and bindRank3 repeat the same steps for their own
     * views. A null bean leaves the slot as it was.
     */
    public final void bindRank1(AnchorRankBean anchorBean) {
        if (anchorBean == null) return;
        rank1NicknameText.setText(anchorBean.getNickname());

        //虚位以待显示判断 以主播id为-100为标识
        boolean isShow = !anchorBean.getAnchorId().equals("-100");
        // A placeholder (anchor id "-100") keeps its follow button INVISIBLE rather than GONE, so
        // the slot keeps its space, and it gets an empty price line.
        rank1AttentionView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        String congqi = StringUtils4.parse(anchorBean.getPrice());
        rank1PriceText.setText(isShow ? "壕气 " + StringUtils4.format(congqi) : "");

        applyNicknameMargin(rank1NicknameText, isShow);
        applyAttentionMargin(rank1AttentionView, isShow);

        ImageLoader.loadImageWithPlaceholder(context, anchorBean.getHeadImageUrl(), rank1Avatar,
                RankDrawables.default_avatar);
        // Button state is 0 for a live anchor, 1 when already followed and 2 otherwise. Live
        // status is checked before follow status.
        if (anchorBean.getIsShow().equals("1")) { //1：在播
            rank1AttentionView.setAttentionIsTop(0);
        } else {
            rank1AttentionView.setAttentionIsTop(anchorBean.getFansType().equals("1") ? 1 : 2);
        }
    }

    public final void bindRank2(AnchorRankBean anchorBean) {
        if (anchorBean == null) return;
        rank2NicknameText.setText(anchorBean.getNickname());

        boolean isShow = !anchorBean.getAnchorId().equals("-100"); //虚位以待显示判断 以主播id为-100为标识
        rank2AttentionView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        String congqi = StringUtils4.parse(anchorBean.getPrice());
        rank2PriceText.setText(isShow ? "壕气 " + StringUtils4.format(congqi) : "");

        applyNicknameMargin(rank2NicknameText, isShow);
        applyAttentionMargin(rank2AttentionView, isShow);

        ImageLoader.loadImageWithPlaceholder(context, anchorBean.getHeadImageUrl(), rank2Avatar,
                RankDrawables.default_avatar);
        if (anchorBean.getIsShow().equals("1")) { //1：在播
            rank2AttentionView.setAttentionIsTop(0);
        } else {
            rank2AttentionView.setAttentionIsTop(anchorBean.getFansType().equals("1") ? 1 : 2);
        }
    }

    public final void bindRank3(AnchorRankBean anchorBean) {
        if (anchorBean == null) return;
        rank3NicknameText.setText(anchorBean.getNickname());

        boolean isShow = !anchorBean.getAnchorId().equals("-100"); //虚位以待显示判断 以主播id为-100为标识
        rank3AttentionView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        String congqi = StringUtils4.parse(anchorBean.getPrice());
        rank3PriceText.setText(isShow ? "壕气 " + StringUtils4.format(congqi) : "");

        applyNicknameMargin(rank3NicknameText, isShow);
        applyAttentionMargin(rank3AttentionView, isShow);

        ImageLoader.loadImageWithPlaceholder(context, anchorBean.getHeadImageUrl(), rank3Avatar,
                RankDrawables.default_avatar);
        if (anchorBean.getIsShow().equals("1")) { //1：在播
            rank3AttentionView.setAttentionIsTop(0);
        } else {
            rank3AttentionView.setAttentionIsTop(anchorBean.getFansType().equals("1") ? 1 : 2);
        }
    }

    /**
     * The layout params are cast to LinearLayout.LayoutParams, so the view's parent must be a
     * LinearLayout. Real entries get a 2dp top margin and placeholders get 11dp, converted to
     * pixels by ScreenUtils.dp2px.
     */
    public final void applyNicknameMargin(TextView nickNameV,  boolean isShow) {
        ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) nickNameV.getLayoutParams();
        params.setMargins(0, ScreenUtils.dp2px( isShow ? 2.0F : 11.0F), 0, 0);
        nickNameV.setLayoutParams(params);
    }

    /**
     * For a real entry the follow button gets 9dp top and 10dp bottom margins; for a placeholder
     * it gets 3dp and 5dp. These margins still shape the slot while the button is INVISIBLE.
     */
    public final void applyAttentionMargin(View attentionView, boolean isShow) {
        ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) attentionView.getLayoutParams();
        params.setMargins(0, ScreenUtils.dp2px( isShow ? 9.0F : 3.0F), 0, ScreenUtils.dp2px( isShow ? 10.0F : 5.0F));
        attentionView.setLayoutParams(params);
    }

    /**
     * 榜单为空
     */
    public final void showEmptyRanks() {
        // Placeholder beans carry anchor id "-100", which the bind methods treat as an empty slot.
        // They are only drawn, not stored in topRankBeans.
        bindRank1(new AnchorRankBean("虚位以待" , "-100"));
        bindRank2(new AnchorRankBean("虚位以待" , "-100"));
        bindRank3(new AnchorRankBean("虚位以待" , "-100"));

        showPlaceholderMessage("暂无数据");
    }

    /**
     * 加载榜单失败
     */
    public final void showErrorRanks() {
        bindRank1(new AnchorRankBean("虚位以待" , "-100"));
        bindRank2(new AnchorRankBean("虚位以待" , "-100"));
        bindRank3(new AnchorRankBean("虚位以待" , "-100"));

        showPlaceholderError("网络出了小差，连接失败~");
    }

    @Override
    public void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The loading placeholder shown here is hidden by the rank observer when the result
        // arrives. The countdown tip is computed from the current time on each call and is not
        // updated in between.
        showPlaceholderLoading();
        viewModel.loadRank(loadType);

        // Type 0 hides the tip. Every other type shows it, but only types 2 and 3 set text, so any
        // other type shows an empty tip.
        refreshTipLayout.setVisibility(loadType == 0 ? View.INVISIBLE : View.VISIBLE);

        StringBuilder builder;
        String refreshTip = "";
        switch (loadType) {
            case 0:
                break;
            case 2:
                builder = new StringBuilder();
                builder.append("距榜单刷新还有");
                builder.append(formatElapsedFromWeekStart(TimeUtil.currentTime()));
                builder.append("！");
                refreshTip = builder.toString();
                break;
            case 3:
                builder = new StringBuilder();
                builder.append("距榜单刷新还有");
                builder.append(formatElapsedFromDayStart(TimeUtil.currentTime()));
                builder.append("！");
                refreshTip = builder.toString();
                break;
            default:
                break;
        }
        refreshTipText.setText(refreshTip);
    }

    /**
     * 距下次刷新的剩余时间文本
     */
    public static String formatElapsedFromDayStart(long ts) {
        // Counts the whole seconds from ts to DateFormats.getDayEnd for that day and formats them.
        // For example, ts 5,400,000 ms before the end gives 5400 seconds, while 1,999 ms truncates
        // to 1. Any exception is printed and this fallback is returned.
        String result = "0天0小时";
        try {
            Date date = new Date();
            date.setTime(ts);
            long nextRefreshTs = DateFormats.getDayEnd(date).getTime();
            long seconds = (nextRefreshTs - ts) / 1000;
            result = DateFormats.formatDuration(seconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 距下次周刷新的剩余时间文本
     */
    public static String formatElapsedFromWeekStart(long ts) {
        // Same as the day version, but it measures to DateFormats.getWeekEnd. Integer division
        // drops leftover milliseconds, and any exception returns this fallback.
        String result = "0天0小时";
        try {
            Date date = new Date();
            date.setTime(ts);
            long nextRefreshTs = DateFormats.getWeekEnd(date).getTime();
            long seconds = (nextRefreshTs - ts) / 1000;
            result = DateFormats.formatDuration(seconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(RankViewModel2.class);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(IdRes3.refresh_layout);
        // initRefreshLayout runs after refreshLayout is assigned, since the base class reaches the
        // layout through getRefreshLayout.
        initRefreshLayout();
        placeholderView = findViewById(IdRes3.placeholder_view);

        refreshTipLayout = findChildView(IdRes3.refresh_tip_layout);
        refreshTipText = findChildView(IdRes3.refresh_tip_text);

        rank1NicknameText = findChildView(IdRes3.rank_first_nickname);
        rank1PriceText = findChildView(IdRes3.rank_first_price);
        rank1Avatar = findChildView(IdRes3.rank_first_avatar);
        rank1AttentionView = findChildView(IdRes3.rank_first_attention);

        rank2NicknameText = findChildView(IdRes3.rank_second_nickname);
        rank2PriceText = findChildView(IdRes3.rank_second_price);
        rank2Avatar = findChildView(IdRes3.rank_second_avatar);
        rank2AttentionView = findChildView(IdRes3.rank_second_attention);

        rank3NicknameText = findChildView(IdRes3.rank_third_nickname);
        rank3PriceText = findChildView(IdRes3.rank_third_price);
        rank3Avatar = findChildView(IdRes3.rank_third_avatar);
        rank3AttentionView = findChildView(IdRes3.rank_third_attention);

        RecyclerView rv = findViewById(IdRes3.rank_list);
        // The adapter starts empty; the rank observer later gives it rankListBeans.
        adapter = new AnchorRankAdapter(new ArrayList<>());
        rv.setAdapter(adapter);
    }
}
