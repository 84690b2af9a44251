package com.app.mobile1;

public class AccountHelper {
    public void finish() { }
    public void loadAccount() { }
    public void prepare() { }
    public void refresh() { }
    public void refreshAccount() { }
    public void runAccountStep() { }
    public void runStep() { }
    public void runU14() { }
    public void step() { }
    public void update() { }
    public void verify() { }
}
