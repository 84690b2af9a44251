package com.fennevo.mobile.kqd2.model.entity;

/**
 * The author part of a prediction detail. The app reads no field of it.
 */
public class ProphecyAuthorVOBean {
}
