package com.app.mobile1;

/**
 * State of a refresh layout: idle, refreshing from the header, or loading more from the footer.
 */
public enum LoadState {
    None, Refreshing, Loading
}
