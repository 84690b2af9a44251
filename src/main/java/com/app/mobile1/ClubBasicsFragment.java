/*
 * Shows a club's basic details in a fragment with a placeholder view and a refresh layout whose
 * pull-to-refresh and load-more are both turned off. `initViewModel` obtains the shared
 * `ClubDatumViewModel`, `initView` binds the views, and `initObservers` wires two sources. The
 * view model's `clubDatum` result only switches the placeholder between error, empty and hidden.
 * The visible text comes from a separate `LiveEventBus` event carrying `ClubBasicsInfoBean`. Retry
 * and refresh both end in `viewModel.reload()`.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd1.ui.profile.data.ClubBasicsInfoBean;
import com.fennevo.mobile.kqd1.ui.profile.data.ClubDatumBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClubBasicsFragment extends BaseFragment6 {

    public TextView establishDateView;
    public TextView addressView;
    public TextView stadiumView;
    public TextView presidentView;
    public TextView coachView;
    public TextView leagueView;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public ClubDatumViewModel viewModel;

    @Override
    public int getLayoutId() {
        return LayoutRes4.fragment_club_basics;
    }

    @Override
    public void onViewCreated(View rootView) {

    }

    @Override
    public void initView() {
        // The refresh layout and placeholder must be found before `initRefreshLayout` runs, since
        // the base class reaches them through `getRefreshLayout` and `getPlaceholderView`.
        establishDateView = findViewById(ViewIds5.tv_establish_date);
        addressView = findViewById(ViewIds5.tv_address);
        stadiumView = findViewById(ViewIds5.tv_stadium);
        presidentView = findViewById(ViewIds5.tv_president);
        coachView = findViewById(ViewIds5.tv_coach);
        leagueView = findViewById(ViewIds5.tv_league);
        placeholderView = findViewById(ViewIds5.placeholder_view);
        refreshLayout = findViewById(ViewIds5.refresh_layout);
        initRefreshLayout();
        // Both gestures are disabled, so `onRefresh` is reached only if something else triggers a
        // refresh.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
    }

    @Override
    public void initObservers() {
        // `viewModel` is assigned in `initViewModel`; that has to run before this method or the
        // `observe` call below dereferences null.
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
        viewModel.clubDatum.observe(this, new ResultObserver2<ClubDatumBean>() {
            @Override
            public void onError(int code, String error) {
               showPlaceholderError(error);
            }

            @Override
            public void onSuccess(ClubDatumBean data) {
                if (data != null) {
                    hidePlaceholder();
                } else {
                    // A successful but null payload counts as "no data" and shows the placeholder
                    // with an empty message.
                    showPlaceholderMessage("");
                }
            }
        });
        // The event key string must match the sender's key exactly, character for character, or no
        // event arrives.
        LiveEventBus.get("KEY_DISPATCH_CLUB_BASICS_INF0_EVENT", ClubBasicsInfoBean.class)
                .observe(this, this::showBasicsInfo);

    }

    private void onRetryClick(View view) {
        loadData();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(ClubDatumViewModel.class);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    /**
     * Every retry path (the placeholder's retry button, `onRetry`, `onRefresh`) funnels here, so
     * reload behaviour only needs changing in one place.
     */
    public final void loadData(){
        viewModel.reload();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void showBasicsInfo(ClubBasicsInfoBean data) {
        ClubBasicsInfoBean.TeamBean team = data.getTeam();
        if (team != null) {
            // Empty fields show "-"; a non-empty date gets the suffix appended, e.g. "1899" is
            // shown as "1899年".
            establishDateView.setText(TextUtils.isEmpty(team.getEstablishDate()) ? "-" : team.getEstablishDate()+"年");
            addressView.setText(TextUtils.isEmpty(team.getAddress()) ? "-" : team.getAddress());
            stadiumView.setText(TextUtils.isEmpty(team.getStadiumName()) ? "-" : team.getStadiumName());
        }
        // These three are set to "-" on every event, whatever the bean holds, and even when the
        // team is null.
        presidentView.setText("-");
        coachView.setText("-");
        leagueView.setText("-");
    }

}
