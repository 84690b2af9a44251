package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.FilterOdsAllBean;
import com.fennevo.mobile.kqd.data.FilterOdsBean;
import com.fennevo.mobile.kqd.data.MatchFilterOdsTitleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The over/under odds filter: each odds value counts its matches (size). A value is selected
 * when the last saved filter of this sport, status and date chose it, or, with none saved, by
 * default. The counts follow every change.
 */
public class MatchFilterOddsViewModel extends BaseViewModel {
    /** The saved filter's save type, which keeps the chosen values in its tab id list. */
    public static final int SAVE_TYPE = 4;

    public IndexRepository repository = new IndexRepository();
    public ResultLiveData<FilterOdsAllBean> filterData = new ResultLiveData<>();
    public String date;
    public int filterType;
    public int status;
    public HashMap<String, Boolean> selectionMap = new HashMap<>();
    public int totalCount;
    public int selectedCount;

    public MatchFilterOddsViewModel(@NonNull Application application) {
        super(application);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void loadData(boolean extra) {
        addDisposable(repository.searchFilterOdds(date, status, 0, new ResultCallback5<FilterOdsAllBean>(this) {
            @Override
            public void onSuccess(FilterOdsAllBean data) {
                filterData.setDataWithExtra(data, extra);
            }

            @Override
            public void onFailed(int code, String message) {
                filterData.setErrorWithExtra(code, message, extra);
            }
        }));
    }

    /**
     * One untitled group of the over/under values, with the saved choice applied; null when the
     * response has none.
     */
    public List<MatchFilterOdsTitleListBean> parseFilterList(FilterOdsAllBean allBean) {
        if (allBean == null || allBean.getDxRate() == null || allBean.getDxRate().isEmpty()) {
            return null;
        }
        ArrayList<String> saved = MatchFilterUtils.getSelectedIds(filterType, status, date, 0, SAVE_TYPE);
        selectionMap.clear();
        totalCount = 0;
        selectedCount = 0;
        for (FilterOdsBean bean : allBean.getDxRate()) {
            bean.setSelected(saved.isEmpty() || saved.contains(bean.getSelectKey()));
            selectionMap.put(bean.getSelectKey(), bean.isSelected());
            totalCount += bean.getSize();
            if (bean.isSelected()) {
                selectedCount += bean.getSize();
            }
        }
        List<MatchFilterOdsTitleListBean> list = new ArrayList<>();
        list.add(new MatchFilterOdsTitleListBean("", allBean.getDxRate()));
        return list;
    }

    /**
     * A tap on one value: its matches join or leave the selected count.
     */
    public void applyFilterEvent(String selectKey, boolean selected, int size) {
        Boolean previous = selectionMap.get(selectKey);
        if (previous != null && previous == selected) {
            return;
        }
        selectionMap.put(selectKey, selected);
        selectedCount += selected ? size : -size;
    }

    /** Flips every value. */
    public void updateSelection(List<MatchFilterOdsTitleListBean> groups) {
        setAll(groups, null);
    }

    /** Selects every value again. */
    public void resetSelection(List<MatchFilterOdsTitleListBean> groups) {
        setAll(groups, true);
    }

    private void setAll(List<MatchFilterOdsTitleListBean> groups, Boolean selected) {
        if (groups == null) {
            return;
        }
        selectedCount = 0;
        for (MatchFilterOdsTitleListBean group : groups) {
            if (group.getResultList() == null) {
                continue;
            }
            for (FilterOdsBean bean : group.getResultList()) {
                bean.setSelected(selected != null ? selected : !bean.isSelected());
                selectionMap.put(bean.getSelectKey(), bean.isSelected());
                if (bean.isSelected()) {
                    selectedCount += bean.getSize();
                }
            }
        }
    }

    /**
     * Saves and returns the choice: the chosen values in the tab id list, their matches in the
     * league id list. Null while nothing is listed.
     */
    public MatchFilterConfig buildFilterConfig(List<MatchFilterOdsTitleListBean> groups) {
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> matchIds = new ArrayList<>();
        for (MatchFilterOdsTitleListBean group : groups) {
            if (group.getResultList() == null) {
                continue;
            }
            for (FilterOdsBean bean : group.getResultList()) {
                if (bean.isSelected()) {
                    keys.add(bean.getSelectKey());
                    matchIds.addAll(bean.toMatchIds());
                }
            }
        }
        return MatchFilterUtils.createFilterConfig(filterType, status, date, 0, "",
                selectedCount >= totalCount, matchIds, keys, SAVE_TYPE);
    }
}
