/*
 * Draws a horizontal track with one or more highlighted value ranges, a thumb drawable at both
 * ends of each range, and a row of evenly spaced labels beneath. Styling and the preset min and
 * max come from XML attributes in the constructor, and setProgress(List) turns each range into
 * fractions of that preset span and stores them for onDraw. Label x offsets are computed lazily
 * during drawing by computeTickPositions and cached in tickPositions until onSizeChanged clears
 * them. The first label's measured width is shared by measuring, tick layout and drawing, and half
 * of it indents the track so the end labels centre on its ends.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.Logger2;
import com.app.mobile1.StyleableRes;

import java.util.ArrayList;
import java.util.List;

public class RangeSeekBar extends View {

    public Drawable thumbDrawable;
    public int thumbHeight;
    public int thumbWidth;

    public GradientDrawable progressDrawable;
    public GradientDrawable progressDefaultDrawable;
    public int progressHeight;

    public Paint textPaint;
    /**
     * Holds the bounds of the first mark label once measured; onMeasure uses its height, and
     * computeTickPositions treats a zero width as not measurable.
     */
    public Rect textBounds = new Rect();
    /**
     * Smallest allowed max minus min for a range, in the same units as progressMin and
     * progressMax; setProgress(Range) widens narrower ranges to it.
     */
    public float minGap = 0;
    public float progressMin;
    public float progressMax;
    /**
     * After setProgress each range holds fractions of the preset span, 0 at progressMin and 1 at
     * progressMax, which onDraw multiplies by the track width.
     */
    public List<Range> progressList = new ArrayList<>();

    public CharSequence[] markTextArray;
    public int markCount;
    public float firstTextWidth;
    public int markTextSize;
    public int markTextMargin;
    /**
     * X offsets of each label centre, measured from firstTextHalfWidth; null until computed, and
     * reset on every size change.
     */
    public int tickPositions[];
    public int markTextColor;
    public float firstTextHalfWidth;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Dimension defaults such as 12 and 19 are raw pixels, since getDimensionPixelSize returns
        // the default unchanged when the attribute is absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.RangeSeekBar);
        ColorStateList progressColorStateList = typedArray.getColorStateList(StyleableRes.RangeSeekBar_progress_color);
        ColorStateList progressDefaultColorStateList = typedArray.getColorStateList(StyleableRes.RangeSeekBar_progress_default_color);
        progressHeight = typedArray.getDimensionPixelSize(StyleableRes.RangeSeekBar_progress_height, 12);
        thumbDrawable = typedArray.getDrawable(StyleableRes.RangeSeekBar_thumb_drawable);
        thumbHeight = typedArray.getDimensionPixelSize(StyleableRes.RangeSeekBar_thumb_height, 12);
        thumbWidth = typedArray.getDimensionPixelSize(StyleableRes.RangeSeekBar_thumb_width, 12);
        markTextColor = typedArray.getColor(StyleableRes.RangeSeekBar_mark_text_color, 0xff888888);
        markTextMargin = typedArray.getDimensionPixelSize(StyleableRes.RangeSeekBar_mark_text_margin, 19);
        markTextSize = typedArray.getDimensionPixelSize(StyleableRes.RangeSeekBar_mark_text_size, 12);
        markTextArray = typedArray.getTextArray(StyleableRes.RangeSeekBar_mark_text_array);
        // Bounds are read as integers and kept as floats for the fraction math in setProgress.
        progressMin = typedArray.getInt(StyleableRes.RangeSeekBar_progress_min, 0);
        progressMax = typedArray.getInt(StyleableRes.RangeSeekBar_progress_max, 100);

        typedArray.recycle();

        textPaint = new Paint();

        if (markTextArray == null) {
            markTextArray = new CharSequence[0];
        }
        markCount = markTextArray.length;
        textPaint = new Paint();
        textPaint.setTextSize(markTextSize);
        // Only the first label is measured; its width sets both the track indent and the space
        // left for spacing the ticks.
        if (markCount != 0) {
            textPaint.getTextBounds(markTextArray[0].toString(), 0, markTextArray[0].length(), textBounds);
            firstTextWidth = textBounds.width();
            firstTextHalfWidth = firstTextWidth / 2.f;
        }


        progressDrawable = new GradientDrawable();
        if (progressColorStateList != null) {
            progressDrawable.setColor(progressColorStateList);
            // A corner radius of half the track height gives the track rounded ends.
            progressDrawable.setCornerRadius(progressHeight / 2.0F);
        }

        progressDefaultDrawable = new GradientDrawable();
        if (progressDefaultColorStateList != null) {
            progressDefaultDrawable.setColor(progressDefaultColorStateList);
            progressDefaultDrawable.setCornerRadius(progressHeight / 2.0F);
        }

        // Supplies two sample ranges so the layout preview shows filled segments.
        if (isInEditMode()) {
            List<Range> pairList = new ArrayList<>();
            pairList.add(new Range(0, 15));
            pairList.add(new Range(60, 75));
            setProgress(pairList);
        }
    }

    private void setProgress(Range range) {

        // Swaps the ends if they are given reversed, so Range(75, 60) becomes 60 to 75.
        float lower = Math.min(range.min, range.max);
        range.max = Math.max(range.min, range.max);
        range.min = lower;
        // Widens toward the side with more room: with bounds 0 to 100, minGap 10 and range 40 to
        // 45, the room on the left (40) is not greater than the room on the right (55), so max
        // becomes 50.
        if (range.max - range.min < minGap) {
            if (range.min - progressMin > progressMax - range.max) {
                range.min = range.max - minGap;
            } else {
                range.max = range.min + minGap;
            }
        }
        // These checks run after widening, so a gap that pushes an end past the preset bounds
        // throws here.
        if (range.min < progressMin) {
            throw new IllegalArgumentException("setProgress() min < (preset min - offsetValue) . #min:" + range.min + " #preset min:" + progressMin);
        }
        if (range.max > progressMax) {
            throw new IllegalArgumentException("setProgress() max > (preset max - offsetValue) . #max:" + range.max + " #preset max:" + progressMax);
        }

        // convert both ends to fractions of the preset range
        float rangeValue = progressMax - progressMin;
        // With bounds 0 to 100, the range 60 to 75 becomes 0.6 to 0.75; the Range object passed in
        // is overwritten with these fractions.
        range.min = Math.abs(range.min - progressMin) / rangeValue;
        range.max = Math.abs(range.max - progressMin) / rangeValue;
    }

    public final void computeTickPositions() {
        // Labels are spread over the width minus one first-label width, which equals the track
        // length onDraw uses when half the label is wider than half the thumb.
        float availableSpace = getMeasuredWidth() - firstTextWidth;
        if (availableSpace <= 0) {
            Logger2.log("未获取到宽度数据");
            return;
        }
        if (markCount == 0) {
            return;
        }

        if (textBounds.width() == 0) {
            return;
        }

        // Cached positions are reused while their length still matches markCount; onSizeChanged
        // sets the array to null so that a new width forces recomputation.
        if (tickPositions == null || tickPositions.length != markCount) {
            tickPositions = new int[markCount];
        } else {
            return;
        }

        // For width 500, a first label 20 wide and 5 labels, the gap is 480 / 4 = 120, giving 0,
        // 120, 240, 360 and 480. With a single label the gap is infinite, and 0 times infinity is
        // NaN, which casts to 0.
        float itemGap = availableSpace / (markCount - 1f);
        for (int i = 0; i < markCount; i++) {
            tickPositions[i] = (int) (i * itemGap);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        computeTickPositions();

        float progressCentreY = progressHeight / 2f;
        float thumbCentreY = thumbHeight / 2f;
        float thumbCentreX = thumbWidth / 2f;
        float progressWidth;
        // The track is inset by the larger of half the first label and half the thumb, so end
        // thumbs and labels are not clipped.
        if (firstTextHalfWidth > thumbCentreX) {
            progressWidth = getWidth() - firstTextWidth;
        } else {
            progressWidth = getWidth() - thumbCentreX;
        }
        // Centres the track and thumbs on the taller of the two so that both fit below the top
        // edge.
        float centreY = thumbHeight > progressHeight ? thumbCentreY : progressCentreY;

        // draw background track
        progressDefaultDrawable.setBounds((int) Math.max(firstTextHalfWidth, thumbCentreX), (int) (centreY - progressCentreY), (int) (firstTextHalfWidth + progressWidth), (int) (centreY + progressCentreY));
        progressDefaultDrawable.draw(canvas);

        if (progressList != null) {
            for (Range range : progressList) {
                // Example: width 500 and a first label 20 wide give a progressWidth of 480; the
                // range 0.6 to 0.75 spans x 298 to 370, and a 12-pixel thumb is drawn at 292 to
                // 304 and at 364 to 376.
                float minStartX = firstTextHalfWidth + progressWidth * range.min;
                float maxEndX = firstTextHalfWidth + progressWidth * range.max;
                progressDrawable.setBounds((int) minStartX, (int) (centreY - progressCentreY), (int) maxEndX, (int) (centreY + progressCentreY));
                progressDrawable.draw(canvas);

                // A single drawable serves both thumbs because it is given new bounds before each
                // draw.
                if (thumbDrawable != null) {
                    thumbDrawable.setBounds((int) (minStartX - thumbCentreX), (int) (centreY - thumbCentreY), (int) (minStartX + thumbCentreX), (int) (centreY + thumbCentreY));
                    thumbDrawable.draw(canvas);
                    thumbDrawable.setBounds((int) (maxEndX - thumbCentreX), (int) (centreY - thumbCentreY), (int) (maxEndX + thumbCentreX), (int) (centreY + thumbCentreY));
                    thumbDrawable.draw(canvas);
                }
            }
        }

        // draw mark text
        textPaint.setColor(markTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Puts the label baseline below the taller of track and thumb plus the margin; subtracting
        // the negative ascent drops the glyphs below that line, and the descent lifts them back
        // slightly.
        float textY = markTextMargin + Math.max(progressHeight, thumbHeight) - fm.ascent - fm.descent;

        markCount = markTextArray.length;
        // Text is centre-aligned and offset by firstTextHalfWidth, so the first label's left edge
        // sits at x 0.
        for (int i = 0; tickPositions != null && i < markCount; i++) {
            canvas.drawText(markTextArray[i].toString(), firstTextHalfWidth + tickPositions[i], textY, textPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width offered by the parent and ignores the height spec; the height is the
        // taller of track and thumb, plus the margin and the first label's text height, which is
        // zero when there are no labels.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.max(progressHeight, thumbHeight) + markTextMargin + textBounds.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        tickPositions = null;
    }

    public void setProgress(List<Range> progressList) {
        // A null or empty list clears all segments.
        if (progressList == null || progressList.size() == 0) {
            progressList = new ArrayList<>();
        }
        // Each range is converted in place; if one throws, the earlier ones are already converted
        // and the stored list is left as it was.
        for (Range range : progressList) {
            setProgress(range);
        }
        this.progressList = progressList;

        invalidate();
    }


    public static class Range {

        public float min;
        public float max;

        public Range(float min, float max) {
            this.min = min;
            this.max = max;
        }

        public static float getMax(Range range) {
            return range.max;
        }

        /**
         * Assigns max and returns the same value.
         */
        public static float setMax(Range range, float max) {
            range.max = max;
            return max;
        }

    }

}
