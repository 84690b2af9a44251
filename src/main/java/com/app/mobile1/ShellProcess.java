package com.app.mobile1;

public class ShellProcess {
    public void process() { }
}
