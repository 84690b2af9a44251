/*
 * Searches a rectangle of a binary image for a three-run pattern in which each run is close to
 * moduleSize pixels long, and returns its center as a Circle. find scans rows starting in the
 * middle and alternating outward. Each horizontal hit is checked vertically by crossCheckVertical,
 * which reuses the shared stateCount field. A center that checks out is compared with
 * possibleCenters: a second nearby sighting returns the averaged center at once, and a first
 * sighting is stored and reported to resultCallback. If no center is seen twice, the first stored
 * candidate is returned; if none was stored, DecodeException is thrown.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

public final class FinderPatternFinder {

    public final BaseModel image;
    public final List<Circle> possibleCenters;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;

    public final float moduleSize;
    /**
     * This array is scratch space for crossCheckVertical only. find keeps its own local counts, so
     * a vertical check cannot overwrite the horizontal counts that handlePossibleCenter still
     * reads afterwards.
     */
    public final int[] stateCount;
    public final PointCallback resultCallback;

    public FinderPatternFinder(
            BaseModel image,
            int startX,
            int startY,
            int width,
            int height,
            float moduleSize,
            PointCallback resultCallback) {
        this.image = image;
        this.possibleCenters = new ArrayList<>(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.stateCount = new int[3];
        this.resultCallback = resultCallback;
    }

    public static float centerFromEnd(int[] stateCount, int end) {
        // This is the middle of the center run, measured from the pixel just past the last run.
        // For example, counts [3,4,3] ending at 20 give 20-3-2=15, the middle of the center run
        // that spans 13 to 16.
        return end - stateCount[2] - stateCount[1] / 2.0f;
    }

    /**
     * Counts vertically through column centerJ: first the set pixels upward from startI into slot
     * 1, then the unset pixels above them into slot 0. It then counts downward from startI+1,
     * adding set pixels to slot 1 and the unset pixels after them to slot 2. Any run longer than
     * maxCount gives NaN. So does a center run that touches the top or bottom edge.
     */
    public final float crossCheckVertical( int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        BaseModel image = this.image;
        int maxI = image.getHeight();
        int[] stateCount = this.stateCount;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;

        // Start counting up from center
        int i = startI;
        while (i >= 0 && image.get(centerJ, i)) {
            if (stateCount[1] > maxCount) {
                break;
            }
            stateCount[1]++;
            i--;
        }
        // If already too many modules in this state or ran off the edge:
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !image.get(centerJ, i)) {
            if (stateCount[0] > maxCount) {
                break;
            }
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }

        // Now also count down from center
        i = startI + 1;
        while (i < maxI && image.get(centerJ, i)) {
            if (stateCount[1] > maxCount) {
                break;
            }
            stateCount[1]++;
            i++;
        }
        if (i == maxI || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !image.get(centerJ, i)) {
            if (stateCount[2] > maxCount) {
                break;
            }
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return Float.NaN;
        }

        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        // The vertical total is rejected if it differs from the horizontal total by 40% or more.
        // With an original total of 9, a total of 12 passes (15 < 18) but 13 fails (20 >= 18).
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
            return Float.NaN;
        }
        return foundPatternCross(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
    }


    public Circle find()
            throws DecodeException {
        int startX = this.startX;
        int height = this.height;
        int maxJ = startX + width;
        int middleI = startY + (height >> 1);
        // We are looking for black/white/black modules in 1:1:1 ratio;
        // this tracks the number of black/white/black modules seen so far
        int[] stateCount = new int[3];
        for (int iGen = 0; iGen < height; iGen++) {
            // Search from middle outwards
            int i = middleI + ((iGen & 0x01) == 0 ? ((iGen + 1) >> 1) : -((iGen + 1) >> 1));
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j = startX;
            // Burn off leading white pixels before anything else
            BaseModel image = this.image;
            while (j < maxJ && !image.get(j, i)) {
                j++;
            }
            // Slots 0 and 2 count unset pixels and slot 1 counts set pixels. The first set pixel
            // after the leading unset run moves the state straight from 0 to 1, so slot 0 stays 0
            // until the first shift.
            int currentState = 0;
            while (j < maxJ) {
                if (image.get(j, i)) {
                    // Black pixel
                    if (currentState == 1) { // Counting black pixels
                        stateCount[currentState]++;
                    } else { // Counting white pixels
                        if (currentState == 2) { // A winner?
                            if (foundPatternCross(stateCount)) { // Yes
                                Circle confirmed =
                                        handlePossibleCenter(stateCount, i, j);
                                if (confirmed != null) {
                                    return confirmed;
                                }
                            }
                            // When no match is found, the trailing unset run becomes the leading
                            // run and the current set pixel starts a new center run of 1. This
                            // lets overlapping candidates be tested without rescanning.
                            stateCount[0] = stateCount[2];
                            stateCount[1] = 1;
                            stateCount[2] = 0;
                            currentState = 1;
                        } else {
                            stateCount[++currentState]++;
                        }
                    }
                } else { // White pixel
                    if (currentState == 1) { // Counting black pixels
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
                j++;
            }
            // This catches a pattern whose last run reaches the right edge of the region, using
            // maxJ as the end position.
            if (foundPatternCross(stateCount)) {
                Circle confirmed = handlePossibleCenter(stateCount, i, maxJ);
                if (confirmed != null) {
                    return confirmed;
                }
            }
        }

        // Hmm, nothing we saw was observed and confirmed twice. If we had
        // any guess at all, return it.
        if (!possibleCenters.isEmpty()) {
            return possibleCenters.get(0);
        }

        throw DecodeException.getInstance();
    }

    public final boolean foundPatternCross(int[] stateCount) {
        float moduleSize = this.moduleSize;
        // Every run must lie strictly within half a module of moduleSize. With moduleSize 4, only
        // runs of 3, 4 or 5 pixels pass.
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    public final Circle handlePossibleCenter(int[] stateCount, int i, int j) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, j);
        // The vertical run limit is twice the horizontal center run, and (int) cuts the fractional
        // column down to a whole pixel. estimatedModuleSize is the mean of the three runs.
        float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], stateCountTotal);
        if (!Float.isNaN(centerI)) {
            float estimatedModuleSize = (float) (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
            for (Circle center : possibleCenters) {
                // Look for about the same center and module size:
                if (center.containsPoint(estimatedModuleSize, centerI, centerJ)) {
                    // Only a repeat sighting returns a value. A new center is stored and null is
                    // returned, so find keeps scanning.
                    return center.averageWith(centerI, centerJ, estimatedModuleSize);
                }
            }
            // Hadn't found this before; save it
            Circle point = new Circle(centerJ, centerI, estimatedModuleSize);
            possibleCenters.add(point);
            if (resultCallback != null) {
                resultCallback.addPossibleResultPoint(point);
            }
        }
        return null;
    }

}
