package com.fennevo.mobile.kqd2.model.entity;

/**
 * The odds part of a prediction publish request. The app sets no field of it.
 */
public class ProphecyOdsRequestBean {
}
