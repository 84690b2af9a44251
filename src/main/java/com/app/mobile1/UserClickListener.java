package com.app.mobile1;

import android.view.View;

/**
 * Clicks on the user part of a news item: avatar, name and action area.
 */
public interface UserClickListener {
    void onClick(View v);
}
