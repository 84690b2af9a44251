/*
 * Backs the special-material search screen. It fetches the remote list into remoteListLiveData and
 * keeps up to HISTORY_MAX recent picks as a JSON list in KvStorage, published through
 * historyLiveData. saveHistory and refreshHistory do their storage work in a ThreadRunner
 * sub-thread task and post the result afterwards. An empty history is posted as an error resource
 * with code -1, so observers can tell it from a list.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd2.model.entity.MaterialSpecialSearch;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @description: 特殊号的搜索
 */
public class SpecialMaterialSearchViewModel extends BaseViewModel {
    public ProphecyApi materialRepository = new ProphecyApi();
    public MutableLiveData<Resource<List<MaterialSpecialSearch>>> historyLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MaterialSpecialSearch>>> remoteListLiveData = new MutableLiveData<>();
    private static final String KEY_SEARCH_MATERIAL_SPECIAL_HISTORY = "KEY_SEARCH_MATERIAL_SPECIAL_HISTORY";
    private static final int HISTORY_MAX = 10;

    public SpecialMaterialSearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadSpecialMaterials() {
        addDisposable(materialRepository.querySpecialSearch(new ResultCallback11<List<MaterialSpecialSearch>>() {
            @Override
            public void onSuccess(List<MaterialSpecialSearch> modelResult) {
                Resource<List<MaterialSpecialSearch>> resource = new Resource<>();
                if (modelResult != null) {
                    resource.setData(modelResult);
                    remoteListLiveData.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String error) {
                Resource<List<MaterialSpecialSearch>> resource = new Resource<>();
                // An empty error text is replaced with a default message before posting.
                if (TextUtils.isEmpty(error)) {
                    error = "网络出小差，连接失败～";
                }
                resource.setError(code, error);
                remoteListLiveData.setValue(resource);
            }
        }));
    }


    /**
     * 需要线程切换
     * 加载历史
     */
    public final List<MaterialSpecialSearch> loadHistory() {
        // Returns a new list, never null. It is empty when nothing is stored, when the stored
        // value is blank, or when the JSON fails to parse.
        List<MaterialSpecialSearch> sses = new ArrayList<>();
        String history = KvStorage.getStringOr(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, "");
        if (!TextUtils.isEmpty(history)) {
            try {
                Type type = new TypeToken<List<MaterialSpecialSearch>>() {
                }.getType();
                List<MaterialSpecialSearch> historyList = new Gson().fromJson(history, type);
                if (historyList != null) {
                    sses.addAll(historyList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sses;
    }

    /**
     * 保存历史
     * 需要线程切换
     */
    public void saveHistory(MaterialSpecialSearch sse) {
        // Entries without a nickname are not saved. The nickname is the key used to remove
        // duplicates.
        if (sse != null && !TextUtils.isEmpty(sse.getNickname())) {
            SubThreadTask<List<MaterialSpecialSearch>> task = new SubThreadTask<List<MaterialSpecialSearch>>() {
                @Override
                public List<MaterialSpecialSearch> onSubThread() {
                    List<MaterialSpecialSearch> sses = loadHistory();
                    try {
                        // Removing any entry with the same nickname moves a repeated pick to the
                        // front instead of storing it twice.
                        Iterator<MaterialSpecialSearch> iterator = sses.iterator();
                        while (iterator.hasNext()) {
                            MaterialSpecialSearch item = iterator.next();
                            if (item != null && sse.getNickname().equals(item.getNickname())) {
                                iterator.remove();
                            }
                        }
                        // Newest first, then trimmed to HISTORY_MAX. For example, 10 stored
                        // entries plus a new nickname make 11, and the oldest is dropped to leave
                        // 10.
                        sses.add(0, sse);
                        if (sses.size() > HISTORY_MAX) {
                            sses = sses.subList(0, HISTORY_MAX);
                        }
                        String json = new Gson().toJson(sses);
                        KvStorage.putString(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, json);
                        return sses;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return sses;
                }
            };
            ThreadRunner.execute(task, new ResultCallback4<List<MaterialSpecialSearch>>() {
                @Override
                public void onResult(@NonNull List<MaterialSpecialSearch> result) {
                    Resource<List<MaterialSpecialSearch>> resource = new Resource<>();
                    if (result != null && !result.isEmpty()) {
                        resource.setData(result);
                    } else {
                        resource.setError(-1, "");
                    }
                    historyLiveData.setValue(resource);
                }
            });
        }
    }

    public void clearHistory() {
        // Stores an empty string, which loadHistory reads as no history. The error resource is
        // posted at once on the calling thread.
        KvStorage.putString(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, "");
        Resource<List<MaterialSpecialSearch>> resource = new Resource<>();
        resource.setError(-1, "");
        historyLiveData.setValue(resource);
    }

    public void refreshHistory() {
        SubThreadTask<List<MaterialSpecialSearch>> task = new SubThreadTask<List<MaterialSpecialSearch>>() {
            @Override
            public List<MaterialSpecialSearch> onSubThread() {
                return loadHistory();
            }
        };
        ThreadRunner.execute(task, new ResultCallback4<List<MaterialSpecialSearch>>() {
            @Override
            public void onResult(@NonNull List<MaterialSpecialSearch> result) {
                Resource<List<MaterialSpecialSearch>> resource = new Resource<>();
                // An empty history is posted as an error with a message text rather than as an
                // empty list.
                if (result != null && !result.isEmpty()) {
                    resource.setData(result);
                } else {
                    resource.setError(-1, "网络异常,请稍后再试");
                }
                historyLiveData.setValue(resource);
            }
        });
    }
}
