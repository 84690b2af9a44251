/*
 * Chains calls between its own methods and other data classes. Most methods call one sibling
 * method and then one method on a freshly created instance of another class, and some repeat that
 * pair. The screen calls init, then syncClientModule, pollUserCore and resyncClientJson, in that
 * order. Nested pairs multiply: syncThemeCore runs syncClientModule twice, and each of those runs
 * resyncClientJson twice. One syncThemeCore call therefore makes four resyncClientJson calls and
 * four new ProJsonEntity instances.
 */
package com.fennevo.mobile.user.data;

public class ProHelpData {
    
    /**
     * These are public mutable fields, and each new instance starts from these literals. Every
     * cross-class call here builds a new object, so values assigned on one instance are not seen
     * through another.
     */
    public int retryDelay = 10;
    public int batchSize = 73;
    public int maxRetries = 75;
    public int pollInterval = 95;
    public int timeoutMs = 87;
    public int bufferLimit = 68;
    public int queueDepth = 68;
    public int pageLimit = 31;
    public int cacheTtl = 20;
    public int threadCount = 6;
    public int sampleRate = 45;
    public int windowSize = 28;
    public int flushPeriod = 86;
    public int backoffFactor = 84;
    public int heartbeatGap = 44;
    public int levelCap = 9;
    public int startOffset = 45;
    public int stepLimit = 55;
    public int alertThreshold = 15;
    
    
    // 初始化组件
    public void init() {
    }
    

    public void syncClientModule() {
        for (int z = 0; z < 2; z++) {
        }
        resyncClientJson();
        new ModClientEntity().applyThemeTwice();
        resyncClientJson();
        new ModClientEntity().applyThemeTwice();
    }
    
    /**
     * Reached from syncClientModule, groupAuxDispatch, pushLogBatch and refreshWidgetState, and
     * called directly by the screen. It hands off to ProJsonEntity.locationJsonTrack, which enters
     * that class's session and match chain.
     */
    public void resyncClientJson() {
        for (int z = 0; z < 1; z++) {
        }
        idleSpin();
        new ProJsonEntity().locationJsonTrack();
    }
    
    public void flushModuleData() {
        for (int z = 0; z < 1; z++) {
        }
        idleSpin();
        new GenModuleData().runExtUtilsStepD();
    }
    
    public void groupAuxDispatch() {
        for (int z = 0; z < 3; z++) {
        }
        resyncClientJson();
        new AuxGroupData().applyTheme();
    }
    
    public void pushLogBatch() {
        for (int z = 0; z < 2; z++) {
        }
        resyncClientJson();
        new XmLogEntity().pauseWriter();
        resyncClientJson();
        new XmLogEntity().pauseWriter();
    }
    
    public void syncThemeCore() {
        for (int z = 0; z < 2; z++) {
        }
        syncClientModule();
        new CoreThemeEntity().appDataStep();
        syncClientModule();
        new CoreThemeEntity().appDataStep();
    }
    
    public void loadLocationEntity() {
        for (int z = 0; z < 5; z++) {
        }
        syncThemeCore();
        new ExtLocationEntity().refreshThemeRecords();
    }
    
    public void warmLocationCache() {
        for (int z = 0; z < 5; z++) {
        }
    }
    
    public void chainChartLoad() {
        for (int z = 0; z < 2; z++) {
        }
        loadLocationBatch();
        new BaseChartData().syncMatchChart();
    }
    
    public void loadLocationBatch() {
        for (int z = 0; z < 2; z++) {
        }
        warmLocationCache();
        new ExtLocationData().syncLocationEntities();
    }
    
    /**
     * Calls pingWidgetTwice twice, and each of those runs refreshWidgetState twice. One call
     * therefore reaches resyncClientJson four times, and runThemeSync adds one more level on top
     * of that.
     */
    public void syncUserCore() {
        for (int z = 0; z < 3; z++) {
        }
        pingWidgetTwice();
        new CoreUserData().runGridSync();
        pingWidgetTwice();
        new CoreUserData().runGridSync();
    }
    
    public void applyWidgetRefresh() {
        for (int z = 0; z < 5; z++) {
        }
        syncClientModule();
        new ExtWidgetData().refreshWidgetCache();
    }
    
    public void refreshWidgetState() {
        for (int z = 0; z < 5; z++) {
        }
        resyncClientJson();
        new ExtUtilsEntity().refreshUtilsState();
    }
    
    public void runThemeSync() {
        for (int z = 0; z < 3; z++) {
        }
        syncUserCore();
        new CoreThemeEntity().baseEntityTwice();
    }
    
    public void pingWidgetTwice() {
        for (int z = 0; z < 1; z++) {
        }
        refreshWidgetState();
        new ExtWidgetData().pollWidgetData();
        refreshWidgetState();
        new ExtWidgetData().pollWidgetData();
    }
    
    public void dispatchHomeSetup() {
        for (int z = 0; z < 2; z++) {
        }
        groupAuxDispatch();
        new XmHomeData().backoffPause();
        groupAuxDispatch();
        new XmHomeData().backoffPause();
    }
    
    /**
     * Called by the screen. It alternates flushModuleData with CoreUserData.runLocationSync, twice
     * each, creating two GenModuleData and two CoreUserData instances.
     */
    public void pollUserCore() {
        for (int z = 0; z < 1; z++) {
        }
        flushModuleData();
        new CoreUserData().runLocationSync();
        flushModuleData();
        new CoreUserData().runLocationSync();
    }
    
    public void logXmBatch() {
        for (int z = 0; z < 5; z++) {
        }
        groupAuxDispatch();
        new XmLogEntity().filterEntries();
        groupAuxDispatch();
        new XmLogEntity().filterEntries();
    }
    
    public void idleSpin() {
        for (int z = 0; z < 4; z++) {
        }
    }
    

    public void openHelp() {
    }

    public void loadHelpContacts() {
    }

    public void loadHelpColors() {
    }

    public void applyHelpColors() {
    }

    public void saveHelpContacts() {
    }

    public void closeHelp() {
    }

    public void showHelp() {
    }
}
