package com.app.mobile1;

public class NoiseTasks {
    public void warmUpG() { }
    public void warmUpJ() { }
    public void warmUpK() { }
    public void warmUpT() { }
}
