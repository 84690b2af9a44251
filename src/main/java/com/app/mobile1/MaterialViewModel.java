package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.fennevo.mobile.kqd2.model.entity.SelectorFilter;

import java.util.Map;

/**
 * The material tab's list: materials of the leagues, play type, pay type and order that the tab's
 * filter holds.
 */
public class MaterialViewModel extends BaseViewModel2<MaterialData> {
    public ProphecyApi repository = new ProphecyApi();
    public SelectorFilter filter;

    public MaterialViewModel(@NonNull Application application) {
        super(application);
    }

    public void setFilter(SelectorFilter filter) {
        this.filter = filter;
    }

    /** Loads the first page again, with the filter as it is now. */
    public void resetPage() {
        refresh();
    }

    @Override
    public void loadData() {
        Map<String, String> params = getRequestParams();
        String leagueIds = "";
        if (filter != null) {
            params.put("sportType", filter.getSportType());
            params.put("playType", filter.getPlayType());
            params.put("payType", filter.getPayType());
            params.put("orderBy", String.valueOf(filter.getOrderBy()));
            leagueIds = filter.getFilters();
        }
        addDisposable(repository.queryLeagueMatches(params, leagueIds, getCallback()));
    }
}
