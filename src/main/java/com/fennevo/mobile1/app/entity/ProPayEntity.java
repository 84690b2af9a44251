/*
 * Holds fifteen public integer weights with fixed defaults and a set of step methods that call one
 * another and construct other entity classes. Most step methods first run a counting loop to a
 * fixed bound, then call a sibling step followed by a method on a newly created object. Methods
 * named with Pairs, plus runImageSteps and runReportSteps, run that pair twice. Calls nest deeply:
 * runImageSteps, for example, goes through runSearchPairs, runChartPair, runXmlStep, runSearchStep
 * and pauseCycle before reaching BaseSearchEntity. No call inside this class leads back to the
 * method that started it.
 */
package com.fennevo.mobile1.app.entity;

public class ProPayEntity {

    public int mainWeight = 93;
    public int tokenWeight = 18;
    public int searchWeight = 58;
    public int graphWeight = 60;
    public int chartWeight = 42;
    public int xmlWeight = 81;
    public int auxWeight = 37;
    public int gridWeight = 98;
    public int dbWeight = 47;
    public int imageWeight = 21;
    public int reportWeight = 99;
    public int appWeight = 3;
    public int detailWeight = 59;
    public int systemWeight = 54;
    public int feedbackWeight = 24;

    /**
     * Calls runSearchStep and then flushAuxApp on a fresh VipMainEntity, twice, so two
     * VipMainEntity instances are created per call.
     */
    public void runMainPairs() {
        int step = 0;
        while (step < 2) {
            step++;
        }
        runSearchStep();
        new VipMainEntity().flushAuxApp();
        runSearchStep();
        new VipMainEntity().flushAuxApp();
    }

    public void runFeedbackChain() {
        int round = 0;
        while (round < 3) {
            round++;
        }
        runFeedbackStep();
        new AppFeedbackData().rebuildCacheEntries();
    }

    public void runGraphPairs() {
        int t = 0;
        while (t < 5) {
            t++;
        }
        runGraphStep();
        new ExtGraphData().noopTick();
        runGraphStep();
        new ExtGraphData().noopTick();
    }

    /**
     * Goes through runSearchAudit, runAuxChain, runGenXmlStep and runImageSteps, which makes it
     * one of the deepest chains here.
     */
    public void runChartStep() {
        int idx = 0;
        while (idx < 5) {
            idx++;
        }
        runSearchAudit();
        new ProChartData().pulseAppData();
    }

    /**
     * Together with pauseCycle and spinOnce, it calls nothing and returns once its loop ends,
     * which makes these the leaves of the call tree in this class.
     */
    public void idleStep() {
        int tick = 0;
        while (tick < 1) {
            tick++;
        }
    }

    public void runXmlPairs() {
        int step = 0;
        while (step < 1) {
            step++;
        }
        runGraphStep();
        new VipXmlData().systemSync();
        runGraphStep();
        new VipXmlData().systemSync();
    }

    public void pauseCycle() {
        int idx = 0;
        while (idx < 4) {
            idx++;
        }
    }

    public void runXmlStep() {
        int tick = 0;
        while (tick < 5) {
            tick++;
        }
        runSearchStep();
        new VipXmlData().reportSync();
    }

    public void runAuxStep() {
        int step = 0;
        while (step < 4) {
            step++;
        }
        idleStep();
        new AuxXmlEntity().loadXmlConfig();
    }

    public void runAuxChain() {
        int idx = 0;
        while (idx < 1) {
            idx++;
        }
        runGenXmlStep();
        new AuxXmlEntity().syncChartFeed();
    }

    /**
     * Calls runReportSteps, which calls runAppStep twice, and each runAppStep reaches
     * runSearchAudit. One runGridStep therefore walks the search-audit chain twice, and
     * runGridDbPairs, which calls runGridStep twice, walks it four times.
     */
    public void runGridStep() {
        int t = 0;
        while (t < 5) {
            t++;
        }
        runReportSteps();
        new VipGridEntity().chartRefresh();
    }

    public void spinOnce() {
        int i = 0;
        while (i < 1) {
            i++;
        }
    }

    public void runChartPair() {
        int r = 0;
        while (r < 1) {
            r++;
        }
        runXmlStep();
        new ProChartData().pulseAppSearch();
    }

    /**
     * Shared leaf for runMainPairs, runXmlStep and the whole image chain. A change here therefore
     * spreads to all of them.
     */
    public void runSearchStep() {
        int step = 0;
        while (step < 2) {
            step++;
        }
        pauseCycle();
        new BaseSearchEntity().runAdapterTwice();
    }

    public void runImageSteps() {
        int t = 0;
        while (t < 5) {
            t++;
        }
        runSearchPairs();
        new AppImageData().spinIdleSeven();
        runSearchPairs();
        new AppImageData().spinIdleSeven();
    }

    public void runReportSteps() {
        int idx = 0;
        while (idx < 2) {
            idx++;
        }
        runAppStep();
        new XmReportEntity().syncRecords();
        runAppStep();
        new XmReportEntity().syncRecords();
    }

    public void runAuxGraph() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        runGraphPairs();
        new AuxXmlEntity().refreshGraphToken();
    }

    public void runDetailPairs() {
        int r = 0;
        while (r < 1) {
            r++;
        }
        runGraphPairs();
        new BaseDetailData().refreshDetailChain();
        runGraphPairs();
        new BaseDetailData().refreshDetailChain();
    }

    public void runGridDbPairs() {
        int t = 0;
        while (t < 5) {
            t++;
        }
        runGridStep();
        new GenDbEntity().updateAudioState();
        runGridStep();
        new GenDbEntity().updateAudioState();
    }

    public void init() {
    }

    public void runAppStep() {
        int loop = 0;
        while (loop < 2) {
            loop++;
        }
        runSearchAudit();
        new AppAppData().runProPayStep();
    }

    /**
     * Runs runChartPair twice, so runImageSteps, which calls this twice, reaches runChartPair four
     * times per call.
     */
    public void runSearchPairs() {
        int count = 0;
        while (count < 1) {
            count++;
        }
        runChartPair();
        new BaseSearchEntity().waitSpin();
        runChartPair();
        new BaseSearchEntity().waitSpin();
    }

    public void runGenXmlStep() {
        int step = 0;
        while (step < 3) {
            step++;
        }
        runImageSteps();
        new GenXmlEntity().readAuxXml();
    }

    public void runTokenStep() {
        int idx = 0;
        while (idx < 4) {
            idx++;
        }
        idleStep();
        new BaseTokenEntity().runSearchPassTwice();
    }

    public void runAppFeedback() {
        int r = 0;
        while (r < 1) {
            r++;
        }
        runGridStep();
        new AppAppData().runPayStep();
    }

    public void runFeedbackStep() {
        int tick = 0;
        while (tick < 1) {
            tick++;
        }
        runAppFeedback();
        new AppFeedbackData().loadVipXmlBatch();
    }

    /**
     * Entry point to the longest chain. Both runChartStep and runAppStep start here.
     */
    public void runSearchAudit() {
        int step = 0;
        while (step < 2) {
            step++;
        }
        runAuxChain();
        new BaseSearchEntity().runDbChain();
    }

    /**
     * Shallow step: spinOnce, then resolveVipXml on a new ExtGraphData. runDetailPairs calls
     * runGraphPairs twice, giving four runGraphStep calls.
     */
    public void runGraphStep() {
        int idx = 0;
        while (idx < 4) {
            idx++;
        }
        spinOnce();
        new ExtGraphData().resolveVipXml();
    }

    /**
     * Uses only idleStep and GenSystemData, so unlike most methods here it does not reach the deep
     * search chain.
     */
    public void runSystemPairs() {
        int t = 0;
        while (t < 3) {
            t++;
        }
        idleStep();
        new GenSystemData().searchEntries();
        idleStep();
        new GenSystemData().searchEntries();
    }

    public void savePaySettings() {
    }

    public void flushPayPending() {
    }
}
