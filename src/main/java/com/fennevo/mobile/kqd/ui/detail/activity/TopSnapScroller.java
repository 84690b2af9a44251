/*
 * Smooth scroller that the index detail screen uses to bring a target row to the top of the list.
 */
package com.fennevo.mobile.kqd.ui.detail.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSnapScroller extends LinearSmoothScroller {
    public final AvatarEditActivity activity;

    public TopSnapScroller(AvatarEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getVerticalSnapPreference() {
        // -1 is LinearSmoothScroller's SNAP_TO_START.
        return -1;
    }
}
