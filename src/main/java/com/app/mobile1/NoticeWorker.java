package com.app.mobile1;

public class NoticeWorker {
    public void dismiss() { }
    public void show() { }
}
