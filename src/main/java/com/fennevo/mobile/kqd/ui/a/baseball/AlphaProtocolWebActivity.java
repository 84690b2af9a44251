/*
 * Push-setting screen with three switches whose states are kept in PreferenceStore, each on by
 * default. initViews sets every switch from its stored value and counts the ones that are on.
 * initData then attaches one shared listener, so later toggles adjust that count. Each toggle
 * stores the switch and the count as an "n/3" string, then posts a SettingEvent on the
 * key_setting_event_baseball channel.
 */
package com.fennevo.mobile.kqd.ui.a.baseball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.SettingEvent;
import com.app.mobile1.StringRes2;
import com.app.mobile1.StatusBarStyler;

public class AlphaProtocolWebActivity extends SystemBarActivity {

    // 已开启的推送开关数量
    public int switchCount = 0;

    @Override
    public void initData() {
        setClickListener(getViewById(IdRes2.btn_back));

        CompoundButton.OnCheckedChangeListener listener = this::onSwitchChanged;

        ((CompoundButton) getViewById(IdRes2.sw_push_starting)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(IdRes2.sw_push_period)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(IdRes2.sw_push_finish)).setOnCheckedChangeListener(listener);
    }

    @Override
    public void applyStatusBar() {
        StatusBarStyler.with(this)
                .statusBarColor(ColorRes7.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * A CompoundButton calls this only when its state really changes, so adding or subtracting one
     * keeps switchCount equal to the number of switches that are on. For example, stored values
     * on, off, on give 2; turning the second one on stores true and "3/3". Views without a key are
     * ignored.
     */
    public final void onSwitchChanged(final CompoundButton buttonView, final boolean newvalue) {
        int viewId = buttonView.getId();
        String prefKey = null;

        if (viewId == IdRes2.sw_push_starting) {
            prefKey = "base_t_attPushStarting_Base";
        } else if (viewId == IdRes2.sw_push_period) {
            prefKey = "base_t_attPushPeriod_Base";
        } else if (viewId == IdRes2.sw_push_finish) {
            prefKey = "base_t_attPushFinish_Base";
        }

        if (!TextUtils.isEmpty(prefKey)) {
            PreferenceStore.putBoolean(prefKey, newvalue);

            if (newvalue) {
                switchCount++;
            } else {
                switchCount--;
            }

            PreferenceStore.putString("base_t_attPushSwitchNum_Base", switchCount + "/3");
            // WebViewBrowser's count label is not updated by this event; it recomputes the count
            // when its push dialog closes.
            LiveEventBus.get("key_setting_event_baseball").post(new SettingEvent("base_t_attPushSwitchNum_Base", 3));
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_baseball_push_setting;
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void initViews() {
        TextView titleview = (TextView) getViewById(IdRes2.tv_title);
        titleview.setText(getString(StringRes2.push_setting_title));

        getViewById(IdRes2.title_right_view).setVisibility(View.GONE);

        CompoundButton swStarting = (CompoundButton) getViewById(IdRes2.sw_push_starting);
        // These setChecked calls must stay ahead of the listener that initData attaches, or a
        // state change here would be counted twice.
        boolean startingValue = PreferenceStore.getBooleanOr("base_t_attPushStarting_Base", true);
        swStarting.setChecked(startingValue);
        if (startingValue) {
            switchCount++;
        }

        CompoundButton swPeriod = (CompoundButton) getViewById(IdRes2.sw_push_period);
        boolean periodValue = PreferenceStore.getBooleanOr("base_t_attPushPeriod_Base", true);
        swPeriod.setChecked(periodValue);
        if (periodValue) {
            switchCount++;
        }

        CompoundButton swFinish = (CompoundButton) getViewById(IdRes2.sw_push_finish);
        boolean finishValue = PreferenceStore.getBooleanOr("base_t_attPushFinish_Base", true);
        swFinish.setChecked(finishValue);
        if (finishValue) {
            switchCount++;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Styles the bars again on every resume: white status and navigation bars with dark
        // status-bar icons.
        StatusBarStyler.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(ColorRes7.white)
                .navigationBarColor(ColorRes7.white)
                .init();
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == IdRes2.btn_back) {
            finish();
        }
    }
}
