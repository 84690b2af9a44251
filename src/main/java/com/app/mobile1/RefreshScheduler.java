/*
 * Chains runStep calls on helper objects, each built new for a single call. The run methods nest
 * in a fixed order: runDelayScheduler and runChainStepD go through runConnectionPool, while
 * runChainStepB and runCallChain go through runAccountHelper, which goes through runDqModule. Most
 * run methods repeat the inner call and the helper step twice, in alternation.
 */
package com.app.mobile1;

public class RefreshScheduler {

    public int alpha = 25;
    public int beta = 50;
    public int gamma = 3;
    public int delta = 68;
    public int epsilon = 14;
    public int zeta = 57;
    public int eta = 75;
    public int theta = 19;
    public int iota = 75;
    public int kappa = 11;
    public int lambda = 8;
    public int mu = 27;
    public int nu = 44;
    public int xi = 28;

    public RefreshScheduler() {

    }

    public void runConnectionPool() {
        for (int i = 0; i < 3; i++) {}
        spinThree();
        new ConnectionPool().runStep();
        spinThree();
        new ConnectionPool().runStep();
        
    }

    /**
     * One call builds ChainStepB twice, AccountHelper four times and DqModule four times, since
     * each of the two runAccountHelper calls runs runDqModule twice.
     */
    public void runChainStepB() {
        for (int i = 0; i < 2; i++) {}
        runAccountHelper();
        new ChainStepB().runStep();
        runAccountHelper();
        new ChainStepB().runStep();
        
    }

    public void runAccountHelper() {
        for (int i = 0; i < 2; i++) {}
        runDqModule();
        new AccountHelper().runStep();
        runDqModule();
        new AccountHelper().runStep();
        
    }

    /**
     * Runs the ConnectionPool chain once, then calls runStepS, not runStep, on a new
     * DelayScheduler.
     */
    public void runDelayScheduler() {
        for (int i = 0; i < 3; i++) {}
        runConnectionPool();
        new DelayScheduler().runStepS();
        
    }

    public void spinThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void spinTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void spinFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void spinTwoAgain() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runDqModule() {
        for (int i = 0; i < 4; i++) {}
        spinFour();
        new DqModule().runStep();
        
    }

    public void idleStep() {
        
    }

    public void runAlarmScheduler() {
        for (int i = 0; i < 3; i++) {}
        spinTwo();
        new AlarmScheduler().runStep();
        spinTwo();
        new AlarmScheduler().runStep();
        
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * One call builds four ConnectionPool objects and two ChainStepD objects.
     */
    public void runChainStepD() {
        for (int i = 0; i < 5; i++) {}
        runConnectionPool();
        new ChainStepD().runStep();
        runConnectionPool();
        new ChainStepD().runStep();
        
    }

    public void runCallChain() {
        for (int i = 0; i < 4; i++) {}
        runAccountHelper();
        new CallChainHelper().runChainThree();
        runAccountHelper();
        new CallChainHelper().runChainThree();
        
    }

}
