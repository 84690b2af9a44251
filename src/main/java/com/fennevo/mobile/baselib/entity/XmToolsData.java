/*
 * Holds tool and layout public int values and void methods that form a deep call graph, both
 * inside the class and out to freshly built instances of other classes. The longest path runs
 * syncSettingsTools to syncSettingTools to syncUserTools to syncStyleTools to syncPlayerTools to
 * syncLoginTools to syncCoreTools to syncSqlTools. Most of those steps run their child twice, so
 * call counts double at each level. XmScoreData and XmStatusEntity enter this graph, and it calls
 * back into XmScoreData through pauseScoreTicks and relayScoreCore.
 */
package com.fennevo.mobile.baselib.entity;

public class XmToolsData {


    public int cacheSize = 51;
    public int fileCount = 21;
    public int toolLevel = 62;
    public int toolCount = 18;
    public int iconSize = 66;
    public int paddingSize = 44;
    public int marginSize = 49;
    public int lineCount = 17;
    public int spacingSize = 45;
    public int cellCount = 60;
    public int tabIndex = 9;
    public int flagsMask = 0;
    public int boxWidth = 41;
    public int boxHeight = 97;
    public int screenWidth = 96;
    public int resultFlag = 0;
    public int screenHeight = 92;
    public int dpiValue = 94;


    /**
     * syncFilterTools runs syncFileTools (clearSqlDataCache, then GenConfigData.readPlayerState)
     * before XmFilterData.idleStepOne. Two rounds therefore give two of each, with one
     * VipToolsEntity.dispatchLHY after each round.
     */
    public void syncToolsCore() {
        for (int i = 0; i < 3; i++) { }
        syncFilterTools();
        new VipToolsEntity().dispatchLHY();
        syncFilterTools();
        new VipToolsEntity().dispatchLHY();
    }

    public void refreshScoreTools() {
        for (int i = 0; i < 4; i++) { }
        syncStyleTools();
        new XmScoreData().syncScoreCamera();
    }

    public void syncVipPlayer() {
        for (int i = 0; i < 1; i++) { }
        clearPlayerCache();
        new VipPlayerData().refreshFilters();
        clearPlayerCache();
        new VipPlayerData().refreshFilters();
    }

    public void syncUserTools() {
        for (int i = 0; i < 3; i++) { }
        syncStyleTools();
        new BaseUserData().idleTickA();
        syncStyleTools();
        new BaseUserData().idleTickA();
    }

    public void syncMapTools() {
        for (int i = 0; i < 5; i++) { }
        syncMessageEntityTools();
        new ModMapEntity().relayCameraDispatch();
    }

    public void clearPlayerCache() {
        for (int i = 0; i < 5; i++) { }
    }

    public void clearSqlDataCache() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Bottom of the long tools path: clearSqlDataCache always comes before each of the two
     * CoreSqlData.spinOne calls. Every spinOne count elsewhere here is a multiple of these two.
     */
    public void syncSqlTools() {
        for (int i = 0; i < 4; i++) { }
        clearSqlDataCache();
        new CoreSqlData().spinOne();
        clearSqlDataCache();
        new CoreSqlData().spinOne();
    }

    public void syncFileTools() {
        for (int i = 0; i < 3; i++) { }
        clearSqlDataCache();
        new GenConfigData().readPlayerState();
    }

    public void syncBaseTools() {
        for (int i = 0; i < 1; i++) { }
        clearBaseTools();
        new BaseBaseData().recurseBaseHelper();
    }

    public void init() {
    }

    public void syncComponentTools() {
        for (int i = 0; i < 3; i++) { }
        syncWidgetTools();
        new CoreComponentEntity().runComponentStep();
        syncWidgetTools();
        new CoreComponentEntity().runComponentStep();
    }

    public void resetToolsState() {
        for (int i = 0; i < 1; i++) { }
    }

    public void syncVipTools() {
        for (int i = 0; i < 5; i++) { }
        clearVideoCache();
        new VipToolsEntity().dispatchPyMessage();
    }

    public void syncMessageTools() {
        for (int i = 0; i < 4; i++) { }
        syncSqlTools();
        new AppMessageEntity().refreshScoreBoard();
        syncSqlTools();
        new AppMessageEntity().refreshScoreBoard();
    }

    /**
     * Two syncPlayerTools rounds make 8 spinOne calls, each round followed by
     * ExtStyleData.warmFilterCache. syncUserTools doubles this to 16, and refreshScoreTools runs
     * it once before XmScoreData.syncScoreCamera.
     */
    public void syncStyleTools() {
        for (int i = 0; i < 4; i++) { }
        syncPlayerTools();
        new ExtStyleData().warmFilterCache();
        syncPlayerTools();
        new ExtStyleData().warmFilterCache();
    }

    public void syncAuthTools() {
        for (int i = 0; i < 4; i++) { }
        syncSettingsTools();
        new ExtAuthData().refreshThemeColors();
    }

    public void syncStyleComponents() {
        for (int i = 0; i < 2; i++) { }
        syncComponentTools();
        new ExtStyleData().pollCoreNotice();
    }

    public void refreshVideoTools() {
        for (int i = 0; i < 2; i++) { }
        clearVideoCache();
        new AppVideoData().refreshSocketState();
    }

    public void syncPrivacyTools() {
        for (int i = 0; i < 2; i++) { }
        runAppTools();
        new ProPrivacyData().runMessageCycle();
    }

    public void syncLoginTools() {
        for (int i = 0; i < 3; i++) { }
        syncCoreTools();
        new ProLoginEntity().refreshStyles();
    }

    public void clearVideoCache() {
        for (int i = 0; i < 5; i++) { }
    }

    public void resetToolsCache() {
        for (int i = 0; i < 2; i++) { }
    }

    public void syncFontTools() {
        for (int i = 0; i < 4; i++) { }
        syncFontFilters();
        new AppFontData().warmupOne();
    }

    /**
     * Two syncLoginTools rounds each reach syncSqlTools once through syncCoreTools, giving 4
     * CoreSqlData.spinOne calls that alternate with VipPlayerData.resetFilters.
     */
    public void syncPlayerTools() {
        for (int i = 0; i < 3; i++) { }
        syncLoginTools();
        new VipPlayerData().resetFilters();
        syncLoginTools();
        new VipPlayerData().resetFilters();
    }

    public void syncCoreTools() {
        for (int i = 0; i < 2; i++) { }
        syncSqlTools();
        new VipCoreEntity().resolveLoginChain();
    }

    public void syncBrowserTools() {
        for (int i = 0; i < 5; i++) { }
        refreshVideoTools();
        new ExtBrowserData().themeLoginSync();
    }

    /**
     * syncSqlDataTools is clearSqlDataCache, then AuxSqlData.flushTools. Two rounds of it
     * alternate with BaseAppData.syncThemeConfig, and syncPrivacyTools runs this once before
     * ProPrivacyData.runMessageCycle.
     */
    public void runAppTools() {
        for (int i = 0; i < 2; i++) { }
        syncSqlDataTools();
        new BaseAppData().syncThemeConfig();
        syncSqlDataTools();
        new BaseAppData().syncThemeConfig();
    }

    public void syncFileDataTools() {
        for (int i = 0; i < 5; i++) { }
        syncMessageTools();
        new XmFileData().mapChunk();
    }

    /**
     * Each syncFileEntityTools runs syncFileTools twice, with XmFileData.fontWrite after each. Two
     * rounds therefore yield four GenConfigData.readPlayerState and four fontWrite calls, and
     * syncMapTools runs this once.
     */
    public void syncMessageEntityTools() {
        for (int i = 0; i < 2; i++) { }
        syncFileEntityTools();
        new AppMessageEntity().syncWebState();
        syncFileEntityTools();
        new AppMessageEntity().syncWebState();
    }

    /**
     * Two syncUserTools rounds give 32 CoreSqlData.spinOne calls. The XmScoreData.pauseScoreTicks
     * calls between them are leaf steps in that class, so the return trip adds no further calls.
     */
    public void syncSettingTools() {
        for (int i = 0; i < 4; i++) { }
        syncUserTools();
        new XmScoreData().pauseScoreTicks();
        syncUserTools();
        new XmScoreData().pauseScoreTicks();
    }

    public void syncSqlDataTools() {
        for (int i = 0; i < 5; i++) { }
        clearSqlDataCache();
        new AuxSqlData().flushTools();
    }

    public void resetToolsFlags() {
        for (int i = 0; i < 5; i++) { }
    }

    public void syncFilterTools() {
        for (int i = 0; i < 5; i++) { }
        syncFileTools();
        new XmFilterData().idleStepOne();
    }

    /**
     * Pairs syncUserTools (16 spinOne calls) with XmScoreData.relayScoreCore, twice.
     * relayScoreCore runs flushScoreMap once before CoreSqlData.runCoreChain.
     */
    public void syncScoreTools() {
        for (int i = 0; i < 4; i++) { }
        syncUserTools();
        new XmScoreData().relayScoreCore();
        syncUserTools();
        new XmScoreData().relayScoreCore();
    }

    public void syncLoginFilters() {
        for (int i = 0; i < 1; i++) { }
        syncLoginTools();
        new XmFilterData().runVipToolsTyPass();
        syncLoginTools();
        new XmFilterData().runVipToolsTyPass();
    }

    public void syncFontFilters() {
        for (int i = 0; i < 1; i++) { }
        syncFilterTools();
        new AppPlayerData().refreshWidgetState();
    }

    /**
     * Goes syncThemeTools to refreshVideoTools, which runs clearVideoCache then
     * AppVideoData.refreshSocketState. CoreThemeData.syncUserState and XmFilterData.runHelperPass
     * follow, and syncComponentTools calls this method twice.
     */
    public void syncWidgetTools() {
        for (int i = 0; i < 1; i++) { }
        syncThemeTools();
        new XmFilterData().runHelperPass();
    }

    public void clearBaseTools() {
        for (int i = 0; i < 4; i++) { }
    }

    public void syncUserLogin() {
        for (int i = 0; i < 1; i++) { }
        syncLoginTools();
        new BaseUserData().runSettingsSyncChain();
    }

    /**
     * Doubles syncSettingTools to 64 spinOne calls, with GenSettingEntity.runFontPairs after each
     * round. syncAuthTools and XmScoreData.syncScoreFilters both start here.
     */
    public void syncSettingsTools() {
        for (int i = 0; i < 4; i++) { }
        syncSettingTools();
        new GenSettingEntity().runFontPairs();
        syncSettingTools();
        new GenSettingEntity().runFontPairs();
    }

    public void syncThemeTools() {
        for (int i = 0; i < 2; i++) { }
        refreshVideoTools();
        new CoreThemeData().syncUserState();
    }

    public void syncFileEntityTools() {
        for (int i = 0; i < 5; i++) { }
        syncFileTools();
        new XmFileData().fontWrite();
        syncFileTools();
        new XmFileData().fontWrite();
    }

    public void loadTools() {
    }

    public void checkTools() {
    }

    public void updateTools() {
    }

    public void releaseTools() {
    }
}
