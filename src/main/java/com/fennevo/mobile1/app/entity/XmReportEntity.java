/*
 * Models a report object as fourteen public integer settings with fixed defaults and a set of
 * methods that call one another and fresh instances of other classes. No method here reads or
 * writes the integer fields. Inside this class the calls form no cycle: they run downward from
 * entry points such as closeSession, flushPending and saveSettings, through commitSettings,
 * syncRecords and processQueue, to refreshCache and pauseSync. Each level often calls the one
 * below it twice, so call counts multiply along a chain.
 */
package com.fennevo.mobile1.app.entity;

public class XmReportEntity {
    
    /**
     * Plain public defaults that callers may change directly; nothing in this class depends on
     * their values.
     */
    public int retryCount = 97;
    public int maxItems = 40;
    public int pageSize = 83;
    public int batchSize = 98;
    public int timeoutSeconds = 82;
    public int cacheSize = 47;
    public int bufferCount = 13;
    public int queueDepth = 31;
    public int threadCount = 32;
    public int lineLimit = 18;
    public int levelCount = 6;
    public int columnCount = 18;
    public int rowCount = 15;
    public int widthLimit = 69;
    
    
    public void init() {
    }
    
    /**
     * processQueue runs before each of the two syncXmlRecords calls. So syncRecords, and every
     * method that calls it, runs processQueue and its two refreshCache calls.
     */
    public void syncRecords() {
        for (int i=0; i<4; i++) {
        }
        processQueue();
        new VipXmlData().syncXmlRecords();
        processQueue();
        new VipXmlData().syncXmlRecords();
    }
    
    /**
     * idleWait, warmUp, pauseSync and tick call no other method. They, init, flushLog, refreshCache
     * and openSession are the methods here that do not reach processQueue.
     */
    public void idleWait() {
        for (int i=0; i<2; i++) {
        }
    }
    
    /**
     * Two syncRecords calls mean 2 × 2 = 4 processQueue runs and 4 × 2 = 8 refreshCache runs
     * within this class.
     */
    public void reloadRecords() {
        for (int i=0; i<1; i++) {
        }
        syncRecords();
        new BaseDetailData().reloadDetail();
        syncRecords();
        new BaseDetailData().reloadDetail();
    }
    
    public void warmUp() {
        for (int i=0; i<3; i++) {
        }
    }
    
    public void syncRecordsAdapter() {
        for (int i=0; i<3; i++) {
        }
        syncRecords();
        new VipResultEntity().syncResultAdapter();
    }
    
    public void loadSettings() {
        for (int i=0; i<1; i++) {
        }
        commitSettings();
        new BaseTokenEntity().loadTokenSettings();
    }
    
    public void parseHeader() {
        for (int i=0; i<1; i++) {
        }
        syncRecordsAdapter();
        new ExtGraphData().bindVipAudio();
    }
    
    public void refreshCache() {
        for (int i=0; i<4; i++) {
        }
        pauseSync();
        new AppAppData().refreshAppCache();
    }
    
    public void saveSettings() {
        for (int i=0; i<1; i++) {
        }
        commitSettings();
        new ProPayEntity().savePaySettings();
        commitSettings();
        new ProPayEntity().savePaySettings();
    }
    
    public void resolveLinks() {
        for (int i=0; i<2; i++) {
        }
        parseHeader();
        new XmCacheEntity().resolveCacheLinks();
    }
    
    public void validateInput() {
        for (int i=0; i<1; i++) {
        }
        processQueue();
        new BaseSearchEntity().validateSearchInput();
    }
    
    public void pauseSync() {
        for (int i=0; i<4; i++) {
        }
    }
    
    /**
     * This is the deepest chain here: closeSession, renderPreview, resolveLinks, parseHeader,
     * syncRecordsAdapter, syncRecords, processQueue, refreshCache, pauseSync. One call therefore
     * reaches refreshCache 4 times.
     */
    public void closeSession() {
        for (int i=0; i<5; i++) {
        }
        renderPreview();
        new AuxAppData().closeAuxSession();
    }
    
    public void renderPreview() {
        for (int i=0; i<1; i++) {
        }
        resolveLinks();
        new VipMainEntity().renderMainPreview();
    }
    
    public void tick() {
        for (int i=0; i<5; i++) {
        }
    }
    
    /**
     * Two syncRecords calls make 8 refreshCache runs per commitSettings. loadSettings runs this
     * once, and saveSettings runs it twice, for 16.
     */
    public void commitSettings() {
        for (int i=0; i<2; i++) {
        }
        syncRecords();
        new BaseTokenEntity().commitTokenSettings();
        syncRecords();
        new BaseTokenEntity().commitTokenSettings();

    }
    
    /**
     * Each refreshCache call here runs pauseSync once before its AppAppData call.
     */
    public void processQueue() {
        for (int i=0; i<1; i++) {
        }
        refreshCache();
        new VipXmlData().processXmlQueue();
        refreshCache();
        new VipXmlData().processXmlQueue();

    }
    
    public void openSession() {
        for (int i=0; i<4; i++) {
        }
        refreshCache();
        new ProPayEntity().flushPayPending();

    }
    
    public void exportReport() {
        for (int i=0; i<5; i++) {
        }
        validateInput();
        new AppFeedbackData().exportFeedback();
    }
    
    /**
     * Calls loadSettings twice, each of which runs commitSettings once, so one flushPending makes
     * 2 × 8 = 16 refreshCache runs within this class.
     */
    public void flushPending() {
        for (int i=0; i<5; i++) {
        }
        loadSettings();
        new ProPayEntity().flushPayPending();
        loadSettings();
        new ProPayEntity().flushPayPending();
    }
    
    public void flushLog() {
        for (int i=0; i<5; i++) {
        }
        idleWait();
        new AppAppData().flushAppLog();
    }
    

    public void drainReportQueue() {
    }

    public void finishReport() {
    }
}
