/*
 * Feeds two LiveData streams for the live search screen: popularLiveData carries the locally
 * stored search history, and hotSearchLiveData carries trending keywords from the repository.
 * History is stored in preferences as a JSON list of strings. It is read on a background task
 * through ThreadRunner and posted back as LiveSearchPopular items. clearHistory empties both the
 * LiveData value and the stored string. Hot searches are fetched through the repository, and the
 * returned subscription is registered with the base view model's addDisposable.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchPopular;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

// 模块功能说明：ViewModel，用于搜索关键词的获取、请求与管理

public class LiveSearchViewModel2 extends BaseViewModel {

    // 直播相关的数据仓库
    public LiveApiRepository repository59;
    // 搜索历史缓存键
    private static final String KEY_LIVE_HISTORY = "key_live_search_history";

    // 搜索历史与热门搜索的 LiveData
    public MutableLiveData<Resource<List<LiveSearchPopular>>> popularLiveData;
    /**
     * Receives either the fetched keyword list or an error code and message, always wrapped in a
     * new Resource.
     */
    public MutableLiveData<Resource<List<LiveSearchPopular>>> hotSearchLiveData;

    public LiveSearchViewModel2(@NonNull Application application) {
        super(application);
        repository59 = new LiveApiRepository();
        popularLiveData = new MutableLiveData<>();
        hotSearchLiveData = new MutableLiveData<>();
    }

    /**
     * 刷新搜索历史
     */
    public void refreshHistory() {
        // readHistory runs as the background step and its list is handed to postHistory. Because
        // postHistory calls setValue, this relies on ThreadRunner delivering the result on the
        // main thread.
        ThreadRunner.execute(
                // 后台读取搜索记录
                this::readHistory,
                // 搜索记录集合处理方法
                this::postHistory
        );
    }

    /**
     * 获取搜索记录
     */
    private List<LiveSearchPopular> readHistory() throws Exception {
        // A missing preference yields the empty default, which skips parsing and returns an empty
        // list.
        String json = PreferenceStore.getStringOr(KEY_LIVE_HISTORY, "");
        if (!TextUtils.isEmpty(json)) {
            // 缓存的字符串转为List类型的对象
            List<String> historyList = null;
            try {
                // Malformed JSON is caught and printed, leaving historyList null so that an empty
                // list is returned.
                historyList = new Gson().fromJson(json, new HistoryTypeToken(this).getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (historyList != null && historyList.size() > 0) {
                List<LiveSearchPopular> list = new ArrayList<>();
                int length = historyList.size();
                // Each stored string becomes one item with only its content set, keeping the
                // stored order.
                for (int i = 0; i < length; i++) {
                    LiveSearchPopular popular = new LiveSearchPopular();
                    popular.setContent(historyList.get(i));
                    list.add(popular);
                }
                return list;
            }
        }
        return new ArrayList<>();
    }

    /**
     * 将数据设置给 LiveData 对象
     */
    private void postHistory(List<LiveSearchPopular> history) {
        // A new Resource is built for each post, so observers receive a fresh object every time.
        Resource<List<LiveSearchPopular>> data = new Resource<>();
        data.setData(history);
        popularLiveData.setValue(data);
    }

    /**
     * 请求热门搜索关键词数据
     */
    public void requestHotSearch() {
        // The subscription from the repository is handed to addDisposable, so the request is tied
        // to this view model's disposables.
        addDisposable(
                repository59.fetchPopularSearches(new ResultCallback5<List<LiveSearchPopular>>(this) {
                    @Override
                    public void onSuccess(List<LiveSearchPopular> searchPopularList) {
                        Resource<List<LiveSearchPopular>> data = new Resource<>();
                        data.setData(searchPopularList);
                        hotSearchLiveData.setValue(data);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Resource<List<LiveSearchPopular>> data = new Resource<>();
                        // Failures are delivered on the same LiveData as successes, marked by the
                        // error code and message.
                        data.setError(code, message);
                        hotSearchLiveData.setValue(data);
                    }
                }));
    }

    // 清除搜索历史记录
    public void clearHistory() {
        // The LiveData is cleared before the preference is written, so observers see an empty list
        // immediately.
        Resource<List<LiveSearchPopular>> data = new Resource<>();
        data.setData(new ArrayList<>());
        popularLiveData.setValue(data);
        // Storing an empty string makes every later readHistory call return an empty list.
        PreferenceStore.putString(KEY_LIVE_HISTORY, "");
    }
}
