package com.app.mobile1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws an avatar from text: the text in white, centred on a blue disc (shape 1) or square.
 */
public class AvatarBitmapUtil {
    public static final int SIZE = 120;

    public static Bitmap createTextAvatar(String text, int shape) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x3D, 0x7B, 0xF7));
        if (shape == 1) {
            canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
        } else {
            canvas.drawRect(0, 0, SIZE, SIZE, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(SIZE / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, SIZE / 2f, SIZE / 2f - (metrics.ascent + metrics.descent) / 2, paint);
        return bitmap;
    }
}
