/*
 * Forms a call graph of JSON-named steps. Each method typically calls one sibling method and then
 * one method on a new instance of another data class, and some do that pair twice. The screen
 * calls init, chartJsonBind, themeKgJson and refreshThemeJson, in that order, and ProHelpData
 * enters through locationJsonTrack. Doubling at several levels makes some entry points fan out
 * widely, and the path through homeJsonModule calls back into ProHelpData.
 */
package com.fennevo.mobile.user.data;

public class ProJsonEntity {
    
    /**
     * Public mutable settings, so each instance carries its own copy of these literals.
     */
    public int initialDelay = 81;
    public int connectTimeout = 34;
    public int readTimeout = 34;
    public int payloadSize = 40;
    public int maxSessions = 87;
    public int tokenLength = 14;
    public int retryBudget = 61;
    public int keepAliveSec = 31;
    public int chunkSize = 33;
    public int pageOffset = 31;
    public int priorityLevel = 96;
    public int logCapacity = 63;
    
    
    
    /**
     * Runs vipJsonTwice twice, and each of those runs reportVipJson twice. One call therefore
     * makes four reportVipJson-to-vipJsonPush passes and four VipToolsData.idleStepA calls,
     * besides the two CoreThemeEntity calls.
     */
    public void refreshThemeJson() {
        for (int z = 0; z < 2; z++) {
        }
        vipJsonTwice();
        new CoreThemeEntity().refreshLinkTwice();
        vipJsonTwice();
        new CoreThemeEntity().refreshLinkTwice();
    }
    
    public void themeJsonSession() {
        for (int z = 0; z < 4; z++) {
        }
        sessionJsonDispatch();
        new CoreThemeEntity().syncUserReports();
        sessionJsonDispatch();
        new CoreThemeEntity().syncUserReports();
    }
    
    public void reportProJson() {
        for (int z = 0; z < 4; z++) {
        }
        noopReport();
        new ProReportData().syncWidgets();
        noopReport();
        new ProReportData().syncWidgets();
    }
    
    public void dbJsonPush() {
        for (int z = 0; z < 1; z++) {
        }
        vipJsonPush();
        new ExtDbEntity().runTripleSync();
    }
    
    public void chartJsonLoad() {
        for (int z = 0; z < 2; z++) {
        }
        moduleJsonClient();
        new BaseChartData().idleChart2();
    }
    
    public void sendMatchJson() {
        for (int z = 0; z < 4; z++) {
        }
        chartJsonBind();
        new ExtMatchData().sendMatchBatch();
    }
    
    public void noopJson() {
        for (int z = 0; z < 1; z++) {
        }
    }
    
    public void syncCoreUserJson() {
        for (int z = 0; z < 1; z++) {
        }
        colorJsonSync();
        new CoreUserData().spinOnce();
        colorJsonSync();
        new CoreUserData().spinOnce();
    }
    
    /**
     * Sends twice through sendMatchJson, chartJsonBind, reportVipJson and vipJsonPush.
     * themeKgJson, locationJsonTrack and themeJsonSession all end in that vip push chain, and
     * themeJsonSession doubles it again to four sendMatchJson calls.
     */
    public void sessionJsonDispatch() {
        for (int z = 0; z < 1; z++) {
        }
        sendMatchJson();
        new AppSessionData().matchGroupLayout();
        sendMatchJson();
        new AppSessionData().matchGroupLayout();
    }
    
    public void themeKgJson() {
        for (int z = 0; z < 4; z++) {
        }
        sessionJsonDispatch();
        new CoreThemeEntity().widgetCacheStep();
    }
    
    public void noopMatch() {
        for (int z = 0; z < 3; z++) {
        }
    }
    
    public void flushMatchJson() {
        for (int z = 0; z < 4; z++) {
        }
        noopMatch();
        new ExtMatchData().refreshUtilsMatches();
        noopMatch();
        new ExtMatchData().refreshUtilsMatches();
    }
    
    public void profileJsonLoad() {
        for (int z = 0; z < 3; z++) {
        }
        colorJsonSync();
        new AppProfileData().fetchGridData();
    }
    
    public void noopReport() {
        for (int z = 0; z < 3; z++) {
        }
    }
    
    public void vipJsonTwice() {
        for (int z = 0; z < 3; z++) {
        }
        reportVipJson();
        new VipToolsData().idleStepA();
        reportVipJson();
        new VipToolsData().idleStepA();
    }
    
    public void locationJsonPair() {
        for (int z = 0; z < 3; z++) {
        }
        noopReport();
        new ExtLocationEntity().idleH();
        noopReport();
        new ExtLocationEntity().idleH();
    }
    
    public void userJsonChain() {
        for (int z = 0; z < 4; z++) {
        }
        baseAppJsonSync();
        new CoreUserData().spinFour();
    }
    
    public void matchSessionChain() {
        for (int z = 0; z < 5; z++) {
        }
        baseAppJsonSync();
        new ExtMatchData().refreshThemeMatches();
        baseAppJsonSync();
        new ExtMatchData().refreshThemeMatches();
    }
    
    public void dispatchHomeJson() {
        for (int z = 0; z < 5; z++) {
        }
        noopReport();
        new XmHomeData().sendHeartbeat();
        noopReport();
        new XmHomeData().sendHeartbeat();
    }
    
    /**
     * Entered directly by the screen and also through sendMatchJson. It finishes reportVipJson,
     * meaning vipJsonPush followed by ExtReportData.collectReportData, before calling
     * BaseChartData.
     */
    public void chartJsonBind() {
        for (int z = 0; z < 4; z++) {
        }
        reportVipJson();
        new BaseChartData().syncChartUserTwo();
    }
    
    public void moduleJsonClient() {
        for (int z = 0; z < 5; z++) {
        }
        moduleJsonChain();
        new GenModuleData().runExtUtilsChainA();
    }
    
    public void reportVipJson() {
        for (int z = 0; z < 5; z++) {
        }
        vipJsonPush();
        new ExtReportData().collectReportData();
    }
    
    /**
     * Doubles groupJsonSync, which doubles moduleJsonClient. One call thus makes four passes
     * through moduleJsonChain into homeJsonModule, each creating two ProHelpData instances for
     * flushModuleData, eight in all. matchSessionChain calls this twice, which brings the total to
     * sixteen.
     */
    public void baseAppJsonSync() {
        for (int z = 0; z < 4; z++) {
        }
        groupJsonSync();
        new BaseAppData().refreshAppState();
        groupJsonSync();
        new BaseAppData().refreshAppState();
    }
    
    public void homeJsonModule() {
        for (int z = 0; z < 2; z++) {
        }
        noopMatch();
        new ProHelpData().flushModuleData();
        noopMatch();
        new ProHelpData().flushModuleData();
    }
    
    public void baseJsonRefresh() {
        for (int z = 0; z < 3; z++) {
        }
        noopMatch();
        new GenBaseEntity().refreshProfileLog();
        noopMatch();
        new GenBaseEntity().refreshProfileLog();
    }
    
    public void matchJsonReport() {
        for (int z = 0; z < 3; z++) {
        }
        reportProJson();
        new ExtMatchData().refreshUtilsSync();
        reportProJson();
        new ExtMatchData().refreshUtilsSync();
    }
    
    public void moduleJsonChain() {
        for (int z = 0; z < 5; z++) {
        }
        homeJsonModule();
        new ModMatchData().runGridStep();
    }
    
    public void widgetJsonFetch() {
        for (int z = 0; z < 4; z++) {
        }
        noopMatch();
        new ExtWidgetData().syncWidgetState();
    }
    
    public void locationJsonMatch() {
        for (int z = 0; z < 4; z++) {
        }
        noopMatch();
        new ExtLocationEntity().refreshLocationIndex();
    }
    
    public void groupJsonSync() {
        for (int z = 0; z < 3; z++) {
        }
        moduleJsonClient();
        new AuxGroupData().tickBase();
        moduleJsonClient();
        new AuxGroupData().tickBase();
    }
    
    public void vipJsonPush() {
        for (int z = 0; z < 5; z++) {
        }
        noopReport();
        new VipToolsData().runBaseModuleBatch();
    }
    
    /**
     * This is the entry used by ProHelpData.resyncClientJson. One call reaches sendMatchJson twice
     * through sessionJsonDispatch before ExtLocationEntity.resetColorCache runs.
     */
    public void locationJsonTrack() {
        for (int z = 0; z < 4; z++) {
        }
        sessionJsonDispatch();
        new ExtLocationEntity().resetColorCache();
    }
    
    public void groupBaseChain() {
        for (int z = 0; z < 5; z++) {
        }
        groupJsonSync();
        new GenBaseEntity().processHelpData();
        groupJsonSync();
        new GenBaseEntity().processHelpData();
    }
    
    /**
     * Goes through userJsonChain into baseAppJsonSync, so it carries the same fan-out of eight
     * flushModuleData calls. syncCoreUserJson calls it twice and profileJsonLoad calls it once.
     */
    public void colorJsonSync() {
        for (int z = 0; z < 2; z++) {
        }
        userJsonChain();
        new AppColorEntity().clearChartCache();
    }
    
    // 初始化组件
    public void init() {
    }
    

    public void locationJsonPing() {
    }

    public void parseJson() {
    }

    public void formatJson() {
    }
}
