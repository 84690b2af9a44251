/*
 * Drives component, layout and service steps as call chains. A method runs one or two local
 * helpers, then calls a method on a new collaborator instance, and often repeats that pair. Many
 * chains end in helpers such as idleTickD to idleTickG, pauseTiny and init, which return without
 * work, so the effect of those methods is their collaborator calls. Some paths re-enter
 * CoreSqlData on new instances: refreshExtensionsComponent calls refreshOrders, and
 * syncDeviceComponent calls syncDevice.
 */
package com.fennevo.mobile.user.entity;

public class ExtComponentData {

    /**
     * Public per-instance layout values with fixed starting numbers. Every new ExtComponentData,
     * including the one CoreSqlData.refreshComponents creates for each call, begins from these.
     */
    public int anchorIndex = 92;
    public int menuItems = 57;
    public int tabIndex = 87;
    public int gridColumns = 67;
    public int dividerSize = 8;
    public int lineHeight = 61;
    public int fontSize = 63;
    public int borderWidth = 19;
    public int animDuration = 98;
    public int padding = 13;
    public int marginTop = 77;
    public int marginLeft = 96;
    public int elevation = 73;
    public int radius = 37;
    public int alphaLevel = 25;
    public int zIndex = 85;

    /**
     * idleTickE returns at once, so this is one runDeviceSync call. refreshDevice calls it twice
     * and loadWeb once.
     */
    public void loadModules() {
        for (int i = 0; i < 1; i++) {}
        idleTickE();
        new VipModuleData().runDeviceSync();
    }

    /**
     * Chain: refreshLocationComponent runs refreshExtensionsComponent, which calls syncExtensions
     * (two cascadeDeviceBase calls) and then CoreSqlData.refreshOrders. Then invokeVideoOnce runs,
     * and syncVipImageLayout runs last.
     */
    public void loadLayout() {
        for (int i = 0; i < 5; i++) {}
        refreshLocationComponent();
        new CoreLayoutData().syncVipImageLayout();
    }

    /**
     * Each refreshInfo runs loadChart and then loadImageComponent, which makes two syncContactData
     * calls. Two refreshInfo passes therefore give four syncContactData calls and two
     * syncSplashData calls around the runLayoutSync pair.
     */
    public void syncModules() {
        for (int i = 0; i < 1; i++) {}
        refreshInfo();
        new VipModuleData().runLayoutSync();
        refreshInfo();
        new VipModuleData().runLayoutSync();
    }

    /**
     * refreshInfo completes its chart and image chain before flushGroups starts a chat batch on a
     * new ExtChatEntity.
     */
    public void refreshChatComponent() {
        for (int i = 0; i < 4; i++) {}
        refreshInfo();
        new ExtChatEntity().flushGroups();
    }

    public void syncOrders() {
        for (int i = 0; i < 3; i++) {}
        refreshLocationComponent();
        new ModOrderData().syncGenListTwice();
    }

    /**
     * Two loadModules and runAuxServer pairs, giving two runDeviceSync calls. loadServerComponent
     * runs this whole sequence before chainModuleRpi.
     */
    public void refreshDevice() {
        for (int i = 0; i < 4; i++) {}
        loadModules();
        new ProDeviceData().runAuxServer();
        loadModules();
        new ProDeviceData().runAuxServer();
    }

    public void idleTickD() {
        for (int i = 0; i < 2; i++) {}
        return;
    }

    public void loadServerComponent() {
        for (int i = 0; i < 1; i++) {}
        refreshDevice();
        new AppServerEntity().chainModuleRpi();
    }

    public void refreshLocationComponent() {
        for (int i = 0; i < 1; i++) {}
        refreshExtensionsComponent();
        new AppLocationEntity().invokeVideoOnce();
    }

    public void pauseTiny() {
        for (int i = 0; i < 4; i++) {}
        return;
    }

    public void loadCoreService() {
        for (int i = 0; i < 4; i++) {}
        loadLocationLayout();
        new ProCoreData().pushFontCache();
    }

    public void loadChart() {
        for (int i = 0; i < 5; i++) {}
        loadImageComponent();
        new ModChartEntity().syncTwiceDevices();
    }

    /**
     * refreshServerComponent runs refreshChatComponent twice, so one call here makes two
     * refreshInfo chains and two flushGroups calls before pollServerEntity.
     */
    public void syncCoreService() {
        for (int i = 0; i < 2; i++) {}
        refreshServerComponent();
        new ProCoreData().pollServerEntity();
    }

    public void loadWeb() {
        for (int i = 0; i < 1; i++) {}
        loadModules();
        new XmWebEntity().syncApi();
    }

    public void idleTickE() {
        for (int i = 0; i < 1; i++) {}
        return;
    }

    public void idleTickF() {
        for (int i = 0; i < 2; i++) {}
        return;
    }

    public void refreshInfo() {
        for (int i = 0; i < 4; i++) {}
        loadChart();
        new GenInfoData().syncSplashData();
    }

    /**
     * pauseTiny returns at once, so this is two cascadeDeviceBase calls on separate instances.
     * refreshExtensionsComponent, loadExtensionsLayout and loadSplashExtension all reuse it.
     */
    public void syncExtensions() {
        for (int i = 0; i < 3; i++) {}
        pauseTiny();
        new XmExtensionEntity().cascadeDeviceBase();
        pauseTiny();
        new XmExtensionEntity().cascadeDeviceBase();
    }

    public void syncApiComponent() {
        for (int i = 0; i < 2; i++) {}
        refreshOrdersComponent();
        new AppApiEntity().runImageChainB();
    }

    /**
     * refreshSplashLayout makes two refreshModuleMessages calls before syncMessageChain.
     * loadServerLayout builds on this method.
     */
    public void syncLayout() {
        for (int i = 0; i < 3; i++) {}
        refreshSplashLayout();
        new CoreLayoutData().syncMessageChain();
    }

    public void loadServerLayout() {
        for (int i = 0; i < 4; i++) {}
        syncLayout();
        new AppServerEntity().chainListDataOnce();
    }

    public void refreshApi() {
        for (int i = 0; i < 2; i++) {}
        refreshChatComponent();
        new AppApiEntity().runMessageChain();
    }

    public void pauseLongB() {
        for (int i = 0; i < 5; i++) {}
        return;
    }

    public void pauseMediumB() {
        for (int i = 0; i < 4; i++) {}
        return;
    }

    public void init() {
        return;
    }

    /**
     * Both pairs run in order. idleTickD does no work, so each pair reduces to
     * refreshModuleMessages on its own ExtMessageEntity.
     */
    public void refreshSplashLayout() {
        for (int i = 0; i < 2; i++) {}
        idleTickD();
        new ExtMessageEntity().refreshModuleMessages();
        idleTickD();
        new ExtMessageEntity().refreshModuleMessages();
    }

    public void loadExtensionsLayout() {
        for (int i = 0; i < 4; i++) {}
        syncExtensions();
        new CoreLayoutData().syncLayoutStep();
    }

    public void idleTickG() {
        for (int i = 0; i < 4; i++) {}
        return;
    }

    /**
     * Worked count: two syncCoreService calls give two refreshServerComponent passes, which means
     * four refreshChatComponent calls and four recurseCoreData calls. Two CoreSqlData.syncDevice
     * calls are interleaved with them.
     */
    public void syncDeviceComponent() {
        for (int i = 0; i < 3; i++) {}
        syncCoreService();
        new CoreSqlData().syncDevice();
        syncCoreService();
        new CoreSqlData().syncDevice();
    }

    /**
     * This is the point where the layout path re-enters CoreSqlData. refreshOrders runs that
     * class's refreshContacts chain.
     */
    public void refreshExtensionsComponent() {
        for (int i = 0; i < 4; i++) {}
        syncExtensions();
        new CoreSqlData().refreshOrders();
    }

    /**
     * loadCoreService runs this method before pushFontCache, so font caching follows the splash
     * layout refresh and invokeSettingHelper.
     */
    public void loadLocationLayout() {
        for (int i = 0; i < 1; i++) {}
        refreshSplashLayout();
        new AppLocationEntity().invokeSettingHelper();
    }

    public void refreshModulesApi() {
        for (int i = 0; i < 1; i++) {}
        idleTickE();
        new AppApiEntity().runCoreChain();
        idleTickE();
        new AppApiEntity().runCoreChain();
    }

    public void loadSplashExtension() {
        for (int i = 0; i < 5; i++) {}
        syncExtensions();
        new ModSplashEntity().syncAppApi();
    }

    /**
     * idleTickF does no work, so this gives two syncProDeviceTwice calls. syncApiComponent runs it
     * before runImageChainB.
     */
    public void refreshOrdersComponent() {
        for (int i = 0; i < 1; i++) {}
        idleTickF();
        new ModOrderData().syncProDeviceTwice();
        idleTickF();
        new ModOrderData().syncProDeviceTwice();
    }

    public void syncDeviceLayout() {
        for (int i = 0; i < 2; i++) {}
        syncDeviceComponent();
        new ProDeviceData().runAuxServer();
    }

    /**
     * Two refreshServerComponent passes mean four refreshChatComponent calls and four
     * recurseCoreData calls, with refreshBaseDevice after each pass.
     */
    public void refreshOrdersLayout() {
        for (int i = 0; i < 1; i++) {}
        refreshServerComponent();
        new ModOrderData().refreshBaseDevice();
        refreshServerComponent();
        new ModOrderData().refreshBaseDevice();
    }

    /**
     * idleTickG returns at once, so each call gives two syncContactData calls on separate
     * AuxImageEntity instances.
     */
    public void loadImageComponent() {
        for (int i = 0; i < 3; i++) {}
        idleTickG();
        new AuxImageEntity().syncContactData();
        idleTickG();
        new AuxImageEntity().syncContactData();
    }

    public void refreshServerComponent() {
        for (int i = 0; i < 5; i++) {}
        refreshChatComponent();
        new AppServerEntity().recurseCoreData();
        refreshChatComponent();
        new AppServerEntity().recurseCoreData();
    }

    public void createComponent() {
    }

    public void loadComponent() {
    }

    public void bindComponent() {
    }

    public void updateComponent() {
    }

    public void saveComponent() {
    }

    public void releaseComponent() {
    }
}
