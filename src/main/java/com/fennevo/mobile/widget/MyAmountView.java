/*
 * Draws an amount on one line inside a fixed 36 dp height: an optional leading drawable, then the
 * main text, then a smaller unit text. The constructor reads attributes and builds one paint for
 * the text and one for the unit. onMeasure derives the text and unit widths that onDraw then uses
 * for its layouts, so measuring must come before drawing. applySkin resolves the colour resource
 * into both paints again.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.github.zalsabex.supportappcompat.widget.SkinCompatView;
import com.app.mobile1.StyleableRes;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils4;

public class MyAmountView extends SkinCompatView {

    public Drawable drawable;
    public float drawablePadding = 0;

    public String text = "";
    public String unit = "";
    public int drawableRes = 0;
    /**
     * Colour resource id, kept so applySkin can resolve it again.
     */
    public int textColorRes = ColorIds.qg;
    public int fontRes = 0;
    public int height;
    /**
     * drawableWidth is the slot reserved before the text; textWidth and unitWidth are set in
     * onMeasure.
     */
    public int drawableWidth,textWidth;
    public int unitWidth;
    public float textSize;
    public float unitSize;
    public float unitPadding;

    public TextPaint textPaint;
    public TextPaint unitPaint;

    public MyAmountView(@NonNull Context context) {
        this(context,null);
    }

    public MyAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.MyAmountView, defStyleAttr, 0);
        try {
            drawableRes = array.getResourceId(StyleableRes.MyAmountView_android_drawableLeft, drawableRes);
            int drawableStartId = StyleableRes.MyAmountView_android_drawableStart;
            // drawableStart, when present, overrides drawableLeft.
            if (array.hasValue(drawableStartId)) {
                drawableRes = array.getResourceId(drawableStartId, 0);
            }
            textColorRes = array.getResourceId(StyleableRes.MyAmountView_android_textColor,textColorRes);
            CharSequence text = array.getText(StyleableRes.MyAmountView_android_text);
            if(text != null){
                this.text = text.toString();
            }
            CharSequence unit = array.getText(StyleableRes.MyAmountView_unit);
            if(unit != null){
                this.unit = unit.toString();
            }
            fontRes = array.getResourceId(StyleableRes.MyAmountView_font,fontRes);
            // Unset dimensions default to 2 dp padding, 22 dp text, 10 dp unit and 2 dp unit
            // padding, each truncated to whole pixels.
            drawablePadding = array.getDimensionPixelSize(StyleableRes.MyAmountView_android_drawablePadding, (int)dpToPx(2));
            textSize = array.getDimensionPixelSize(StyleableRes.MyAmountView_android_textSize, (int)dpToPx(22));
            unitSize = array.getDimensionPixelSize(StyleableRes.MyAmountView_unitSize, (int)dpToPx(10));
            unitPadding = array.getDimensionPixelSize(StyleableRes.MyAmountView_unitPadding, (int)dpToPx(2));
        } catch (Exception e) {
            Log.e("TAG", "MyAmountView: ", e);
        } finally {
            array.recycle();
        }
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(resolveColor(textColorRes));
        // A font is applied only when validResId keeps the id; a result of 0 keeps the default
        // typeface.
        if(validResId(fontRes) != 0){
            textPaint.setTypeface(ResourcesCompat.getFont(context, fontRes));
        }
        textPaint.setTextSize(textSize);

        unitPaint = new TextPaint();
        unitPaint.setAntiAlias(true);
        unitPaint.setColor(resolveColor(textColorRes));
        if(validResId(fontRes) != 0){
            unitPaint.setTypeface(ResourcesCompat.getFont(context, fontRes));
        }
        unitPaint.setTextSize(unitSize);

        // The drawable slot is 36 dp wide even with no drawable, so the text always starts at 36
        // dp plus drawablePadding.
        this.height = (int) dpToPx(36);
        this.drawableWidth = (int) dpToPx(36);
        int absRes = validResId(this.drawableRes);
        if(absRes != 0){
            this.drawable = ColorUtils4.getDrawable(context, absRes);
            if(this.drawable != null){
                this.drawable.setBounds(0,0,this.drawableWidth,this.height);
            }
        }
    }

    /**
     * Returns 0 for ids whose hex form starts with 1, such as ids in the framework's 0x01xxxxxx
     * range, whose leading zero toHexString drops; other ids, including 0, are returned unchanged.
     */
    public final int validResId(int res){
        final String hexString = Integer.toHexString(res);
        return hexString.startsWith("1") ? 0 : res;
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * An id that validResId rejects yields opaque black; the layout editor reads the colour
     * straight from the Context.
     */
    public final int resolveColor(int colorId){
        if(validResId(colorId) == 0){
            return Color.parseColor("#000000");
        }
        if (isInEditMode()) {
            return getContext().getColor(colorId);
        } else {
            return ColorUtils3.getColor(getContext(), colorId);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(this.drawable != null){
            this.drawable.draw(canvas);
        }
        // textWidth comes from onMeasure; before the first measure it is 0.
        StaticLayout textLayout = StaticLayout.Builder
                .obtain(text, 0, text.length(), textPaint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setMaxLines(1)
                .setIncludePad(false).build();
        float textStartX = drawableWidth + drawablePadding;
        // Centres the text block vertically in the fixed height.
        float textStartY = (height - textLayout.getHeight()) / 2f;

        canvas.save();
        canvas.translate(textStartX, textStartY);
        textLayout.draw(canvas);
        canvas.restore();


        StaticLayout unitLayout = StaticLayout.Builder
                .obtain(unit, 0, unit.length(), unitPaint, unitWidth)
                .setMaxLines(1)
                .setIncludePad(false).build();
        // The unit follows the text's drawn width plus unitPadding.
        float unitStartX = textStartX + textLayout.getLineWidth(0) + unitPadding;
        // Places the unit near the text's lower edge: with height 36, text height 26 and unit
        // height 12, the text spans 5 to 31, and the unit starts at 31-15 = 16, ending 3 px above
        // the text's bottom.
        float unitStartY = ((height + textLayout.getHeight())/2f) - (1.25f*unitLayout.getHeight());

        canvas.save();
        canvas.translate(unitStartX, unitStartY);
        unitLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widths are rounded up to whole pixels and stored for onDraw.
        textWidth = (int) Math.ceil(textPaint.measureText(text));
        unitWidth = (int) Math.ceil(unitPaint.measureText(unit));
        // Ignores the parent's specs: the width sums the drawable slot, both paddings and both
        // text widths, and the height is the fixed 36 dp.
        setMeasuredDimension((int) (drawableWidth+unitPadding+drawablePadding+textWidth+unitWidth),height);
    }

    @Override
    public void applySkin() {
        // Resolves textColorRes into both paints, then lets the base class apply its skin.
        textPaint.setColor(resolveColor(textColorRes));
        unitPaint.setColor(resolveColor(textColorRes));
        super.applySkin();
    }
}
