/*
 * Fetches a remote menu-visibility config, keeps each entry in a weak in-memory map by id, and
 * writes it as JSON into MenuConfigStore. Progress is published through statusLiveData: -1 while
 * loading, 1 when done and 2 on failure. init must switch the store file before requestConfig
 * runs, so that the results land in the file for the current flavor and build. isShowWithDefault
 * reads the map first and the store second. It returns true for logged-in sessions and otherwise
 * returns the stored flag, or a default when nothing is stored.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态菜单管理工具类
 */
public class MenuConfigManager {

    // 静态轻量初始化
    public static final class Holder {
        /**
         * The JVM initializes Holder once, on the first getInstance call, which creates the single
         * instance lazily.
         */
        public static final MenuConfigManager INSTANCE = new MenuConfigManager();
    }

    public static MenuConfigManager getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * 文件名字
     */

    public static final String fileNameKey = "file_name_01_" + ResourceUtils.getFlavor() + "_" + ResourceUtils.getBuildTag();


    /**
     * 加载标记
     */
    public static final String loadSuccessKey = "sp_key_new_has_load_success" + ResourceUtils.getFlavor() + "_" + ResourceUtils.getBuildTag();


    /**
     * The values are weak, so a bean may be collected once nothing else holds it; lookups then
     * reread it from the store.
     */
    public static Map<String, WeakReference<ViewFlagBean>> configCache = new HashMap<>();

    /**
     * 状态 ，外界观察 ，可以完成其他事情
     */
    public final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();

    /**
     * The flag is written only at the end of onConfigLoaded, for empty responses too.
     */
    public boolean isLoadSuccess() {
        return SharedPrefsUtils.getBoolean(loadSuccessKey, false);
    }

    public void init() {
        //F0 时直接标记为完成
        if ("F0".equals(ResourceUtils.getFlavor())) {
            statusLiveData.setValue(1);
            return;
        }
        try {
            //是否初始化 第三方sdk
            if (!SharedPrefsUtils.getBoolean("init_thirdsdk_key", false)) {
                return;
            }
            statusLiveData.setValue(-1);
            Logger3.e("menuConfig", "init");
            //切换文件名
            MenuConfigStore.getInstance().switchConfigFile(fileNameKey);
            //请求
            requestConfig();
        } catch (Exception e) {
            Log.e("menuConfig", "init: ", e);
            statusLiveData.postValue(2);
        }
    }


    public final Gson gson = new Gson();

    public final SupportApi configLoader = new SupportApi();

    public final void requestConfig() {
        configLoader.fetchMenuList(new ResultCallback11<String>() {

            @Override
            public void onSuccess(String json) {
                onConfigLoaded(json);
            }

            @Override
            public void onFailed(int i, String s) {
                statusLiveData.postValue(2);
            }
        });
    }

    public final void onConfigLoaded(String json) {
        try {
            PreferenceStore store = MenuConfigStore.getInstance();
            List<ViewFlagBean> list = new ArrayList<>();
            // An empty or "{}" response wipes both the store and the map, yet still reports 1 and
            // marks the load as successful.
            if (TextUtils.isEmpty(json) || "{}".equals(json)) {
                //清除本地数据
                store.clear();
                if (configCache != null) configCache.clear();
            } else {
                AppConfigBean configBean = gson.fromJson(json, AppConfigBean.class);

                if (configBean != null) {
                    String isViewPicture = configBean.getIsViewPicture();
                    //判断是否显示图片
                    if (!TextUtils.isEmpty(isViewPicture)) {
                        ViewFlagBean bean = new ViewFlagBean();
                        // The picture flag becomes an extra entry under a fixed id and is placed
                        // before the list entries.
                        bean.setId(AppConfig3.getViewPictureId());
                        bean.setIsView(isViewPicture);
                        list.add(bean);
                    }
                    List<ViewFlagBean> configList = configBean.getList();
                    if (configList != null && !configList.isEmpty()) {
                        list.addAll(configList);
                    }
                    //缓存状态
                    if (!list.isEmpty()) {
                        for (ViewFlagBean item : list) {
                            if (item != null) {
                                if (configCache == null) configCache = new HashMap<>();
                                // With duplicate ids, a later entry replaces an earlier one, so a
                                // list item with the picture id overrides the extra entry.
                                configCache.put(item.getId(), new WeakReference<>(item));
                            }
                        }
                    }
                }
                //处理词库
                if (configBean != null && !TextUtils.isEmpty(configBean.getStr())) {
                    WordsCache.storeWords(configBean.getStr());
                }
            }
            // Status 1 is posted before the entries are written to the store.
            statusLiveData.postValue(1);
            //直接保存数据
            if (!list.isEmpty()) {
                for (ViewFlagBean item : list) {
                    if (item != null) {
                        // Only the ids in this response are overwritten; ids stored by earlier
                        // loads stay in the store.
                        store.prefs.encode(item.getId(), gson.toJson(item));
                    }
                }
            }
            //状态记录
            SharedPrefsUtils.putValue(loadSuccessKey, true);
        } catch (Exception e) {
            Log.e("menuConfig", "handleOnSuccess: ", e);
            statusLiveData.postValue(2);
        }
    }

    public boolean isShow(String id) {
        return isShowWithDefault(id, true);
    }


    /**
     * Any logged-in session shows everything. An empty id, an unknown id or unparsable data
     * returns defaultBool.
     */
    public boolean isShowWithDefault(String id, boolean defaultBool) {
        if (SessionHolder.getInstance().isLoggedIn()) return true;
        if (!TextUtils.isEmpty(id)) {
            //缓存
            ViewFlagBean viewFlagBean = null;

            WeakReference<ViewFlagBean> targetCache;
            //存在缓存
            if (configCache != null && (targetCache = configCache.get(id)) != null) {
                viewFlagBean = targetCache.get();
            }
            //不存在缓存
            if (viewFlagBean == null) {
                //读取数据
                String data = MenuConfigStore.getInstance().prefs.decodeString(id, "");
                try {
                    if (!TextUtils.isEmpty(data)) {
                        viewFlagBean = gson.fromJson(data, ViewFlagBean.class);
                        if (viewFlagBean != null) {
                            if (configCache == null) configCache = new HashMap<>();
                            configCache.put(id, new WeakReference<>(viewFlagBean));
                        }
                    }
                } catch (Exception e) {
                    Log.e("menuConfig", "isShow: ", e);
                }
            }
            if (viewFlagBean != null) {
                // Only the value "1" means visible; anything else, including null, gives false.
                return "1".equals(viewFlagBean.getIsView());
            }
        }
        return defaultBool;
    }

}
