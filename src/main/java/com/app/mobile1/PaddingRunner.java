package com.app.mobile1;

public class PaddingRunner {
    public void run() { }
}
