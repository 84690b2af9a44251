package com.app.mobile1;

/**
 * The footer of a pull-to-refresh layout, shown while more is loaded.
 */
public interface RefreshFooter extends RefreshComponent {
    /** Shows or hides the no-more-data state; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
