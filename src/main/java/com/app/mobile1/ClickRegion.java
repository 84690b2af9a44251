/*
 * Serializable record of a clickable area: offset, size, real size, a url and text. fillPositions
 * reads nothing from its receiver; it copies one cell's offset and size from a CellGeometry into
 * the region passed in and returns that region.
 */
package com.app.mobile1;

import android.graphics.Point;

import java.io.Serializable;

public class ClickRegion implements Serializable {
    public int startX;
    public int startY;
    public int width;
    public int height;
    public int realWidth;
    public int realHeight;


    /**
     * Copies the offset and size of the cell at the given index into the region.
     */
    public ClickRegion fillPositions(ClickRegion region, CellGeometry cellGeometry, int indexOfReporter) {
        // With a null region or geometry nothing is copied and the region comes back as given,
        // possibly null.
        if (region == null || cellGeometry == null) {
            return region;
        }

        Point startPoint = cellGeometry.getCellOffset(indexOfReporter);
        if (startPoint != null) {
            region.startX = startPoint.x;
            region.startY = startPoint.y;
        }
        Point size = cellGeometry.getCellSize(indexOfReporter);
        // A null offset or size leaves the matching fields at their previous values; realWidth and
        // realHeight are never touched here.
        if (size != null) {
            region.width = size.x;
            region.height = size.y;
        }
        return region;
    }


    public String url;

    public String text;
}
