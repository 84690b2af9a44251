/*
 * Abstract holder of a ResultCallback2 and a loaded flag, both public and set by the constructor.
 */
package com.app.mobile1;

abstract public class BaseListSource<E> {

    public ResultCallback2 items;

    public boolean loaded;

    public BaseListSource(ResultCallback2 items, boolean loaded) {
        this.items = items;
        this.loaded = loaded;
    }
}
