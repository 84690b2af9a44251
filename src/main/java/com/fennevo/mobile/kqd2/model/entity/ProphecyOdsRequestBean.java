package com.fennevo.mobile.kqd2.model.entity;

public class ProphecyOdsRequestBean {

}
