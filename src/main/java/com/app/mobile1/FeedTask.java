/*
 * Holds thirteen public int settings with fixed starting values, and a set of methods that each
 * spin an empty counted loop and then call other methods of this class and methods on new
 * instances of other classes. None of the methods shown here reads or writes the int fields, and
 * every loop body is empty, so a method's only effects come from the calls it makes. Calls between
 * methods of this class contain no cycles: runChainSixteen, for example, reaches runChainNineteen,
 * then runChainEighteen, then pauseBriefly, which calls nothing. Each external call uses a freshly
 * created object, so no instance is shared between calls.
 */
package com.app.mobile1;

public class FeedTask {
    public int baseOffset =58;
    public int retryLimit =50;
    public int pauseCount =5;
    public int batchSize =66;
    public int chunkSize =44;
    public int frameRate =26;
    public int queueDepth =16;
    public int bufferLength =24;
    public int windowSize =96;
    public int cacheSize =86;
    public int levelCount =7;
    public int threadCount =60;
    public int pollInterval =46;

    public void runChainA(){
        for(int i = 0; i < 3; i++){}
        idleLoopTwo();
        (new SettingsTask()).finishRound();
    }

    /**
     * runChainSixteen and archiveLogs alternate, twice each. Each runChainSixteen call runs
     * runChainNineteen twice, so one runChainB call runs runChainNineteen four times and
     * BoardTask.warmUpR four times.
     */
    public void runChainB(){
        for(int i = 0; i < 1; i++){}
        runChainSixteen();
        (new LoadScheduler()).archiveLogs();
        runChainSixteen();
        (new LoadScheduler()).archiveLogs();
    }

    public void runChainFive(){
        for(int i = 0; i < 5; i++){}
        runChainTwo();
        (new ScoreTask()).execute();
    }

    /**
     * Through runChainSixteen, one call leads to four BoardTask.warmUpR calls and four
     * runChainNineteen calls, interleaved with two RosterTask.execute calls. runChainFive and
     * runChainFourteen both build on this method.
     */
    public void runChainTwo(){
        for(int i = 0; i < 2; i++){}
        runChainSixteen();
        (new RosterTask()).execute();
        runChainSixteen();
        (new RosterTask()).execute();
    }

    public void runChainThree(){
        for(int i = 0; i < 2; i++){}
        idleLoopThree();
        (new LogTask()).runPrimary();
    }

    /**
     * Each runChainTen call ends in IndexTask.execute, so one call here runs IndexTask.execute
     * twice and SessionTask.runBatchR twice, in alternating order.
     */
    public void runChainFour(){
        for(int i = 0; i < 5; i++){}
        runChainTen();
        (new SessionTask()).runBatchR();
        runChainTen();
        (new SessionTask()).runBatchR();
    }

    public void pauseBriefly(){
        for(int i = 0; i < 2; i++){}
    }

    public void runChainSix(){
        for(int i = 0; i < 2; i++){}
        runChainThirteen();
        (new LogTask()).runSecondary();
        runChainThirteen();
        (new LogTask()).runSecondary();
    }

    public void runChainSeven(){
        for(int i = 0; i < 1; i++){}
        runChainFifteen();
        (new RefreshScheduler()).spinThree();
    }

    /**
     * Two runChainFour calls make four runChainTen calls, so IndexTask.execute runs four times,
     * SessionTask.runBatchR four times and StatsTask.runPhaseSeven twice.
     */
    public void runChainEight(){
        for(int i = 0; i < 1; i++){}
        runChainFour();
        (new StatsTask()).runPhaseSeven();
        runChainFour();
        (new StatsTask()).runPhaseSeven();
    }

    public void runChainNine(){
        for(int i = 0; i < 3; i++){}
        runChainNineteen();
        (new TokenTask()).execute();
    }

    public void runChainTen(){
        for(int i = 0; i < 4; i++){}
        pauseBriefly();
        (new IndexTask()).execute();
    }

    public void runChainEleven(){
        for(int i = 0; i < 5; i++){}
        runChainTwenty();
        (new StepRunner()).runStepI();
    }

    public void idleLoop(){
        for(int i = 0; i < 1; i++){}
    }

    public void idleLoopTwo(){
        for(int i = 0; i < 2; i++){}
    }

    /**
     * Work multiplies down the chain: each runChainTwenty call makes two runChainFour calls, each
     * making two runChainTen calls. Two runChainTwenty calls therefore run IndexTask.execute 8
     * times, LicenseTask.execute 4 times and TimingHelper.idleTwo twice.
     */
    public void runChainTwelve(){
        for(int i = 0; i < 1; i++){}
        runChainTwenty();
        (new TimingHelper()).idleTwo();
        runChainTwenty();
        (new TimingHelper()).idleTwo();
    }

    public void runChainThirteen(){
        for(int i = 0; i < 1; i++){}
        runChainThree();
        (new UpdateChecker()).runPrimary();
    }

    public void runChainFourteen(){
        for(int i = 0; i < 4; i++){}
        runChainTwo();
        (new DqModule()).execute();
        runChainTwo();
        (new DqModule()).execute();
    }

    public void runChainFifteen(){
        for(int i = 0; i < 1; i++){}
        idleLoopTwo();
        (new StageRunner()).runStageW();
    }

    public void runChainSixteen(){
        for(int i = 0; i < 4; i++){}
        runChainNineteen();
        (new BoardTask()).warmUpR();
        runChainNineteen();
        (new BoardTask()).warmUpR();
    }

    public void runChainSeventeen(){
        for(int i = 0; i < 2; i++){}
        runChainNineteen();
        (new ReportTask()).runBatchK();
    }

    public void idleLoopThree(){
        for(int i = 0; i < 1; i++){}
    }

    public void runChainEighteen(){
        for(int i = 0; i < 2; i++){}
        pauseBriefly();
        (new UpdateChecker()).runSecondary();
    }

    public void noOp(){
        
    }

    /**
     * runChainEighteen runs pauseBriefly and UpdateChecker.runSecondary to completion before
     * ChainRunner2.idle starts.
     */
    public void runChainNineteen(){
        for(int i = 0; i < 2; i++){}
        runChainEighteen();
        (new ChainRunner2()).idle();
    }

    public void idleLoopFour(){
        for(int i = 0; i < 4; i++){}
    }

    public void idleLoopFive(){
        for(int i = 0; i < 1; i++){}
    }

    /**
     * Reached from both runChainEleven and runChainTwelve. Each call makes four runChainTen calls
     * and two LicenseTask.execute calls.
     */
    public void runChainTwenty(){
        for(int i = 0; i < 4; i++){}
        runChainFour();
        (new LicenseTask()).execute();
        runChainFour();
        (new LicenseTask()).execute();
    }

}
