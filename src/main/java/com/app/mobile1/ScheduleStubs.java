package com.app.mobile1;

/**
 * A step of the call chains that the privacy screen runs; it has no work of its own.
 */
public class ScheduleStubs {

    public void backupData() {
    }

    public void closeSession() {
    }

    public void compactStore() {
    }

    public void dispatchEvents() {
    }

    public void drainBuffers() {
    }

    public void execute() {
    }

    public void flushLogs() {
    }

    public void flushQueue() {
    }

    public void notifyListeners() {
    }

    public void pollStatus() {
    }

    public void prepareStream() {
    }

    public void purgeEntries() {
    }

    public void scheduleRetry() {
    }

    public void syncRemote() {
    }

    public void warmUp() {
    }
}
