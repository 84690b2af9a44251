/*
 * Multi-type item whose span size is always 3, whatever its content.
 */
package com.app.mobile1;

public class FixedSpanItem extends MultiTypeItem2 {

    @Override
    public int getSpanSize() {
        return 3;
    }
}
