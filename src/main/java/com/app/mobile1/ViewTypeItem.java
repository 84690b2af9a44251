/*
 * Multi-type list item whose getViewType always returns the constant 9.
 */
package com.app.mobile1;

public class ViewTypeItem extends MultiTypeItem2 {
    @Override
    public int getViewType() {
        return 9;
    }
}
