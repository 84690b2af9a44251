package com.app.mobile1;

public class AlarmScheduler {
    public void armAlarm() { }
    public void checkAlarm() { }
    public void clearAlarm() { }
    public void disarmAlarm() { }
    public void execute() { }
    public void fireAlarm() { }
    public void rescheduleAlarm() { }
    public void runAlarm() { }
    public void runStep() { }
    public void schedule() { }
    public void scheduleAlarm() { }
    public void scheduleNext() { }
    public void setupAlarm() { }
    public void snoozeAlarm() { }
}
