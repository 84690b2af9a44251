package com.fennevo.mobile.common.im.entity;

public class SingleNodeBean {
}
