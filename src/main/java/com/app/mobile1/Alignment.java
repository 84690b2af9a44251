/*
 * Maps ids 0, 1 and 2 to START, END and CENTER; fromId returns CENTER for any other id, such as 7.
 */
package com.app.mobile1;

public enum Alignment {

    START(0), END(1), CENTER(2);

    private final int id;

    Alignment(int id) {
        this.id = id;
    }

    public static Alignment fromId(int id) {
        for (Alignment value : values()) {
            if (value.id == id) return value;
        }
        return CENTER;
    }

}
