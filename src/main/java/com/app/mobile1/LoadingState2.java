package com.app.mobile1;

/**
 * How a list load was started, and so which loading view it shows.
 */
public enum LoadingState2 {
    NO_LOADING, LOADING, FILTER_LOADING, PULL_LOADING, TIMER_LOADING, TAB_LOADING, CACHE
}
