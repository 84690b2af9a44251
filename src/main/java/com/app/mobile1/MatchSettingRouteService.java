/*
 * Loads a sport's match push settings, either from the server or from built-in defaults, and hands
 * the list to the matching PushSettingsHelper apply method. A stored boolean per sport, defaulting
 * to true, picks the source. The server request runs on a thread-pool executor and delivers
 * results on the main thread, where applySettingList dispatches on the sport id. Only sport ids 1,
 * 2, 3 and 5 have an apply branch, so any other id applies nothing from either source.
 */
package com.app.mobile1;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.data.SettingData;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path so other modules can look up the service by path rather than by
 * class.
 */
@Route(path = "/MATCH/setting")
public class MatchSettingRouteService implements ModuleInitializer {

    /**
     * Builds the request for the settings list endpoint.
     */
    public IndexRepository api = new IndexRepository();

    /**
     * 存储的开关为 true 时从服务器加载设置，否则使用本地默认值
     */
    @Override
    public void loadSettings(final int sportId) {
        // Each sport has its own stored flag: 1 football, 2 basketball, 5 tennis and 3 base; other
        // ids get no dedicated key.
        boolean userCached = KvStorage.getBooleanOr(sportId == 1 ? "f_attMatchPush"
                : sportId == 2 ? "b_attMatchPush_basket"
                        : sportId == 5 ? "t_attMatchPush_tenis" : sportId == 3 ? "base_t_attMatchPush_Base" : "",
                true);
        if (userCached) {
            api.getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + IndexRepository.MatchPushSetListUrl))
                    .addParam("sportId", sportId)
                    .addParam("userId",
                            UserSession.isLogin() ? Long.valueOf(UserSession.getUserId())
                                    : ResourceUtils.getDefaultUserId())
                    .asList(SettingData.class)
                    .subscribeOn(ThreadPools.getExecutor())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dataList -> applySettingList(sportId, dataList), (ApiErrorHandler) err -> {
                        onSettingError(err);
                    });
        } else {
            // Each default map is flattened into a list in map index order and then passed to the
            // same apply method the server result uses.
            ArrayList<SettingData> dataList = new ArrayList<>();
            if (sportId == 1) {
                SimpleArrayMap<String, SettingData> mapData = PushSettingsHelper.footballDefaults();
                for (int i = 0, size = mapData.size(); i < size; i++)
                    dataList.add(mapData.get(mapData.keyAt(i)));
                PushSettingsHelper.applyFootballSettings(dataList);
            } else if (sportId == 2) {
                SimpleArrayMap<String, SettingData> mapData = PushSettingsHelper.basketDefaults();
                for (int i = 0, size = mapData.size(); i < size; i++)
                    dataList.add(mapData.get(mapData.keyAt(i)));
                PushSettingsHelper.applyBasketSettings(dataList);
            } else if (sportId == 5) {
                SimpleArrayMap<String, SettingData> mapData = PushSettingsHelper.tennisDefaults();
                for (int i = 0, size = mapData.size(); i < size; i++)
                    dataList.add(mapData.get(mapData.keyAt(i)));
                PushSettingsHelper.applyTennisSettings(dataList);
            } else if (sportId == 3) {
                SimpleArrayMap<String, SettingData> mapData = PushSettingsHelper.baseDefaults();
                for (int i = 0, size = mapData.size(); i < size; i++)
                    dataList.add(mapData.get(mapData.keyAt(i)));
                PushSettingsHelper.applyBaseSettings(dataList);
            }
        }
    }

    public static void onSettingError(ApiError2 err) throws Exception {
    }

    public static void applySettingList(int sportId, List<SettingData> dataList) throws Exception {
        if (sportId == 1)
            PushSettingsHelper.applyFootballSettings(dataList);
        else if (sportId == 2)
            PushSettingsHelper.applyBasketSettings(dataList);
        else if (sportId == 5)
            PushSettingsHelper.applyTennisSettings(dataList);
        else if (sportId == 3)
            PushSettingsHelper.applyBaseSettings(dataList);
    }

    @Override
    public void init(Context context) {
    }
}
