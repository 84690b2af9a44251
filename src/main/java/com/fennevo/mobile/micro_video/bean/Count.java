package com.fennevo.mobile.micro_video.bean;

public class Count {
    public Count(int a, int b) { }
}
