/*
 * Holds integer view identifiers for the action bar container and for the immersion status-bar,
 * navigation-bar and overlap views.
 */
package com.app.mobile1;

public final class ImmersionViewIds {
    private ImmersionViewIds() {
    }

    public static final int action_bar_container = 2131361926;

    public static final int immersion_fits_layout_overlap = 2131365008;

    public static final int immersion_navigation_bar_view = 2131365009;

    public static final int immersion_status_bar_view = 2131365010;
}
