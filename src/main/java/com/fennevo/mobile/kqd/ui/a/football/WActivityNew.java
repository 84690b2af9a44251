/*
 * Football data-tracking settings screen: a checkbox turns tracking on or off, and a panel lists
 * the tracking items. initViews sizes the status-bar spacer, restores the checkbox from storage
 * and wires the clicks that show and hide the panel. bindEvents then fills the RecyclerView from
 * DataTrackingHelper, so it relies on initViews having bound recyclerView first. A true "flag"
 * intent extra opens the panel at once.
 */
package com.fennevo.mobile.kqd.ui.a.football;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.DataTrackingBean;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.kqd.ui.a.adapter.DatatrackingAdapter;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.DataTrackingHelper;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.AppSwitches;
import com.app.mobile1.ColorRes7;

import java.util.List;

public class WActivityNew extends SystemBarActivity {

    public LinearLayout trackingPanel;

    public RecyclerView recyclerView;
    public DatatrackingAdapter adapter;

    @Override
    public void initViews() {
        final View titleSlot = findViewById(ViewIds4.statusBarSpace);
        final View rightButton = findViewById(ViewIds4.titleRightButton);
        rightButton.setVisibility(View.GONE);
        final TextView titleView = findViewById(ViewIds4.titleText);
        final ViewGroup.LayoutParams params = titleSlot.getLayoutParams();
        // The spacer takes the status bar height so the title sits below the transparent bar set
        // up in applyStatusBar.
        params.height = StatusBarUtils.getStatusBarHeight(this);
        titleSlot.setVisibility(View.VISIBLE);
        // view binding
        recyclerView = findViewTyped(ViewIds4.dataTrackingList);
        final CheckBox switchButton = findViewTyped(ViewIds4.dataTrackingSwitch);
        // settings status
        switchButton.setChecked(KvStorage.getBooleanOr("FOOTBALL_DATA_TRACKING", true));
        switchButton.setOnCheckedChangeListener(WActivityNew::onTrackingSwitchChanged);
        trackingPanel = findViewTyped(ViewIds4.dataTrackingPanel);
        // Tapping anywhere on the panel hides it again. The entry view below shows it and switches
        // the title to the panel heading.
        trackingPanel.setOnClickListener(this::hideTrackingPanel);
        final View footerView = findViewTyped(ViewIds4.dataTrackingEntry);
        footerView.setOnClickListener((v) -> showTrackingPanel(titleView, v));
        final Intent mintent = getIntent();
        final boolean flag = mintent.getBooleanExtra("flag", false);
        // With flag true, the panel is visible from the start and the title is the panel heading;
        // otherwise the title is the settings heading until the entry view is tapped.
        if (flag) {
            trackingPanel.setVisibility(View.VISIBLE);
            titleView.setText("数据跟踪");
        } else {
            titleView.setText("数据跟踪设置");
        }
    }

    private void showTrackingPanel(final TextView textView, final View sc) {
        trackingPanel.setVisibility(View.VISIBLE);
        textView.setText("数据跟踪");
    }

    private void hideTrackingPanel(final View view) {
        trackingPanel.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void applyStatusBar() {
        StatusBarStyler.with(this)
                .statusBarColor(ColorRes7.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.footballDataTracking;
    }

    @Override
    public void bindEvents() {
        final List<DataTrackingBean> datas = DataTrackingHelper.INSTANCE.getDataTrackingBeans();
        adapter = new DatatrackingAdapter(datas);
        // LinearLayoutManager built from a context lays the items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public static void onTrackingSwitchChanged(final CompoundButton button, final boolean isChecked) {
        // Updates the runtime switch in AppSwitches and saves the value under the key that
        // initViews reads back, so the two stay in step.
        ViewTracker.INSTANCE.vibrateIfAllowed();
        AppSwitches.scoreSettings.setDataTracking(isChecked);
        KvStorage.putBoolean("FOOTBALL_DATA_TRACKING", isChecked);
    }
}
