/*
 * Loads match lists and league filter groups for a screen. loadData builds request parameters from
 * the optional selector filter and the sport type, then hands the request to the repository with
 * the base class callback. loadFilters turns a user's stored filters into one list of all leagues
 * plus three flag-based sublists, and publishes the result or an error through filterGroups.
 * formatMatchDates adds a display date hint to each match. loadData reads the selector filter and
 * sport type when it is called, so set them first.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.kqd2.entity.MaterialMatch;
import com.fennevo.mobile.kqd2.model.entity.MaterialFilter;
import com.fennevo.mobile.kqd2.model.entity.MaterialFilterGroup;
import com.fennevo.mobile.kqd2.model.entity.SelectorFilter;
import com.fennevo.mobile.kqd2.model.entity.TempFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchFilterViewModel3 extends BaseViewModel2<MaterialMatch> {
    public ProphecyApi repository = new ProphecyApi();
    public MutableLiveData<Resource<MaterialFilterGroup>> filterGroups = new MutableLiveData<>();
    public SelectorFilter selectorFilter;
    public String sportType;

    public MatchFilterViewModel3(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        Map<String, String> params = getRequestParams();
        // Without a selector filter, both filter parameters are sent as empty strings rather than
        // left out.
        String playType = "";
        String leagueIds = "";
        if (selectorFilter != null) {
            playType = selectorFilter.getPlayType();
            leagueIds = selectorFilter.getFilters();
        }
        params.put("filter", playType);
        params.put("leagueIds", leagueIds);
        // sportType is taken as is; it stays null until setSportType is called.
        params.put("sportType", sportType);
        addDisposable(repository.queryMaterialMatch(params, getCallback()));
    }

    /**
     * Changes each non-null match in place; a null or empty list is ignored.
     */
    public void formatMatchDates(List<MaterialMatch> matches) {
        if (matches != null && !matches.isEmpty()) {
            for (MaterialMatch m : matches) {
                if (m != null) {
                    String date = DateUtils2.formatDate(m.getMatchTime());
                    // For a match on today's date, the second part becomes 今天, so the hint reads
                    // like 05月03日/今天 instead of repeating the date.
                    if (DateUtils2.today().equals(date)) {
                        date = "今天";
                    }
                    m.setDateHint(StringUtils2.decode(DateUtils2.format(m.getMatchTime(), "MM月dd日"))
                            + "/" + StringUtils2.decode(date));
                }
            }
        }
    }
 

    public void loadFilters(String userId) {
        addDisposable(repository.queryTempFilters(NumberUtils.toInt(userId), new ResultCallback11<List<TempFilter>>() {
            @Override
            public void onSuccess(List<TempFilter> data) {
                if (data != null) {
                    List<MaterialFilter> filters = new ArrayList<>();
                    List<MaterialFilter> jcFilters = new ArrayList<>();
                    List<MaterialFilter> hotFilters = new ArrayList<>();
                    List<MaterialFilter> fiveFilters = new ArrayList<>();
                    // Null entries are skipped. Every other entry goes into the all list, and each
                    // flag equal to "1" adds a further copy to that sublist.
                    for (TempFilter f : data) {
                        if (f != null) {
                            MaterialFilter f0 = new MaterialFilter(f.getCnAlias());
                            f0.setLeagueId(f.getId());
                            f0.setLastSelected(true);
                            f0.setSelected(true);
                            filters.add(f0);
                            if ("1".equals(f.getIsJc())) {
                                // Each sublist gets its own object, so toggling selection in one
                                // list leaves the all list and the other sublists unchanged.
                                jcFilters.add(toSelectedCopy(f0));
                            }
                            if ("1".equals(f.getIsHot())) {
                                hotFilters.add(toSelectedCopy(f0));
                            }
                            if ("1".equals(f.getIsFive())) {
                                fiveFilters.add(toSelectedCopy(f0));
                            }
                        }
                    }
                    MaterialFilterGroup group = new MaterialFilterGroup();
                    group.setAll(filters);
                    group.setFive(fiveFilters);
                    group.setHot(hotFilters);
                    group.setJc(jcFilters);
                    Resource<MaterialFilterGroup> value = new Resource<>();
                    value.setData(group);
                    filterGroups.setValue(value);
                } else {
                    // A null list is reported the same way as a failed request, with an empty
                    // message.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<MaterialFilterGroup> value = new Resource<>();
                // The incoming code is dropped; observers always see -1.
                value.setError(-1, message);
                filterGroups.setValue(value);
            }
        }));
    }

    /**
     * Builds a new filter already marked selected and last selected, copying the league name, id
     * and sport type from the source.
     */
    private MaterialFilter toSelectedCopy(MaterialFilter f0) {
        MaterialFilter self = new MaterialFilter(f0.getLeagueName());
        self.setLeagueId(f0.getLeagueId());
        self.setLastSelected(true);
        self.setSelected(true);
        self.setLeagueName(f0.getLeagueName());
        self.setSportType(f0.getSportType());
        return self;
    }

    public void setSelectorFilter(SelectorFilter selectorFilter) {
        this.selectorFilter = selectorFilter;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
