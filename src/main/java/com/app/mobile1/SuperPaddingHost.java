/*
 * A contract for holding a second set of left, top, right and bottom padding values, set together
 * and read one side at a time.
 */
package com.app.mobile1;

public interface SuperPaddingHost {

    void setSuperPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);

    int getSuperPaddingLeft();

    int getSuperPaddingTop();

    int getSuperPaddingRight();

    int getSuperPaddingBottom();
}
