/*
 * Singleton that applies app skins on a background thread and remembers the choice. Skin
 * strategies are kept in a SparseArray by their getType value. Types -1, 0, 1 and 2 are registered
 * at construction, and addStrategy can add more. loadSkinWithListener looks a strategy up and runs
 * a SkinLoadTask on AsyncTask's thread pool. The task lets one load run at a time through lock and
 * loading, asks the strategy for a name and updates ColorUtil. On the main thread it then saves
 * the name and strategy type to SkinPrefs and notifies listeners. init or initInstance must run
 * first, because getInstance otherwise returns null and SkinPrefs is set up there.
 */
package com.app.mobile1;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class SkinManager2 extends ListenerRegistry {
    public final Context appContext;
    /**
     * Guards loading: waiting tasks park on this object until a finished task clears loading and
     * calls notifyAll.
     */
    public final Object lock = new Object();
    public boolean loading = false;
    public List<PluginViewFactory> pluginLoaders = new ArrayList<>();
    public List<ViewFactory> skinLoaders = new ArrayList<>();
    public List<ViewFactory> legacyLoaders = new ArrayList<>();
    public SparseArray<SkinStrategy> strategies = new SparseArray<>();
    public boolean dynamicEnabled = true;
    public boolean unusedFlag = false;
    public boolean autoApply = true;
    /**
     * volatile, so the double-checked creation in initInstance publishes a fully built instance.
     */
    public static volatile SkinManager2 instance;

    public interface SkinLoadListener {
        void onError(String errorMsg);

        void onStart();

        void onSuccess();
    }

    public interface SkinStrategy {
        Drawable getDrawable(Context context, String drawableKey, int defaultResourceId);

        ColorStateList getColor(Context context, String colorKey, int defaultColorId);

        ColorStateList getColorStateList(Context context, String colorStateListKey, int defaultColorStateListId);

        String getStringName(Context context, String stringKey);

        String getStringByType(Context context, String stringKey, int defaultType);

        int getType();
    }

    public class SkinLoadTask extends AsyncTask<String, Void, String> {
        public final SkinLoadListener listener;
        public final SkinStrategy strategy;

        public SkinLoadTask(SkinLoadListener listener, SkinStrategy strategy) {
            this.listener = listener;
            this.strategy = strategy;
        }

        @Override
        public void onPreExecute() {
            SkinLoadListener skinLoadListener = this.listener;
            if (skinLoadListener != null) {
                skinLoadListener.onStart();
            }
        }

        @Override
        public String doInBackground(String... apkPaths) {
            synchronized (SkinManager2.this.lock) {
                // Blocks this pool thread while another load is between doInBackground and
                // onPostExecute, so only one skin change runs at a time; an interrupt is logged
                // and the wait resumes.
                while (SkinManager2.this.loading) {
                    try {
                        SkinManager2.this.lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                loading = true;
            }
            try {
                // Exactly one path is expected. Any other count, or an exception, resets ColorUtil
                // and returns null, which onPostExecute treats as failure.
                if (apkPaths.length == 1) {
                    String skinName = this.strategy.getStringName(appContext, apkPaths[0]);
                    // When the strategy returns an empty name, the strategy is applied directly
                    // and "" is returned and saved as a successful skin name. A non-empty name
                    // returns the path unchanged without touching ColorUtil here.
                    if (TextUtils.isEmpty(skinName)) {
                        ColorUtil.getInstance().applyStrategy(this.strategy);
                        return "";
                    }
                    return apkPaths[0];
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            ColorUtil.getInstance().reset();
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            synchronized (SkinManager2.this.lock) {
                // null is the only failure value. On failure the saved name is cleared and the
                // strategy set to -1, so loadSavedSkin will skip it.
                if (result != null) {
                    SkinPrefs.getInstance().setSkinName(result).setSkinStrategy(this.strategy.getType()).commit();
                    SkinManager2.this.notifyListeners();
                    if (this.listener != null) {
                        this.listener.onSuccess();
                    }
                } else {
                    SkinPrefs.getInstance().setSkinName("").setSkinStrategy(-1).commit();
                    if (this.listener != null) {
                        this.listener.onError("皮肤资源获取失败");
                    }
                }
                // loading is cleared here, not in doInBackground, so a queued task waits until the
                // result is saved and listeners are notified.
                loading = false;
                lock.notifyAll();
            }
        }
    }

    public static SkinManager2 init(Application application) {
        initInstance(application);
        SkinApplicationHelper.init(application);
        return instance;
    }

    public static SkinManager2 initInstance(Context context) {
        // Double-checked locking creates the instance once; SkinPrefs.init runs on every call, but
        // it also creates its instance only once.
        if (instance == null) {
            synchronized (SkinManager2.class) {
                if (instance == null) {
                    instance = new SkinManager2(context);
                }
            }
        }
        SkinPrefs.init(context);
        return instance;
    }

    public static SkinManager2 getInstance() {
        return instance;
    }

    public SkinManager2(Context context) {
        this.appContext = context.getApplicationContext();
        // Defaults are registered in the constructor, so addStrategy with one of these types
        // replaces the built-in strategy.
        registerDefaultStrategies();
    }

    public final void registerDefaultStrategies() {
        strategies.put(-1, new NoSkinStrategy());
        strategies.put(0, new TypeZeroSkinStrategy());
        strategies.put(1, new SkinResourceProvider());
        strategies.put(2, new TypeTwoSkinStrategy());
    }

    public SkinManager2 addLoader(ViewFactory loader) {
        // Plugin factories go into both lists, so skinLoaders holds every loader.
        if (loader instanceof PluginViewFactory) {
            this.pluginLoaders.add((PluginViewFactory) loader);
        }
        this.skinLoaders.add(loader);
        return this;
    }

    public SkinManager2 addStrategy(SkinStrategy strategy) {
        this.strategies.put(strategy.getType(), strategy);
        return this;
    }

    public void loadDefaultSkin() {
        // A load of "" with strategy -1 starts only when a skin name is saved.
        if (!StringUtils5.isEmpty(getSkinName())) {
            loadSkin("", -1);
        }
    }

    @Deprecated
    public String getSkinName() {
        return SkinPrefs.getInstance().getSkinName();
    }

    public AsyncTask loadSkin(String skinPath, int strategyType) {
        return loadSkinWithListener(skinPath, null, strategyType);
    }

    public AsyncTask loadSkinWithListener(String skinPath, SkinLoadListener listener, int strategyType) {
        SkinStrategy strategy = strategies.get(strategyType);
        // An unknown strategy type starts nothing and returns null.
        if (strategy == null) {
            return null;
        }
        return new SkinLoadTask(listener, strategy).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{skinPath});
    }

    public String getArchivePackageName(String apkPath) {
        return appContext.getPackageManager().getPackageArchiveInfo(apkPath, 1).packageName;
    }

    public Resources loadResourcesFromApk(String apkPath) {
        try {
            PackageInfo packageArchiveInfo = appContext.getPackageManager().getPackageArchiveInfo(apkPath, 0);
            // Pointing the source dirs at the archive lets getResourcesForApplication load its
            // resources. The result combines the archive's assets with the host's display metrics
            // and configuration, and any exception returns null.
            packageArchiveInfo.applicationInfo.sourceDir = apkPath;
            packageArchiveInfo.applicationInfo.publicSourceDir = apkPath;
            Resources applicationResources = appContext.getPackageManager().getResourcesForApplication(packageArchiveInfo.applicationInfo);
            Resources hostResources = appContext.getResources();
            return new Resources(applicationResources.getAssets(), hostResources.getDisplayMetrics(), hostResources.getConfiguration());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Context getContext() {
        return this.appContext;
    }

    public SparseArray<SkinStrategy> getStrategies() {
        return this.strategies;
    }

    public List<PluginViewFactory> getPluginLoaders() {
        return this.pluginLoaders;
    }

    public List<ViewFactory> getSkinLoaders() {
        return this.skinLoaders;
    }

    @Deprecated
    public List<ViewFactory> getLegacyLoaders() {
        return this.legacyLoaders;
    }

    public boolean isDynamicEnabled() {
        return this.dynamicEnabled;
    }

    public boolean isAutoApply() {
        return this.autoApply;
    }

    public AsyncTask loadSavedSkin() {
        String skinName = SkinPrefs.getInstance().getSkinName();
        int skinStrategy = SkinPrefs.getInstance().getSkinStrategy();
        // Nothing is loaded when no name is saved or the saved strategy is -1, the values written
        // after a failed load.
        if (TextUtils.isEmpty(skinName) || skinStrategy == -1) {
            return null;
        }
        return loadSkinWithListener(skinName, null, skinStrategy);
    }

    /**
     * These static accessors expose lock and loading outside the instance; setLoading returns the
     * value it stored.
     */
    public static Object getLock(SkinManager2 manager) {
        return manager.lock;
    }

    public static boolean isLoading(SkinManager2 manager) {
        return manager.loading;
    }

    public static boolean setLoading(SkinManager2 manager, boolean loadingState) {
        manager.loading = loadingState;
        return loadingState;
    }

    public static Context getAppContext(SkinManager2 manager) {
        return manager.appContext;
    }
}
