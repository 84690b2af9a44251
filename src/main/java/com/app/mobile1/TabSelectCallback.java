/*
 * Listener callback reporting a tab change with its location and SliceValue.
 */
package com.app.mobile1;

public interface TabSelectCallback extends BaseListener {

    void onTabChanged(int location, SliceValue selectedTab);
}
