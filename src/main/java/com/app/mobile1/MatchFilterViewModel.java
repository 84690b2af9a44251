/*
 * Keeps the query and per-league selection state for a match filter screen. The fetch methods
 * build request parameters from sportId, typeId, status and date, zero the match counters, and
 * post the repository result to one of three ResultLiveData fields. buildFilterTitles or
 * buildFilterTitlesSimple then turns a response into titled groups: it reads the saved ids, adds
 * every league into totalCount and adds its selected leagues into selectedCount. selectionMap
 * keeps each league's choice across rebuilds. updateSelection, selectAll, invertSelection and
 * restoreSelection change it, and getSelectedConfig packs its true entries. Set the query fields
 * before fetching.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.MatchCountryResponse;
import com.fennevo.mobile.kqd.data.MatchEventFilterResponse;
import com.fennevo.mobile.kqd.data.MatchFilterDataLeagueBean;
import com.fennevo.mobile.kqd.data.MatchFilterDataTitleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 赛事筛选-viewModel
 */
public class MatchFilterViewModel extends BaseViewModel {

    /**
     * Query fields that buildRequestParams reads through the getters on every fetch. sportId also
     * keys the saved-id lookup and the filter config.
     */
    public int sportId;
    public int typeId;
    public int status;
    public String date;
    public String matchFilter;

    public IndexRepository repository39 = new IndexRepository();
    public ResultLiveData<MatchEventFilterResponse> matchResultLiveData = new ResultLiveData<>();
    public ResultLiveData<MatchEventFilterResponse> matchResultCacheLiveData = new ResultLiveData<>();
    public ResultLiveData<MatchCountryResponse> countryData = new ResultLiveData<>();

    // 上次缓存的赛事选择筛选
    public ArrayList<String> cachedIds = new ArrayList<>();
    /**
     * Maps a league id to its chosen state. Once an id is here, its value wins over the saved-id
     * default each time groups are rebuilt, and only entries mapped to true reach
     * getSelectedConfig.
     */
    public HashMap<String, Boolean> selectionMap = new HashMap<>();
    public HashMap<String, Integer> countMap = new HashMap<>();

    // 全部赛事数量
    public int totalCount;

    // 选中赛事数量
    public int selectedCount;

    public MatchFilterViewModel(@NonNull Application application) {
        super(application);
    }

    public String getDate() {
        return date;
    }

    public int getSportId() {
        return sportId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getMatchFilter() {
        return matchFilter;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getStatus() {
        return status;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Returns this so the query setters can be chained. setSportId and setStatus do the same.
     */
    public MatchFilterViewModel setTypeId(int typeId) {
        this.typeId = typeId;
        return this;
    }

    /**
     * An empty saved list makes every league count as chosen, so a screen with nothing saved
     * starts fully selected; otherwise only saved ids count. For saved ["7"], id "7" gives true
     * and "9" gives false.
     */
    public final boolean isCached(String id) {
        if (cachedIds == null || cachedIds.isEmpty()) {
            return true;
        } else {
            return cachedIds.contains(id);
        }
    }

    /**
     * Both title builders call this first, so isCached checks the ids saved for the current
     * sportId, status, date and typeId.
     */
    public final void loadCachedIds() {
        // Each build reads the saved choice afresh, so ids of an earlier date or choice don't stay.
        List<String> filter = MatchFilterUtils.getSelectedIds(sportId, status, date, typeId, 1);
        cachedIds.clear();
        cachedIds.addAll(filter);
    }

    /**
     * 获取所有赛事数据
     */
    public void fetchMatchResults(boolean extra) {
        // totalCount and selectedCount are reset because addTitleGroup rebuilds them from the
        // response. Results are posted to matchResultCacheLiveData, with extra passed through
        // unchanged.
        totalCount = 0;
        selectedCount = 0;
        HashMap<String, String> params = buildRequestParams(getSportId(), getTypeId(), getStatus(), getDate());
        addDisposable(
                repository39.getTournamentMatches(params, new ResultCallback5<MatchEventFilterResponse>(this) {
                    @Override
                    public void onSuccess(MatchEventFilterResponse response) {
                        matchResultCacheLiveData.setItemWithExtra(response, extra);
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        matchResultCacheLiveData.setStatusWithExtra(statusCode, message, extra);
                    }
                })
        );
    }

    /**
     * The leagues grouped by country; extra goes with the result as in fetchMatchResults.
     */
    public void loadCountries(boolean extra) {
        // Counts are zeroed here as in the other fetch methods, even though this result is not run
        // through addTitleGroup in this class.
        totalCount = 0;
        selectedCount = 0;
        HashMap<String, String> params = buildRequestParams(getSportId(), getTypeId(), getStatus(), getDate());
        addDisposable(
                repository39.getCountryLeft(params, new ResultCallback5<MatchCountryResponse>(this) {
                    @Override
                    public void onSuccess(MatchCountryResponse response) {
                        countryData.setItemWithExtra(response, extra);
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        countryData.setStatusWithExtra(statusCode, message, extra);
                    }
                })
        );
    }

    /**
     * 获取所有赛事数据
     */
    public void fetchCacheResults(boolean extra) {
        // Sends the same request and resets the counters as fetchMatchResults does, but posts the
        // result to matchResultLiveData instead of matchResultCacheLiveData.
        totalCount = 0;
        selectedCount = 0;
        HashMap<String, String> params = buildRequestParams(getSportId(), getTypeId(), getStatus(), getDate());
        addDisposable(
                repository39.getTournamentMatches(params, new ResultCallback5<MatchEventFilterResponse>(this) {
                    @Override
                    public void onSuccess(MatchEventFilterResponse response) {
                        matchResultLiveData.setItemWithExtra(response, extra);
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        matchResultLiveData.setStatusWithExtra(statusCode, message, extra);
                    }
                })
        );
    }

    /**
     * 构建标题菜单列表：完整排序（所有赛事 + 字母分组）
     */
    public ArrayList<MatchFilterDataTitleListBean> buildFilterTitles(MatchEventFilterResponse response) {
        // 加载缓存赛事选择
        loadCachedIds();

        // Counts are not reset here. Each addTitleGroup adds onto the totals the last fetch
        // zeroed, so build once per fetched response.
        ArrayList<MatchFilterDataTitleListBean> titles = new ArrayList<>();

        // Groups come in this order: the hot group, then A to Z, then the full list under an empty
        // title. A null or empty list adds no group, so the result can hold fewer than 28 entries.
        addTitleGroup("热", response.getHotTournamentList(), titles);

        addTitleGroup("A", response.getA(), titles);
        addTitleGroup("B", response.getB(), titles);
        addTitleGroup("C", response.getC(), titles);
        addTitleGroup("D", response.getD(), titles);
        addTitleGroup("E", response.getE(), titles);
        addTitleGroup("F", response.getF(), titles);
        addTitleGroup("G", response.getG(), titles);
        addTitleGroup("H", response.getH(), titles);
        addTitleGroup("I", response.getI(), titles);
        addTitleGroup("J", response.getJ(), titles);
        addTitleGroup("K", response.getK(), titles);
        addTitleGroup("L", response.getL(), titles);
        addTitleGroup("M", response.getM(), titles);
        addTitleGroup("N", response.getN(), titles);
        addTitleGroup("O", response.getO(), titles);
        addTitleGroup("P", response.getP(), titles);
        addTitleGroup("Q", response.getQ(), titles);
        addTitleGroup("R", response.getR(), titles);
        addTitleGroup("S", response.getS(), titles);
        addTitleGroup("T", response.getT(), titles);
        addTitleGroup("U", response.getU(), titles);
        addTitleGroup("V", response.getV(), titles);
        addTitleGroup("W", response.getW(), titles);
        addTitleGroup("X", response.getX(), titles);
        addTitleGroup("Y", response.getY(), titles);
        addTitleGroup("Z", response.getZ(), titles);

        addTitleGroup("", response.getTournamentList(), titles);

        return titles;
    }

    /**
     * Builds only the untitled full list. It reads the saved ids and adds to the counters just as
     * buildFilterTitles does.
     */
    public ArrayList<MatchFilterDataTitleListBean> buildFilterTitlesSimple(MatchEventFilterResponse response) {
        // 加载缓存赛事选择
        loadCachedIds();

        ArrayList<MatchFilterDataTitleListBean> titles = new ArrayList<>();

        addTitleGroup("", response.getTournamentList(), titles);

        return titles;
    }


    /**
     * For each league, adds its matchCount to totalCount, sets selected and cache from isCached,
     * then lets applySelection lay any choice already in selectionMap over that. Example: saved
     * ["7"], league 7 with 5 matches, league 9 with 3, empty map. totalCount gains 8,
     * selectedCount gains 5, and the map becomes {7:true, 9:false}. A null or empty list changes
     * nothing.
     */
    public final void addTitleGroup(String title, List<MatchFilterDataLeagueBean> list,
                               List<MatchFilterDataTitleListBean> container) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MatchFilterDataLeagueBean bean : list) {
            addTotalCount(bean.getMatchCount());

            boolean isCached = isCached(bean.getId());
            bean.setSelected(isCached);
            // The cache flag keeps the saved state apart from selected, which later toggles
            // change; restoreSelection rolls back to it.
            bean.setCache(isCached);

            // cache 缓存的赛事选择
            applySelection(bean);
        }
        // The group holds this same list, so later setSelected calls on its beans show through the
        // group.
        container.add(new MatchFilterDataTitleListBean(title, list));
    }

    /**
     * 构建接口参数
     */
    public final HashMap<String, String> buildRequestParams(int typ, int sub, int status, String date) {
        HashMap<String, String> param = new HashMap<>();
        // Callers pass sportId as typ and typeId as sub. A sub of zero or less falls back to the
        // value toSaveType maps from typ.
        param.put("typeId", sub <= 0 ? String.valueOf(MatchFilterUtils.toSaveType(typ)) : String.valueOf(sub));
        // A null or empty date is sent as the current date.
        param.put("date", TextUtils.isEmpty(date) ? DateUtils2.getCurrentDate() : String.valueOf(date));
        // Status 0 is sent as an empty string, not "0".
        param.put("status", status == 0 ? "" : String.valueOf(status));
        String id = ApiHelper.loadUserId();
        // A missing user id is still sent, as an empty value.
        param.put("userId", id != null ? id : "");
        return param;
    }

    /**
     * 还原上次的选择
     */
    public void restoreSelection(List<MatchFilterDataTitleListBean> lastList) {
        // Rolls every league back to its cache flag and rewrites selectionMap to match, so choices
        // made since the last build are dropped. The local sum shadows the field. It adds only the
        // cached leagues' matchCount and becomes selectedCount, while the field totalCount stays
        // as it was. Sections without leagues are skipped.
        if (lastList == null || lastList.isEmpty()) return;
        int totalCount = 0;
        for (MatchFilterDataTitleListBean section : lastList) {
            if (section.getResultList() == null || section.getResultList().isEmpty()) continue;

            for (MatchFilterDataLeagueBean bean : section.getResultList()) {
                bean.setSelected(bean.isCache());
                if (bean.isCache()) totalCount += bean.getMatchCount();
                putSelection(bean.getId(), bean.isSelected());
            }
        }
        setSelectedCount(totalCount);
    }

    /**
     * A stored choice overrides the bean's saved default, and a stored null keeps that default. An
     * id not yet in the map is added with the bean's current state. Only a selected bean adds its
     * matchCount, so league 9 with 3 matches stored as true adds 3 even if it was not saved.
     */
    public void applySelection(MatchFilterDataLeagueBean bean) {
        if (selectionMap.containsKey(bean.getId())) {
            Boolean selected = selectionMap.get(bean.getId());
            bean.setSelected(selected != null ? selected : bean.isSelected());
            if (!bean.isSelected()) return;
        } else {
            putSelection(bean.getId(), bean.isSelected());
            if (!bean.isSelected()) return;
        }
        addSelectedCount(bean.getMatchCount());
    }

    /**
     * 获取选中的数据
     */
    public MatchFilterConfig getSelectedConfig() {
        MatchFilterConfig config = null;
        // An empty map yields a null config. Only ids mapped to true are sent, as the league ids
        // that the list asks for and loadCachedIds reads back, and the flag is true when no match
        // is left unselected.
        if (!selectionMap.isEmpty()) {
            Set<String> keys = selectionMap.keySet();
            ArrayList<String> cachedIds = new ArrayList<>();
            for (String item : keys) {
                Boolean aBoolean = selectionMap.get(item);
                if (aBoolean != null && aBoolean) {
                    cachedIds.add(item);
                }
            }
            config = MatchFilterUtils.createFilterConfig(getSportId(),
                    getStatus(), getDate(), getTypeId(), getMatchFilter(),
                    getRemainingCount() <= 0, cachedIds, new ArrayList<>(), 1);
        }
        return config;
    }

    /**
     * 更新选中状态与数量
     */
    public void updateSelection(boolean target, String level3Id, int matchCount) {
        // A target equal to the stored choice returns early, so repeated taps don't count a league
        // twice. Otherwise the count is added when selecting and subtracted when clearing. Stored
        // false, target true and matchCount 4 raise selectedCount by 4; a second call with true
        // changes nothing.
        Boolean prev = selectionMap.get(level3Id);
        if (prev != null) {
            if (prev == target) return;
            matchCount = target ? matchCount : -matchCount;
        } else {
            matchCount = target ? matchCount : -matchCount;
        }
        addSelectedCount(matchCount);
        putSelection(level3Id, target);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public MatchFilterViewModel setSportId(int sportId) {
        this.sportId = sportId;
        return this;
    }

    public void setMatchFilter(String matchFilter) {
        this.matchFilter = matchFilter;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public MatchFilterViewModel setStatus(int status) {
        this.status = status;
        return this;
    }


    public void putSelection(String key, boolean selected) {
        selectionMap.put(key, selected);
    }

    /**
     * Flips every league and writes each new state into selectionMap. The new selectedCount is
     * totalCount minus the old one, which holds when the counters match the list: total 10 and
     * selected 4 become 6. A null or empty list changes nothing.
     */
    public void invertSelection(List<MatchFilterDataTitleListBean> reverseMode) {
        if (reverseMode != null && !reverseMode.isEmpty()) {
            for (MatchFilterDataTitleListBean item : reverseMode) {
                if (item.getResultList() == null || item.getResultList().isEmpty()) continue;
                for (MatchFilterDataLeagueBean sub : item.getResultList()) {
                    sub.setSelected(!sub.isSelected());
                    putSelection(sub.getId(), sub.isSelected());
                }
            }
            setSelectedCount(getTotalCount() - getSelectedCount());
        }
    }

    /**
     * Counts the matches not selected. getSelectedConfig treats zero or less as all selected.
     */
    public int getRemainingCount() {
        return getTotalCount() - getSelectedCount();
    }

    public void addTotalCount(int total) {
        this.totalCount += total;
    }

    public void addSelectedCount(int total) {
        selectedCount += total;
    }

    /**
     * Marks every league selected in the beans and in selectionMap, and sets selectedCount to
     * totalCount so getRemainingCount returns 0. A null or empty list changes nothing.
     */
    public void selectAll(List<MatchFilterDataTitleListBean> selectMode) {
        if (selectMode != null && !selectMode.isEmpty()) {
            for (MatchFilterDataTitleListBean item : selectMode) {
                if (item.getResultList() == null || item.getResultList().isEmpty()) continue;
                for (MatchFilterDataLeagueBean sub : item.getResultList()) {
                    sub.setSelected(true);
                    putSelection(sub.getId(), sub.isSelected());
                }
            }
            setSelectedCount(getTotalCount());
        }
    }


}
