/*
 * Locates barcode symbols in a bit matrix and returns eight corner points for each one. Each
 * symbol is bounded by a start pattern on the left and a stop pattern on the right. decode gets
 * the rows from findRows and, when none are found, retries on a transformed clone. findRows calls
 * detectRowPatterns, which runs findVertices once for each pattern; findVertices scans rows with
 * findPattern, and findPattern scores each candidate run with patternMatchVariance. placeResults
 * merges each four-point set into one eight-slot array.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 此类尝试在{@link BaseModel}中查找条形码符号。
 *
 *
 */
public final class BarcodeLocator {

    // 起始图案中各条/空的相对宽度
    public static final int[] START_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};
    // 结束图案中各条/空的相对宽度
    public static final int[] STOP_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    // 起始/结束图案找到的顶点在结果数组中的位置
    public static final int[] LEFT_ROW_INDEXES = {0, 4, 1, 5};
    /**
     * Slot layout: 0 and 1 are the outer top and bottom of the start pattern, and 4 and 5 are its
     * inner top and bottom. 6 and 7 are the stop pattern's inner top and bottom, and 2 and 3 are
     * its outer top and bottom.
     */
    public static final int[] RIGHT_ROW_INDEXES = {6, 2, 7, 3};

    /**
     * Copies source[x] into destination[indexes[x]]. With LEFT_ROW_INDEXES, for example, the four
     * findVertices points land in slots 0, 4, 1 and 5.
     */
    public static void placeResults(Point2D[] destination, Point2D[] source, int[] indexes) {
        for (int x = 0; x < indexes.length; x++) {
            destination[indexes[x]] = source[x];
        }
    }

    /**
     * transform is applied to a clone rather than to the image's matrix, and the bundle pairs the
     * points with the matrix they were found in.
     */
    public static DataBundle decode(BinaryImage image, Map<DecodeHintType, ?> hints, boolean multiRow) throws DecodeException {
        BaseModel bitRow = image.getMatrix();
        List<Point2D[]> rows = findRows(multiRow, bitRow);
        if (rows.isEmpty()) {
            bitRow = bitRow.clone();
            bitRow.transform();
            rows = findRows(multiRow, bitRow);
        }
        return new DataBundle(bitRow, rows);
    }

    /**
     * A result with slots 0 and 3 both null counts as a miss. In single-row mode the first hit or
     * the first miss ends the search. In multi-row mode each hit restarts the search from the stop
     * pattern's outer top (slot 2), or from the start pattern's inner top (slot 4) when no stop
     * was found, so the next symbol is sought further right in the same band.
     */
    public static List<Point2D[]> findRows(boolean multiRow, BaseModel bitRow) {
        List<Point2D[]> rows = new ArrayList<>();
        int rowNumber = 0;
        int startOffset = 0;
        boolean foundBarcodeInRow = false;
        while (rowNumber < bitRow.getHeight()) {
            Point2D[] finalPoint2DForRow = detectRowPatterns(bitRow, rowNumber, startOffset);
            if (finalPoint2DForRow[0] == null && finalPoint2DForRow[3] == null) {
                // A miss after hits means the band is used up. The scan resumes 5 rows below the
                // lowest bottom edge (slots 1 and 3) of all symbols found so far, starting again
                // from x 0. For example, bottoms at rows 80 and 92 resume the scan at row 97.
                if (foundBarcodeInRow) {
                    // 跳过已找到的条码，继续向下查找
                    foundBarcodeInRow = false;
                    for (Point2D[] points : rows) {
                        if (points[1] != null) {
                            rowNumber = (int) Math.max(rowNumber, points[1].getY());
                        }
                        if (points[3] != null) {
                            rowNumber = Math.max(rowNumber, (int) points[3].getY());
                        }
                    }
                    rowNumber += 5;
                    startOffset = 0;
                    continue;
                }
                // findVertices already scans every fifth row down to the bottom, so a miss with no
                // hit since the last jump ends the search.
                break;
            }
            rows.add(finalPoint2DForRow);
            if (multiRow) {
                foundBarcodeInRow = true;
                if (finalPoint2DForRow[2] != null) {
                    startOffset = (int) finalPoint2DForRow[2].getX();
                    rowNumber = (int) finalPoint2DForRow[2].getY();
                } else {
                    startOffset = (int) finalPoint2DForRow[4].getX();
                    rowNumber = (int) finalPoint2DForRow[4].getY();
                }
            } else {
                break;
            }
        }
        return rows;
    }

    /**
     * Returns the {start, end} x of the first run on row y, searched from near startingX up to
     * width, whose element widths match pattern, or null if there is none. overwrite is scratch
     * space of pattern's length; isWhite false means the first element is made of set pixels.
     */
    public static int[] findPattern(BaseModel row,
                                    int startingX,
                                    int y,
                                    int width,
                                    boolean isWhite,
                                    int[] pattern,
                                    int[] overwrite) {
        Arrays.fill(overwrite, 0, overwrite.length, 0);
        int patternLength = pattern.length;

        int maxAllowedFirstSymbolWidth = 3;
        int numWhiteSequences = 0;
        int patternStart = startingX;

        // 跳过第一个条/空
        while (patternStart > 0 && row.get(patternStart, y) && numWhiteSequences < maxAllowedFirstSymbolWidth) {
            // At most 3 steps are taken, so startingX may sit up to 3 pixels inside the first bar;
            // the walk also stops at x 0 or at an unset pixel.
            numWhiteSequences++;
            patternStart--;
        }

        int counterPosition = 0;
        int x = patternStart;
        for (; x < width; x++) {
            if (row.get(x, y) ^ isWhite) {
                overwrite[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    // Both thresholds are in 1/256 units: no element may be off by more than
                    // 204/256 of a module, and the mean error per pixel must stay under 107.
                    if (patternMatchVariance(overwrite, pattern, 204) < 107) {
                        return new int[]{patternStart, x};
                    }
                    // When the test fails, the window slides by one bar and one space. Their
                    // widths move patternStart right and the remaining counts shift down, which
                    // keeps the colour order aligned with pattern.
                    patternStart += overwrite[0] + overwrite[1];
                    // 移除前两个计数
                    System.arraycopy(overwrite, 2, overwrite, 0, patternLength - 2);
                    overwrite[patternLength - 2] = 0;
                    overwrite[patternLength - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                overwrite[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }

        // Handles a pattern that ends at the right edge with no closing colour change; its end is
        // then width - 1.
        if (counterPosition == patternLength - 1 && patternMatchVariance(overwrite, pattern, 204) < 107) {
            return new int[]{patternStart, x - 1};
        }
        return null;
    }

    /**
     * 计算计数器与图案之间差异的实用方法。如果差异过大，则返回MAX_VALUE。
     *
     * @param counters 用于度量图像中采样像素的计数器
     * @param pattern  条形图宽度图案、索引0是第一个黑条的宽度，索引1是其后空白的宽度，依此类推。
     * @param maxIndividualVariance 允许单个计数器的最大差异。
     * @return 计数器与图案之间的平均差异。
     */
    public static int patternMatchVariance(int[] counters, int[] pattern, int maxIndividualVariance) {
        // Only the first counters.length entries are compared. Example with START_PATTERN (17
        // modules) and counters exactly twice it: total is 34 and unitBarWidth is (34 << 8) / 17 =
        // 512. The per-element cap becomes 204 * 512 >> 8 = 408, every difference is 0, and 0 is
        // returned.
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            // 采样的像素数少于图案所需的宽度。
            return Integer.MAX_VALUE;
        }
        // 以1/256像素为单位计算单位条宽。
        int unitBarWidth = (total << 8) / patternLength;

        // 单个计数器允许的最大差异，按单位条宽缩放
        int totalVariance = 0;
        maxIndividualVariance = (maxIndividualVariance * unitBarWidth) >> 8;

        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x] << 8;
            int scaledPattern = pattern[x] * unitBarWidth;
            int variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Integer.MAX_VALUE;
            }
            totalVariance += variance;

        }
        return totalVariance / total;
    }

    /**
     * Returns the top start, top end, bottom start and bottom end of one pattern, or all null.
     * Starting at rowStep, every fifth row is tried from x iteration. A hit is then walked up one
     * row at a time while the pattern still matches, so the top points lie on the first matching
     * row.
     */
    public static Point2D[] findVertices(BaseModel row, int height, int width, int rowStep, int iteration,
                                         int[] startPattern) {
        Point2D[] result = new Point2D[4];
        int counterLength = startPattern.length;
        int[] counters = new int[counterLength];

        boolean hasFoundStartPattern = false;
        for (; rowStep < height; rowStep += 5) {
            int[] loc = findPattern(row, iteration, rowStep, width, false, startPattern, counters);
            if (loc != null) {
                // 向上回溯到图案出现的第一行
                while (rowStep > 0) {
                    rowStep--;
                    int[] previousRowLoc = findPattern(row, iteration, rowStep, width, false,
                            startPattern, counters);
                    if (previousRowLoc != null) {
                        loc = previousRowLoc;
                    } else {
                        rowStep++;
                        break;
                    }
                }
                result[0] = new Point2D(loc[0], rowStep);
                result[1] = new Point2D(loc[1], rowStep);
                hasFoundStartPattern = true;
                break;
            }
        }
        // If nothing was found, rowStep has passed height, so this one-row span fails the 10-row
        // test below and the result stays null.
        int stopRow = rowStep + 1;
        // 是否找到起始图案？
        if (hasFoundStartPattern) {
            // 向下追踪图案，最多连续跳过25行未匹配的行
            int[] skippedStartPattern = new int[]{(int) result[0].getX(),
                    (int) result[1].getX(),};
            // Each matching row becomes the new reference, so the pattern may drift across rows,
            // but both of its ends must stay within 4 pixels of the previous match.
            int skippedRowCount = 0;
            for (; stopRow < height; stopRow++) {
                int[] loc = findPattern(row, skippedStartPattern[0], stopRow, width, false, startPattern, counters);
                if (loc != null &&
                        Math.abs(skippedStartPattern[0] - loc[0]) < 5 &&
                        Math.abs(skippedStartPattern[1] - loc[1]) < 5) {
                    skippedStartPattern = loc;
                    skippedRowCount = 0;
                } else {
                    if (skippedRowCount > 25) {
                        break;
                    }
                    skippedRowCount++;
                }
            }
            // Backs up over the trailing misses to the last matching row. For example, a last
            // match at row 100 followed by misses on rows 101 to 127 breaks with stopRow 127 and
            // count 26, giving 100.
            stopRow -= skippedRowCount + 1;
            // 顶点向量
            result[2] = new Point2D(skippedStartPattern[0], stopRow);
            result[3] = new Point2D(skippedStartPattern[1], stopRow);
        }
        // 图案覆盖的行数太少，视为未找到
        if (stopRow - rowStep < 10) {
            for (int i = 0; i < result.length && result[i] != null; i++) {
                result[i] = null;
            }
        }
        return result;
    }

    /**
     * When the start pattern is found, the stop search begins at the start pattern's inner top
     * point (slot 4), so the stop pattern is sought to the right of it. Otherwise the stop search
     * starts from the caller's row and offset.
     */
    public static Point2D[] detectRowPatterns(BaseModel row, int rowStep, int iteration) {

        int height = row.getHeight();
        int width = row.getWidth();
        Point2D[] result = new Point2D[8];
        Point2D[] startRowPoints = findVertices(row, height, width, rowStep, iteration, START_PATTERN);
        placeResults(result, startRowPoints, LEFT_ROW_INDEXES);

        if (result[4] != null) {
            iteration = (int) result[4].getX();
            rowStep = (int) result[4].getY();
        }

        // 停止模式
        Point2D[] stopRowPoints = findVertices(row, height, width, rowStep, iteration, STOP_PATTERN);
        placeResults(result, stopRowPoints, RIGHT_ROW_INDEXES);
        return result;
    }


}
