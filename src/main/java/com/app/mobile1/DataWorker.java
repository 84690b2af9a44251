package com.app.mobile1;

public class DataWorker {
    public void commit() { }
    public void read() { }
}
