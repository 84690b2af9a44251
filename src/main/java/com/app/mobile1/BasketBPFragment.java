package com.app.mobile1;

import android.os.Bundle;

/**
 * The news list that the user handed to newInstance has published.
 */
public class BasketBPFragment extends InfoZonePublishFragment {

    public static BasketBPFragment newInstance(String userId) {
        BasketBPFragment fragment = new BasketBPFragment();
        Bundle args = new Bundle();
        args.putString("personal_user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }
}
