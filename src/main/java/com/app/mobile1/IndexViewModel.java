/*
 * Fetches and prepares odds-index data for a screen. History from IndexRepository and sorted index
 * lists from a MatchIndexProvider are wrapped in Resource objects and posted to the two LiveData
 * fields for observers. The other methods are helpers over lists the caller passes in, tolerating
 * null lists and null entries: filtering, testing for a book id, picking a history entry from
 * another league, mapping indexes to wheel items and choosing the default index.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.CompanyWheel;
import com.fennevo.mobile.kqd.data.IndexHistoryTotal;
import com.fennevo.mobile.kqd.data.MatchIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * 指数ViewModel
 */

public class IndexViewModel extends BaseViewModel {

    public IndexRepository repository = new IndexRepository();
    public MutableLiveData<Resource<List<IndexHistoryTotal>>> historyLiveData = new MutableLiveData<>(); //历史表数据
    public MutableLiveData<Resource<List<MatchIndex>>> matchIndexLiveData = new MutableLiveData<>();


    public IndexViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The int type goes to the repository as its decimal string, so 2 becomes "2". Success and
     * failure both end in a Resource on historyLiveData, so observers get errors from the same
     * stream. LiveData.setValue must run on the main thread, so these callbacks must be delivered
     * there.
     */
    public void loadIndexHistory(String matchId, String bookId, int type){
        repository.getHistorySameOddInfo(matchId, bookId, type + "", new ResultCallback5<List<IndexHistoryTotal>>(this) {
            @Override
            public void onSuccess(List<IndexHistoryTotal> data) {
                Resource<List<IndexHistoryTotal>> liveDataResult = new Resource<>();
                liveDataResult.setData(data);
                historyLiveData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<IndexHistoryTotal>> liveDataResult = new Resource<>();
                // A null or empty server message is replaced by the localized load_failed text, so
                // the error carries something to show.
                liveDataResult.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes5.load_failed) : message);
                historyLiveData.setValue(liveDataResult);
            }
        });
    }

    /**
     * 用过滤器筛选指数列表，没有过滤器时返回空列表
     */
    public List<MatchIndex> applyFilter(List<MatchIndex> items, MatchIndexProvider filter) {
        if (filter != null) {
            return filter.filterMatches(items);
        }
        // Returns a fresh empty list, not the unfiltered input.
        return new ArrayList<>();
    }


    public boolean containsBookId(String bookId, List<MatchIndex> data) {
        // An empty id, a null list or an empty list each give false before the loop runs.
        if (TextUtils.isEmpty(bookId) || data == null || data.isEmpty()) {
            return false;
        }
        for (MatchIndex itemData : data) {
            if (itemData != null && bookId.equals(itemData.getBookId())) {
                return true;
            }
        }
        return false;
    }

    public void loadSortedIndexes(List<MatchIndex> items, MatchIndexProvider filter) {
        // With no provider nothing is posted, and matchIndexLiveData keeps its previous value.
        if (filter == null) {
            return;
        }
        filter.loadMatches(items, new ResultCallback4<List<MatchIndex>>() {
            @Override
            public void onResult(@NonNull List<MatchIndex> list) {
                if (matchIndexLiveData == null){
                    return;
                }
                Resource<List<MatchIndex>> liveDataResult = new Resource<>();
                liveDataResult.setData(list);
                matchIndexLiveData.setValue(liveDataResult);
            }
        });
    }

    /**
     * 从历史指数中找到一个非同赛事的数据
     * @param indexHistoryTotals 历史指数列表
     * @return 非同赛事的历史指数，如果没有则返回null
     */
    public IndexHistoryTotal findDifferentLeagueTotal(List<IndexHistoryTotal> indexHistoryTotals) {
        if (indexHistoryTotals == null || indexHistoryTotals.isEmpty()) {
            return null;
        }
        
        for (IndexHistoryTotal total : indexHistoryTotals) {
            // An entry counts as another league unless its flag equals exactly "1", so a null flag
            // or "0" matches; null entries are skipped.
            if (total != null && !"1".equals(total.getIsSameLeague())) {
                return total;
            }
        }
        
        return null;
    }


    public List<CompanyWheel> toCompanyWheels(List<MatchIndex> array) {
        // Never returns null: a null input yields an empty list, and null entries are dropped, so
        // the result may be shorter than the input.
        List<CompanyWheel> data = new ArrayList<>();
        if (array != null){
            for (MatchIndex matchIndex : array){
                if (matchIndex != null){
                    data.add(new CompanyWheel(matchIndex.getBookName(), matchIndex.getBookId()));
                }
            }
        }
        return data;
    }

    /**
     * 找到名称与默认公司名一致（忽略大小写）的指数，找不到时取第一个
     * @param matchIndices 指数列表
     * @return 列表为空时返回null
     */
    public MatchIndex findDefaultIndex(List<MatchIndex> matchIndices){
        MatchIndex resultIndexItemData = null;
        // Both sides are upper-cased before comparing, so names that differ only in letter case
        // still match.
        String name = StringConstants.DEFAULT_BOOK_NAME.toUpperCase();
        if (matchIndices != null && !matchIndices.isEmpty()){
            for (MatchIndex indexItemData : matchIndices){
                if (indexItemData == null) continue;
                if (!TextUtils.isEmpty(indexItemData.getBookName()) && (indexItemData.getBookName().toUpperCase().equals(name))){
                    resultIndexItemData = indexItemData;
                    break;
                }
            }
            // This fallback applies when no name matches; it takes the first element, which may
            // itself be null because the search only skipped null entries.
            if (resultIndexItemData == null){
                resultIndexItemData = matchIndices.get(0);
            }
        }
        return resultIndexItemData;
    }

}
