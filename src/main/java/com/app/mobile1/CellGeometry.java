/*
 * Supplies a cell's size and offset as Points, looked up by index.
 */
package com.app.mobile1;

import android.graphics.Point;

public interface CellGeometry {

    Point getCellSize(int i);

    Point getCellOffset(int position);

}
