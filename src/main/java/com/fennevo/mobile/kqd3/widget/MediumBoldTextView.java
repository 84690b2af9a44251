/*
 * Draws its text in synthetic bold by setting the paint's fake-bold flag just before each normal
 * draw.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends AppCompatTextView {

    public MediumBoldTextView(@NonNull Context context) {
        super(context);
    }

    public MediumBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The flag is set before super.onDraw so the same pass that draws the text uses it; if no
     * paint is returned, the text draws unchanged.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Paint tp = getPaint();
        if (tp != null) {
            tp.setFakeBoldText(true);
        }
        super.onDraw(canvas);
    }

}
