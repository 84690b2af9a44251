/*
 * Starts the app's background startup work and copies stored preferences into in-memory settings
 * holders, alongside static helpers that set up third-party SDKs. startBackgroundTasks hands the
 * live preload, the match preload and the label downloads to BackgroundExecutor, fetches remote
 * config into storage, and posts delayed work on mainHandler. preloadMatchData calls
 * initSportSettings before it touches the match preloader, so sport settings are loaded first.
 * Most static init helpers return without doing anything unless the init_thirdsdk_key preference,
 * written by setThirdSdkEnabled, is true at the moment they are called.
 */
package com.app.mobile1;

import android.app.Application;
import android.net.http.HttpResponseCache;
import android.os.Handler;
import android.text.TextUtils;

import com.fennevo.mobile.baselib.api.data.WorldCupBean;
import com.fennevo.mobile.common.api.bean.NewLableBean;
import com.fennevo.mobile.common.baseapp.BaseApplication;
import com.fennevo.mobile.kqd.data.FollowedHttpApi;
import com.fennevo.mobile.kqd5.entity.PreloaderResult;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.io.File;
import java.util.List;

public class AppInitializer {

    public MatchApi homeApi        = new MatchApi();
    public CheckRequest  configStore   = new CheckRequest();
    public FollowedHttpApi followedApi = new FollowedHttpApi();
    public TimeUtil      dataLoader    = new TimeUtil();
    /**
     * new Handler() binds to the Looper of the constructing thread, so an AppInitializer must be
     * created on a thread that has one, such as the main thread; otherwise the constructor throws.
     */
    public Handler mainHandler   = new Handler();

    /**
     * Work is split across threads: the live preload, the match preload and the label fetches go
     * to BackgroundExecutor, while the config fetch, config check, user status check and odds
     * company fetch start on the calling thread, and two more tasks are posted on mainHandler.
     */
    public void startBackgroundTasks() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                callPreloadLive(AppInitializer.this);
            }
        });

        homeApi.prepare();
        homeApi.attachContext(AppContext.getContext());

        homeApi.getEchatUrl2(new ResultCallback11<AppConfig>() {
            @Override
            public void onSuccess(AppConfig result) {
                // A null result leaves the stored riskFlag, showLiveCover and service contacts unchanged;
                // failures are ignored too.
                if (result == null) {
                    return;
                }
                KvStorage.putBoolean("riskFlag", result.getRiskFlag());
                KvStorage.putBoolean("showLiveCover", result.getShowLiveCover());
                SharedPrefsUtils.putValue("SP_QQ_SERVICE", result.getQqService());
                SharedPrefsUtils.putValue("SP_EMAIL_SERVICE", result.getEmailService());
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
        // Runs synchronously on the caller's thread, after the live preload is queued but before
        // the match preload is queued.
        refreshMatchCache();

        new AttentionRepository().checkUserStatus();

        final IndexRepository indexRepository = new IndexRepository();
        // A null callback is passed, so the result is not observed here.
        indexRepository.fetchOddsCompanies(null);

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                callPreloadMatch(AppInitializer.this);
            }
        });

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The sport code is 1 in football mode and 2 otherwise, the same codes that
                // initSportSettings passes to loadSettings for football and basketball; this runs
                // one second after startBackgroundTasks.
                int sport = AppSwitches.scoreSettings.isFootballMode() ? 1 : 2;
                followedApi.matchAttention(1, 1, sport);
            }
        }, 1000);

        // Three seconds after startBackgroundTasks the push service proxy is destroyed; any
        // exception is printed and swallowed so the main thread keeps running.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    PushServiceProxy.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000);

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The cast requires AppContext.getContext() to return the Application instance;
                // otherwise a ClassCastException ends this task before any of the label fetches
                // below start.
                HuaweiTrackIdReader.queryTrackId(AppContext.getContext().getPackageName(), (Application) AppContext.getContext());
                indexRepository.getMatchLabels(1, new ResultCallback11<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> result) {
                        // A null list and an empty list both set the store to null, so readers see
                        // null rather than an empty list; onFailed leaves the previous value in
                        // place.
                        if (result != null && result.size() > 0) {
                            WorldCupStore.getInstance().setPrimaryCups(result);
                        } else {
                            WorldCupStore.getInstance().setPrimaryCups(null);

                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
                // Type 2 fills the secondary set and is handled exactly like type 1 above.
                indexRepository.getMatchLabels(2, new ResultCallback11<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> result) {
                        if (result != null && result.size() > 0) {
                            WorldCupStore.getInstance().setSecondaryCups(result);
                        } else {
                            WorldCupStore.getInstance().setSecondaryCups(null);

                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
                indexRepository.getNewLableList(new ResultCallback11<List<NewLableBean>>() {
                    @Override
                    public void onSuccess(List<NewLableBean> result) {
                        if (result != null && result.size() > 0) {
                            NewLabelCache.getInstance().setLabels(result);
                        } else {
                            NewLabelCache.getInstance().setLabels(null);

                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
            }
        });
    }

    /**
     * Loads per-sport settings through the provider with codes 1, 2, 5 and 3 in that order, then
     * copies stored values into the settings singletons. Each getter falls back to its default
     * when the key is absent; on a fresh install, for example, f_odd_company_id yields 31 and
     * f_football_match_remind yields 3.
     */
    public void initSportSettings() {

        ModuleInitializer appFacade = ProviderRouter.findProvider(ModuleInitializer.class, "/MATCH/setting");
        int footbal = 1;
        appFacade.loadSettings(footbal);
        int basket = 2;
        appFacade.loadSettings(basket);
        int tenis = 5;
        appFacade.loadSettings(tenis);
        int hand = 3;
        appFacade.loadSettings(hand);

        AlertConfig.INSTANCE.setMatchSort(KvStorage.getBooleanOr("base_t_matchSort_Base", false));
        AlertConfig.INSTANCE.setLanguage(KvStorage.getIntOr("base_t_language_Base", 1));

        // settings refers to the shared AppSettings.DEFAULT object, so these setters change that
        // instance for every reader of DEFAULT.
        AppSettings.Settings2 settings = AppSettings.DEFAULT;
        settings.setEnabled(KvStorage.getBooleanOr("t_matchSort_tenis", false));
        settings.setLevel(KvStorage.getIntOr("t_language_tenis", 1));

        FeatureRegistry.flags.setPrivacyAccepted(KvStorage.getBooleanOr("b_matchSort_basket", true));
        FeatureRegistry.flags.setLayoutStyle(KvStorage.getIntOr("b_language_basket", 1));
        FeatureRegistry.flags.setDarkMode(KvStorage.getBooleanOr("b_matchRankShow_basket", false));

        AppSwitches.scoreSettings.setScoreModel(KvStorage.getIntOr("f_score_model", 0));
        AppSwitches.scoreSettings.setMatchSort(KvStorage.getBooleanOr("f_matchSort", true));
        AppSwitches.scoreSettings.setMatchRankShow(KvStorage.getBooleanOr("f_matchRankShow", false));
        AppSwitches.scoreSettings.setMatchRedYellowShow(KvStorage.getBooleanOr("f_matchRedYellowShow", true));
        AppSwitches.scoreSettings.setLanguage(KvStorage.getIntOr("f_language", 1));
        AppSwitches.scoreSettings.setRedCardPopups(KvStorage.getBooleanOr("f_redcardPopups", true));
        AppSwitches.scoreSettings.setScoreVoice(KvStorage.getBooleanOr("f_scoreVoice", false));
        AppSwitches.scoreSettings.setScorePromptRange(KvStorage.getBooleanOr("f_scorePromptRange", true));
        AppSwitches.scoreSettings.setCornerKickWarn(KvStorage.getBooleanOr("f_cornerkick_warn", true));
        AppSwitches.scoreSettings.setMatchRemind(KvStorage.getIntOr("f_football_match_remind", 3));
        AppSwitches.scoreSettings.setIndexType(KvStorage.getStringOr("f_index_type", "1"));
        AppSwitches.scoreSettings.setOddCompanyId(KvStorage.getIntOr("f_odd_company_id", 31));

        // The goal reminder flag is kept in a static field on SettingKeys rather than in one of
        // the settings objects.
        boolean tmp_showGoalRemind = KvStorage.getBooleanOr(SettingKeys.goalRemindKey, false);
        SettingKeys.goalRemindEnabled = tmp_showGoalRemind;
    }

    /**
     * Calls the loader's four steps in a fixed order: start, sync, schedule, refresh.
     */
    public void startLoaders() {
        dataLoader.start();
        dataLoader.sync();
        dataLoader.schedule();
        dataLoader.refresh();
    }

    /**
     * Runs checkConfig and then checkUpdate on the calling thread; startBackgroundTasks calls it
     * directly.
     */
    public final void refreshMatchCache() {
        configStore.checkConfig();
        configStore.checkUpdate();
    }

    /**
     * Wraps five liveService loads in PreloadTask objects. The int that ServiceFacade.getCount
     * returns for each is recorded as that slot's preload id in AnchorCacheManager, and preloadAll
     * is called only after all five ids are set. The category slot's task returns
     * liveService.emptyResult().
     */
    public final void preloadLiveData() {
        final LiveService liveService = ProviderRouter.findProvider(LiveService.class, "/LIVE/live_service");
        int h = ServiceFacade.getCount(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult load() {
                return liveService.loadAnchors();
            }
        });
        AnchorCacheManager.getInstance().setAnchorPreloadId(h);
        int i = ServiceFacade.getCount(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult load() {
                return liveService.loadHotMatches();
            }
        });
        AnchorCacheManager.getInstance().setHotPreloadId(i);
        int j = ServiceFacade.getCount(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult load() {
                return liveService.loadAnchorPage();
            }
        });
        AnchorCacheManager.getInstance().setRecommendPreloadId(j);
        int k = ServiceFacade.getCount(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult load() {
                return liveService.emptyResult();
            }
        });
        AnchorCacheManager.getInstance().setCategoryPreloadId(k);
        int l = ServiceFacade.getCount(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult load() {
                return liveService.loadBanners();
            }
        });
        AnchorCacheManager.getInstance().setBannerPreloadId(l);
        AnchorCacheManager.getInstance().preloadAll();
    }

    /**
     * Runs on a BackgroundExecutor thread when started by startBackgroundTasks. The int that
     * ServiceFacade.getCount returns for the default preloader task is passed to
     * MatchScoreManager.setSportType.
     */
    public final void preloadMatchData() {
        initSportSettings();
        final PreloaderProvider matchProvider = ProviderRouter.findProvider(
                PreloaderProvider.class, "/MATCH/match_service");
        matchProvider.startPreload();
        matchProvider.stopPreload();
        matchProvider.init();
        int sportType = ServiceFacade.getCount(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult load() {
                return matchProvider.getDefaultPreloader();
            }
        });
        MatchScoreManager.getInstance().setSportType(sportType);
    }

    /**
     * Returns the given instance's followedApi; a null argument throws NullPointerException.
     */
    public static FollowedHttpApi getFollowedApi(AppInitializer appInitializer) {
        return appInitializer.followedApi;
    }

    /**
     * Returns a two-element array holding the app key and then the app name. Checks run test,
     * beta, release in that order, so the first true check wins; when none is true the dev pair is
     * returned.
     */
    public static String[] selectChannelNames() {
        if (BuildEnv.isTest()) {
            return new String[]{AppConstants.TEST_APP_KEY, AppConstants.TEST_APP_NAME};
        } else if (BuildEnv.isBeta()) {
            return new String[]{AppConstants.PRE_APP_KEY, AppConstants.PRE_APP_NAME};
        } else if (BuildEnv.isRelease()) {
            return new String[]{AppConstants.RELEASE_APP_KEY, AppConstants.RELEASE_APP_NAME};
        }
        return new String[]{AppConstants.DEV_APP_KEY, AppConstants.DEV_APP_NAME};
    }

    /**
     * Static bridge that the Runnable queued in startBackgroundTasks uses to reach the instance's
     * preloadLiveData.
     */
    public static void callPreloadLive(AppInitializer appInitializer) {
        appInitializer.preloadLiveData();
    }

    public static void callPreloadMatch(AppInitializer appInitializer) {
        appInitializer.preloadMatchData();
    }

    /**
     * Returns early unless the third-party SDK flag is set; the final argument is true for every
     * build that is not release.
     */
    public static void initPushSdk(Application application){
        if (!SharedPrefsUtils.getBoolean("init_thirdsdk_key", false)) {
            return;
        }
        PushSdk.init(application, GroupChatBubblePublishActivity.class, "YOUR_APP_ID",!BuildEnv.isRelease());
    }

    //保存渠道号
    public static void initAnalyticsChannel(Application application){
        //保存渠道
        TrackParams.getParams().put("channel", ApiHelper.getAppChannelValue());
        // Unlike the neighbouring init helpers, this one does not check init_thirdsdk_key, so the
        // channel value is put and uploaded on every call.
        ThirdPartyTracker.uploadData(application, TrackParams.getParams());

    }

    public static void initThirdPartyAds(Application application) {
        if(!SharedPrefsUtils.getBoolean("init_thirdsdk_key", false)){
            return;
        }
        DomainConfigs.initNetwork(application);
    }

    /**
     * The first-install flag is written before the two init calls, so if either call throws, they
     * still do not run again on a later launch.
     */
    public static void runFirstInstallTasks() {
        if (!SharedPrefsUtils.getBoolean("init_first_install", false)) {
            SharedPrefsUtils.putValue("init_first_install", true);
            UmengUtil.preInitUmeng();
            UmengUtil.initUmeng();
        }
    }

    public static void checkThirdSdkFlag(Application application) {
        boolean initThirdsdk = SharedPrefsUtils.getBoolean("init_thirdsdk_key", false);
    }

    /**
     * Gated on the same flag; nothing is set up while it is false.
     */
    public static void initHttpDns(Application application){

        if(!SharedPrefsUtils.getBoolean("init_thirdsdk_key", false)){
            return;
        }
        HttpDnsHelper.init(application);

    }

    /**
     * Both inits share one try block, so if the chat room init throws, the tracking init is
     * skipped and the exception is only printed.
     */
    public static void initTrackingSdks(BaseApplication application){
        if (SharedPrefsUtils.getBoolean("init_thirdsdk_key", false)) {
            try {
                ChatRoomManager2.getInstance().init(StringConstants.primaryKey, application);
                TrackingHelper.getInstance().init(ImSdkConfig.getAppId(application), application);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Only the chat room init is inside the try. PushServiceProxy.init still runs when that init
     * fails, and exceptions from PushServiceProxy.init are not caught here.
     */
    public static void initStatsSdk(BaseApplication application){
        if (SharedPrefsUtils.getBoolean("init_thirdsdk_key", false)) {
            try {
                ChatRoomManager mChatRoomManager = ChatRoomManager.getInstance();
                mChatRoomManager.init3(ImSdkConfig.getImType(), String.valueOf(ImSdkConfig.getAppId(application)), application);
            }catch (Exception e){
                e.printStackTrace();
            }

            PushServiceProxy.getInstance().init(application);
        }
    }

    /**
     * Picks credentials by environment in the same order as selectChannelNames; test builds and
     * any unmatched environment both use createDefault.
     */
    public static void initNetworkConfig(Application application){
        if (SharedPrefsUtils.getBoolean("init_thirdsdk_key", false)) {
            OAuthCredentials oAuthCredentials;
            if (BuildEnv.isTest()) {
                oAuthCredentials = NetworkConfigFactory.createDefault();
            } else if (BuildEnv.isBeta()) {
                oAuthCredentials = NetworkConfigFactory.createBeta();
            } else if (BuildEnv.isRelease()) {
                oAuthCredentials = NetworkConfigFactory.createRelease();
            } else {
                oAuthCredentials = NetworkConfigFactory.createDefault();
            }
            NetworkConfigFactory.apply(oAuthCredentials);
        }
    }

    public static void installHttpCache(Application application){
        if (SharedPrefsUtils.getBoolean("init_thirdsdk_key", false)) {
            try {
                // 128 * 1024 * 1024 is 134,217,728 bytes, computed in int without overflow and
                // then widened to long.
                long httpCacheSize = 128 * 1024 * 1024; // 128 MiB
                File httpCacheDir = new File(application.getCacheDir(), AppConstants.HTTP_CACHE_DIR);
                // If installation fails, for example because the cache directory cannot be used,
                // the exception is printed and startup continues without a response cache.
                HttpResponseCache.install(httpCacheDir, httpCacheSize);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void initChannelSettings(Application application){
        if (SharedPrefsUtils.getBoolean("init_thirdsdk_key", false)) {
            selectChannelNames();
            if (!BuildEnv.isDev()) {
                BuildEnv.isTest();
            }
        }
    }

    /**
     * Does nothing when the channel is empty. Otherwise it runs the full init when the flag is set
     * and only the pre-init when the flag is not set.
     */
    public static void syncInstallState(Application application){
        if (!TextUtils.isEmpty(UmengUtil.getChannel())) {
            if (SharedPrefsUtils.getBoolean("init_thirdsdk_key", false)) {
                UmengUtil.initUmeng();
            } else {
                UmengUtil.preInitUmeng();
            }
        }
    }

    /**
     * Writes the flag that every gated helper reads. Helpers read it only when called, so helpers
     * that already ran while it was false are not re-run when it becomes true.
     */
    public static void setThirdSdkEnabled(boolean enabled) {
        SharedPrefsUtils.putValue("init_thirdsdk_key", enabled);
    }


}
