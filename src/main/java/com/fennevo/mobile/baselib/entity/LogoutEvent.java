/*
 * Fieldless class with only a no-argument constructor, so an instance carries no data beyond its
 * type.
 */
package com.fennevo.mobile.baselib.entity;

public class LogoutEvent {

    public LogoutEvent() {
    }
}
