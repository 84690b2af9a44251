package com.app.mobile1;

public class DispatchModule {
    public void dispatch() { }
    public void drain() { }
}
