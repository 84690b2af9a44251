package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.ZoneParams;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.PostReleaseList;

public class CommunityViewModel3 extends BaseViewModel2<CommunityPostList> {

    public ZoneParams zoneParams;
    public int newCount;
    public CommunityRepository repository = new CommunityRepository();

    public CommunityViewModel3(@NonNull Application application) {
        super(application);
    }

    public void setZoneParams(ZoneParams zoneParams) {
        this.zoneParams = zoneParams;
    }

    @Override
    public void loadData() {
        final ResultCallback11<PostReleaseList> callback = getCallback();
        addDisposable(repository.getPostSpaceRecords(getUserHash(), getRequestParams(), new ResultCallback11<PostReleaseList>() {
            @Override
            public void onSuccess(PostReleaseList response) {
                if (response != null) {
                    newCount = response.totalCount;
                }
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        }));
    }

    /** The zone's record count, as the last page reported it. */
    public int getNewCount() {
        return newCount;
    }

    /**
     * Returns 0 until setZoneParams gets non-null params, so a page requested earlier asks for
     * user 0's records.
     */
    public final int getUserHash(){
        if(zoneParams==null){
            return 0;
        }
        return ParseUtils.parseInt(zoneParams.getUserId());
    }

}
