/*
 * Shows four basketball push-notification switches, each restored from PreferenceStore with a
 * default of on, and saves every toggle back under that switch's own key. enabledSwitchCount links
 * the two halves: initViews adds one for each switch found checked, and the shared listener moves
 * the count by one per toggle. The listener then stores the count as an "n/4" string and posts a
 * SettingEvent on the basketball setting bus.
 */
package com.fennevo.mobile.kqd.ui.a.basketball;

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
import com.app.mobile1.SystemBarStyler;

public class SimpleBasicInfoActivity extends SystemBarActivity {
    /**
     * Number of the four push switches that are on. It is built from the stored states in
     * initViews and changed by one per toggle in the listener.
     */
    public int enabledSwitchCount = 0;

    @Override
    public void initData() {

        // One listener serves all four switches, and the view id picks the preference key. An id
        // not listed leaves key null, so nothing is stored, counted or posted.
        CompoundButton.OnCheckedChangeListener onSwitchChangeListener = (buttonView, isChecked) -> {
            String key = null;
            if (buttonView.getId() == IdRes2.switch_push_liveup) {
                key = "b_attPushLiveup_basket";
            } else if (buttonView.getId() == IdRes2.switch_push_starting) {//即将开赛推送
                key = "b_attPushStarting_basket";
            } else if (buttonView.getId() == IdRes2.switch_push_period) {//单节变化时推送
                key = "b_attPushPeriod_basket";
            } else if (buttonView.getId() == IdRes2.switch_push_finish) {//结束时推送
                key = "b_attPushFinish_basket";
            }
            if (!TextUtils.isEmpty(key)) {
                PreferenceStore.putBoolean(key, isChecked);
                // Example: with three switches on, turning one off stores false under its key,
                // drops the count to 2, and the summary string below becomes "2/4".
                enabledSwitchCount = isChecked ? enabledSwitchCount + 1 : enabledSwitchCount - 1;
                PreferenceStore.putString("b_attPushSwitchNum_basket", enabledSwitchCount + "/4");
                // The event carries only the summary key with type 2, not the count itself, so the
                // "n/4" string is written to PreferenceStore before posting.
                LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent("b_attPushSwitchNum_basket", 2));
            }
        };

        ((CompoundButton) getViewById(IdRes2.switch_push_liveup)).setOnCheckedChangeListener(onSwitchChangeListener);
        ((CompoundButton) getViewById(IdRes2.switch_push_starting)).setOnCheckedChangeListener(onSwitchChangeListener);
        ((CompoundButton) getViewById(IdRes2.switch_push_period)).setOnCheckedChangeListener(onSwitchChangeListener);
        ((CompoundButton) getViewById(IdRes2.switch_push_finish)).setOnCheckedChangeListener(onSwitchChangeListener);


    }


    @Override
    public void applyStatusBar() {
        // Transparent status bar with light icons and a navigation bar in the activity's status
        // bar colour. onResume applies its own white styling each time the activity comes to the
        // front.
        SystemBarStyler.with(this).statusBarColor(ColorRes7.transparent).navigationBarColor(getStatusBarColor()).statusBarDarkFont(false).init();

    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_simple_basic_info;
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void initViews() {
        TextView titleTv = (TextView) getViewById(IdRes2.tv_title);
        // The title view is null-checked before its text is set to the basketball settings title.
        if (titleTv != null) {
            titleTv.setText(getString(StringRes2.basketball_setting_title));
        }
        View rightTv = getViewById(IdRes2.tv_title_right);
        // The right-hand title view is hidden on this page.
        rightTv.setVisibility(View.GONE);

        // Each switch defaults to on when nothing is stored, so a fresh install counts 4 of 4.
        boolean checkedSwitchButton1 = PreferenceStore.getBooleanOr("b_attPushLiveup_basket", true);
        CompoundButton switchButton1 = (CompoundButton) getViewById(IdRes2.switch_push_liveup);
        switchButton1.setChecked(checkedSwitchButton1);
        enabledSwitchCount += checkedSwitchButton1 ? 1 : 0;

        boolean checkedSwitchButton2 = PreferenceStore.getBooleanOr("b_attPushStarting_basket", true);

        CompoundButton switchButton2 = (CompoundButton) getViewById(IdRes2.switch_push_starting);
        switchButton2.setChecked(checkedSwitchButton2);
        enabledSwitchCount += checkedSwitchButton2 ? 1 : 0;

        boolean checkedSwitchButton3 = PreferenceStore.getBooleanOr("b_attPushPeriod_basket", true);
        CompoundButton switchButton3 = (CompoundButton) getViewById(IdRes2.switch_push_period);
        switchButton3.setChecked(checkedSwitchButton3);
        enabledSwitchCount += checkedSwitchButton3 ? 1 : 0;

        boolean checkedSwitchButton4 = PreferenceStore.getBooleanOr("b_attPushFinish_basket", true);
        CompoundButton switchButton4 = (CompoundButton) getViewById(IdRes2.switch_push_finish);
        switchButton4.setChecked(checkedSwitchButton4);
        enabledSwitchCount += checkedSwitchButton4 ? 1 : 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restyles both the status bar and the navigation bar white, with a 0.2 status bar alpha,
        // on every resume.
        SystemBarStyler.with(this).statusBarAlpha(true, 0.2f).
                statusBarColor(ColorRes7.white).navigationBarColor(ColorRes7.white).init();
    }

    @Override
    public void onViewClick(View v) {
        // Only the title back arrow is handled, and it closes the page.
        if (v.getId() == IdRes2.iv_title_back) {
            finish();
        }
    }


}
