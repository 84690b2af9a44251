/*
 * Football push settings screen with six switches, each saved as a boolean under its own key that
 * defaults to on. initViews reads the saved values, checks the switches and counts the enabled
 * ones into switchCount. initData then attaches one shared listener to all six and wires the back
 * button. On each toggle, onPushSwitchChanged saves the switch, updates the count, saves it as an
 * "n/6" string and posts an event on the football settings channel. The count is only right if the
 * switches are checked before the listener is attached.
 */
package com.fennevo.mobile.kqd.ui.a.football;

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

public class H5Activity extends SystemBarActivity {

    // number of enabled push switches
    public int switchCount = 0;

    @Override
    public void onViewClick(View v) {
        // Only the back button is registered for clicks in initData, so any other id is ignored.
        if (v.getId() == ViewIds4.backButton) {
            finish();
        }
    }

    @Override
    public void initData() {
        setClickListener(getViewById(ViewIds4.backButton));
        // A single listener serves all six switches and tells them apart by view id in
        // onPushSwitchChanged.
        final CompoundButton.OnCheckedChangeListener listener = this::onPushSwitchChanged;
        ((CompoundButton) getViewById(ViewIds4.pushLiveupSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(ViewIds4.pushStartSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(ViewIds4.pushMidwaySwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(ViewIds4.pushFinishSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(ViewIds4.pushScoreSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(ViewIds4.pushRedCardSwitch)).setOnCheckedChangeListener(listener);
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
        // These keys must match the ones read in initViews, or a toggle would not be restored on
        // the next visit.
        if (itemId == ViewIds4.pushLiveupSwitch) {
            keySwitch = "f_attPushLiveup";
        } else if (itemId == ViewIds4.pushStartSwitch) {
            keySwitch = "f_attPushStart";
        } else if (itemId == ViewIds4.pushMidwaySwitch) {
            keySwitch = "f_attPushMidfield";
        } else if (itemId == ViewIds4.pushFinishSwitch) {
            keySwitch = "f_attPushFinish";
        } else if (itemId == ViewIds4.pushScoreSwitch) {
            keySwitch = "f_attPushScore";
        } else if (itemId == ViewIds4.pushRedCardSwitch) {
            keySwitch = "f_attPushRedcard";
        }
        // An id outside the six leaves keySwitch null, so nothing is saved, counted or posted.
        if (!TextUtils.isEmpty(keySwitch)) {
            KvStorage.putBoolean(keySwitch, isChecked);
            // The count moves by one per toggle. For example, with all 6 on, turning one off gives
            // 5, which is saved as "5/6".
            switchCount += isChecked ? 1 : -1;
            KvStorage.putString("f_attPushSwitchNum", switchCount + "/6");
            // The event carries the key of the updated summary string and the value 1, as the
            // other football screen here also posts.
            LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_attPushSwitchNum", 1));
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.footballPushSetting;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        ((TextView) getViewById(ViewIds4.titleText)).setText(getString(StringRes5.pushSettingTitle));
        getViewById(ViewIds4.titleRightIcon).setVisibility(View.GONE);

        // A switch never saved starts checked, so with nothing stored all six are on and
        // switchCount reaches 6. setChecked runs here before initData attaches the listener, so
        // these calls do not go through onPushSwitchChanged and the count is not added twice.
        boolean isShow = KvStorage.getBooleanOr("f_attPushLiveup", true);
        ((CompoundButton) getViewById(ViewIds4.pushLiveupSwitch)).setChecked(isShow);
        switchCount += isShow ? 1 : 0;

        isShow = KvStorage.getBooleanOr("f_attPushStart", true);
        ((CompoundButton) getViewById(ViewIds4.pushStartSwitch)).setChecked(isShow);
        switchCount += isShow ? 1 : 0;

        isShow = KvStorage.getBooleanOr("f_attPushMidfield", true);
        ((CompoundButton) getViewById(ViewIds4.pushMidwaySwitch)).setChecked(isShow);
        switchCount += isShow ? 1 : 0;

        isShow = KvStorage.getBooleanOr("f_attPushFinish", true);
        ((CompoundButton) getViewById(ViewIds4.pushFinishSwitch)).setChecked(isShow);
        switchCount += isShow ? 1 : 0;

        isShow = KvStorage.getBooleanOr("f_attPushScore", true);
        ((CompoundButton) getViewById(ViewIds4.pushScoreSwitch)).setChecked(isShow);
        switchCount += isShow ? 1 : 0;

        isShow = KvStorage.getBooleanOr("f_attPushRedcard", true);
        ((CompoundButton) getViewById(ViewIds4.pushRedCardSwitch)).setChecked(isShow);
        switchCount += isShow ? 1 : 0;
    }
}
