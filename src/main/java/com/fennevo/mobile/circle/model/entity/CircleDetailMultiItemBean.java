/*
 * Circle detail list item that always reports item type 0.
 */
package com.fennevo.mobile.circle.model.entity;

import com.app.mobile1.ItemTyped;

/**
 * 圈子详情中多类型条目JavaBean
 **/
public class CircleDetailMultiItemBean implements ItemTyped {
    @Override
    public int getItemType() {
        return 0;
    }
}
