/*
 * Runs fixed chains of calls. Each runBatch method calls one or two other runBatch methods and,
 * after each call, creates a fresh helper object and calls one method on it. Within this class the
 * calls form a tree with no cycle, ending at runBatchZ, runBatchT, runBatchK or runBatchS. As a
 * result, the work a top-level call triggers multiplies down the chain.
 */
package com.app.mobile1;

public class ReportTask {

    public int batchWeightA = 34;
    public int batchWeightB = 92;
    public int batchWeightC = 93;
    public int batchWeightD = 19;
    public int batchWeightE = 12;
    public int batchWeightF = 84;
    public int batchWeightG = 2;
    public int batchWeightH = 31;
    public int batchWeightI = 98;
    public int batchWeightJ = 20;
    public int batchWeightK = 41;
    public int batchWeightL = 25;
    public int batchWeightM = 61;
    public int batchWeightN = 52;
    public int batchWeightO = 62;
    public int batchWeightP = 82;
    public int batchWeightQ = 85;
    public int batchWeightR = 17;

    public void runBatchA() {
        for (int i = 0; i < 3; i++) {
        }
        // runBatchY runs first, so two runBatchN passes and two ChainStepB.advance calls happen
        // before StepRunner.runStepN.
        runBatchY();
        StepRunner stepRunner = new StepRunner();
        stepRunner.runStepN();
    }

    public void runBatchB() {
        for (int i = 0; i < 5; i++) {
        }
        // Each runBatchG expands to two runBatchQ, two runBatchY, four runBatchN and four
        // runBatchZ calls, which is eight ChainedCalls.noop calls. Two passes here give sixteen,
        // interleaved with two TimingHelper.idleTwo calls.
        runBatchG();
        TimingHelper timingHelper = new TimingHelper();
        timingHelper.idleTwo();
        runBatchG();
        TimingHelper timingHelper2 = new TimingHelper();
        timingHelper2.idleTwo();
    }

    public void runBatchC() {
        for (int i = 0; i < 2; i++) {
        }
        // runBatchO runs runBatchT and PhaseRunner.runTaskI twice each. So each pass here makes
        // two runTaskI calls before TimingBenchmark.runPhaseH.
        runBatchO();
        TimingBenchmark timingBenchmark = new TimingBenchmark();
        timingBenchmark.runPhaseH();
        runBatchO();
        TimingBenchmark timingBenchmark2 = new TimingBenchmark();
        timingBenchmark2.runPhaseH();
    }

    public void runBatchD() {
        for (int i = 0; i < 5; i++) {
        }
        // Each runBatchW runs one runBatchG (eight noop calls) plus one more noop. The two passes
        // here give eighteen ChainedCalls.noop calls, each group followed by SlotConfig.prepare.
        runBatchW();
        SlotConfig slotConfig = new SlotConfig();
        slotConfig.prepare();
        runBatchW();
        SlotConfig slotConfig2 = new SlotConfig();
        slotConfig2.prepare();
    }

    public void runBatchE() {
        for (int i = 0; i < 5; i++) {
        }
        runBatchN();
        TaskModule taskModule = new TaskModule();
        taskModule.execute();
    }

    public void runBatchF() {
        for (int i = 0; i < 4; i++) {
        }
        runBatchC();
        FlowDispatcher flowDispatcher = new FlowDispatcher();
        flowDispatcher.spinOnce();
    }

    public void runBatchG() {
        for (int i = 0; i < 5; i++) {
        }
        // pause runs after each runBatchQ on a new SlotConfig, so the two pause calls never share
        // an instance.
        runBatchQ();
        SlotConfig slotConfig = new SlotConfig();
        slotConfig.pause();
        runBatchQ();
        SlotConfig slotConfig2 = new SlotConfig();
        slotConfig2.pause();
    }

    public void runBatchH() {
        for (int i = 0; i < 5; i++) {
        }
        // Each runBatchN reaches runBatchZ once. One runBatchH therefore makes four
        // ChainedCalls.noop calls and two UpdateChecker.check calls.
        runBatchN();
        UpdateChecker updateChecker = new UpdateChecker();
        updateChecker.check();
        runBatchN();
        UpdateChecker updateChecker2 = new UpdateChecker();
        updateChecker2.check();
    }

    public void runBatchI() {
        for (int i = 0; i < 3; i++) {
        }
        // runBatchU runs runBatchH twice, so each U yields four check calls. Calling U twice here
        // gives eight UpdateChecker.check calls plus two start calls.
        runBatchU();
        UpdateChecker updateChecker = new UpdateChecker();
        updateChecker.start();
        runBatchU();
        UpdateChecker updateChecker2 = new UpdateChecker();
        updateChecker2.start();
    }

    public void runBatchJ() {
        for (int i = 0; i < 4; i++) {
        }
        // runBatchP runs runBatchH once (two checks) before TaskModule.process. So each pass here
        // makes three UpdateChecker.check calls, six in total.
        runBatchP();
        UpdateChecker updateChecker = new UpdateChecker();
        updateChecker.check();
        runBatchP();
        UpdateChecker updateChecker2 = new UpdateChecker();
        updateChecker2.check();
    }

    public void runBatchK() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runBatchL() {
        for (int i = 0; i < 2; i++) {
        }
        runBatchM();
        DelayScheduler delayScheduler = new DelayScheduler();
        delayScheduler.runStepA();
    }

    public void runBatchM() {
        for (int i = 0; i < 4; i++) {
        }
        // Two runBatchY passes each reach runBatchN twice, so one runBatchM makes four runBatchN
        // calls and two TimingConfig.runPhaseN calls.
        runBatchY();
        TimingConfig timingConfig = new TimingConfig();
        timingConfig.runPhaseN();
        runBatchY();
        TimingConfig timingConfig2 = new TimingConfig();
        timingConfig2.runPhaseN();
    }

    public void runBatchN() {
        for (int i = 0; i < 5; i++) {
        }
        // runBatchZ finishes before IndexTable.runStageN, so both ChainedCalls.noop calls always
        // precede it.
        runBatchZ();
        IndexTable indexTable = new IndexTable();
        indexTable.runStageN();
    }

    public void runBatchO() {
        for (int i = 0; i < 5; i++) {
        }
        runBatchT();
        PhaseRunner phaseRunner = new PhaseRunner();
        phaseRunner.runTaskI();
        runBatchT();
        PhaseRunner phaseRunner2 = new PhaseRunner();
        phaseRunner2.runTaskI();
    }

    public void runBatchP() {
        for (int i = 0; i < 1; i++) {
        }
        runBatchH();
        TaskModule taskModule = new TaskModule();
        taskModule.process();
    }

    public void runBatchQ() {
        for (int i = 0; i < 1; i++) {
        }
        runBatchY();
        ProcessRunner processRunner = new ProcessRunner();
        processRunner.runProcess();
    }

    public void runBatchR() {
        for (int i = 0; i < 1; i++) {
        }
        // runBatchM runs fully (four runBatchN passes) before ChainCaller.stepI.
        runBatchM();
        ChainCaller chainCaller = new ChainCaller();
        chainCaller.stepI();
    }

    public void runBatchS() {
    }

    public void runBatchT() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runBatchU() {
        for (int i = 0; i < 4; i++) {
        }
        // Each runBatchH pass runs before its ChainStepB.step, giving the order H, step, H, step.
        runBatchH();
        ChainStepB chainStepB = new ChainStepB();
        chainStepB.step();
        runBatchH();
        ChainStepB chainStepB2 = new ChainStepB();
        chainStepB2.step();
    }

    public void runBatchV() {
        for (int i = 0; i < 5; i++) {
        }
        runBatchC();
        ScheduleStubs scheduleStubs = new ScheduleStubs();
        scheduleStubs.dispatchEvents();
    }

    public void runBatchW() {
        for (int i = 0; i < 4; i++) {
        }
        runBatchG();
        ChainedCalls chainedCalls = new ChainedCalls();
        chainedCalls.noop();
    }

    public void runBatchX() {
        for (int i = 0; i < 1; i++) {
        }
        // Each runBatchE reaches runBatchN once and then TaskModule.execute. So each
        // ChannelMonitor.monitor call follows one execute.
        runBatchE();
        ChannelMonitor channelMonitor = new ChannelMonitor();
        channelMonitor.monitor();
        runBatchE();
        ChannelMonitor channelMonitor2 = new ChannelMonitor();
        channelMonitor2.monitor();
    }

    public void runBatchY() {
        for (int i = 0; i < 1; i++) {
        }
        // Each runBatchN is followed by ChainStepB.advance on its own new instance.
        runBatchN();
        ChainStepB chainStepB = new ChainStepB();
        chainStepB.advance();
        runBatchN();
        ChainStepB chainStepB2 = new ChainStepB();
        chainStepB2.advance();
    }

    public void runBatchZ() {
        for (int i = 0; i < 1; i++) {
        }
        // End of every chain that passes through runBatchN. Two separate ChainedCalls instances
        // each get one noop call.
        ChainedCalls chainedCalls = new ChainedCalls();
        chainedCalls.noop();
        ChainedCalls chainedCalls2 = new ChainedCalls();
        chainedCalls2.noop();
    }
}
