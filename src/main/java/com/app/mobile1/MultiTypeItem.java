/*
 * Lets a list item report its int view type through getItemType.
 */
package com.app.mobile1;

/**
 * 多类型列表项
 */
public interface MultiTypeItem {
    int getItemType();
}
