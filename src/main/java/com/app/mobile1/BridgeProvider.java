/*
 * ARouter provider contract: an activity attach hook, navigation by path and integer type, and
 * teardown.
 */
package com.app.mobile1;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BridgeProvider extends IProvider {
    void onActivityAttached(Activity activity);

    void navigateTo(String path, int type);

    void onDestroy();

}
