/*
 * Shows a pull-to-refresh, paged list of AnchorAppointment items under sticky date headers and
 * lets a logged-in user book a match from a row. initArguments creates the view model. initView
 * reads the "params" argument into zoneParams, shapes the placeholder and builds the pick dialog,
 * footer and header decoration. setupListeners wires the event bus and the view model's list
 * LiveData to onAppointmentsLoaded. Fragments sharing one parent coordinate through bus keys
 * suffixed with zoneParams.getParentHashCode(). zoneParams is assigned only when arguments exist,
 * and setupListeners, postRefreshEnd and onLoadMore dereference it.
 */
package com.app.mobile1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorAppointment;
import com.fennevo.mobile.baselib.widget.AppointmentDialog;
import com.fennevo.mobile.common.smartrefresh.CustomClassicsFooter;
import com.fennevo.mobile.kqd1.data.AnchorZoneParams;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.anchor.widget.AnchorReservationSelectDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/LIVE/AnchorReservationRcvFragment")
public class AnchorReservationFragment extends BaseMessageFragment {
    public AnchorReservationSelectDialog selectDialog;
    public AnchorAppointmentViewModel viewModel;
    /**
     * Read from the "params" argument in initView. It supplies the anchor id, the user id, the
     * layout mode ("from"), the parent hash code used in bus keys and this fragment's index among
     * its siblings.
     */
    public AnchorZoneParams zoneParams;
    /**
     * User id of the anchor whose list this is. onAppointClick compares it with the logged-in user
     * to stop people booking their own stream.
     */
    public String userId;
    /**
     * Created eagerly, so it exists before createAdapter hands it to the base class and before any
     * observer touches it.
     */
    public AnchorAppointmentAdapter appointmentAdapter = new AnchorAppointmentAdapter(new ArrayList<>());


    /**
     * Redraws every row when the score-refresh event arrives, and does nothing while the list is
     * empty.
     */
    private void onScoreDataRefresh(Placeholder placeholder) {
        BaseQuickAdapter2 baseQuickAdapter2 = this.appointmentAdapter;
        if (baseQuickAdapter2 != null && !baseQuickAdapter2.getData().isEmpty()) {
            this.appointmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles each list result. It first tells the parent that this child's refresh ended, then
     * handles three cases. On success with items, it stamps dates, replaces the data and marks the
     * list complete. On failure while offline, it clears the list and shows the error text. In all
     * other non-null cases (success with a null or empty list, or failure while online), it ends
     * on the empty-state message. A null resource stops after the first two calls.
     */
    private void onAppointmentsLoaded(Resource resource) {
        postRefreshEnd();
        reloadData();
        if (resource != null) {
            int i;
            if (resource.isSuccessed()) {
                List data = (List) resource.getData();
                if (data != null && data.size() > 0) {
                    int size = data.size();
                    for (i = 0; i < size; i++) {
                        AnchorAppointment anchorAppointment = (AnchorAppointment) data.get(i);
                        // Keeps only the date part of the parsed match time. Items on the same day
                        // therefore share one matchDate, which the sticky header reads as its
                        // label.
                        anchorAppointment.setMatchDate(DateFormatter.format(ParseUtils.parseDate(anchorAppointment.getMatchTime()), "yyyy-MM-dd"));
                    }
                    this.appointmentAdapter.setNewData(data);
                    setLoadMoreEnabled(true);
                    // Every successful load is treated as the last page. The footer then shows the
                    // no-more text set in initView.
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                    return;
                }
            } else if (!NetworkUtils.isNetworkConnected(AppContext.getContext())) {
                this.appointmentAdapter.setNewData(new ArrayList());
                showPlaceholderError(resource.getErrorMsg());
                return;
            } else {
                this.appointmentAdapter.setNewData(new ArrayList());
            }
            showPlaceholderMessage("暂无预告\n看看其他内容吧~");
        }

    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // toggleAppointment posts its own hashCode on this key. The check skips that instance and
        // makes every other live list refresh to pick up the changed booking state.
        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                if (AnchorReservationFragment.this.hashCode() != num.intValue()) {
                    AnchorReservationFragment.this.onRefresh();
                }
            }
        });
        // The key is scoped to the parent's hash code, so only fragments under the same parent
        // refresh. Its counterpart END event is posted from postRefreshEnd.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + this.zoneParams.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                AnchorReservationFragment.this.onRefresh();
            }
        });
        LiveEventBus.get("KEY_TimeToRefreshScoreData", Placeholder.class).observe(this, placeholder -> AnchorReservationFragment.this.onScoreDataRefresh(placeholder));
        // Each refresh or load-more result from the view model arrives here.
        this.viewModel.listLiveData.observe(this, resource -> AnchorReservationFragment.this.onAppointmentsLoaded(resource));
        RecyclerView.Adapter adapter = this.appointmentAdapter;
        if (adapter != null) {
            // Every kind of adapter change re-runs updateListBackground, so the day-mode
            // background always matches whether the list is empty.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    AnchorReservationFragment.this.updateListBackground();
                }

                @Override
                public void onItemRangeChanged(int i, int i2) {
                    super.onItemRangeChanged(i, i2);
                    AnchorReservationFragment.this.updateListBackground();
                }

                @Override
                public void onItemRangeChanged(int i, int i2, @Nullable Object obj) {
                    super.onItemRangeChanged(i, i2, obj);
                    AnchorReservationFragment.this.updateListBackground();
                }

                @Override
                public void onItemRangeInserted(int i, int i2) {
                    super.onItemRangeInserted(i, i2);
                    AnchorReservationFragment.this.updateListBackground();
                }

                @Override
                public void onItemRangeMoved(int i, int i2, int i3) {
                    super.onItemRangeMoved(i, i2, i3);
                    AnchorReservationFragment.this.updateListBackground();
                }

                @Override
                public void onItemRangeRemoved(int i, int i2) {
                    super.onItemRangeRemoved(i, i2);
                    AnchorReservationFragment.this.updateListBackground();
                }
            });
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public BaseQuickAdapter2 createAdapter() {
        return this.appointmentAdapter;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.np;
    }

    @Override
    public void onItemClick(BaseQuickAdapter2 baseQuickAdapter2, View view, int i) {
    }

    /**
     * The first load goes through viewModel.loadData, while later pulls (loadData below) call
     * refresh.
     */
    @Override
    public void initData() {
        this.viewModel.loadData();
    }

    @Override
    public void loadData() {
        this.viewModel.refresh();
    }

    /**
     * Both this and onLoadMore ask the view model for the next page. Only onLoadMore also notifies
     * the parent.
     */
    @Override
    public void loadMoreData() {
        this.viewModel.loadMore();
    }

    /**
     * Three paths. A logged-out user gets a dialog whose confirm button opens login. A logged-in
     * user viewing someone else's list toggles the booking. A user viewing their own list gets a
     * toast instead. An empty userId counts as someone else's list.
     */
    public final void onAppointClick(View view, int i) {
        if (UserSession.isLogin()) {
            // Concatenating with "" turns the session id into a string so it can be compared with
            // the string userId.
            if (TextUtils.isEmpty(this.userId) || !this.userId.equals("" + UserSession.getUserId())) {
                toggleAppointment(view, i);
            } else {
                ToastUtils.show("不能预约自己的直播哦~");
            }
        } else {
            AppointmentDialog appointmentDialog = new AppointmentDialog(getActivity());
            appointmentDialog.setListener(new AppointmentDialog.AppointmentListener() {
                @Override
                public void onConfirm() {
                    appointmentDialog.dismiss();
                    AnchorReservationFragment.this.navigateToLogin();
                }

                @Override
                public void cancel() {
                    appointmentDialog.dismiss();
                }
            });
            appointmentDialog.show();
        }
    }

    @Override
    public void initArguments() {
        // viewModel is created here and used by initView, setupListeners and every load method, so
        // this must have run before them.
        this.viewModel = getViewModel(AnchorAppointmentViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        View placeholderView = getPlaceholderView();
        // A missing child view or any other exception is only printed. The placeholder then just
        // keeps its background.
        try {
            if (!AppConfig.getInstance().isNightMode()) {
                placeholderView.findViewById(IdRes3.dl).setBackgroundColor(Color.WHITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        placeholderView.setClickable(false);
        ViewGroup.LayoutParams layoutParams = placeholderView.getLayoutParams();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing or wrongly typed "params" value falls back to a default AnchorZoneParams,
            // so zoneParams is non-null whenever arguments exist.
            Serializable serializable = arguments.getSerializable("params");
            if (serializable instanceof AnchorZoneParams) {
                this.zoneParams = (AnchorZoneParams) serializable;
            } else {
                this.zoneParams = new AnchorZoneParams();
            }
            String anchorId = this.zoneParams.getAnchorId();
            this.userId = this.zoneParams.getUserId();
            if (!TextUtils.isEmpty(anchorId)) {
                this.viewModel.setAnchorId(anchorId);
            }
            // In the "zone" layout the placeholder fills the parent. Otherwise pull-to-refresh is
            // disabled, the placeholder wraps its content, and its top padding grows by dp_40.
            if ("zone".equals(this.zoneParams.getFrom())) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                placeholderView.setLayoutParams(layoutParams);
            } else {
                setRefreshEnabled(false);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                placeholderView.setLayoutParams(layoutParams);
                // getDimension returns pixels as a float, truncated here to int.
                int i = (int) (getResources().getDimension(DimenIds2.dp_40));
                placeholderView.setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + i, getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());
            }
        }
        // The pick dialog closes first, then opens the live room of the chosen anchor. When room
        // status is "1" the room opens with default params; otherwise it opens with a tab name
        // set. A null item or empty anchor id shows an error tip. Any exception, such as a bad
        // cast or index, is printed and swallowed.
        this.selectDialog = new AnchorReservationSelectDialog(getActivity(), new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 baseQuickAdapter2, View view, int i) {
                try {
                    if (!(AnchorReservationFragment.this.selectDialog == null)) {
                        AnchorReservationFragment.this.selectDialog.dismiss();
                    }
                    AnchorInfo2 anchorInfo = (AnchorInfo2) baseQuickAdapter2.getData().get(i);
                    if (anchorInfo == null || TextUtils.isEmpty(anchorInfo.getAnchorId())) {
                        AnchorReservationFragment.this.showErrorTip("网络出了小差，连接失败~");
                    } else if ("1".equals(anchorInfo.getRoomStatus())) {
                        LiveNavigator.start(AnchorReservationFragment.this.getActivity(), new LiveParams(anchorInfo.getAnchorId()));
                    } else {
                        LiveParams liveParams = new LiveParams(anchorInfo.getAnchorId());
                        liveParams.setTabName("主播");
                        LiveNavigator.start(AnchorReservationFragment.this.getActivity(), liveParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The cast assumes the refresh layout's footer is a CustomClassicsFooter.
        CustomClassicsFooter customClassicsFooter = (CustomClassicsFooter) this.refreshLayout.getRefreshFooter();
        customClassicsFooter.setTextNothing("我是有底线的人");
        customClassicsFooter.setTextNothingColor(-2500135);
        // Headers are built per adapter position from the matchDate stamped in
        // onAppointmentsLoaded. findView inflates a fresh TextView-rooted layout, and getLabel
        // returns "" when the position has no item.
        StickyHeaderDecoration decoration = StickyHeaderDecoration.Builder.create(new ViewFinder2() {
            @Override
            public View findView(int i) {
                // Inflated with a null parent and then cast to TextView, so the header layout's
                // root must be a TextView.
                View inflate = AnchorReservationFragment.this.getLayoutInflater().inflate(LayoutIds.z9, (ViewGroup) null, false);
                try {
                    String matchDate = AnchorReservationFragment.this.appointmentAdapter.getData().get(i).getMatchDate();
                    ((TextView) inflate).setText(matchDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return inflate;
            }

            @Override
            public String getLabel(final int i) {
                String str = "";
                try {
                    return AnchorReservationFragment.this.appointmentAdapter.getData().get(i).getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                    return str;
                }
            }
        }).setHeaderHeight(DensityUtil2.dp2px(getContext(), 20.0f)).setTextColor(0).setCacheEnabled(false).build();
        this.recyclerView.addItemDecoration(decoration);
        if (!AppConfig.getInstance().isNightMode()) {
            this.recyclerView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Posts this fragment's index on the parent-scoped END key, so the parent can tell which child
     * finished refreshing.
     */
    public final void postRefreshEnd() {
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + this.zoneParams.getParentHashCode(), Integer.class).post(this.zoneParams.getIndex());
    }

    /**
     * The tapped view is disabled until the request answers, to block repeat taps. isAppointed is
     * captured before the call, so the callback flips exactly that state. On success it redraws
     * the row, tells other lists to refresh via this fragment's hashCode, and broadcasts the match
     * id with its new state. On failure it re-enables the view and shows the server message or a
     * default.
     */
    public final void toggleAppointment(final View view, final int position) {
        final AnchorAppointment anchorAppointment = this.appointmentAdapter.getData().get(position);
        view.setEnabled(false);
        final boolean isAppointed = anchorAppointment.isUserIsAppointment();
        this.viewModel.saveAppointment(isAppointed, anchorAppointment.getMatchId(), new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String str) {
                view.setEnabled(true);
                AnchorReservationFragment.this.showErrorTip(isAppointed ? "取消成功" : "预约成功");
                anchorAppointment.setUserIsAppointment(!isAppointed);
                AnchorReservationFragment.this.appointmentAdapter.notifyItemChanged(position);
                LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).post(AnchorReservationFragment.this.hashCode());
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", anchorAppointment.getMatchId());
                intent.putExtra("key_appointment_match_state", anchorAppointment.isUserIsAppointment());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int i, String str) {
                view.setEnabled(true);
                // An empty server message falls back to a default text chosen by whether the call
                // was a cancel or a booking.
                AnchorReservationFragment.this.showErrorTip(TextUtils.isEmpty(str) ? isAppointed ? "取消失败" : "预约失败" : str);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 baseQuickAdapter2, View view, int i) {
        int id = view.getId();
        // Only taps on the status text view count. A tap is ignored when that text equals the
        // fixed label in the check.
        if (IdRes3.nt == id) {
            String charSequence = ((TextView) view).getText().toString();
            if (!"未开赛".equals(charSequence)) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // Only rows not yet booked reach onAppointClick here, so from this path
                // toggleAppointment always books rather than cancels.
                if (!((AnchorAppointment) baseQuickAdapter2.getData().get(i)).isUserIsAppointment()) {
                    onAppointClick(view, i);
                }
            }
        }
    }

    // In day mode, tints the list background depending on whether it has items
    public final void updateListBackground() {
        BaseQuickAdapter2 baseQuickAdapter2 = this.appointmentAdapter;
        if (baseQuickAdapter2 != null && this.recyclerView != null) {
            List data = baseQuickAdapter2.getData();
            if (!AppConfig.getInstance().isNightMode()) {
                // A null or empty list gets white; a list with items gets a different fixed
                // colour. In night mode the background is left untouched.
                if (data == null || data.size() <= 0) {
                    this.recyclerView.setBackgroundColor(Color.WHITE);
                } else {
                    this.recyclerView.setBackgroundColor(-460033);
                }
            }
        }
    }

    public void navigateToLogin() {
        // Started with request code 3000, so the login result returns to the host activity's
        // result handling.
        Router.getInstance().withPath("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    @Override
    public void onLoadMore() {
        this.viewModel.loadMore();
        // Notifies the parent, on its scoped key, which child index began loading more.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + this.zoneParams.getParentHashCode(), Integer.class).post(this.zoneParams.getIndex());
    }

    @Override
    public void onDestroyView() {
        // Closes the pick dialog so it is not left showing after the list's view is gone.
        AnchorReservationSelectDialog anchorReservationSelectDialog = this.selectDialog;
        if (anchorReservationSelectDialog != null) {
            anchorReservationSelectDialog.dismiss();
        }
        super.onDestroyView();
    }
}
