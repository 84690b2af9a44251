package com.fennevo.mobile1.app.entity;

/**
 * Like the other entities here, each step runs a counting loop with an empty body; no state is kept
 * between calls.
 */
public class ExtGraphData {

    /**
     * Empty body, so calling it changes nothing in this class.
     */
    public void init() {
    }

    public void adaptVipList() {
        for (int i = 0; i < 1; i++) {}
    }

    public void applyXmlGen() {
        for (int i = 0; i < 2; i++) {}
    }

    public void batchDbWrites() {
        for (int i = 0; i < 3; i++) {}
    }

    public void bindVipAudio() {
        for (int i = 0; i < 4; i++) {}
    }

    public void bindVipXml() {
        for (int i = 0; i < 1; i++) {}
    }

    public void buildGraphIndex() {
        for (int i = 0; i < 2; i++) {}
    }

    public void cacheXmReport() {
        for (int i = 0; i < 3; i++) {}
    }

    public void commitGridEntries() {
        for (int i = 0; i < 4; i++) {}
    }

    public void dispatchResultVip() {
        for (int i = 0; i < 1; i++) {}
    }

    public void drawDoubleGrid() {
        for (int i = 0; i < 2; i++) {}
    }

    public void fetchDetailBase() {
        for (int i = 0; i < 3; i++) {}
    }

    public void fetchDetailData() {
        for (int i = 0; i < 4; i++) {}
    }

    public void finishVipResult() {
        for (int i = 0; i < 1; i++) {}
    }

    public void flushGraphData() {
        for (int i = 0; i < 2; i++) {}
    }

    public void flushSystemData() {
        for (int i = 0; i < 3; i++) {}
    }

    public void flushTokenBuffer() {
        for (int i = 0; i < 4; i++) {}
    }

    public void forwardAppData() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleTwice() {
        for (int i = 0; i < 2; i++) {}
    }

    public void loadAudioTrack() {
        for (int i = 0; i < 3; i++) {}
    }

    public void loadGraphData() {
        for (int i = 0; i < 4; i++) {}
    }

    public void mergeAppData() {
        for (int i = 0; i < 1; i++) {}
    }

    public void noopTick() {
        for (int i = 0; i < 2; i++) {}
    }

    public void pauseRenderLoop() {
        for (int i = 0; i < 3; i++) {}
    }

    public void pollAudioCore() {
        for (int i = 0; i < 4; i++) {}
    }

    public void probeGenSearch() {
        for (int i = 0; i < 1; i++) {}
    }

    public void processGraphData() {
        for (int i = 0; i < 2; i++) {}
    }

    public void publishImageData() {
        for (int i = 0; i < 3; i++) {}
    }

    public void pushFeedbackHome() {
        for (int i = 0; i < 4; i++) {}
    }

    public void rebuildSearchIndex() {
        for (int i = 0; i < 1; i++) {}
    }

    public void refreshGraph() {
        for (int i = 0; i < 2; i++) {}
    }

    public void refreshGraphNodes() {
        for (int i = 0; i < 3; i++) {}
    }

    public void refreshGraphPanel() {
        for (int i = 0; i < 4; i++) {}
    }

    public void refreshGridView() {
        for (int i = 0; i < 1; i++) {}
    }

    public void relayCoreToken() {
        for (int i = 0; i < 2; i++) {}
    }

    public void renderChartFrame() {
        for (int i = 0; i < 3; i++) {}
    }

    public void renderXmCache() {
        for (int i = 0; i < 4; i++) {}
    }

    public void reportXmStatus() {
        for (int i = 0; i < 1; i++) {}
    }

    public void resetFeedbackCache() {
        for (int i = 0; i < 2; i++) {}
    }

    public void resolveVipXml() {
        for (int i = 0; i < 3; i++) {}
    }

    public void scanXmlNodes() {
        for (int i = 0; i < 4; i++) {}
    }

    public void searchBaseEntries() {
        for (int i = 0; i < 1; i++) {}
    }

    public void settleLayout() {
        for (int i = 0; i < 2; i++) {}
    }

    public void stepGraphData() {
        for (int i = 0; i < 3; i++) {}
    }

    public void sweepGraphCache() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncDbTables() {
        for (int i = 0; i < 1; i++) {}
    }

    public void syncGraphCache() {
        for (int i = 0; i < 2; i++) {}
    }

    public void syncGraphData() {
        for (int i = 0; i < 3; i++) {}
    }

    public void tickEmpty() {
        for (int i = 0; i < 4; i++) {}
    }

    public void updateAudioPanel() {
        for (int i = 0; i < 1; i++) {}
    }

    public void verifySystemState() {
        for (int i = 0; i < 2; i++) {}
    }

    public void walkGraphEdges() {
        for (int i = 0; i < 3; i++) {}
    }
}
