/*
 * Holds login-related integer settings and methods that trace fixed call chains into other classes
 * of the package. Each chain method optionally counts through a short loop and calls a local
 * helper. It then calls one method on a newly created collaborator, and the "Twice" and "Loop"
 * variants repeat that pair. Nesting multiplies the calls, so a top-level method can reach a
 * collaborator many times. Every chain within this class ends in an idle method that makes no
 * further calls.
 */
package com.fennevo.mobile.user.entity;

public class ModLoginData {
    /**
     * Public per-instance defaults that callers can change. None of the methods in this class read
     * them.
     */
    public int loginRetryLimit = 48;
    public int sessionTimeout = 89;
    public int tokenLength = 8;
    public int passwordMinLength = 35;
    public int passwordMaxLength = 58;
    public int refreshIntervalMinutes = 93;
    public int maxDevices = 30;
    public int lockoutMinutes = 65;
    public int captchaThreshold = 46;
    public int pageSize = 33;
    public int retryDelaySeconds = 15;
    public int cacheDays = 21;
    public int syncBatchSize = 63;
    public int uploadChunkKb = 96;
    public int retryCount = 12;
    public int notifyLimit = 57;
    public int avatarSizePx = 37;
    public int cacheCapacity = 70;
    public int historyLimit = 67;


    public void loginImageCheck() {
        for (int i = 0; i < 3; i++) {
        }
        loginSqlCheck();
        new AuxImageEntity().checkApiStatus();
    }

    public void loginReportTwice() {
        for (int i = 0; i < 3; i++) {
        }
        loginGenCheck();
        new ModReportEntity().syncCoreMain();
        loginGenCheck();
        new ModReportEntity().syncCoreMain();
    }

    public void loginSettingTwice() {
        for (int i = 0; i < 3; i++) {
        }
        loginReportTwice();
        new AuxSettingData().applySettingEntry();
        loginReportTwice();
        new AuxSettingData().applySettingEntry();
    }

    public void idleFiveLogin() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loginPluginCheck() {
        for (int i = 0; i < 5; i++) {
        }
        loginSqlCheck();
        new VipPluginEntity().syncPluginState();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loginImageTwice() {
        for (int i = 0; i < 1; i++) {
        }
        idleTwo();
        new VipImageEntity().refreshImageCache();
        idleTwo();
        new VipImageEntity().refreshImageCache();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loginGenCheck() {
        for (int i = 0; i < 3; i++) {
        }
        loginSettingRead();
        new GenListData().reloadListEntries();
    }

    public void loginSettingRead() {
        for (int i = 0; i < 1; i++) {
        }
        loginSplashTwice();
        new AuxSettingData().readSettingEntry();
    }

    /**
     * Goes three levels deep: loginLayoutCheck runs loginReportLoop, which runs loginGenCheck
     * twice and flushReport twice. renderLayoutBlock and then sendMessageBatch come last.
     */
    public void loginMessageCheck() {
        for (int i = 0; i < 5; i++) {
        }
        loginLayoutCheck();
        new ExtMessageEntity().sendMessageBatch();
    }

    public void loginSplashTwice() {
        for (int i = 0; i < 2; i++) {
        }
        idleThree();
        new ModSplashEntity().refreshExtChat();
        idleThree();
        new ModSplashEntity().refreshExtChat();
    }

    public void loginInfoCheck() {
        for (int i = 0; i < 2; i++) {
        }
        loginImageCheck();
        new GenInfoData().loadInfoEntry();
    }

    public void loginLayoutCheck() {
        for (int i = 0; i < 5; i++) {
        }
        loginReportLoop();
        new CoreLayoutData().renderLayoutBlock();
    }

    public void loginListSync() {
        for (int i = 0; i < 2; i++) {
        }
        loginImageTwice();
        new GenListData().syncListState();
    }

    public void idleFourAgain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loginProfileCheck() {
        for (int i = 0; i < 3; i++) {
        }
        loginGenCheck();
        new ProDeviceData().checkDeviceProfile();
    }

    public void loginModuleTwice() {
        for (int i = 0; i < 1; i++) {
        }
        loginImageIdle();
        new VipModuleData().refreshModuleState();
        loginImageIdle();
        new VipModuleData().refreshModuleState();
    }

    public void loginImageIdle() {
        for (int i = 0; i < 1; i++) {
        }
        idleFiveLogin();
        new AuxImageEntity().pushExtChat();
        idleFiveLogin();
        new AuxImageEntity().pushExtChat();
    }

    /**
     * Worked count for one call: 2 loginSettingTwice, 4 loginReportTwice and 8 loginGenCheck
     * calls. Each loginGenCheck ends in a loginSplashTwice, so refreshExtChat runs 16 times and
     * syncCoreMain 8 times.
     */
    public void loginMainTwice() {
        for (int i = 0; i < 1; i++) {
        }
        loginSettingTwice();
        new CoreMainData().syncSettingMain();
        loginSettingTwice();
        new CoreMainData().syncSettingMain();
    }

    public void init() {
    }

    public void loginProfileTwice() {
        for (int i = 0; i < 2; i++) {
        }
        loginSqlTwice();
        new ProDeviceData().syncDeviceProfile();
        loginSqlTwice();
        new ProDeviceData().syncDeviceProfile();
    }

    /**
     * Also reached from ModChartEntity.loginSyncTwice. Before loadSqlCache it runs loginImageIdle,
     * which makes two pushExtChat calls.
     */
    public void loginSqlCheck() {
        for (int i = 0; i < 2; i++) {
        }
        loginImageIdle();
        new CoreSqlData().loadSqlCache();
    }

    /**
     * Each loginMessageTwice makes two flushMessageQueue calls. One call here therefore gives 4
     * flushMessageQueue and 2 flushSqlCache calls.
     */
    public void loginSqlTwice() {
        for (int i = 0; i < 1; i++) {
        }
        loginMessageTwice();
        new CoreSqlData().flushSqlCache();
        loginMessageTwice();
        new CoreSqlData().flushSqlCache();
    }

    public void loginInfoIdle() {
        for (int i = 0; i < 1; i++) {
        }
        idleFiveLogin();
        new GenInfoData().refreshInfoEntry();
    }

    public void loginReportLoop() {
        for (int i = 0; i < 5; i++) {
        }
        loginGenCheck();
        new ModReportEntity().flushReport();
        loginGenCheck();
        new ModReportEntity().flushReport();
    }

    public void loginMessageTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleTwo();
        new ExtMessageEntity().flushMessageQueue();
        idleTwo();
        new ExtMessageEntity().flushMessageQueue();
    }

    /**
     * Running loginSqlTwice twice doubles those counts: 8 flushMessageQueue, 4 flushSqlCache and 2
     * syncSqlMain calls. loginProfileTwice gives the same counts but ends in syncDeviceProfile.
     */
    public void loginMainCheck() {
        for (int i = 0; i < 2; i++) {
        }
        loginSqlTwice();
        new CoreMainData().syncSqlMain();
        loginSqlTwice();
        new CoreMainData().syncSqlMain();
    }

    public void prepareLogin() {
    }

    public void loadLoginState() {
    }

    public void refreshLoginState() {
    }

    public void saveLoginState() {
    }

    public void loginStateCheck() {
    }
}
