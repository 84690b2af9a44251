/*
 * Each method runs a loop with an empty body, which does nothing, then calls other methods of this
 * class and methods on newly created helper objects. The calls are strictly nested with no cycles,
 * so every chain ends at runIdle, runShortCycle, runIdleLoop or runPhaseFourteen. Because several
 * methods call the same child twice, helper calls multiply with depth. None of the eleven delay
 * fields is read by any method shown here.
 */
package com.app.mobile1;

public class LoopTasks {
    public int delayA = 83;
    public int delayB = 70;
    public int delayC = 91;
    public int delayD = 33;
    public int delayE = 25;
    public int delayF = 54;
    public int delayG = 16;
    public int delayH = 21;
    public int delayI = 60;
    public int delayJ = 9;
    public int delayK = 31;

    /**
     * Runs the deepest call first: runIdleLoop, poll, collectGarbage, drain, refresh and
     * runStageL, then purgeEntries last.
     */
    public void runFullCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runPhaseTwenty();
        new ScheduleStubs().purgeEntries();
    }

    public void runShortCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runIdle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Runs the runPhaseThree chain, which reaches runPhaseFour, before refreshing the token
     * helper.
     */
    public void runPhaseOne() {
        for (int i = 0; i < 5; i++) {
        }
        runPhaseThree();
        new TokenTask().refresh();
    }

    public void runPhaseTwo() {
        for (int i = 0; i < 3; i++) {
        }
        runPhaseThirteen();
        new RetryPolicy().reset();
    }

    public void runPhaseThree() {
        for (int i = 0; i < 1; i++) {
        }
        runPhaseSeventeen();
        new QueueTask().drain();
    }

    public void runPhaseFour() {
        for (int i = 0; i < 4; i++) {
        }
        runIdleLoop();
        new ChannelMonitor().poll();
    }

    public void runPhaseFive() {
        for (int i = 0; i < 5; i++) {
        }
        runPhaseTwentyTwo();
        new SessionTask().spinD();
    }

    public void runPhaseSix() {
        for (int i = 0; i < 2; i++) {
        }
        runPhaseEighteen();
        new BufferTask().flush();
    }

    public void runPhaseSeven() {
        for (int i = 0; i < 4; i++) {
        }
        runPhaseTwentyTwo();
        new LockTask().acquire();
    }

    /**
     * Runs two rounds of runPhaseTen then runPhaseO, so each call reaches four runPhaseThirteen
     * calls.
     */
    public void runPhaseEight() {
        for (int i = 0; i < 1; i++) {
        }
        runPhaseTen();
        new TimingBenchmark().runPhaseO();
        runPhaseTen();
        new TimingBenchmark().runPhaseO();
    }

    /**
     * Each runIdle call is empty, so this only makes two commitBatch calls.
     */
    public void runPhaseNine() {
        for (int i = 0; i < 5; i++) {
        }
        runIdle();
        new SettingsTask().commitBatch();
        runIdle();
        new SettingsTask().commitBatch();
    }

    /**
     * Each call runs runPhaseThirteen twice, which means two runStageThirteen and two runTaskD
     * calls, along with two schedule calls.
     */
    public void runPhaseTen() {
        for (int i = 0; i < 3; i++) {
        }
        runPhaseThirteen();
        new AlarmScheduler().schedule();
        runPhaseThirteen();
        new AlarmScheduler().schedule();
    }

    /**
     * Each call makes two poll calls through runPhaseFour and two stop calls.
     */
    public void runPhaseEleven() {
        for (int i = 0; i < 3; i++) {
        }
        runPhaseFour();
        new ChannelMonitor().stop();
        runPhaseFour();
        new ChannelMonitor().stop();
    }

    public void runIdleLoop() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runPhaseTwelve() {
        for (int i = 0; i < 5; i++) {
        }
        runPhaseTwentyTwo();
        new HeartbeatTask().runStageQ();
    }

    public void runPhaseThirteen() {
        for (int i = 0; i < 3; i++) {
        }
        runPhaseFifteen();
        new CallChain().runStageThirteen();
    }

    public void runPhaseFourteen() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Calls runShortCycle and spinLoop twice each. It never calls itself.
     */
    public void runRecursiveRetry() {
        for (int i = 0; i < 3; i++) {
        }
        runShortCycle();
        new HostTask().spinLoop();
        runShortCycle();
        new HostTask().spinLoop();
    }

    public void runPhaseFifteen() {
        for (int i = 0; i < 3; i++) {
        }
        runPhaseFourteen();
        new HeartbeatTask().runTaskD();
    }

    /**
     * Has an empty body and is not called by any method here.
     */
    public void runNoOp() {
    }

    public void runPhaseSixteen() {
        for (int i = 0; i < 4; i++) {
        }
        runPhaseTwentyOne();
        new RosterTask().update();
    }

    public void runPhaseSeventeen() {
        for (int i = 0; i < 4; i++) {
        }
        runPhaseFour();
        new MatchTask().collectGarbage();
    }

    public void runPhaseEighteen() {
        for (int i = 0; i < 5; i++) {
        }
        runPhaseTen();
        new HostTask().runKjTwice();
    }

    /**
     * Doubling at three levels adds up per call to 4 runPhaseO, 8 schedule, 8 runStageThirteen and
     * 8 runTaskD calls, plus 2 release calls.
     */
    public void runPhaseNineteen() {
        for (int i = 0; i < 5; i++) {
        }
        runPhaseEight();
        new LockTask().release();
        runPhaseEight();
        new LockTask().release();
    }

    public void runPhaseTwenty() {
        for (int i = 0; i < 2; i++) {
        }
        runPhaseOne();
        new HeartbeatTask().runStageL();
    }

    /**
     * Runs runPhaseSix twice, so each call reaches runPhaseTen twice and runPhaseThirteen four
     * times.
     */
    public void runPhaseTwentyOne() {
        for (int i = 0; i < 5; i++) {
        }
        runPhaseSix();
        new MatchTask().trimBuffers();
        runPhaseSix();
        new MatchTask().trimBuffers();
    }

    /**
     * Each call makes four commitBatch calls through two runPhaseNine calls, and two scheduleFetch
     * calls.
     */
    public void runPhaseTwentyTwo() {
        for (int i = 0; i < 5; i++) {
        }
        runPhaseNine();
        new SettingsTask().scheduleFetch();
        runPhaseNine();
        new SettingsTask().scheduleFetch();
    }

    /**
     * Runs the full runPhaseOne chain twice, each run followed by a pollStatus call.
     */
    public void runPhaseTwentyThree() {
        for (int i = 0; i < 2; i++) {
        }
        runPhaseOne();
        new ScheduleStubs().pollStatus();
        runPhaseOne();
        new ScheduleStubs().pollStatus();
    }


}
