package com.app.mobile1;

/**
 * Each step runs a fixed-count loop on a local counter and keeps no state.
 */
public class ItemLoader {
    public void load() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadItems() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
