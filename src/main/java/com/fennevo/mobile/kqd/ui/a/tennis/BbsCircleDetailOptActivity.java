/*
 * Tennis push settings screen with three switches saved under "t_attPushStarting_tenis",
 * "t_attPushPeriod_tenis" and "t_attPushFinish_tenis", each defaulting to on. initViews restores
 * the switches and counts the enabled ones into switchCount. initData then attaches one shared
 * listener and wires the back button. Each toggle saves the switch and an "n/3" summary, then
 * posts an event on the tennis settings channel with value 5. onResume restyles the status and
 * navigation bars each time the screen comes back.
 */
package com.fennevo.mobile.kqd.ui.a.tennis;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.SettingEvent;
import com.app.mobile1.StringRes5;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ColorRes7;

public class BbsCircleDetailOptActivity extends SystemBarActivity {

    // number of enabled push switches
    public int switchCount = 0;

    @Override
    public void onViewClick(View v) {
        // Only the back button is registered for clicks, so other ids are ignored.
        if (v.getId() == ViewIds4.backButton) {
            finish();
        }
    }

    @Override
    public void initData() {
        setClickListener(getViewById(ViewIds4.backButton));
        final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this::onPushSwitchChanged;
        ((CompoundButton) getViewById(ViewIds4.pushStartSwitch)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((CompoundButton) getViewById(ViewIds4.pushMidwaySwitch)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((CompoundButton) getViewById(ViewIds4.pushFinishSwitch)).setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public void applyStatusBar() {
        StatusBarStyler.with(this)
                .statusBarColor(ColorRes7.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    public final void onPushSwitchChanged(final CompoundButton v, final boolean isChecked) {
        final int itemId = v.getId();
        String keySwitch = null;
        // These keys must match the ones read in initViews. An id outside the three leaves
        // keySwitch null, and the toggle is ignored.
        if (itemId == ViewIds4.pushStartSwitch) {
            keySwitch = "t_attPushStarting_tenis";
        } else if (itemId == ViewIds4.pushMidwaySwitch) {
            keySwitch = "t_attPushPeriod_tenis";
        } else if (itemId == ViewIds4.pushFinishSwitch) {
            keySwitch = "t_attPushFinish_tenis";
        }
        if (!TextUtils.isEmpty(keySwitch)) {
            KvStorage.putBoolean(keySwitch, isChecked);
            // For example, with all three on, turning one off gives 2, which is saved as "2/3".
            switchCount += isChecked ? 1 : -1;
            KvStorage.putString("t_attPushSwitchNum_tenis", switchCount + "/3");
            // The event carries the key of the updated summary string, so an observer can read the
            // new text back from storage.
            LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent("t_attPushSwitchNum_tenis", 5));
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.tennisPushSetting;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        ((TextView) getViewById(ViewIds4.titleText)).setText(getString(StringRes5.pushSettingTitle));
        getViewById(ViewIds4.titleRightIcon).setVisibility(View.GONE);

        // Set before initData attaches the listener, so restoring does not run onPushSwitchChanged
        // and count twice. With nothing stored, all three start on and switchCount is 3.
        boolean isShow = KvStorage.getBooleanOr("t_attPushStarting_tenis", true);
        ((CompoundButton) getViewById(ViewIds4.pushStartSwitch)).setChecked(isShow);
        switchCount += isShow ? 1 : 0;

        isShow = KvStorage.getBooleanOr("t_attPushPeriod_tenis", true);
        ((CompoundButton) getViewById(ViewIds4.pushMidwaySwitch)).setChecked(isShow);
        switchCount += isShow ? 1 : 0;

        isShow = KvStorage.getBooleanOr("t_attPushFinish_tenis", true);
        ((CompoundButton) getViewById(ViewIds4.pushFinishSwitch)).setChecked(isShow);
        switchCount += isShow ? 1 : 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a white bar with dark font on every resume; whichever of this call and
        // applyStatusBar runs last decides the look.
        StatusBarStyler.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(ColorRes7.white)
                .navigationBarColor(ColorRes7.white)
                .init();
    }
}
