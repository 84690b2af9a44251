/*
 * Scrolls a wide background image sideways in an endless loop. The constructor builds a bitmap
 * whose first screen width repeats the source's last screen width, then scrolls to the right end.
 * A handler message moves the view two pixels left, reposts itself and jumps back to the right end
 * on reaching zero. Attaching starts the loop; detaching drops pending messages.
 */
package com.fennevo.mobile.user.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.app.mobile1.DrawableIds2;

public class WaveImageView extends ImageView {

    public int screenWidth;
    public Bitmap waveBitmap;

    public WaveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds2.wave_bg);
        // 取原图末尾一屏宽拼到开头，使循环滚动时首尾衔接
        Bitmap mJoinBitmap = Bitmap.createBitmap(mBitmap,
                mBitmap.getWidth() - screenWidth, 0,
                screenWidth, mBitmap.getHeight()
        );

        waveBitmap = Bitmap.createBitmap(mBitmap.getWidth() + mJoinBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(waveBitmap);
        canvas.drawBitmap(mJoinBitmap, 0, 0, null);
        canvas.drawBitmap(mBitmap, mJoinBitmap.getWidth(), 0, null);

        setImageBitmap(waveBitmap);
        scrollTo(waveBitmap.getWidth() - screenWidth, 0);
    }


    /**
     * Milliseconds between two-pixel steps.
     */
    public int scrollDelay = 4;

    public final Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                scrollBy(-2, 0);

                if (getScrollX() <= 0) {
                    scrollTo(waveBitmap.getWidth() - screenWidth, 0);
                }
                sendEmptyMessageDelayed(0, scrollDelay);
            }
        }
    };


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        scrollHandler.sendEmptyMessage(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollHandler.removeCallbacksAndMessages(null);
    }
}
