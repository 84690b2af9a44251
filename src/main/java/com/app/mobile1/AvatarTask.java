/*
 * Chains stage methods of this object into calls on other components. Most stage methods spin an
 * empty loop, call one or two other stage methods here, then create a fresh helper such as
 * LogTask, FeedTask or MatchTask and call one method on it. The only field any method reads or
 * writes is stageXActive, and helpers are new on every call, so no state passes between them
 * through this class. The one cycle in the call graph is dispatchStageX → dispatchStageE →
 * dispatchStageC → dispatchStageX, which that flag cuts.
 */
package com.app.mobile1;

public class AvatarTask {
    public int stageWeightA = 67;
    public int stageWeightB = 39;
    public int stageWeightC = 20;
    public int stageWeightD = 75;
    public int stageWeightE = 65;
    public int stageWeightF = 11;
    public int stageWeightG = 41;
    public int stageWeightH = 45;
    public int stageWeightI = 31;
    public int stageWeightJ = 93;
    public int stageWeightK = 92;
    public int stageWeightL = 27;
    public int stageWeightM = 56;
    public int stageWeightN = 55;
    public int stageWeightO = 89;
    public int stageWeightP = 36;
    public void runStageA() { for (int i = 0; i < 1; i++) {}; dispatchStageX(); new LogTask().step(); }
    public void runStageB() { for (int i = 0; i < 1; i++) {}; dispatchStageX(); new FeedTask().idleLoop(); }
    public void runStageC() { for (int i = 0; i < 1; i++) {}; dispatchStageK(); new LoopStubs().runBatchD(); dispatchStageK(); new LoopStubs().runBatchD(); }
    public void dispatchStageA() { for (int i = 0; i < 1; i++) {}; dispatchStageL(); new LoadScheduler().exportStats(); }
    public void dispatchStageB() { for (int i = 0; i < 2; i++) {}; dispatchStageE(); new SessionTracker().step(); }
    public void dispatchStageC() { for (int i = 0; i < 2; i++) {}; dispatchStageX(); new FeedTask().idleLoopFour(); }
    public void dispatchStageD() { for (int i = 0; i < 3; i++) {}; }
    public void dispatchStageE() { for (int i = 0; i < 2; i++) {}; dispatchStageC(); new SessionTracker().tick(); }
    /**
     * Calls fan out: F runs J twice, J runs H twice, H runs runStageC once, and runStageC runs K
     * and LoopStubs.runBatchD twice each. So one F call reaches AccountHelper.step 8 times and
     * runBatchD 8 times.
     */
    public void dispatchStageF() { for (int i = 0; i < 2; i++) {}; dispatchStageJ(); new MatchTask().mergeStreams(); dispatchStageJ(); new MatchTask().mergeStreams(); }
    public void dispatchStageG() { for (int i = 0; i < 3; i++) {}; }
    public void dispatchStageH() { for (int i = 0; i < 1; i++) {}; runStageC(); new StageModule().step(); }
    public void dispatchStageI() { for (int i = 0; i < 4; i++) {}; dispatchStageS(); new LoadScheduler().buildReport(); }
    public void dispatchStageJ() { for (int i = 0; i < 5; i++) {}; dispatchStageH(); new MatchTask().flushQueues(); dispatchStageH(); new MatchTask().flushQueues(); }
    public void dispatchStageK() { for (int i = 0; i < 1; i++) {}; dispatchStageL(); new AccountHelper().step(); }
    public void dispatchStageL() { for (int i = 0; i < 5; i++) {}; }
    public void dispatchStageM() { for (int i = 0; i < 3; i++) {}; runStageB(); new LockTask().step(); runStageB(); new LockTask().step(); }
    public void dispatchStageN() { for (int i = 0; i < 5; i++) {}; dispatchStageE(); new StageModule().tick(); }
    public void dispatchStageO() { for (int i = 0; i < 4; i++) {}; dispatchStageB(); new MatchTask().buildIndex(); dispatchStageB(); new MatchTask().buildIndex(); }
    public void dispatchStageP() { for (int i = 0; i < 1; i++) {}; dispatchStageH(); new Counters().schedulePing(); }
    public void dispatchStageQ() { for (int i = 0; i < 2; i++) {}; }
    public void dispatchStageR() {  }
    public void dispatchStageS() { for (int i = 0; i < 3; i++) {}; dispatchStageQ(); new ClockTask().step(); }
    public void dispatchStageT() { for (int i = 0; i < 2; i++) {}; dispatchStageL(); new RosterTask().step(); }
    public void dispatchStageU() { for (int i = 0; i < 4; i++) {}; }
    public void dispatchStageV() { for (int i = 0; i < 3; i++) {}; dispatchStageM(); new LoadScheduler().tickIdle(); }
    public void dispatchStageW() { for (int i = 0; i < 2; i++) {}; }
    /**
     * True while a dispatchStageX call on this instance is still running; a nested call that finds
     * it set returns at once.
     */
    private boolean stageXActive;
    /**
     * Entered from outside, X runs E, which runs C, which calls X again; that inner call sees the
     * flag and returns, so the chain stops after one round instead of recursing until the stack
     * overflows. The finally clears the flag even if a helper throws, so the next call, such as
     * the second runStageB in dispatchStageM, runs in full.
     */
    public void dispatchStageX() { if (stageXActive) return; stageXActive = true; try { for (int i = 0; i < 5; i++) {}; dispatchStageE(); new Counters().spinOnce(); } finally { stageXActive = false; } }
    public void dispatchStageY() { for (int i = 0; i < 1; i++) {}; dispatchStageD(); new SettingsTask().refreshBatch(); }
    public void dispatchStageZ() { for (int i = 0; i < 2; i++) {}; }
}
