/*
 * Fetches a zone's community post records through CommunityRepository, sending the user id from
 * the zone parameters with the base class's request parameters and callback, and hands the
 * returned subscription to addDisposable. setZoneParams has to be called before loadData, or the
 * id sent is 0.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.ZoneParams;

public class CommunityViewModel3 extends BaseViewModel2<CommunityPostList> {

    public ZoneParams zoneParams;
    public CommunityRepository repository = new CommunityRepository();

    public CommunityViewModel3(@NonNull Application application) {
        super(application);
    }

    public void setZoneParams(ZoneParams zoneParams) {
        this.zoneParams = zoneParams;
    }

    @Override
    public void loadData() {
        addDisposable(repository.getPostSpaceRecords(getUserHash(), getRequestParams(), getCallback()));
    }

    /** The zone's record count, as the last page reported it. */
    public int getNewCount() {
        return totalCount;
    }

    public final int getUserHash(){
        if(zoneParams==null){
            return 0;
        }
        return ParseUtils.parseInt(zoneParams.getUserId());
    }

}
