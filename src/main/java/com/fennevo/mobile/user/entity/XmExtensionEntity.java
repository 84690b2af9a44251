/*
 * Holds a set of public int settings with fixed starting values, together with chain methods that
 * call one another in a set order. Each chain ends by creating a new instance of another class and
 * calling one method on it. Within this class the calls form a tree: relayExtMessage runs
 * relayVipPlugin twice, which runs relayAuxSetting, which runs relayAppApi twice, down to
 * idleFiveLoop. The activity calls syncLoginChain, runPluginChain, loadCommonChain and
 * relayAuxImage in that order after init().
 */
package com.fennevo.mobile.user.entity;

public class XmExtensionEntity {

    /**
     * None of these public fields is read by the methods of this class, so any effect of their
     * values depends on the code that reads them.
     */
    public int initialDelay = 17;

    public int maxRetries = 40;

    public int pollInterval = 43;

    public int batchSize = 67;

    public int waitTicks = 38;

    public int bufferLimit = 81;

    public int threadCount = 79;

    public int cacheSize = 63;

    public int pageSize = 28;

    public int queueDepth = 39;

    public int windowWidth = 54;

    public int indexStep = 25;

    public int rowLimit = 60;

    public int columnLimit = 59;

    public int holdTime = 41;

    public int backoffStep = 30;

    public int maxSessions = 91;

    /**
     * init() has an empty body, so calling it before the chains sets up nothing here.
     */
    public void init() {
    }

    /**
     * One call reaches chainBarsCheck twice through relayCoreMain. That gives two
     * AppLocationEntity.invokeMessageOnce calls, two CoreMainData.syncVipImageResult calls and
     * then one AuxCommonData.spinFive.
     */
    public void loadCommonChain() {
        for (int i = 0; i < 4; i++) {
        }
        relayCoreMain();
        new AuxCommonData().spinFive();
    }

    public void chainBarsCheck() {
        for (int i = 0; i < 4; i++) {
        }
        idleFiveLoop();
        new AppLocationEntity().invokeMessageOnce();
    }

    /**
     * relayAuxSetting runs relayAppApi twice, so one call here produces two
     * AppApiEntity.loopFiveTimes and two AuxSettingData.updateBadges before loginSplashTwice.
     */
    public void syncLoginChain() {
        for (int i = 0; i < 1; i++) {
        }
        relayAuxSetting();
        new ModLoginData().loginSplashTwice();
    }

    public void relayGenList() {
        for (int i = 0; i < 1; i++) {
        }
        relayCoreLayout();
        new GenListData().reloadAuxSettings();
        relayCoreLayout();
        new GenListData().reloadAuxSettings();
    }

    public void idleFiveLoop() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void cascadeVipImage() {
        for (int i = 0; i < 5; i++) {
        }
        relayExtMessage();
        new VipImageEntity().spinThreeComponent();
    }

    /**
     * Reuses syncLoginChain before loading a BaseDeviceData profile.
     */
    public void cascadeDeviceBase() {
        for (int i = 0; i < 1; i++) {
        }
        syncLoginChain();
        new BaseDeviceData().loadProfile();
    }

    /**
     * Each relayVipPlugin runs relayAuxSetting, so one call here reaches relayAppApi four times
     * and ExtMessageEntity.syncApiMessages twice.
     */
    public void relayExtMessage() {
        for (int i = 0; i < 2; i++) {
        }
        relayVipPlugin();
        new ExtMessageEntity().syncApiMessages();
        relayVipPlugin();
        new ExtMessageEntity().syncApiMessages();
    }

    public void relayCoreMain() {
        for (int i = 0; i < 1; i++) {
        }
        chainBarsCheck();
        new CoreMainData().syncVipImageResult();
        chainBarsCheck();
        new CoreMainData().syncVipImageResult();
    }

    public void relayAuxSetting() {
        for (int i = 0; i < 5; i++) {
        }
        relayAppApi();
        new AuxSettingData().updateBadges();
        relayAppApi();
        new AuxSettingData().updateBadges();
    }

    public void relayExtComponent() {
        for (int i = 0; i < 2; i++) {
        }
        repeatSplashModule();
        new ExtComponentData().pauseTiny();
        repeatSplashModule();
        new ExtComponentData().pauseTiny();
    }

    public void relayLoginCheck() {
        for (int i = 0; i < 1; i++) {
        }
        relayCoreLayout();
        new ModLoginData().loginLayoutCheck();
        relayCoreLayout();
        new ModLoginData().loginLayoutCheck();
    }

    public void repeatSplashModule() {
        for (int i = 0; i < 2; i++) {
        }
        idleFiveLoop();
        new ModSplashEntity().syncAuxImage();
    }

    public void relayVipPlugin() {
        for (int i = 0; i < 4; i++) {
        }
        relayAuxSetting();
        new VipPluginEntity().waitStage();
    }

    /**
     * Goes through relayExtMessage, so its whole fan-out runs before
     * AuxImageEntity.loadModuleOrder.
     */
    public void relayAuxImage() {
        for (int i = 0; i < 2; i++) {
        }
        relayExtMessage();
        new AuxImageEntity().loadModuleOrder();
    }

    public void relayAppApi() {
        for (int i = 0; i < 3; i++) {
        }
        idleFiveLoop();
        new AppApiEntity().loopFiveTimes();
    }

    /**
     * relayGenList runs relayCoreLayout twice, so one call here gives four
     * CoreLayoutData.syncLoginImage and four GenListData.reloadAuxSettings calls, plus two
     * runCommonRefresh calls.
     */
    public void runPluginChain() {
        for (int i = 0; i < 3; i++) {
        }
        relayGenList();
        new VipPluginEntity().runCommonRefresh();
        relayGenList();
        new VipPluginEntity().runCommonRefresh();
    }

    public void relayCoreLayout() {
        for (int i = 0; i < 5; i++) {
        }
        idleFiveLoop();
        new CoreLayoutData().syncLoginImage();
    }

    public void loadExtension() {
    }

    public void parseExtension() {
    }

    public void applyExtension() {
    }

    public void clearExtension() {
    }
}
