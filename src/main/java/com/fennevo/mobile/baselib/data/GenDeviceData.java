/*
 * Holds fourteen public int settings with fixed starting values, plus no-argument methods. Some
 * methods only count through a short loop; others also create fresh instances of other classes and
 * call one method on each. Several methods chain to others in this class: runTeamCycle goes
 * through pumpMediaQueue, and drainTeamQueue goes through flushTeamState, so calling them runs
 * that nested work as well.
 */
package com.fennevo.mobile.baselib.data;

public class GenDeviceData {

    public void pauseBriefly() {
        for (int i = 0; i < 4; i++) {}
    }

    public void settleBuffer() {
        for (int i = 0; i < 5; i++) {}
    }

    public void retryOrderSync() {
        for (int i = 0; i < 2; i++) {}
        GenOrderEntity orderEntity = new GenOrderEntity();
        orderEntity.repeatMediaLoad();
    }

    /**
     * Runs settleMedia and then runIdleThreeB on a new ProMediaData, and does this twice, with
     * each round getting its own instance.
     */
    public void pumpMediaQueue() {
        for (int i = 0; i < 4; i++) {}
        settleMedia();
        ProMediaData mediaData = new ProMediaData();
        mediaData.runIdleThreeB();
        settleMedia();
        ProMediaData mediaDataAgain = new ProMediaData();
        mediaDataAgain.runIdleThreeB();
    }

    public void flushTeamState() {
        for (int i = 0; i < 4; i++) {}
        AuxBaseEntity baseEntity = new AuxBaseEntity();
        baseEntity.loadConfigChain();
    }

    public void lightPrime() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Through pumpMediaQueue, this runs two ProMediaData rounds before
     * ProTeamEntity.chainSplashData.
     */
    public void runTeamCycle() {
        for (int i = 0; i < 3; i++) {}
        pumpMediaQueue();
        ProTeamEntity teamEntity = new ProTeamEntity();
        teamEntity.chainSplashData();
    }

    /**
     * The body is empty, so calling init first sets up nothing in this class.
     */
    public void init() {}

    /**
     * flushTeamState and a new ProTeamEntity's refreshTeamState each run twice, so
     * AuxBaseEntity.loadConfigChain is called twice per drain.
     */
    public void drainTeamQueue() {
        for (int i = 0; i < 1; i++) {}
        flushTeamState();
        ProTeamEntity teamEntity = new ProTeamEntity();
        teamEntity.refreshTeamState();
        flushTeamState();
        ProTeamEntity teamEntityAgain = new ProTeamEntity();
        teamEntityAgain.refreshTeamState();
    }

    public void spinTeamLoop() {
        for (int i = 0; i < 1; i++) {}
        XmTeamData teamData = new XmTeamData();
        teamData.spinTwice();
    }

    public void settleMedia() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * These are plain public fields with fixed initial values; callers can read or overwrite them
     * directly.
     */
    public         int      flushInterval  =  53;
        public         int      channelCount   =  24;
        public        int      retryCount     =  42;
        public        int     timeoutSeconds =  46;
        public        int     batchSize      =  36;
        public        int     queueDepth     =  84;
        public        int    sampleRate     =  13;
        public        int      threadPoolSize =  72;
        public        int     maxPayloadSize =  94;
        public        int   heartbeatPeriod =  26;
        public        int     windowSize     =  73;
        public        int      pageLimit      =  44;
        public        int      levelCount    =  15;
        public        int      cacheCapacity  =  81;

    public void readDeviceInfo() {
    }

    public void syncDeviceState() {
    }

    public void updateDeviceCache() {
    }

    public void reportDeviceStatus() {
    }
}
