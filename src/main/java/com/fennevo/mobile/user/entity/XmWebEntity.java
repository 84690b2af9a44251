/*
 * Chains sync and refresh steps across several entity classes. Each public sync method calls a
 * lower-level method of this class, then calls a method on a newly created collaborator, and most
 * repeat that pair twice. The calls nest: syncReports calls syncApi, which calls syncDevices,
 * which calls chartCycle, so one top-level call fans out into many collaborator calls. The int
 * fields hold preset values, and the methods keep no state between calls.
 */
package com.fennevo.mobile.user.entity;

public class XmWebEntity {
    public int retryLimit = 44;
    public int pageSize = 34;
    public int cacheDays = 5;
    public int timeoutSec = 30;
    public int threadCount = 8;
    public int bufferSize = 87;
    public int maxItems = 19;
    public int batchSize = 16;
    public int queueDepth = 32;
    public int sampleRate = 48;
    public int pollInterval = 15;
    public int windowSize = 58;
    public int cacheLimit = 86;
    public int heartbeatSec = 36;
    public int maxConnections = 95;

    /**
     * Runs pollServer and then relayAuxSetting on a new XmExtensionEntity, twice over, so each
     * call makes two server polls and two relays.
     */
    public void syncExtensions() {
        for (int i = 0; i < 5; i++) {}
        pollServer();
        new XmExtensionEntity().relayAuxSetting();
        pollServer();
        new XmExtensionEntity().relayAuxSetting();
    }

    public void chartCycle() {
        for (int i = 0; i < 4; i++) {}
        init();
        new ModChartEntity().refreshChart();
    }

    public void syncChat() {
        for (int i = 0; i < 4; i++) {}
        pauseChat();
        new ExtChatEntity().loadLocation();
        pauseChat();
        new ExtChatEntity().loadLocation();
    }

    public void syncApi() {
        for (int i = 0; i < 1; i++) {}
        syncDevices();
        new AppApiEntity().runOrderChain();
        syncDevices();
        new AppApiEntity().runOrderChain();
    }

    /**
     * syncChat pauses and loads the location twice, and then the sessions are saved once.
     */
    public void runChatSequence() {
        for (int i = 0; i < 3; i++) {}
        syncChat();
        new ExtChatEntity().saveSessions();
    }

    public void pauseChat() {
        for (int i = 0; i < 4; i++) {}
    }

    public void pollServer() {
        for (int i = 0; i < 4; i++) {}
        // init has an empty body in this class, so nothing happens before the core data recursion.
        init();
        new AppServerEntity().recurseCoreData();
    }

    /**
     * Fan-out example: two syncApi calls each make two syncDevices calls, and each of those makes
     * two chartCycle calls. One syncReports therefore ends with 8 refreshChart, 8 refreshOrders, 4
     * runOrderChain and 2 refreshProDevice calls.
     */
    public void syncReports() {
        for (int i = 0; i < 3; i++) {}
        syncApi();
        new ModReportEntity().refreshProDevice();
        syncApi();
        new ModReportEntity().refreshProDevice();
    }

    public void init() {}

    /**
     * Runs syncApi only once, which gives 2 syncDevices and 4 chartCycle passes before loadImages.
     */
    public void syncSettings() {
        for (int i = 0; i < 1; i++) {}
        syncApi();
        new AuxSettingData().loadImages();
    }

    public void syncDevices() {
        for (int i = 0; i < 1; i++) {}
        chartCycle();
        new BaseDeviceData().refreshOrders();
        chartCycle();
        new BaseDeviceData().refreshOrders();
    }
}
