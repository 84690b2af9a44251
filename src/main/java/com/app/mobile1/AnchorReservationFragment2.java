/*
 * Shows the signed-in user's reserved matches in a paged list under sticky date headers, and lets
 * the user cancel a reservation or pick one of a match's anchors to watch. loadData and
 * loadMoreData ask the view model for pages, and the two observers set up in setupListeners
 * receive the results. Those observers stamp each MatchInfo with a yyyy-MM-dd date and the
 * reserved flag, then fill adapter9; the first-page observer also syncs BookMatchCache and posts
 * state changes over LiveEventBus. Row taps go through onItemClick to the match's live tab, and
 * the anchor area opens anchorDialog. viewModel stays null until initViewModel assigns it, so
 * every member that uses it depends on that call coming first.
 */
package com.app.mobile1;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.anchor.widget.AnchorReservationSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约列表
 */
public class AnchorReservationFragment2 extends BaseMessageFragment {

    /**
     * Dialog listing one match's anchors, created once in initView. onItemChildClick refills it
     * for each tapped match, and onDestroyView dismisses it.
     */
    public AnchorReservationSelectDialog anchorDialog;
    public AppointmentViewModel viewModel;
    /**
     * One adapter instance serves createAdapter, both observers and the sticky header finder, so
     * header lookups by position index the same list the RecyclerView shows.
     */
    public AppointmentMatchAdapter adapter9 = new AppointmentMatchAdapter(new ArrayList<>());

    public static AnchorReservationFragment2 newInstance() {
        return new AnchorReservationFragment2();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        // 预约列表
        viewModel.appointmentLiveData.observe(this, resource -> {
            // reloadData is called before the null check, so it runs on every emission, including
            // a null one.
            reloadData();
            if (resource == null) {
                return;
            }
            // On success every returned match is flagged reserved and given a display date before
            // the list is replaced.
            if (resource.isSuccessed()) {
                List<MatchInfo> appointmentList = resource.getData();
                if (appointmentList != null && appointmentList.size() > 0) {
                    Intent intent;
                    for (int i = 0, len = appointmentList.size(); i < len; i++) {
                        MatchInfo appointmentInfo = appointmentList.get(i);
                        // matchTime is parsed to a long and formatted as yyyy-MM-dd; the sticky
                        // header decoration later reads this string as the row's label.
                        appointmentInfo.setMatchDate(DateFormatter.format(
                                NumberUtils.toLong(appointmentInfo.getMatchTime()),
                                "yyyy-MM-dd"));
                        appointmentInfo.setUserIsAppointment(true);
                        // 刷新预约
                        if (!BookMatchCache.isBookMatched(StringUtils4.parseMatchId(appointmentInfo.getMatchId()))) {
                            BookMatchCache.addBookMatch(StringUtils4.parseMatchId(appointmentInfo.getMatchId()));
                            intent = new Intent();
                            intent.putExtra("key_appointment_match_id", appointmentInfo.getMatchId());
                            intent.putExtra("key_appointment_match_state", appointmentInfo.isUserIsAppointment());
                            LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
                        }
                    }
                    // setNewData replaces the whole list, because this observer delivers the first
                    // page.
                    adapter9.setNewData(appointmentList);
                    setLoadMoreEnabled(true);
                } else {
                    // An empty success clears the list, shows the empty placeholder and turns
                    // paging off.
                    adapter9.setNewData(new ArrayList<>());
                    showPlaceholderMessage("暂无预约的比赛，赶紧去预约吧~");
                    setLoadMoreEnabled(false);
                }
                // The return keeps the success path from falling into the failure handling below.
                refreshEmptyState();
                return;
            }
            // On failure with code Integer.MIN_VALUE, or with any other code while the network is
            // connected, the list is cleared and shown as empty with paging off. Offline, the
            // server's error message is shown instead and paging is left as it was.
            if (resource.getErrorCode() == Integer.MIN_VALUE) {
                adapter9.setNewData(new ArrayList<>());
            } else {
                if (NetworkUtils.isConnected(AppContext.getContext())) {
                    adapter9.setNewData(new ArrayList<>());
                } else {
                    showPlaceholderError(resource.getErrorMsg());
                    return;
                }
            }
            setLoadMoreEnabled(false);
            showPlaceholderMessage("暂无预约的比赛，赶紧去预约吧~");
        });
        // 更多赛事
        viewModel.moreAppointmentLiveData.observe(this, resource -> {
            // Next-page results; reloadData again runs even when the resource is null.
            reloadData();
            if (resource != null) {
                if (resource.isSuccessed()) {
                    List<MatchInfo> moreMatchList = resource.getData();
                    if (moreMatchList != null && moreMatchList.size() > 0) {
                        MatchInfo moreMatchInfo;
                        for (int i = 0, len = moreMatchList.size(); i < len; i++) {
                            moreMatchInfo = moreMatchList.get(i);
                            moreMatchInfo.setMatchDate(DateFormatter.format(
                                    NumberUtils.toLong(moreMatchInfo.getMatchTime()),
                                    "yyyy-MM-dd"));
                            moreMatchInfo.setUserIsAppointment(true);
                        }
                        // With no backing list, replaceData installs the page. Otherwise the page
                        // is appended to the existing list and the whole list is redrawn.
                        if (adapter9.getData() == null) {
                            adapter9.replaceData(moreMatchList);
                        } else {
                            adapter9.getData().addAll(moreMatchList);
                            adapter9.notifyDataSetChanged();
                        }
                    }
                    // 更新
                    refreshEmptyState();
                } else {
                    // A failure with code Integer.MAX_VALUE marks the refresh layout as having no
                    // more data; other failure codes change nothing.
                    if (resource.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().setNoMoreData(true);
                    }
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter2 createAdapter() {
        // The field is returned rather than a new adapter, so the base class and this fragment
        // share one instance.
        return adapter9;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_anchor_reservation;
    }

    /**
     * Opens the tapped match's detail at its "直播" tab. Match and sport IDs are converted with
     * NumberUtils.toInt. Any exception, such as a stale position, is printed and swallowed.
     */
    @Override
    public void onItemClick(BaseQuickAdapter2 baseAdapter, View view, int position) {
        try {
            if (baseAdapter instanceof AppointmentMatchAdapter) {
                MatchInfo matchInfo = (MatchInfo) baseAdapter.getData().get(position);
                String anchorId = this.getAnchorIdOf(matchInfo);
                // A status "2" match with a resolved non-zero anchor ID does nothing on tap. For
                // example, status "2" with anchor "105" returns, while status "1" navigates.
                if ("2".equals(matchInfo.getStatus())) {
                    if (!TextUtils.isEmpty(anchorId) && NumberUtils.toInt(anchorId) != 0) {
                        return;
                    }
                }
                // 跳转到赛事详情Tab
                MatchRouter.openMatchTabNamed(getActivity(),
                        NumberUtils.toInt(matchInfo.getMatchId()),
                        NumberUtils.toInt(matchInfo.getSportType()),
                        "直播");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // Without a signed-in user the view model is not called; the loading placeholder is shown
        // and then replaced by the sign-in prompt.
        if (UserSession.getUserInfo() != null) {
            // 获取数据
            viewModel.loadAppointments();
        } else {
            showPlaceholderLoading();
            showPlaceholderMessage("想知道预约的比赛，请先登录");
        }
    }

    /**
     * Uses the match's own anchorId when it is non-empty and parses to non-zero. Otherwise
     * viewModel.pickAnchorId chooses one from the anchors list, or "" is returned when that list
     * is null or empty. Example: anchorId "0" with two anchors goes to pickAnchorId.
     */
    public final String getAnchorIdOf(MatchInfo matchInfo) {
        String anchorId = matchInfo.getAnchorId();
        if (TextUtils.isEmpty(anchorId)
                || NumberUtils.toInt(anchorId) == 0) {
            if (matchInfo.getAnchors() != null
                    && !matchInfo.getAnchors().isEmpty()) {
                List<AnchorInfo2> anchors = matchInfo.getAnchors();
                anchorId = viewModel.pickAnchorId(anchors);
            } else {
                anchorId = "";
            }
        }
        return anchorId;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AppointmentViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        // The listener dismisses the dialog first, then shows a tip for a null entry or one
        // without an anchor ID. A roomStatus of "1" starts the live screen with the anchor ID
        // alone; any other status also passes "主播".
        anchorDialog = new AnchorReservationSelectDialog(getActivity(), new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 baseAdapter, View view, int position) {
                try {
                    if (anchorDialog != null) {
                        anchorDialog.dismiss();
                    }
                    AnchorInfo2 anchorInfo = (AnchorInfo2) baseAdapter.getData().get(position);
                    if (anchorInfo == null
                            || TextUtils.isEmpty(anchorInfo.getAnchorId())) {
                        showTip("网络出了小差，连接失败~");
                        return;
                    }
                    if ("1".equals(anchorInfo.getRoomStatus())) {
                        LiveNavigator.start(getActivity(),
                                new LiveParams(anchorInfo.getAnchorId()));
                    } else {
                        LiveNavigator.start(getActivity(),
                                new LiveParams(anchorInfo.getAnchorId(),
                                        "主播"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 分割线
        StickyHeaderDecoration decoration = StickyHeaderDecoration.Builder
                .create(new ViewFinder2() {

                    // The header label for a position is that match's date. If the lookup throws,
                    // for example on an out-of-range position, "" is returned.
                    @Override
                    public String getLabel(int position) {
                        String headerName = "";
                        try {
                            headerName = adapter9.getData().get(position).getMatchDate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return headerName;
                    }

                    @Override
                    public View findView(int position) {
                        // Inflates a new header view on every call and casts its root to TextView.
                        // If the lookup fails, the view is returned without text.
                        View view = getLayoutInflater().inflate(LayoutIds.item_match_date_header, null, false);
                        try {
                            String header = adapter9.getData().get(position).getMatchDate();
                            ((TextView) view).setText(header);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return view;
                    }
                })
                .setHeaderHeight(DensityUtil2.dp2px(getContext(), 20.0f))
                .setBackgroundColor(ColorUtil.getInstance().getColor(ColorRes4.sticky_header_bg))
                .setCacheEnabled(false)
                .build();
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 baseAdapter, View view, int position) {
        int id = view.getId();
        if (IdRes3.tv_appointment == id) {
            // 预约与取消预约
            MatchInfo appointmentInfo = (MatchInfo) baseAdapter.getData().get(position);
            // Only a status "1" match the user has reserved gets the cancel confirmation. Any
            // other case is forwarded to the adapter's item click listener, so the button acts
            // like a row tap.
            if ("1".equals(appointmentInfo.getStatus())
                    && appointmentInfo.isUserIsAppointment()) {
                confirmCancelAppointment(view, position);
            } else {
                if (baseAdapter.getOnItemClickListener() != null) {
                    baseAdapter.getOnItemClickListener().onItemClick(baseAdapter, view, position);
                }
            }
        } else if (IdRes3.ll_anchor == id) {
            try {
                MatchInfo matchInfo = (MatchInfo) baseAdapter.getData().get(position);
                if (matchInfo != null) {
                    // With no dialog or no anchors only a toast shows, status "3" getting the
                    // "ended" message. Otherwise the dialog lists this match's anchors.
                    if (anchorDialog == null
                            || matchInfo.getAnchors() == null
                            || matchInfo.getAnchors().isEmpty()) {
                        if ("3".equals(matchInfo.getStatus())) {
                            showTip("该比赛已结束");
                        } else {
                            showTip("暂无主播开播");
                        }
                    } else {
                        // The match and its anchors are stored on the dialog before it is shown,
                        // so the dialog reflects the tapped row.
                        anchorDialog.matchInfo = matchInfo;
                        anchorDialog.anchors = matchInfo.getAnchors();
                        // Once shown, the dialog keeps its adapter, so a later match's anchors go
                        // to it directly.
                        if (anchorDialog.reservationAdapter != null) {
                            anchorDialog.reservationAdapter.type = String.valueOf(matchInfo.getStatus());
                            anchorDialog.reservationAdapter.setNewData(matchInfo.getAnchors());
                        }
                        anchorDialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only calls viewModel.getAppointmentCount; the returned count is not used here.
     */
    public final void refreshEmptyState() {
        this.viewModel.getAppointmentCount();
    }

    /**
     * Asks for confirmation before cancelling. Confirm dismisses the dialog and runs
     * toggleAppointment with the same view and position; cancel only dismisses. The confirm text
     * is set after show().
     */
    public final void confirmCancelAppointment(final View view, final int position) {
        final CommonDialog dialog = new CommonDialog(getActivity(), "", "确定取消预约本场比赛？");
        dialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                    toggleAppointment(view, position);
                }
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText("确认");
    }

    /**
     * The current reserved flag decides the request: true cancels, false reserves. The button
     * stays disabled until either callback re-enables it. The row is looked up by position when
     * the method is called.
     */
    public final void toggleAppointment(final View view, final int position) {
        final MatchInfo info = adapter9.getData().get(position);
        view.setEnabled(false);
        final boolean isAppointment = info.isUserIsAppointment(); // 是否已经预约过,如果是，则取消预约，相反，则预约
        viewModel.changeAppointment(isAppointment, info.getMatchId(),
                new ApiCallback<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        // 更新缓存
                        if (isAppointment) {
                            // The cache change follows the request: a cancel removes the ID, and a
                            // reservation adds it.
                            BookMatchCache.removeBookMatch(StringUtils4.parseMatchId(info.getMatchId()));
                        } else {
                            BookMatchCache.addBookMatch(StringUtils4.parseMatchId(info.getMatchId()));
                        }

                        view.setEnabled(true);
                        showTip(isAppointment ? "取消成功" : "预约成功");
                        // The flag is flipped before the broadcast, so listeners receive the new
                        // state.
                        info.setUserIsAppointment(!isAppointment);

                        Intent intent = new Intent();
                        intent.putExtra("key_appointment_match_id", info.getMatchId());
                        intent.putExtra("key_appointment_match_state", info.isUserIsAppointment());
                        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
                        // 更新
                        adapter9.getData().remove(info);
                        adapter9.notifyDataSetChanged();
                        // Example: a count of 3 becomes 2, and refreshEmptyState is called. A
                        // count of 1 becomes 0, and the empty placeholder is shown.
                        int count = viewModel.getAppointmentCount() - 1;
                        viewModel.setAppointmentCount(count);
                        if (viewModel.getAppointmentCount() < 1) {
                            showPlaceholderMessage("暂无预约的比赛，赶紧去预约吧~");
                        } else {
                            AnchorReservationFragment2.this.refreshEmptyState();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        view.setEnabled(true);
                        // The server message is shown when it is non-empty; otherwise a default
                        // that matches the attempted action is shown.
                        showTip(TextUtils.isEmpty(msg) ? (isAppointment ? "取消失败" : "预约失败") : msg);
                    }
                });
    }

    @Override
    public void loadMoreData() {
        // Results arrive through the moreAppointmentLiveData observer set up in setupListeners.
        viewModel.loadMoreAppointments();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the base teardown, so it is not left showing over a
        // destroyed view.
        if (anchorDialog != null) {
            anchorDialog.dismiss();
        }
        super.onDestroyView();
    }

}
