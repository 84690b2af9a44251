/*
 * Sequences message steps. Each working method calls local helpers and then a method on a new
 * collaborator, and many do that pair twice. refreshLocationMessages, through
 * refreshLoginMessages, is the base of syncPluginChain, syncContactMessages and
 * refreshModuleMessages. syncPluginMessages is the base of syncCoreMessages and loadFontMessages.
 * The pause and idle helpers and init do no work, and every outside call uses a new instance, so
 * no field state passes between steps.
 */
package com.fennevo.mobile.user.entity;

public class ExtMessageEntity {

    public int bubbleWidth = 18;
    public int textLimit = 91;
    public int lineSpacing = 25;
    public int retryDelay = 95;
    public int unreadCount = 24;
    public int historyDays = 40;
    public int avatarSize = 76;
    public int maxLength = 46;
    public int sendTimeout = 80;
    public int retryLimit = 3;
    public int emojiLimit = 78;
    public int batchLimit = 83;
    public int pollInterval = 98;

    /**
     * syncPluginChain runs refreshLocationMessages, which makes two idleFourAgain calls, then
     * invokeApiThrice, then runSettingStage. runSplashPair comes last.
     */
    public void syncApiMessages() {
        for (int i = 0; i < 4; i++) {}
        syncPluginChain();
        new AppApiEntity().runSplashPair();
    }

    /**
     * Each refreshChatMessages makes two syncOrderMain calls and one ExtChatEntity.loadSessions
     * call. This method therefore makes four syncOrderMain calls, two loadSessions calls and two
     * runVideoSync calls.
     */
    public void sendSplashMessage() {
        for (int i = 0; i < 1; i++) {}
        refreshChatMessages();
        new VipSplashData().runVideoSync();
        refreshChatMessages();
        new VipSplashData().runVideoSync();
    }

    public void syncApiBatch() {
        for (int i = 0; i < 5; i++) {}
        syncPluginChain();
        new AppApiEntity().runDbLogin();
    }

    /**
     * pauseMessagesB returns at once, so this is two runLayoutRefresh calls.
     * CoreSqlData.flushMessages calls this method twice.
     */
    public void refreshVipSplash() {
        for (int i = 0; i < 1; i++) {}
        pauseMessagesB();
        new VipSplashData().runLayoutRefresh();
        pauseMessagesB();
        new VipSplashData().runLayoutRefresh();
    }

    public void idleTickH() {
        for (int i = 0; i < 2; i++) {}
        return;
    }

    public void syncApiServerMessages() {
        for (int i = 0; i < 3; i++) {}
        syncCoreMessages();
        new AppApiEntity().runListChain();
    }

    /**
     * Worked count: two syncCoreMessages calls, each running syncPluginMessages twice, give four
     * runDeviceStage calls and four restoreVipState calls. Two refreshLocationComponent calls are
     * interleaved with them.
     */
    public void syncExtComponents() {
        for (int i = 0; i < 3; i++) {}
        syncCoreMessages();
        new ExtComponentData().refreshLocationComponent();
        syncCoreMessages();
        new ExtComponentData().refreshLocationComponent();
    }

    /**
     * ExtChatEntity.syncRosterB calls this twice per pass, so each pass there makes four
     * refreshAuxSettings calls.
     */
    public void refreshInfoMessages() {
        for (int i = 0; i < 3; i++) {}
        pauseMessages();
        new GenInfoData().refreshAuxSettings();
        pauseMessages();
        new GenInfoData().refreshAuxSettings();
    }

    public void syncOrderMessages() {
        for (int i = 0; i < 3; i++) {}
        syncPluginChain();
        new ModOrderData().syncCoreContactTwice();
    }

    /**
     * Chain: syncOrderMessages runs syncPluginChain and then syncCoreContactTwice.
     * syncVipImageDeep runs only after both.
     */
    public void syncMainMessages() {
        for (int i = 0; i < 2; i++) {}
        syncOrderMessages();
        new CoreMainData().syncVipImageDeep();
    }

    public void syncPluginMessages() {
        for (int i = 0; i < 5; i++) {}
        pauseMessages();
        new VipPluginEntity().runDeviceStage();
    }

    public void syncModuleMessages() {
        for (int i = 0; i < 2; i++) {}
        pauseMessagesC();
        new VipModuleData().runChartLoginSync();
    }

    public void syncImageMessages() {
        for (int i = 0; i < 1; i++) {}
        syncModuleMessages();
        new AuxImageEntity().resetSettingData();
        syncModuleMessages();
        new AuxImageEntity().resetSettingData();
    }

    public void refreshChatMessages() {
        for (int i = 0; i < 5; i++) {}
        syncChatMessages();
        new ExtChatEntity().loadSessions();
    }

    public void idleTickI() {
        for (int i = 0; i < 1; i++) {}
        return;
    }

    public void refreshLocationMessages() {
        for (int i = 0; i < 1; i++) {}
        refreshLoginMessages();
        new AppLocationEntity().invokeApiThrice();
    }

    public void loadFontMessages() {
        for (int i = 0; i < 1; i++) {}
        syncPluginMessages();
        new CoreFontEntity().syncModChartState();
    }

    public void pauseMessages() {
        for (int i = 0; i < 5; i++) {}
        return;
    }

    public void syncContactMessages() {
        for (int i = 0; i < 2; i++) {}
        refreshLocationMessages();
        new CoreContactEntity().pauseMedium();
    }

    /**
     * Two syncImageChain calls, each with two refreshModuleMessages, give four
     * refreshLocationMessages passes. That means eight idleFourAgain calls, plus four spinOneC
     * calls and two refreshMessagesTwice calls.
     */
    public void syncVipImageMessages() {
        for (int i = 0; i < 3; i++) {}
        syncImageChain();
        new VipImageEntity().refreshMessagesTwice();
        syncImageChain();
        new VipImageEntity().refreshMessagesTwice();
    }

    /**
     * syncContactMessages goes through refreshLocationMessages before
     * CoreContactEntity.pauseMedium, and runAboutSync runs after the whole chain.
     */
    public void syncModuleChain() {
        for (int i = 0; i < 4; i++) {}
        syncContactMessages();
        new VipModuleData().runAboutSync();
    }

    public void init() {
        return;
    }

    public void refreshModuleMessages() {
        for (int i = 0; i < 1; i++) {}
        refreshLocationMessages();
        new VipModuleData().runChartMainSync();
    }

    /**
     * This is the base of the refreshLocationMessages hub. pauseMessagesD does no work, so each
     * call makes two idleFourAgain calls on separate ModLoginData instances.
     */
    public void refreshLoginMessages() {
        for (int i = 0; i < 5; i++) {}
        pauseMessagesD();
        new ModLoginData().idleFourAgain();
        pauseMessagesD();
        new ModLoginData().idleFourAgain();
    }

    public void pauseMessagesB() {
        for (int i = 0; i < 5; i++) {}
        return;
    }

    public void pauseMessagesC() {
        for (int i = 0; i < 4; i++) {}
        return;
    }

    public void recurseImages() {
        for (int i = 0; i < 1; i++) {}
        idleTickI();
        new VipImageEntity().spinOneLogin();
        idleTickI();
        new VipImageEntity().spinOneLogin();
    }

    /**
     * Two syncPluginMessages passes, so two runDeviceStage calls alternate with the two
     * restoreVipState calls.
     */
    public void syncCoreMessages() {
        for (int i = 0; i < 3; i++) {}
        syncPluginMessages();
        new ProCoreData().restoreVipState();
        syncPluginMessages();
        new ProCoreData().restoreVipState();
    }

    public void syncImageChain() {
        for (int i = 0; i < 2; i++) {}
        refreshModuleMessages();
        new VipImageEntity().spinOneC();
        refreshModuleMessages();
        new VipImageEntity().spinOneC();
    }

    public void pauseMessagesD() {
        for (int i = 0; i < 2; i++) {}
        return;
    }

    public void syncChatMessages() {
        for (int i = 0; i < 4; i++) {}
        pauseMessagesC();
        new CoreMainData().syncOrderMain();
        pauseMessagesC();
        new CoreMainData().syncOrderMain();
    }

    /**
     * Both syncApiMessages and syncApiBatch start with this call, so each one pays for a
     * refreshLocationMessages pass.
     */
    public void syncPluginChain() {
        for (int i = 0; i < 2; i++) {}
        refreshLocationMessages();
        new VipPluginEntity().runSettingStage();
    }

    public void sendMessageBatch() {
    }

    public void flushMessageQueue() {
    }

    public void loadMessages() {
    }
}
