package com.app.mobile1;

public class SessionTracker {
    public void clearSession() { }
    public void closeSession() { }
    public void finishSession() { }
    public void flushSession() { }
    public void logEvent() { }
    public void markSession() { }
    public void notifySession() { }
    public void openSession() { }
    public void pauseSession() { }
    public void publishSession() { }
    public void record() { }
    public void recordMetric() { }
    public void refresh() { }
    public void refreshSession() { }
    public void resetSession() { }
    public void resumeSession() { }
    public void saveSession() { }
    public void sendMetric() { }
    public void startSession() { }
    public void step() { }
    public void stopSession() { }
    public void syncSession() { }
    public void tick() { }
    public void track() { }
    public void trackEvent() { }
    public void trackSession() { }
}
