/*
 * Shows one team's player transfers for a season as a vertical list, with a season picker.
 * parseIntent reads the team id, logo and sport id, and onPostInit creates the view model that
 * initData and bindEvents depend on. bindEvents requests the team's season ids. When they arrive,
 * onSeasonIdsChanged loads transfers for the first one. Each season picked in the dialog loads
 * transfers again. onTransferChanged turns each result into header rows plus player rows.
 * selectedSeasonId is shared by both loaders and the picker, which uses it to mark the current
 * season.
 */
package com.fennevo.mobile.kqd.ui.a.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorRes;
import com.app.mobile1.IdRes;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes;
import com.app.mobile1.Resource;
import com.app.mobile1.SeasonPickerDialog;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.TeamDataViewModel;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamSeason;
import com.fennevo.mobile.baselib.api.data.PlayerTransfer;
import com.fennevo.mobile.baselib.api.data.PlayerTransferIn;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibTeamDetailTransferAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Route(path = "/SCORE/PrivacyMyDeclareActivity")
public class PrivacyMyDeclareActivity extends BaseRefreshActivity {

    public RecyclerView recyclerView;
    public MatchLibTeamDetailTransferAdapter transferAdapter;

    public int teamId;
    public int sportId;
    public String logo;
    /**
     * Season year currently shown; it comes from the first loaded id or from the picker, and is 0
     * before either has run.
     */
    public int selectedSeasonId;

    public TeamDataViewModel teamDataViewModel;
    /**
     * Stays null until the season-id state delivers data, and while null or empty the picker does
     * not open.
     */
    public List<Integer> seasonIds;

    private void onBackClick(View view) {
        finish();
    }

    private void onSeasonIdsChanged(Resource<List<Integer>> seasonIdsView) {
        seasonIds = seasonIdsView.getData();
        // Only the first id becomes the initial season; a null or empty list leaves the label and
        // list unchanged and loads no transfers.
        if (seasonIds != null && seasonIds.size() > 0) {

            ((TextView) findViewTyped(IdRes.season_year)).setText(String.valueOf(seasonIds.get(0)));

            //拉取完赛季 id之后 根据赛季ID拉取球员信息
            int cid = seasonIds.get(0);

            // Stored so that a later picker opening marks this season as selected.
            int seasonId = selectedSeasonId = cid;

            teamDataViewModel.loadPlayerTransfers(teamId, seasonId, sportId);
        }
    }

    /**
     * When data is null or both lists are empty, an earlier season's rows are cleared and the
     * placeholder shows.
     */
    private void onTransferChanged(Resource<PlayerTransfer> transferView) {
        // The && binds tighter than ||, so this runs when data is null or when both lists are
        // empty, not when only one of them is empty.
        if (transferView.getData() == null || transferView.getData().getInList().isEmpty() && transferView.getData().getOutList().isEmpty()) {
            transferAdapter.setNewData(null);
            showEmptyMessage("");
        }
        if (transferView.getData() != null) {
            // If either list has entries, the placeholder is hidden and the rows are rebuilt from
            // scratch, replacing the previous season's rows.
            if (transferView.getData().getInList().size() > 0||transferView.getData().getOutList().size()>0) {
                hidePlaceholder();

                // Rows are ordered as the incoming header, the incoming players, the outgoing
                // header, then the outgoing players; for example, 2 in and 1 out give 5 rows.
                List<PlayerTransferIn> items=new LinkedList<>();

                if(transferView.getData().getInList().size() > 0) {


                    //拼装item 头部的身价显示
                    PlayerTransferIn head=new PlayerTransferIn();
                    // The header holds the incoming total fee and its unit; transferType 1 here
                    // and 2 in the outgoing header tell the two headers apart.
                    head.setUIType(1);
                    head.setTransferType(1);
                    head.setTransferFeeUnit(transferView.getData().getInTransferFeeUnit());
                    head.setTransferFee(transferView.getData().getInTransferFee());
                    items.add(head);

                    items.addAll(transferView.getData().getInList());
                }

                if (transferView.getData().getOutList().size() > 0) {
                    //拼装item 头部的身价显示
                    PlayerTransferIn head=new PlayerTransferIn();
                    head.setUIType(1);
                    head.setTransferType(2);
                    head.setTransferFee(transferView.getData().getOutTransferFee());
                    head.setTransferFeeUnit(transferView.getData().getOutTransferFeeUnit());
                    items.add(head);

                    items.addAll(transferView.getData().getOutList());
                }

                transferAdapter.setNewData(items);
            }
        }
    }

    private void onSeasonSelectorClick(View view) {
        showSeasonPicker(seasonIds);
    }

    private void onYearSeasonClick(View view) {
        showSeasonPicker(seasonIds);
    }

    private void onSeasonSelected(MatchLibTeamSeason selectedSeason) {
        // A null selection changes nothing.
        if (selectedSeason == null) return;
        ((TextView) findViewTyped(IdRes.season_year)).setText(selectedSeason.getYear());
        // The year string was built with String.valueOf from a season id in showSeasonPicker, so
        // parseInt gets that id back.
        selectedSeasonId = Integer.parseInt(selectedSeason.getYear());
        teamDataViewModel.loadPlayerTransfers(teamId, selectedSeasonId, sportId);
    }

    @Override
    public void initData() {
        //标题栏点击事件
        findViewTyped(IdRes.back).setOnClickListener(this::onBackClick);

        ImageLoader.loadImageNoFade(context, logo, findViewTyped(IdRes.team_logo));

        teamDataViewModel.seasonIdsState.observe(this, this::onSeasonIdsChanged);

        teamDataViewModel.transferState.observe(this, this::onTransferChanged);

        findViewTyped(IdRes.season_year).setOnClickListener(this::onSeasonSelectorClick);

        findViewTyped(IdRes.season_selector).setOnClickListener(this::onYearSeasonClick);
    }

    @Override
    public void applyStatusBar() {
        super.applyStatusBar();
        StatusBarStyler.with(this).statusBarColor(getStatusBarBackColor()).statusBarColor(ColorRes.transparent).navigationBarColor(ColorIds.transparent).init();
    }

    @Override
    public void parseIntent() {
        if (getIntent() != null) {
            // Missing extras fall back to 1 for both ids, and a null intent leaves the ids at 0
            // and the logo null.
            teamId = getIntent().getIntExtra("teamId", 1);
            logo = getIntent().getStringExtra("logo");
            sportId = getIntent().getIntExtra("sportId", 1);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_team_transfer;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewTyped(IdRes.placeholder);
    }

    @Override
    public void bindEvents() {
        // Starts the load chain, since transfers are only requested after these ids arrive in
        // onSeasonIdsChanged.
        teamDataViewModel.loadTeamMatchIds(teamId, sportId);
    }

    @Override
    public void onPostInit() {
        // Must exist before initData registers its observers and before bindEvents makes its
        // request.
        teamDataViewModel = new TeamDataViewModel(getApplication(), this, getSupportFragmentManager());
    }

    @Override
    public void initViews() {
        recyclerView = findViewTyped(IdRes.transfer_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext(), RecyclerView.VERTICAL, false));

        // The adapter starts with no rows, and the placeholder shows until transfer data arrives.
        transferAdapter = new MatchLibTeamDetailTransferAdapter(null);

        recyclerView.setAdapter(transferAdapter);

        showEmptyMessage("");

        int statusBar = getStatusBarHeight();

        // Moves the main layout down by the status bar height, because applyStatusBar makes the
        // status bar transparent.
        if (statusBar > 0) {
            LinearLayout main = ((LinearLayout) findViewTyped(IdRes.main_layout));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) main.getLayoutParams();
            layoutParams.setMargins(0, statusBar, 0, 0);
            findViewTyped(IdRes.main_layout).setLayoutParams(layoutParams);
        }
    }

    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        Resources res = getResources();
        // Looks up the platform dimension by name, and if it is not found the height stays 0 and
        // initViews adds no margin.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }


    public final void showSeasonPicker(List<Integer> ids) {
        // With no season ids there is nothing to pick from, so no dialog is shown.
        if (ids == null || ids.isEmpty()) return;
        List<MatchLibTeamSeason> seasons = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            MatchLibTeamSeason season = new MatchLibTeamSeason();
            season.setYear(String.valueOf(ids.get(i)));
            seasons.add(season);
        }

        // Only the year is set, taken from selectedSeasonId, which is how the dialog gets the
        // current season to mark.
        MatchLibTeamSeason selectedSeason = new MatchLibTeamSeason();

        selectedSeason.setYear(String.valueOf(this.selectedSeasonId));

        new SeasonPickerDialog().setSeasons(seasons).setSelectedSeason(selectedSeason).setOnSeasonSelectedListener(this::onSeasonSelected).showDialog(getSupportFragmentManager());
    }
}
