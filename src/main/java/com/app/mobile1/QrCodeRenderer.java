/*
 * Draws a QR code bitmap with rounded finder patterns and an optional centred logo. generateQrCode
 * encodes content with MatrixWriter and fills the bitmap with the border colour. It then paints
 * each dark module outside the three finder areas as a square, draws each finder with
 * drawCornerRounds at bounds from QrCodeLayout, and finally calls drawLogo.
 * QrCodeLayout.fromContent gets the same size and margin as the encoder, so its finder rectangles
 * line up with the drawn grid. generateQrCodeWithLogo is a black-on-white shortcut with error
 * correction H. Any exception is logged, and null is returned.
 */
package com.app.mobile1;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.EncodeHintType;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import androidx.annotation.ColorInt;

import java.util.EnumMap;
import java.util.Map;

/**
 * Helper class responsible for drawing QR Code bitmaps.
 */
public class QrCodeRenderer {

    // Static nested enums
    public enum Corner {
        /**
         * One value per finder position; QR codes carry finders in only these three corners.
         */
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT
    }

    /**
     * Draws three nested rounded squares, each centred in the outer one and with corner radius 28%
     * of its side. The outer square (side size) uses outerPaint, the 5-module middle uses
     * innerPaint and the 3-module inner uses outerPaint, which gives a ring pattern.
     */
    public static void drawCornerRounds(Canvas canvas, Paint outerPaint, Paint innerPaint, float left, float top, float size, QrCodeLayout layout, Corner corner) {
        Path outerPath = new Path();
        Path middlePath = new Path();
        Path innerPath = new Path();
        if (corner == Corner.TOP_LEFT) {
            float outerRadius = size * 0.28f;
            // Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left, so here
            // only the top-right corner stays square.
            outerPath.addRoundRect(new RectF(left, top, left + size, top + size), new float[]{outerRadius, outerRadius, 0.0f, 0.0f, outerRadius, outerRadius, outerRadius, outerRadius}, Path.Direction.CW);
            canvas.drawPath(outerPath, outerPaint);
            // E.g. moduleSize 10 and size 70 give a middle square of 50 at offset 10 and an inner
            // square of 30 at offset 20.
            float middleSize = layout.moduleSize * 5;
            float middleOffset = (size - middleSize) / 2.0f;
            float middleLeft = left + middleOffset;
            float middleTop = top + middleOffset;
            float middleRadius = middleSize * 0.28f;
            middlePath.addRoundRect(new RectF(middleLeft, middleTop, middleLeft + middleSize, middleTop + middleSize), new float[]{middleRadius, middleRadius, 0.0f, 0.0f, middleRadius, middleRadius, middleRadius, middleRadius}, Path.Direction.CW);
            canvas.drawPath(middlePath, innerPaint);
            float innerSize = layout.moduleSize * 3;
            float innerOffset = (size - innerSize) / 2.0f;
            float innerLeft = left + innerOffset;
            float innerTop = top + innerOffset;
            float innerRadius = 0.28f * innerSize;
            innerPath.addRoundRect(new RectF(innerLeft, innerTop, innerLeft + innerSize, innerTop + innerSize), new float[]{innerRadius, innerRadius, 0.0f, 0.0f, innerRadius, innerRadius, innerRadius, innerRadius}, Path.Direction.CW);
        } else if (corner == Corner.TOP_RIGHT) {
            float outerRadius = size * 0.28f;
            // For the top-right finder only the top-left corner stays square.
            outerPath.addRoundRect(new RectF(left, top, left + size, top + size), new float[]{0.0f, 0.0f, outerRadius, outerRadius, outerRadius, outerRadius, outerRadius, outerRadius}, Path.Direction.CW);
            canvas.drawPath(outerPath, outerPaint);
            float middleSize = layout.moduleSize * 5;
            float middleOffset = (size - middleSize) / 2.0f;
            float middleLeft = left + middleOffset;
            float middleTop = top + middleOffset;
            float middleRadius = middleSize * 0.28f;
            middlePath.addRoundRect(new RectF(middleLeft, middleTop, middleLeft + middleSize, middleTop + middleSize), new float[]{0.0f, 0.0f, middleRadius, middleRadius, middleRadius, middleRadius, middleRadius, middleRadius}, Path.Direction.CW);
            canvas.drawPath(middlePath, innerPaint);
            float innerSize = layout.moduleSize * 3;
            float innerOffset = (size - innerSize) / 2.0f;
            float innerLeft = left + innerOffset;
            float innerTop = top + innerOffset;
            float innerRadius = 0.28f * innerSize;
            innerPath.addRoundRect(new RectF(innerLeft, innerTop, innerLeft + innerSize, innerTop + innerSize), new float[]{0.0f, 0.0f, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius}, Path.Direction.CW);
        } else if (corner == Corner.BOTTOM_LEFT) {
            float outerRadius = size * 0.28f;
            // For the bottom-left finder only the bottom-right corner stays square.
            outerPath.addRoundRect(new RectF(left, top, left + size, top + size), new float[]{outerRadius, outerRadius, outerRadius, outerRadius, 0.0f, 0.0f, outerRadius, outerRadius}, Path.Direction.CW);
            canvas.drawPath(outerPath, outerPaint);
            float middleSize = layout.moduleSize * 5;
            float middleOffset = (size - middleSize) / 2.0f;
            float middleLeft = left + middleOffset;
            float middleTop = top + middleOffset;
            float middleRadius = middleSize * 0.28f;
            middlePath.addRoundRect(new RectF(middleLeft, middleTop, middleLeft + middleSize, middleTop + middleSize), new float[]{middleRadius, middleRadius, middleRadius, middleRadius, 0.0f, 0.0f, middleRadius, middleRadius}, Path.Direction.CW);
            canvas.drawPath(middlePath, innerPaint);
            float innerSize = layout.moduleSize * 3;
            float innerOffset = (size - innerSize) / 2.0f;
            float innerLeft = left + innerOffset;
            float innerTop = top + innerOffset;
            float innerRadius = 0.28f * innerSize;
            innerPath.addRoundRect(new RectF(innerLeft, innerTop, innerLeft + innerSize, innerTop + innerSize), new float[]{innerRadius, innerRadius, innerRadius, innerRadius, 0.0f, 0.0f, innerRadius, innerRadius}, Path.Direction.CW);
        } else {
            // Any other value, including null, draws nothing.
            return;
        }
        // The inner square is drawn last, in outerPaint, on top of the middle ring.
        canvas.drawPath(innerPath, outerPaint);
    }

    public static void drawLogo(Canvas canvas, Bitmap logo, int size, Paint paint) {
        // The logo takes 22% of size and the frame adds 2%, centred. E.g. size 500 gives logo 110,
        // border 10 and offset (500 − 120) / 2 = 190, so the frame spans 190 to 310.
        float logoSize = ((float) size) * 0.22f;
        float border = ((float) size) * 0.02f;
        float offset = (((float) size) - (logoSize + border)) / 2.0f;
        RectF frame = new RectF(offset, offset, (logoSize + border) + offset, logoSize + border + offset);
        canvas.drawRect(frame, paint);
        float inset = border / 2.0f;
        // Each edge is inset by half the border (5 px in the example), so the logo lands at 195 to
        // 305. A null source rect scales the whole logo bitmap into that box.
        canvas.drawBitmap(logo, (Rect) null, new RectF(frame.left + inset, frame.top + inset, frame.right - inset, frame.bottom - inset), (Paint) null);
    }

    /**
     * backColorDefault fills the outer and inner finder squares and frontColorDefault the data
     * modules. borderColorDefault covers the background, the finder middle ring and the logo
     * frame. Null or empty content returns null.
     */
    public static Bitmap generateQrCode(String content, int size, ErrorCorrectionLevel errorCorrectionLevel, Bitmap logo, @ColorInt int backColorDefault, @ColorInt int frontColorDefault, @ColorInt int borderColorDefault) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            // Margin 1 is also passed to QrCodeLayout.fromContent; the two must match or the
            // finder rectangles drift off the grid.
            hints.put(EncodeHintType.MARGIN, 1);
            QrCodeLayout layout = QrCodeLayout.fromContent(content, size, errorCorrectionLevel, 1);
            BaseModel matrix = new MatrixWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // The matrix width is used as the cell count on both axes.
            int moduleCount = matrix.getWidth();
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);

            Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            cornerPaint.setColor(backColorDefault);
            cornerPaint.setStyle(Paint.Style.FILL);

            Paint modulePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            modulePaint.setColor(frontColorDefault);
            modulePaint.setStyle(Paint.Style.FILL);

            Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setColor(borderColorDefault);
            backgroundPaint.setStyle(Paint.Style.FILL);

            // E.g. size 500 and 25 modules give 20 px cells. A float division keeps non-integer
            // cell sizes.
            float cellSize = ((float) size) / ((float) moduleCount);
            canvas.drawRect(0.0f, 0.0f, (float) size, (float) size, backgroundPaint);

            for (int row = 0; row < moduleCount; row++) {
                for (int col = 0; col < moduleCount; col++) {
                    // Finder pattern areas are drawn separately with rounded corners
                    boolean inFinder = true;
                    // A cell is skipped when it lies in the top-left block below codeSize on both
                    // axes. It is also skipped from column topRightFinder.left rightward in rows
                    // below codeSize, and from row bottomLeftFinder.top downward in columns below
                    // codeSize.
                    if ((col >= layout.codeSize || row >= layout.codeSize) && (col < layout.topRightFinder.left || row >= layout.codeSize) && (col >= layout.codeSize || row < layout.bottomLeftFinder.top)) {
                        inFinder = false;
                    }
                    if (!inFinder && matrix.get(col, row)) {
                        float cellLeft = 0.0f + (((float) col) * cellSize);
                        float cellTop = 0.0f + (((float) row) * cellSize);
                        canvas.drawRect(cellLeft, cellTop, cellLeft + cellSize, cellTop + cellSize, modulePaint);
                    }
                }
            }
            Rect topLeft = layout.codeBounds;
            // Finders are drawn after the modules, over the cells that were left empty.
            drawCornerRounds(canvas, cornerPaint, backgroundPaint, (float) topLeft.left, (float) topLeft.top, (float) layout.finderPatternSize, layout, Corner.TOP_LEFT);
            Rect topRight = layout.topRightFinder;
            drawCornerRounds(canvas, cornerPaint, backgroundPaint, (float) topRight.left, (float) topRight.top, (float) layout.finderPatternSize, layout, Corner.TOP_RIGHT);
            Rect bottomLeft = layout.bottomLeftFinder;
            drawCornerRounds(canvas, cornerPaint, backgroundPaint, (float) bottomLeft.left, (float) bottomLeft.top, (float) layout.finderPatternSize, layout, Corner.BOTTOM_LEFT);

            if (logo != null) {
                // The logo is drawn last, over the central modules. Error correction H in
                // generateQrCodeWithLogo leaves redundancy to recover the covered modules.
                drawLogo(canvas, logo, size, backgroundPaint);
            }
            return result;
        } catch (Exception e) {
            Log.e("QRCodeGenerator", "generateQRCode: ", e);
            return null;
        }
    }

    public static Bitmap generateQrCodeWithLogo(String content, Bitmap logo, int size) {
        // Black finders and modules on white.
        return generateQrCode(content, size, ErrorCorrectionLevel.H, logo, Color.BLACK, Color.BLACK, Color.WHITE);
    }

}
