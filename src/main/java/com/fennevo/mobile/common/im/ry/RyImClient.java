package com.fennevo.mobile.common.im.ry;

public class RyImClient {
}
