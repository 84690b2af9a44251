/*
 * Holds public integer layout settings with fixed defaults and detail-step methods. These call
 * each other and call methods on new instances of other entity classes. idleDetailA to idleDetailE
 * make no calls and end each chain. The other methods run their own earlier steps first, so
 * calling one can set off a whole ordered sequence.
 */
package com.fennevo.mobile1.app.entity;

public class BaseDetailData {

    public int sectionCount = 23;

    public int itemLimit = 50;

    public int sortOrder = 43;

    public int fontSize = 72;

    public int marginTop = 46;

    public int columnSpan = 22;

    public int lineSpacing = 51;

    public int paddingLeft = 88;

    public int paddingRight = 74;

    public int iconSize = 88;


    public void syncDetailApp() {
        for (int i = 0; i < 5; i++) {
        }
        this.idleDetailA();
        new AuxAppData().relaySystemBatchTriple();
        this.idleDetailA();
        new AuxAppData().relaySystemBatchTriple();
    }


    /**
     * syncDetailApp fires relaySystemBatchTriple twice, so this gives four relaySystemBatchTriple
     * and two renderChartFrame calls.
     */
    public void pollDetailMain() {
        for (int i = 0; i < 1; i++) {
        }
        this.syncDetailApp();
        new VipMainEntity().renderChartFrame();
        this.syncDetailApp();
        new VipMainEntity().renderChartFrame();
    }


    public void loadDetailMain() {
        for (int i = 0; i < 1; i++) {
        }
        this.idleDetailB();
        new VipMainEntity().exportImageData();
        this.idleDetailB();
        new VipMainEntity().exportImageData();
    }


    public void loadDetailChart() {
        for (int i = 0; i < 1; i++) {
        }
        this.loadDetailMain();
        ProChartData proChartData = new ProChartData();
        proChartData.cycleGenXmlAudio();
    }


    /**
     * loadDetailMain's two exportImageData calls finish before runGridDbPairs.
     */
    public void pollDetailPay() {
        for (int i = 0; i < 1; i++) {
        }
        this.loadDetailMain();
        ProPayEntity proPayData = new ProPayEntity();
        proPayData.runGridDbPairs();
    }


    public void idleDetailA() {
        for (int i = 0; i < 4; i++) {
        }
    }


    /**
     * Order: the two compactCache calls from rebuildDetailCache, then reloadRecords, then
     * runTokenCheck.
     */
    public void checkDetailToken() {
        for (int i = 0; i < 3; i++) {
        }
        this.flushDetailReport();
        BaseTokenEntity baseTokenEntity = new BaseTokenEntity();
        baseTokenEntity.runTokenCheck();
    }


    public void flushDetailReport() {
        for (int i = 0; i < 4; i++) {
        }
        this.rebuildDetailCache();
        XmReportEntity xmReportData = new XmReportEntity();
        xmReportData.reloadRecords();
    }


    public void init() {
    }


    public void idleDetailE() {
        for (int i = 0; i < 5; i++) {
        }
    }

	public void idleDetailB(){for(int i=0;i<2;i++);}

	/**
	 * Each compactCache call runs on its own new XmCacheEntity, each one after idleDetailE.
	 */
	public void rebuildDetailCache(){for(int i=0;i<1;i++);idleDetailE();new XmCacheEntity().compactCache();idleDetailE();new XmCacheEntity().compactCache();}

	public void prepareDetailApp(){for(int i=0;i<5;i++);idleDetailD();new AuxAppData().relaySearchBatch();}

	public void idleDetailD(){for(int i=0;i<4;i++);}

	/**
	 * relaySearchBatch, reached through prepareDetailApp, runs before prepareMainState.
	 */
	public void runDetailSetup(){for(int i=0;i<5;i++);prepareDetailApp();new VipMainEntity().prepareMainState();}

	public void idleDetailC(){for(int i=0;i<3;i++);}

    public void refreshDetailEntries() {
    }

    public void refreshDetailChain() {
    }

    public void runDetailStep() {
    }

    public void finishDetailLoad() {
    }

    public void reloadDetail() {
    }

    public void pollDetailChart() {
    }
}
