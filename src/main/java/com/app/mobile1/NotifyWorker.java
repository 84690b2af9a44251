package com.app.mobile1;

public class NotifyWorker {
    public void post() { }
    public void register() { }
}
