/*
 * Computes where a QR code and its finder regions fall inside a square image of a given pixel
 * size. fromContent encodes the text with ZXing only to learn the module count. It then derives a
 * whole-pixel module size and a centering offset, and builds rectangles for the top-left,
 * top-right and bottom-left finder areas. The constructor just stores the results in final fields.
 */
package com.app.mobile1;

import android.graphics.Rect;

import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

/**
 * 二维码布局参数。
 */
public class QrCodeLayout {
    /**
     * 码模块尺寸(像素)
     */
    public final int moduleSize;
    /**
     * 码模块数
     */
    public final int moduleCount;
    /**
     * 码边框模块数
     */
    public final int quietZone;
    /**
     * 码边框尺寸(像素)
     */
    public final int quietZonePx;
    /**
     * 定位点尺寸(像素)
     */
    public final int finderPatternSize;
    /**
     * 单元格尺寸(像素)
     */
    public final int cellSize;
    /**
     * 定位区域尺寸(像素)
     */
    public final int codeSize;
    /**
     * 码的偏移(像素)
     */
    public final int offsetX;
    public final int offsetY;

    public final Rect codeBounds;
    public final Rect topRightFinder;
    public final Rect bottomLeftFinder;

    public QrCodeLayout(int moduleSize, int moduleCount, int quietZone, int quietZonePx, int finderPatternSize, int cellSize, int codeSize, int offsetX, int offsetY, Rect codeBounds, Rect topRightFinder, Rect bottomLeftFinder) {
        this.moduleSize = moduleSize;
        this.moduleCount = moduleCount;
        this.quietZone = quietZone;
        this.quietZonePx = quietZonePx;
        this.finderPatternSize = finderPatternSize;
        this.cellSize = cellSize;
        this.codeSize = codeSize;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.codeBounds = codeBounds;
        this.topRightFinder = topRightFinder;
        this.bottomLeftFinder = bottomLeftFinder;
    }

    /**
     * 根据内容计算二维码的布局参数。
     */
    public static QrCodeLayout fromContent(String content, int pixelSize, ErrorCorrectionLevel errorCorrectionLevel, int quietZone) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        hints.put(EncodeHintType.MARGIN, quietZone);
        int moduleCount = Encoder.encode(content, errorCorrectionLevel, hints).getMatrix().getWidth();
        // The module size fits the code plus a quiet zone on each side and is never below 1. A
        // 21-module matrix in 300 px with quietZone 4 gives 300/(21+8)=10.
        int moduleSize = Math.max(1, pixelSize / (moduleCount + quietZone * 2));

        // Centers the matrix alone, without its quiet zone: (300-21*10)/2=45. The same value is
        // used for both axes because the image is square.
        int offsetX = (pixelSize - moduleCount * moduleSize) / 2;
        int offsetY = offsetX;
        int finderPatternSize = moduleSize * 7;
        int cellSize = moduleSize;
        // A 7-module finder plus 2 modules gives 9, so with the numbers above codeBounds spans 45
        // to 135 on both axes.
        int codeSize = moduleSize * (7 + 2);

        Rect codeBounds = new Rect(offsetX, offsetY,
                offsetX + codeSize, offsetY + codeSize);
        // Starts 7 modules in from the right edge: left is 45+14*10=185 and right is
        // 45+12*10+90=255, so the rect is 7 modules wide. It runs 45 to 135 vertically, so 9
        // modules tall. bottomLeftFinder repeats this with the axes swapped.
        Rect topRightFinder = new Rect(offsetX + (moduleCount - 7) * moduleSize, offsetY,
                offsetX + (moduleCount - 9) * moduleSize + codeSize, offsetY + codeSize);
        Rect bottomLeftFinder = new Rect(offsetX, offsetY + (moduleCount - 7) * moduleSize,
                offsetX + codeSize, offsetY + (moduleCount - 9) * moduleSize + codeSize);
        return new QrCodeLayout(moduleSize, moduleCount, quietZone, quietZone * moduleSize, finderPatternSize, cellSize, codeSize, offsetX, offsetY, codeBounds, topRightFinder, bottomLeftFinder);
    }
}
