/*
 * Value holder for a single boolean flag, read through isFront and printed by toString as
 * "AppFrontBack{front=...}".
 */
package com.app.mobile1;

public class AppFrontBack {
    public boolean front;

    public AppFrontBack(boolean front) {
        this.front = front;
    }

    public boolean isFront() {
        return this.front;
    }

    @Override
    public String toString() {
        return "AppFrontBack{front=" + this.front + '}';
    }
}
