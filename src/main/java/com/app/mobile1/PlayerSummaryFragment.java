package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The player's summary tab: subtotals of type "0", for PlayerDataFragment.
 */
public class PlayerSummaryFragment extends ProfileSubTotalViewModel {

    public PlayerSummaryFragment(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String subTotalType() {
        return "0";
    }
}
