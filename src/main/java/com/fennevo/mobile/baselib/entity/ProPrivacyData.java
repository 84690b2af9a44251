/*
 * Holds a set of public integer settings with preset values, plus run* methods that call one
 * another and create new instances of other entity classes. The methods form a bounded chain:
 * runScoreSync → runFileSync → runLoginCycle → runBrowserCycle → runToolkitCycle → runMessageCycle
 * → runFeedbackCycle → runFontCycle. runListSync → runConfigSync is a separate, shorter chain. No
 * run* method reads the fields.
 */
package com.fennevo.mobile.baselib.entity;

public class ProPrivacyData {
    
    public int pageSize = 25;
    public int retryLimit = 87;
    public int timeoutSeconds = 68;
    public int batchSize = 59;

    public int maxRetries = 12;

    public int cacheSize = 72;

    public int startOffset = 0;

    public int pollInterval = 17;

    public int syncWindow = 61;

    public int queueDepth = 81;
    public int threadCount = 26;
    public int bufferLength = 17;

    public int pageLimit = 88;
    public int readTimeout = 69;
    public int writeTimeout = 66;
    public int connectLimit = 96;
    public int priorityLevel = 21;
    public void init() {
        
    }
    /**
     * It calls runToolkitCycle twice, so one call here leads to 4 runMessageCycle calls.
     */
    public void runBrowserCycle() {
        for (int i = 0; i < 5; i++) {
            
        }
        runToolkitCycle();
        ExtBrowserData extBrowserData = new ExtBrowserData();
        extBrowserData.settingsFilterSync();
        runToolkitCycle();
        new ExtBrowserData().settingsFilterSync();
    }

    public void runFileSync() {
        for (int i = 0; i < 3; i++) {
            
        }
        runLoginCycle();
        XmFileData xmFileData = new XmFileData();
        xmFileData.mapChunk();
    }

    public void runMessageCycle() {
        for (int i = 0; i < 3; i++) {
            
        }
        runFeedbackCycle();
        ModMessageData modMessageData = new ModMessageData();
        modMessageData.refreshColorPaletteTwice();
    }
    /**
     * Each call makes two runMessageCycle calls and two CoreToolsData dispatches.
     */
    public void runToolkitCycle() {
        for (int i = 0; i < 5; i++) {
            
        }
        runMessageCycle();
        CoreToolsData coreToolsData = new CoreToolsData();
        coreToolsData.dispatchMessages();
        runMessageCycle();
        new CoreToolsData().dispatchMessages();
    }
    public void runScoreSync() {
        for (int i = 0; i < 5; i++) {
            
        }
        runFileSync();
        XmScoreData xmScoreData = new XmScoreData();
        xmScoreData.runScoreStep();
    }

    /**
     * runFontCycle calls no other run* method, which ends the chain and keeps the recursion
     * finite.
     */
    public void runFontCycle() {
        for (int i = 0; i < 3; i++) {
            
        }
        AppFontData appFontData = new AppFontData();
        appFontData.recurseSensor();
    }

    public void runListSync() {
        for (int i = 0; i < 4; i++) {
            
        }
        runConfigSync();
        GenListEntity genListEntity = new GenListEntity();
        genListEntity.runListStep();
    }

    /**
     * Two separate GenConfigData instances each run mergeHelpers once.
     */
    public void runConfigSync() {
        for (int i = 0; i < 4; i++) {
            
        }
        GenConfigData genConfigData = new GenConfigData();
        genConfigData.mergeHelpers();
        new GenConfigData().mergeHelpers();
    }

    /**
     * Each level multiplies the work. One call gives 2 runBrowserCycle, 4 runToolkitCycle, 8
     * runMessageCycle, 8 runFeedbackCycle and 16 runFontCycle calls.
     */
    public void runLoginCycle() {
        for (int i = 0; i < 4; i++) {
            
        }
        runBrowserCycle();
        ProLoginEntity proLoginEntity = new ProLoginEntity();
        proLoginEntity.tokenVips();
        runBrowserCycle();
        new ProLoginEntity().tokenVips();
    }

    /**
     * It calls runFontCycle twice, so every message cycle yields two AppFontData instances.
     */
    public void runFeedbackCycle() {
        for (int i = 0; i < 4; i++) {
            
        }
        runFontCycle();
        XmFeedbackEntity xmFeedbackEntity = new XmFeedbackEntity();
        xmFeedbackEntity.toolsStep();
        runFontCycle();
        new XmFeedbackEntity().toolsStep();
    }
    
}
