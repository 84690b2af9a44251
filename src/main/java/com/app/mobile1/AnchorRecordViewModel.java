/*
 * Loads one anchor's records through CommunityRepository, hands the page request values and the
 * base class callback to it, and registers the returned subscription with addDisposable.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.anchor.AnchorRecordGroup;
import com.fennevo.mobile.kqd1.data.AnchorZoneParams;

public class AnchorRecordViewModel extends BaseViewModel2<AnchorRecordGroup> {
    public CommunityRepository repository;

    public AnchorZoneParams params;

    public AnchorRecordViewModel(@NonNull Application application) {
        super(application);
        repository = new CommunityRepository();
    }

    @Override
    public void loadData() {
        // setParams must run before this, because params is read here with no null check.
        addDisposable(repository.getAnchorRecords(getRequestParams(), params.getAnchorId(), getCallback()));
    }


    public void setParams(AnchorZoneParams params) {
        // A null argument becomes an empty AnchorZoneParams, so loadData has an object to read
        // after any setParams call.
        this.params = params == null ? new AnchorZoneParams() : params;
    }

}
