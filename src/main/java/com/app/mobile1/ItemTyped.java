package com.app.mobile1;

/**
 * Each item reports an int type, and the caller decides what each value means.
 */
public interface ItemTyped {

    int getItemType();
}
