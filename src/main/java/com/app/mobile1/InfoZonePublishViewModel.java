package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.ui.personal.bean.info.InfoPublishLoadParams;

import java.util.Map;

/**
 * Pages through the news a user has published, for InfoZonePublishFragment. setLoadParams must run
 * before the first refresh.
 */
public class InfoZonePublishViewModel extends BaseViewModel2<InfoNews> {
    public CommunityRepository repository = new CommunityRepository();
    public InfoPublishLoadParams loadParams;

    public InfoZonePublishViewModel(@NonNull Application application) {
        super(application);
    }

    public void setLoadParams(InfoPublishLoadParams loadParams) {
        this.loadParams = loadParams;
    }

    @Override
    public void loadData() {
        Map<String, String> params = getRequestParams();
        params.put("userId", loadParams.getUserId());
        params.put("mediaType", loadParams.getMediaType());
        params.put("reviewStatus", loadParams.getReviewStatus());
        addDisposable(repository.getHomepageNews(params, getCallback()));
    }
}
