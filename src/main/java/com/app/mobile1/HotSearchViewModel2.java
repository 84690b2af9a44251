/*
 * Supplies the search screen through two LiveData streams. hotSearchResult is filled from the
 * repository's tag list. historyResult is filled from a search history stored as a JSON list of
 * HotSearch in PreferenceStore under one key. loadHistory reads and parses that JSON; addHistory
 * and loadHistoryAsync call it on a worker thread through ThreadRunner and post the outcome on the
 * result callback. An empty history is posted as an error Resource rather than as empty data,
 * which is also what clearHistory posts.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.api.data.HotSearch;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotSearchViewModel2 extends BaseViewModel {
    public IndexRepository repository27 = new IndexRepository();
    public MutableLiveData<Resource<List<HotSearch>>> historyResult = new MutableLiveData();
    public MutableLiveData<Resource<List<HotSearch>>> hotSearchResult = new MutableLiveData();

    public HotSearchViewModel2(@NonNull Application application) {
        super(application);
    }

    /**
     * Static bridge that the anonymous worker tasks use to reach loadHistory.
     */
    public static List getHistory(HotSearchViewModel2 viewModel) {
        return viewModel.loadHistory();
    }

    public void loadHotSearch() {
        this.repository27.getHotFollowTournaments(new ResultCallback5<List<String>>(this) {
            @Override
            public void onSuccess(List<String> tags) {
                Resource<List<HotSearch>> result = new Resource<>();
                // A null tag list counts as a failure: it is routed to onFailed with code -1 and
                // an empty message, and onFailed then substitutes the fixed fallback text.
                if (tags != null) {
                    // An empty tag list is still a success carrying empty data, unlike the history
                    // path, where empty becomes an error.
                    if (tags.isEmpty()) {
                        result.setData(new ArrayList());
                    } else {
                        List<HotSearch> hotSearchList = new ArrayList();
                        Iterator iterator = tags.iterator();

                        while(iterator.hasNext()) {
                            String str = (String)iterator.next();
                            // Blank tags are dropped, so ["a", "", "b"] yields two HotSearch
                            // items.
                            if (!TextUtils.isEmpty(str)) {
                                hotSearchList.add(new HotSearch(str));
                            }
                        }

                        result.setData(hotSearchList);
                    }

                    HotSearchViewModel2.this.hotSearchResult.setValue(result);
                } else {
                    this.onFailed(-1, "");
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<HotSearch>> result = new Resource();
                // The posted error code is always -1, whatever code arrived. The message falls
                // back to the fixed text when the received one is empty.
                result.setError(-1, !TextUtils.isEmpty(msg) ? msg : "网络异常,请稍后再试");
                HotSearchViewModel2.this.hotSearchResult.setValue(result);
            }
        });
    }

    public final List<HotSearch> loadHistory() {
        List<HotSearch> historyList = new ArrayList();
        // A missing key yields an empty string, which skips parsing and returns an empty list.
        String historyJson = PreferenceStore.getStringOr("KEY_SEARCH_MATCH_HISTORY__", "");
        if (!TextUtils.isEmpty(historyJson)) {
            // Malformed JSON is caught and printed, leaving the list empty, so callers get a
            // non-null list in every case.
            try {
                List<HotSearch> langs = (List)(new Gson()).fromJson(historyJson, (new TypeToken<List<HotSearch>>() {
                }).getType());
                if (langs != null) {
                    historyList.addAll(langs);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return historyList;
    }

    public void addHistory(final HotSearch hotSearch) {
        // A null entry or one with an empty name is ignored, and nothing is posted to
        // historyResult.
        if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
            ThreadRunner.runOnSubThread(new SubThreadTask<List<HotSearch>>() {
                @Override
                public List<HotSearch> onSubThread() {
                    List<HotSearch> list = HotSearchViewModel2.getHistory(HotSearchViewModel2.this);

                    try {
                        Iterator iterator = list.iterator();

                        // Removes every stored entry with the same name, so re-searching a term
                        // moves it to the front instead of duplicating it.
                        while(iterator.hasNext()) {
                            HotSearch item = (HotSearch)iterator.next();
                            if (item != null && hotSearch.getName().equals(item.getName())) {
                                iterator.remove();
                            }
                        }

                        list.add(0, hotSearch);
                        // Keeps the 10 most recent entries: with 10 stored plus one new distinct
                        // name, the list reaches 11 and the oldest is cut off.
                        if (list.size() > 10) {
                            list = list.subList(0, 10);
                        }

                        // The list is persisted before it is returned, so the stored JSON matches
                        // what is posted to observers.
                        PreferenceStore.putString("KEY_SEARCH_MATCH_HISTORY__", (new Gson()).toJson(list));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return list;
                }
            }, new ResultCallback4<List<HotSearch>>() {
                @Override
                public void onResult(@NonNull List<HotSearch> list) {
                    Resource<List<HotSearch>> result = new Resource();
                    // After a successful add the list holds at least the new item; the error
                    // branch covers the case where a null or empty list arrives.
                    if (list != null && !list.isEmpty()) {
                        result.setData(list);
                    } else {
                        result.setError(-1, "网络异常,请稍后再试");
                    }

                    HotSearchViewModel2.this.historyResult.setValue(result);
                }
            });
        }
    }

    public void clearHistory() {
        // Stores the empty string, which loadHistory treats as having no history.
        PreferenceStore.putString("KEY_SEARCH_MATCH_HISTORY__", "");
        Resource<List<HotSearch>> result = new Resource();
        // A cleared history is reported as an error Resource, the same way an empty history is
        // reported by the async loaders.
        result.setError(-1, "网络异常,请稍后再试");
        this.historyResult.setValue(result);
    }

    public void loadHistoryAsync() {
        ThreadRunner.runOnSubThread(new SubThreadTask<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                return HotSearchViewModel2.getHistory(HotSearchViewModel2.this);
            }
        }, new ResultCallback4<List<HotSearch>>() {
            @Override
            public void onResult(@NonNull List<HotSearch> list) {
                Resource<List<HotSearch>> result = new Resource();
                if (list != null && !list.isEmpty()) {
                    result.setData(list);
                } else {
                    result.setError(-1, "网络异常,请稍后再试");
                }

                HotSearchViewModel2.this.historyResult.setValue(result);
            }
        });
    }
}
