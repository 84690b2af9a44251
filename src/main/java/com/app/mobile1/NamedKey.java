/*
 * Base ConnectionCallback that carries a name supplied at construction.
 */
package com.app.mobile1;

/**
 * 带名称的key
 */
public abstract class NamedKey implements ConnectionCallback {

    public String name;

    public NamedKey(String name) {
        this.name = name;
    }
}
