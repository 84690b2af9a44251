/*
 * Pairs attach, which receives an Activity, holder and listener, with onDestroy.
 */
package com.app.mobile1;

import android.app.Activity;

public interface ActivityPlugin {

    void attach(Activity activity, PlaceholderB holder, MatchActionListener listener);

    void onDestroy();
}
