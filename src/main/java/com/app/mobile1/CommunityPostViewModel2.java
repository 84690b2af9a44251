/*
 * Loads a user's community post list through CommunityRepository, using the user id from
 * zoneParams with the request params and callback supplied by BaseViewModel2. The request's
 * disposable is handed to the base class, and the post count is read and written through the
 * inherited totalCount field.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.ZoneParams;

public class CommunityPostViewModel2 extends BaseViewModel2<CommunityPostList> {

    public CommunityRepository repository = new CommunityRepository();

    public void setZoneParams(ZoneParams zoneParams) {
        this.zoneParams = zoneParams;
    }

    public ZoneParams zoneParams = new ZoneParams();

    public CommunityPostViewModel2(@NonNull Application application) {
        super(application);
    }

    /**
     * A null zoneParams gives 0; otherwise the user id string goes through ParseUtils.parseInt.
     */
    public final int getUserIdAsInt() {
        if (zoneParams == null) return 0;
        String userId = zoneParams.getUserId();
        return ParseUtils.parseInt(userId);
    }


    @Override
    public void loadData() {
        addDisposable(repository.getPostSpaceList(getUserIdAsInt(), getRequestParams(), getCallback()));
    }

    /** The zone's post count, as the last page reported it. */
    public int getPostCount() {
        return totalCount;
    }

    public void setPostCount(int postCount) {
        this.totalCount = postCount;
    }


}
