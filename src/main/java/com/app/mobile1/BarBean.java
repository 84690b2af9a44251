/*
 * Holds a float value with a name label, read through getters and printed together by toString.
 */
package com.app.mobile1;

public class BarBean {

    public float num;
    public String name;

    public String getName() {
        return name;
    }

    public float getNum() {
        return num;
    }

    @Override
    public String toString() {
        return "BarBean{" +
                "num=" + num +
                ", name='" + name + '\'' +
                '}';
    }
}
