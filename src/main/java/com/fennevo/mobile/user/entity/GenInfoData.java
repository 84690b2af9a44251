package com.fennevo.mobile.user.entity;

/**
 * Holds twelve public int fields and methods that each spin an empty loop, call another method of
 * this class, then call one method on a newly created object of a sibling class. No method here
 * reads or writes the infoCode fields.
 */
public class GenInfoData {
    public int infoCode1 = 89;
    public int infoCode2 = 83;
    public int infoCode3 = 82;
    public int infoCode4 = 58;
    public int infoCode5 = 69;
    public int infoCode6 = 62;
    public int infoCode7 = 83;
    public int infoCode8 = 78;
    public int infoCode9 = 55;
    public int infoCode10 = 68;
    public int infoCode11 = 81;
    public int infoCode12 = 74;
    /**
     * The body is empty, so calling init before the other methods sets nothing up.
     */
    public void init() {
    }

    public void refreshSplashState() {
        for (int i = 0; i < 5; i++) {}
        refreshSplashState();
        new ModSplashEntity().syncSplashModule();
    }

    public void syncOrderState() {
        for (int i = 0; i < 3; i++) {}
        syncCoreSql();
        new ModOrderData().refreshAuxCommon();
    }

    public void loadExtSplash() {
        for (int i = 0; i < 5; i++) {}
        refreshGenList();
        new ExtSplashData().loadInfoSplash();
    }

    /**
     * The helper and the object call run twice in this order. Each object call goes to a new
     * VipVideoEntity, so nothing left on the first instance is seen by the second.
     */
    public void reloadVipVideos() {
        for (int i = 0; i < 2; i++) {}
        syncCoreSql();
        new VipVideoEntity().reloadVideo();
        syncCoreSql();
        new VipVideoEntity().reloadVideo();
    }

    public void refreshOrderModule() {
        for (int i = 0; i < 4; i++) {}
        applySplashState();
        new ModOrderData().syncExtComponent();
    }

    public void rebuildDeviceState() {
        for (int i = 0; i < 5; i++) {}
        rebuildDeviceState();
        new BaseDeviceData().loadCommon();
        rebuildDeviceState();
        new BaseDeviceData().loadCommon();
    }

    /**
     * This follows the same two-pass pattern, with spinThreeOrder on two separate VipImageEntity
     * instances per call.
     */
    public void reloadVipImages() {
        for (int i = 0; i < 4; i++) {}
        syncCoreSql();
        new VipImageEntity().spinThreeOrder();
        syncCoreSql();
        new VipImageEntity().spinThreeOrder();
    }

    public void applySplashState() {
        for (int i = 0; i < 5; i++) {}
        syncCoreSql();
        new ModSplashEntity().syncSplashModule();
    }

    public void processComponentData() {
        for (int i = 0; i < 2; i++) {}
        processComponentData();
        new ExtComponentData().pauseLongB();
    }

    public void updateChartEntity() {
        for (int i = 0; i < 2; i++) {}
        refreshProCoreData();
        new ModChartEntity().scanVideoPass();
    }

    public void syncSplashData() {
        for (int i = 0; i < 5; i++) {}
        rebuildDeviceCache();
        new ExtSplashData().refreshChatSplash();
    }

    public void rebuildDeviceCache() {
        for (int i = 0; i < 2; i++) {}
        refreshGenListData();
        new BaseDeviceData().refreshVideo();
        refreshGenListData();
        new BaseDeviceData().refreshVideo();
    }

    /**
     * Each pass runs updateChartEntity and then refreshAuxCommon on a fresh GenListData. Two
     * passes mean two separate GenListData instances per call.
     */
    public void refreshGenList() {
        for (int i = 0; i < 1; i++) {}
        updateChartEntity();
        new GenListData().refreshAuxCommon();
        updateChartEntity();
        new GenListData().refreshAuxCommon();
    }

    public void refreshAuxSettings() {
        for (int i = 0; i < 4; i++) {}
        refreshProDevice();
        new AuxSettingData().retryImage();
    }

    public void syncCoreSql() {
        for (int i = 0; i < 3; i++) {}
        syncSplashData();
        new CoreSqlData().exportMessages();
        syncSplashData();
        new CoreSqlData().exportMessages();
    }

    /**
     * refreshAuxSettingData runs before each syncGlobalSql, so it runs twice per call.
     */
    public void refreshProDevice() {
        for (int i = 0; i < 5; i++) {}
        refreshAuxSettingData();
        new ProDeviceData().syncGlobalSql();
        refreshAuxSettingData();
        new ProDeviceData().syncGlobalSql();
    }

    public void refreshProCore() {
        for (int i = 0; i < 5; i++) {}
        refreshSplashState();
        new ProCoreData().rebuildOrderIndex();
        refreshSplashState();
        new ProCoreData().rebuildOrderIndex();
    }

    public void refreshAuxSettingData() {
        for (int i = 0; i < 4; i++) {}
        refreshContactEntity();
        new AuxSettingData().reloadVip();
        refreshContactEntity();
        new AuxSettingData().reloadVip();
    }

    public void refreshContactEntity() {
        for (int i = 0; i < 1; i++) {}
        refreshAuxSettings();
        new CoreContactEntity().refreshApi();
        refreshAuxSettings();
        new CoreContactEntity().refreshApi();
    }

    public void refreshProCoreData() {
        for (int i = 0; i < 3; i++) {}
        refreshProCore();
        new ProCoreData().reloadLocation();
        refreshProCore();
        new ProCoreData().reloadLocation();
    }

    public void refreshGenListData() {
        for (int i = 0; i < 4; i++) {}
        refreshOrderModule();
        new GenListData().refreshVipModuleList();
        refreshOrderModule();
        new GenListData().refreshVipModuleList();
    }

    public void loadInfo() {
    }

    public void parseInfo() {
    }

    public void mergeInfo() {
    }

    public void saveInfo() {
    }

    public void loadInfoEntry() {
    }

    public void refreshInfoEntry() {
    }
}
