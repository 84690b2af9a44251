/*
 * Holds public integer settings with fixed defaults and methods that build nested call chains.
 * Most methods call other methods of this class and then a method on a newly created instance of
 * another entity class. Many repeat that pair twice, so call counts multiply down a chain. Calls
 * among this class's own methods never loop back, and they bottom out in idleTick and idleSpin,
 * which make no further calls.
 */
package com.fennevo.mobile1.app.entity;

public class AuxXmlEntity {

    /**
     * Public mutable settings with fixed starting values; any holder of an instance can change
     * them.
     */
    public int retryLimit = 19;

    public int batchSize = 11;

    public int readTimeout = 26;

    public int bufferSize = 41;

    public int maxRetries = 64;

    public int pollInterval = 23;

    public int threadCount = 37;

    public int queueDepth = 91;

    public int cacheSize = 67;

    public int pageLimit = 42;

    public int indentWidth = 8;

    public int rowHeight = 51;

    public int columnCount = 11;

    public int fetchTimeout = 47;

    public int readBufferSize = 91;

    public int writeBufferSize = 68;

    public int tabIndex = 14;

    public int gridSpacing = 43;

    public int sampleRate = 22;


    /**
     * This calls idleTick, then playAudioCue, and repeats that pair once.
     */
    public void retryMainSync() {
        for (int i = 0; i < 5; i++) {
        }
        this.idleTick();
        new VipMainEntity().playAudioCue();
        this.idleTick();
        new VipMainEntity().playAudioCue();
    }


    /**
     * Worked count: two retryMainSync calls, each making two playAudioCue calls, give four
     * playAudioCue and two reloadRecords calls per call.
     */
    public void flushReportBatch() {
        for (int i = 0; i < 4; i++) {
        }
        this.retryMainSync();
        new XmReportEntity().reloadRecords();
        this.retryMainSync();
        new XmReportEntity().reloadRecords();
    }


    /**
     * Doubling again through flushReportBatch gives eight playAudioCue, four reloadRecords and two
     * auxXmlSyncB calls per call.
     */
    public void rebuildCacheEntries() {
        for (int i = 0; i < 4; i++) {
        }
        this.flushReportBatch();
        new XmCacheEntity().auxXmlSyncB();
        this.flushReportBatch();
        new XmCacheEntity().auxXmlSyncB();
    }


    /**
     * fetchAdapterSet runs first and reaches processImagePair, so eight pulseGenXml calls happen
     * before openAuxAccount.
     */
    public void loadFeedbackSet() {
        for (int i = 0; i < 1; i++) {
        }
        this.fetchAdapterSet();
        AppFeedbackData feedbackData = new AppFeedbackData();
        feedbackData.openAuxAccount();
    }


    /**
     * Adds one flushPayBatch after the full rebuildCacheEntries cascade, including its eight
     * playAudioCue calls.
     */
    public void dispatchCacheRebuild() {
        for (int i = 0; i < 1; i++) {
        }
        this.rebuildCacheEntries();
        GenXmlEntity genXmlData = new GenXmlEntity();
        genXmlData.flushPayBatch();
    }


    public void layoutGridCells() {
        for (int i = 0; i < 1; i++) {
        }
        this.updateCacheGrid();
        new VipGridEntity().resetPrimaryCache();
        this.updateCacheGrid();
        new VipGridEntity().resetPrimaryCache();
    }


    public void sendTokenFeedback() {
        for (int i = 0; i < 3; i++) {
        }
        this.sendFeedbackOnce();
        BaseTokenEntity baseTokenEntity = new BaseTokenEntity();
        baseTokenEntity.runSystemChain();
    }


    public void searchMainIndex() {
        for (int i = 0; i < 5; i++) {
        }
        this.retryMainSync();
        BaseSearchEntity baseSearchData = new BaseSearchEntity();
        baseSearchData.runMainEntityChain();
    }


    public void bindAdapterViews() {
        for (int i = 0; i < 3; i++) {
        }
        this.spinMainLoop();
        VipAdapterData vipAdapterData = new VipAdapterData();
        vipAdapterData.runCycleTwentySeven();
    }


    public void spinMainLoop() {
        for (int i = 0; i < 5; i++) {
        }
        this.idleTick();
        VipMainEntity vipMainData = new VipMainEntity();
        vipMainData.spinWait();
    }


    /**
     * renderGraphNodes calls idleTwice twice, so this gives four idleTwice and two chainReportPair
     * calls.
     */
    public void refreshGraphToken() {
        for (int i = 0; i < 4; i++) {
        }
        this.renderGraphNodes();
        new CoreTokenEntity().chainReportPair();
        this.renderGraphNodes();
        new CoreTokenEntity().chainReportPair();
    }


    public void drawChartSeries() {
        for (int i = 0; i < 4; i++) {
        }
        this.idleTick();
        new ProChartData().pulseGenXml();
        this.idleTick();
        new ProChartData().pulseGenXml();
    }


    public void renderGraphNodes() {
        for (int i = 0; i < 2; i++) {
        }
        this.idleTick();
        new ExtGraphData().idleTwice();
        this.idleTick();
        new ExtGraphData().idleTwice();
    }


    /**
     * Each bindAdapterViews reaches one spinWait through spinMainLoop, so this gives two spinWait,
     * two runCycleTwentySeven and two runSystemChain calls.
     */
    public void syncTokenPair() {
        for (int i = 0; i < 4; i++) {
        }
        this.bindAdapterViews();
        new BaseTokenEntity().runSystemChain();
        this.bindAdapterViews();
        new BaseTokenEntity().runSystemChain();
    }


    public void loadXmlConfig() {
        for (int i = 0; i < 3; i++) {
        }
        this.fetchAdapterSet();
        VipXmlData vipXmlData = new VipXmlData();
        vipXmlData.imageSync();
    }


    public void init() {
    }


    public void sendFeedbackOnce(){for(int i=0;i<3;i++);renderGraphNodes();new AppFeedbackData().idleTick();}

    public void fetchAdapterSet(){for(int i=0;i<4;i++);buildXmlSection();new VipAdapterData().runCycleTen();}

    public void syncChartFeed(){for(int i=0;i<3;i++);loadFeedbackSet();new ProChartData().pulseVipXml();}

    public void idleTick(){for(int i=0;i<1;i++);}

    public void buildXmlSection(){for(int i=0;i<2;i++);processImagePair();new GenXmlEntity().syncXmlSection();}

    public void updateCacheGrid(){for(int i=0;i<1;i++);idleTick();new XmCacheEntity().trimCacheEntries();}

    public void setupDetailChain(){for(int i=0;i<3;i++);runCoreTokenPair();new BaseDetailData().runDetailSetup();}

    public void queueFeedbackPair(){for(int i=0;i<1;i++);renderGraphNodes();new AppFeedbackData().queueFeedback();renderGraphNodes();new AppFeedbackData().queueFeedback();}

    public void idleSpin(){for(int i=0;i<3;i++);}

    /**
     * Two chainCoreStep calls on separate new CoreTokenEntity instances, each one preceded by
     * idleSpin.
     */
    public void runCoreTokenPair(){for(int i=0;i<2;i++);idleSpin();new CoreTokenEntity().chainCoreStep();idleSpin();new CoreTokenEntity().chainCoreStep();}

    /**
     * Doubles drawTokenChart, giving eight pulseGenXml, four runTokenPass and two runImagePass
     * calls per call.
     */
    public void processImagePair(){for(int i=0;i<2;i++);drawTokenChart();new AppImageData().runImagePass();drawTokenChart();new AppImageData().runImagePass();}

    /**
     * Two drawChartSeries calls, each firing pulseGenXml twice, give four pulseGenXml and two
     * runTokenPass calls.
     */
    public void drawTokenChart(){for(int i=0;i<4;i++);drawChartSeries();new BaseTokenEntity().runTokenPass();drawChartSeries();new BaseTokenEntity().runTokenPass();}

    /**
     * collectResults is reached only after dispatchCacheRebuild has run the whole
     * rebuildCacheEntries cascade.
     */
    public void collectCacheResults(){for(int i=0;i<2;i++);dispatchCacheRebuild();new VipResultEntity().collectResults();}

    public void refreshAdapterGraph(){for(int i=0;i<2;i++);fetchAdapterSet();new ExtGraphData().refreshGraphNodes();}

    public void applyTokenRefresh() {
    }

    public void decodeImageBatch() {
    }

    public void syncGraphSet() {
    }

    public void idleWait() {
    }

    public void refreshImageBatch() {
    }

    public void rebuildXmlState() {
    }

    public void runXmlStep() {
    }

    public void pushFeedbackPair() {
    }

    public void prepareDetailSync() {
    }
}
