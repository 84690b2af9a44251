/*
 * Event object carrying only a type string, set at construction and publicly mutable.
 */
package com.fennevo.mobile.baselib.entity;

public class TaskIntegralEvent {
    public String type;

    public TaskIntegralEvent(String type) {
        this.type = type;
    }
}
