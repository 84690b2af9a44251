/*
 * A settings screen with a single checkbox stored in KvStorage under "personalized_push". initData
 * restores the checkbox from storage. Each click writes the new checked state back. Title-bar
 * action 2 closes the screen.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.ExposureHelper;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ViewIds6;

public class VideoPickerActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;
    public CheckBox pushCheckBox;

    /**
     * Runs after the click has toggled the box, so it stores the new state.
     */
    private void savePushSetting(View v) {
        KvStorage.putBoolean("personalized_push", pushCheckBox.isChecked());
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, VideoPickerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    VideoPickerActivity.this.finish();
                }
            }
        });
        // setChecked does not fire a click listener, so restoring the saved value below does not
        // write it back.
        pushCheckBox.setOnClickListener(this::savePushSetting);
        pushCheckBox.setChecked(KvStorage.getBoolean("personalized_push"));
        // The checkbox is registered with ExposureHelper after its state has been restored.
        ExposureHelper.register(pushCheckBox);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_video_picker;
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewById(ViewIds6.title_bar);
        // Both views are assigned here because initData uses them.
        pushCheckBox = (CheckBox) findView(ViewIds6.cb_personalized_push);
    }
}
