/*
 * Draws a match timeline strip for one list row: a bar split into two halves with a gap between
 * them, a tick every 5 minutes, a gradient fill up to the elapsed minute, a gap block labelled
 * "H", and event icons above the bar for the host and below it for the guest. initAttributes reads
 * sizes and colours once, then loadResources decodes the icons and sets up the paints.
 * setEventData stores the elapsed seconds and both event lists and schedules a redraw. onDraw then
 * calls drawTimeline, drawHostHeader and drawEvents in that order, and each one recomputes the
 * same geometry from padding, baseLeft, the insets and the current width.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.MatchEventBean;
import com.app.mobile1.AppContext2;
import com.app.mobile1.ArcViewAttrs;
import com.app.mobile1.ColorUtil;
import com.app.mobile1.Refreshable;
import com.app.mobile1.AppConfig;
import com.app.mobile1.AppLogger;
import com.app.mobile1.DensityUtils;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.ColorRes7;

/**
 * 比分列表中每条数据的事件component
 */
public class ScoreListEventView extends View implements Refreshable {

    public Paint strokePaint = new Paint();
    public Paint gridPaint = new Paint();
    public Paint halfBgPaint = new Paint();
    public Paint whitePaint = new Paint();
    public Paint fillPaint = new Paint();
    public Paint timeLinePaint = new Paint();
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Paint bitmapPaint = new Paint();
    /**
     * Set here but not read by any drawing method in this class.
     */
    public float startOffset = 0;
    /**
     * 比分事件主队logo
     */
    public Bitmap hostLogo;
    /**
     * 比分事件客队logo
     */
    public Bitmap awayLogo;
    /**
     * 视图高度
     */
    public float maxHeight = 40;
    /**
     * logo的宽高
     */
    public float imageHeight = 14;
    /**
     * 刻度线的宽度
     */
    public float strokeWidth = 1;
    /**
     * 刻度线高度
     */
    public float timeScaleHeight = 6;
    /**
     * 控件内容左边距
     */
    public float contentPaddingLeft = 9;
    /**
     * 控件内容右边距
     */
    public float contentPaddingRight = 9;
    /**
     * 中间文案字号
     */
    public float midFieldTextSize = 10;
    /**
     * 中间文案颜色
     */
    public int midFieldTextColor = 0;
    /**
     * 中间文案宽度
     */
    public float midTextWidth = 0;
    /**
     * 中间文案高度
     */
    public float midTextHeight = 0;
    /**
     * 时间条背景色
     */
    public int timeBgColor = 0;
    /**
     * 上半场渐变色的起始颜色
     */
    public int firstHalfStartColor = 0;
    /**
     * 上半场渐变色的结束颜色
     */
    public int firstHalfEndColor = 0;
    /**
     * 下半场渐变色的起始颜色
     */
    public int secondHalfStartColor = 0;
    /**
     * 下半场渐变色的结束颜色
     */
    public int secondHalfEndColor = 0;
    /**
     * 刻度线颜色
     */
    public int timeScaleColor = ColorRes7.white;
    /**
     * Colour resource id for the base ticks, resolved at draw time through resolveColor;
     * timeScaleColor also holds a resource id and colours the progress ticks.
     */
    public int timeScaleColorRes = ColorRes7.time_scale_line;
    public int halfFieldColorRes = ColorRes7.time_bar_bg;
    /**
     * Decoded once in loadResources; drawBitmapAt skips any icon that is still null.
     */
    public Bitmap goalIcon = null;
    public Bitmap yellowCardIcon = null;
    public Bitmap assistIcon = null;
    public Bitmap substitutionIcon = null;
    public Bitmap redCardIcon = null;
    public Bitmap varIcon = null;
    public Bitmap injuryIcon = null;
    public Bitmap secondYellowIcon = null;
    public Bitmap cornerIcon = null;
    public Bitmap ownGoalIcon = null;
    public Bitmap penaltyIcon = null;
    /**
     * Elapsed match time in seconds; drawTimeline rounds it up to whole minutes and caps it at 90.
     */
    public long elapsedSeconds = 0;
    /**
     * Bar thickness in pixels, fixed to 6dp in initAttributes.
     */
    public int barHeight = 0;
    /**
     * 事件数据
     */
    public MatchEventBean matchEvents;
    /**
     * 赛程统计条距离控件左边的距离
     */
    public int leftInset = 0;
    /**
     * 赛程统计条距离控件右边的距离
     */
    public int rightInset = 0;
    /**
     * 中间缝隙的宽度
     */
    public float midGapWidth = 0f;
    /**
     * 中间区域的宽度
     */
    public float midAreaWidth = 0f;
    /**
     * 控件顶部与内容的间隔
     */
    public int extraTop;
    /**
     * 距离父布局视图的左边距
     */
    public int baseLeft;

    /**
     * With null attrs, obtainStyledAttributes holds no values, so every attribute read takes its
     * fallback.
     */
    public ScoreListEventView(Context context) {
        super(context);
        initAttributes(null);
    }

    public ScoreListEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ScoreListEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }


    /**
     * 解析属性赋值
     *
     * @param attrs 属性集合
     */
    public final void initAttributes(AttributeSet attrs) {
        // The TypedArray must be recycled once all reads are done.
        TypedArray ta = getContext().obtainStyledAttributes(
                attrs, ArcViewAttrs.ScoreListEventView);
        strokeWidth = ta.getDimension(
                ArcViewAttrs.ScoreListEventView_score_time_view_timeScaleWidth, 1F);
        timeScaleHeight = ta.getDimension(
                ArcViewAttrs.ScoreListEventView_score_time_view_timeScaleHeight, 6f);
        midGapWidth = ta.getDimension(
                ArcViewAttrs.ScoreListEventView_score_time_view_textWidth, 24f);
        contentPaddingLeft = ta.getDimension(
                ArcViewAttrs.ScoreListEventView_score_time_view_paddingLeft, 9f);
        contentPaddingRight = ta.getDimension(
                ArcViewAttrs.ScoreListEventView_score_time_view_paddingRight, 9F);
        imageHeight = ta.getDimension(
                ArcViewAttrs.ScoreListEventView_score_time_view_imageHeight, 14f);
        midFieldTextSize = ta.getDimensionPixelSize(ArcViewAttrs.ScoreListEventView_score_time_view_midFieldTextSize, 10);
        midFieldTextColor = ta.getColor(ArcViewAttrs.ScoreListEventView_score_time_view_midFieldTextColor,
                AppContext2.getColor(ColorRes7.mid_field_text));
        timeBgColor = ta.getColor(ArcViewAttrs.ScoreListEventView_score_time_view_timeBgColor, AppContext2.getColor(ColorRes7.time_bg));
        firstHalfStartColor = ta.getColor(ArcViewAttrs.ScoreListEventView_score_time_view_firstHalfStartBgColor,
                AppContext2.getColor(ColorRes7.half_start_bg));
        firstHalfEndColor = ta.getColor(ArcViewAttrs.ScoreListEventView_score_time_view_firstHalfEndBgColor, AppContext2.getColor(ColorRes7.half_end_bg));
        secondHalfStartColor = ta.getColor(ArcViewAttrs.ScoreListEventView_score_time_view_secondHalfStartBgColor,
                AppContext2.getColor(ColorRes7.half_start_bg));
        secondHalfEndColor = ta.getColor(ArcViewAttrs.ScoreListEventView_score_time_view_secondHalfEndBgColor, AppContext2.getColor(ColorRes7.half_end_bg));
        timeScaleColorRes = ta.getResourceId(ArcViewAttrs.ScoreListEventView_score_time_view_timeScaleColor,
                timeScaleColorRes);
        // getResourceId is used for both colour fields, so they keep resource ids that
        // resolveColor turns into colours later.
        timeScaleColor = ta.getResourceId(ArcViewAttrs.ScoreListEventView_score_time_view_timeScaleColor,
                timeScaleColor);
        ta.recycle();

        // These dp sizes are assigned after the attributes are read, so midGapWidth and
        // strokeWidth end up with the fixed 12dp and 1dp whatever the attributes held.
        barHeight = DensityUtils.dp2px(6f);
        leftInset = DensityUtils.dp2px(8f);
        rightInset = DensityUtils.dp2px(8f);
        baseLeft = 0;
        DensityUtils.dp2px(16f);
        extraTop = DensityUtils.dp2px(16f);
        midGapWidth = DensityUtils.dp2px(12f);
        midAreaWidth = DensityUtils.dp2px(12f);
        strokeWidth = DensityUtils.dp2px(1f);
        // loadResources must come after the reads above, because it uses strokeWidth, timeBgColor,
        // the text size and colour, and the colour resource ids.
        loadResources();
        clearEventData();
    }

    /**
     * 移除比分数据
     */
    public final void clearEventData() {
        // With matchEvents null, drawEvents draws no icons, while the bar and progress are still
        // drawn.
        matchEvents = null;
    }

    /**
     * 绘制一条条数据对比分进行描述
     */
    public final void drawEvents(Canvas canvas) {
        // Host events and guest events are placed with the same horizontal mapping and differ only
        // in their vertical position.
        if (canvas == null)
            return;
        int i;
        float eventY;
        float eventX;
        int eventId;
        //绘制主队事件
        float decor = getPaddingLeft() + baseLeft + leftInset;
        float barTop = getPaddingTop() + extraTop;
        float barLength = getWidth() - decor - getPaddingRight() - rightInset;
        if (matchEvents != null && matchEvents.hostEvents != null) {
            for (i = 0; i < matchEvents.hostEvents.size(); i++) {
                MatchEventBean.EventBean eventBean = matchEvents.hostEvents.get(i);
                int time = eventBean.time;
                // Seconds round up to whole minutes: 1830 s gives ceil(30.5) = 31.
                float eventTime = (float) Math.ceil(time * 1.0f / 60);
                AppLogger.debug("ScoreListEvent", "hostEvents--->eventBean=" + eventBean + ", minute=" + eventTime);
                // Host icons sit 1dp below the top padding, above the bar, which starts extraTop
                // lower.
                eventY = getPaddingTop() + DensityUtils.dp2px(1f);
                if (eventTime <= 45) {
                    // First-half minute t maps across the left half. At 400px wide with density 2:
                    // decor 16, barLength 368, gap 24, half 172, so t = 31 gives 172 × 31 / 45 +
                    // 16 ≈ 134.5.
                    eventX = (barLength - midGapWidth) / 2 * (eventTime / 45) + decor;
                    eventId = eventBean.eventId;
                    drawEventIcon(canvas, eventId, eventX, eventY);
                } else if (eventTime <= 90) {
                    // Second-half minutes start after the gap: with the same numbers, t = 60 gives
                    // 16 + 172 + 24 + 172 × 15 / 45 ≈ 269.3. Minutes above 90 fall through both
                    // branches and are not drawn.
                    eventX = decor + (barLength - midGapWidth) / 2 +
                            midGapWidth +
                            (barLength - midGapWidth) / 2 * ((eventTime - 45) / 45);
                    eventId = eventBean.eventId;
                    drawEventIcon(canvas, eventId, eventX, eventY);
                }
            }
        }
        if (matchEvents != null && matchEvents.guestEvents != null) {
            for (i = 0; i < matchEvents.guestEvents.size(); i++) {
                MatchEventBean.EventBean eventBean = matchEvents.guestEvents.get(i);
                int time = eventBean.time;
                float eventTime = (float) Math.ceil(time * 1.0f / 60);
                AppLogger.debug("ScoreListEvent", "guestEvents--->eventBean=" + eventBean + ", minute=" + eventTime);
                // Guest icons go 4dp below the bar's bottom edge.
                eventY = barTop + barHeight + DensityUtils.dp2px(4f);
                if (eventTime <= 45) {
                    eventX = (barLength - midGapWidth) / 2 * (eventTime / 45) + decor;
                    eventId = eventBean.eventId;
                    drawEventIcon(canvas, eventId, eventX, eventY);
                } else if (eventTime <= 90) {
                    eventX = decor + (barLength - midGapWidth) / 2 +
                            midGapWidth +
                            (barLength - midGapWidth) / 2 * ((eventTime - 45) / 45);
                    eventId = eventBean.eventId;
                    drawEventIcon(canvas, eventId, eventX, eventY);
                }
            }
        }
    }

    /**
     * 绘制事件相关图标
     */
    public final void drawEventIcon(Canvas canvas, int eventId, float x, float y) {
        // The icon's left edge is drawn 4dp left of the event position; near the bar start, a
        // negative value is replaced by 2dp.
        float imgWidth = x - DensityUtils.dp2px(4f);
        if (imgWidth < 0) {
            imgWidth = DensityUtils.dp2px(2f);
        }
        // Each recognised id selects one preloaded icon; an id matched by none of these checks
        // draws nothing.
        if (eventId == 9)
            drawBitmapAt(canvas, goalIcon, imgWidth, y);
        if (eventId == 30)
            drawBitmapAt(canvas, penaltyIcon, imgWidth, y);
        if (eventId == 40)
            drawBitmapAt(canvas, secondYellowIcon, imgWidth, y);
        if (eventId == 99)
            drawBitmapAt(canvas, ownGoalIcon, imgWidth, y);
        if (eventId == 8)
            drawBitmapAt(canvas, cornerIcon, imgWidth, y);
        if (eventId == 22)
            drawBitmapAt(canvas, assistIcon, imgWidth, y);
        if (eventId == 18)
            drawBitmapAt(canvas, yellowCardIcon, imgWidth, y);
        if (eventId == 21)
            drawBitmapAt(canvas, substitutionIcon, imgWidth, y);
        if (eventId == 23)
            drawBitmapAt(canvas, redCardIcon, imgWidth, y);
        if (eventId == 34)
            drawBitmapAt(canvas, injuryIcon, imgWidth, y);
        if (eventId == 26)
            drawBitmapAt(canvas, varIcon, imgWidth, y);
    }

    /**
     * 绘制标识
     *
     * @param canvas 绘画
     * @param bitmap 资源图
     * @param left   左边距
     * @param top    上边距
     */
    public final void drawBitmapAt(Canvas canvas, Bitmap bitmap, float left, float top) {
        // A bitmap that failed to decode, or was never set, is skipped rather than drawn.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, left, top, bitmapPaint);
        }
    }


    /**
     * 绘制中场分隔及中间文案
     *
     * @param canvas 绘画
     */
    public final void drawHostHeader(Canvas canvas) {
        // Paints the gap between the halves as a solid block. onDraw calls this after
        // drawTimeline, so a progress fill past minute 45, which runs through the gap, is covered
        // there.
        if (canvas == null)
            return;
        float decor = getPaddingLeft() + baseLeft + leftInset;
        float barLength = getWidth() - decor - getPaddingRight() - rightInset;
        float scaleLineLeft;
        float scaleLineTop;
        float scaleLineRight;
        float scaleLineBottom;
        // A new Paint is created on every draw; its colour depends only on the night-mode flag.
        Paint paint = new Paint();
        scaleLineLeft = (barLength - midGapWidth) / 2 + decor;
        scaleLineTop = getPaddingTop() + extraTop;
        scaleLineRight = scaleLineLeft + midGapWidth;
        scaleLineBottom = getPaddingTop() + extraTop + barHeight;
        // The gap colour follows AppConfig's night-mode flag, with one fixed colour per mode.
        paint.setColor(Color.parseColor((AppConfig.getInstance().isNightMode()) ? "#28272e" : "#ffffff"));
        RectF rectF = new RectF(scaleLineLeft,
                scaleLineTop,
                scaleLineRight,
                scaleLineBottom);
        canvas.drawRect(rectF, paint);
        // Centres the measured "H" horizontally on the bar. Its baseline sits midTextHeight below
        // the bar top.
        float hostTextLeft = decor + (getWidth() - getPaddingRight() - rightInset - decor) / 2 - midTextWidth / 2;
        float hostTextTop = getPaddingTop() + extraTop + midTextHeight;
        canvas.drawText("H", hostTextLeft, hostTextTop, textPaint);
    }

    /**
     * 绘制比分进度数据
     *
     * @param canvas 绘画
     */
    public final void drawTimeline(Canvas canvas) {
        // Draws, in order: the two half backgrounds, the base ticks, the progress fill, then the
        // highlighted ticks over the elapsed part.
        if (canvas == null)
            return;
        //绘制赛程统计条形
        float decor = getPaddingLeft() + baseLeft + leftInset;
        float barTop = getPaddingTop() + extraTop;
        float barLength = getWidth() - decor - getPaddingRight() - rightInset;
        float scaleLineLeft;
        float scaleLineTop;
        float scaleLineRight;
        float scaleLineBottom;
        int time;
        float timeScaleInterval;
        scaleLineLeft = decor;
        scaleLineTop = barTop;
        // The first-half background runs from decor to the gap's left edge, (barLength -
        // midGapWidth) / 2 + decor.
        scaleLineRight = barLength / 2 + decor - midGapWidth / 2;
        scaleLineBottom = getPaddingTop() + extraTop + barHeight;
        halfBgPaint.setColor(resolveColor(halfFieldColorRes));
        RectF mScoreTimeGridRectF = new RectF(scaleLineLeft,
                scaleLineTop,
                scaleLineRight,
                scaleLineBottom);
        canvas.drawRect(mScoreTimeGridRectF, halfBgPaint);
        // The second-half background starts midGapWidth after the first half ends and reaches the
        // right inset.
        scaleLineLeft = barLength / 2 + decor - midGapWidth / 2 +
                midGapWidth;
        scaleLineTop = getPaddingTop() + extraTop;
        scaleLineRight = getWidth() - getPaddingRight() - rightInset;
        scaleLineBottom = getPaddingTop() + extraTop + barHeight;
        RectF mScoreTimeGapRectF = new RectF(scaleLineLeft,
                scaleLineTop,
                scaleLineRight,
                scaleLineBottom);
        canvas.drawRect(mScoreTimeGapRectF, halfBgPaint);
        float scaleStartX = getPaddingLeft() + baseLeft + leftInset;
        scaleLineTop = getPaddingTop() + extraTop;
        // Each half spans 45 minutes in 9 intervals, so one interval is 5 minutes; with a 172px
        // half it is about 19.1px.
        timeScaleInterval = (barLength - midGapWidth) / 2 / 9;
        float degree;
        gridPaint.setColor(resolveColor(timeScaleColorRes));
        // Each tick's bottom end is shifted right by half a dp, rounded up, which gives the line a
        // slight slant.
        float strokeTransX = (float) Math.ceil(DensityUtils.dp2px(1f) / 2);
        // n runs from 1 to 8, so ticks mark the inner boundaries at 5 to 40 minutes and none are
        // drawn at the half's ends.
        for (int n = 1; n < 9; n++) {
            scaleLineLeft = scaleStartX + n * timeScaleInterval;
            scaleLineRight = scaleLineLeft + strokeTransX;
            scaleLineBottom = scaleLineTop + barHeight;
            canvas.drawLine(scaleLineLeft, scaleLineTop, scaleLineRight, scaleLineBottom, gridPaint);
        }
        scaleStartX = getPaddingLeft() + baseLeft + leftInset +
                (barLength - midGapWidth) / 2 +
                midGapWidth;
        for (int n = 1; n < 9; n++) {
            scaleLineLeft = scaleStartX + n * timeScaleInterval;
            scaleLineRight = scaleLineLeft + strokeTransX;
            scaleLineBottom = scaleLineTop + barHeight;
            canvas.drawLine(scaleLineLeft, scaleLineTop, scaleLineRight, scaleLineBottom, gridPaint);
        }
        // The progress fill uses whole elapsed minutes, capped at 90 so it never passes the bar
        // end.
        float eventTime = (float) Math.ceil(elapsedSeconds * 1.0f / 60);
        if (eventTime > 90)
            eventTime = 90;
        Path whiteTimeScalePath = new Path();
        Paint whiteTimeScalePaint = new Paint();
        whiteTimeScalePaint.setAntiAlias(true);
        whiteTimeScalePaint.setStyle(Paint.Style.FILL);
        if (eventTime > 45) {
            scaleLineLeft = getPaddingLeft() + baseLeft + leftInset;
            scaleLineTop = getPaddingTop() + extraTop;
            // Past minute 45 the fill width adds the gap: t = 60 gives 60 / 90 × 344 + 24 ≈ 253.3,
            // so it ends at 269.3, the same x drawEvents uses for minute 60.
            degree = (eventTime / 90) * (barLength - midGapWidth) + midGapWidth;
            whiteTimeScalePath.moveTo(scaleLineLeft, scaleLineTop);
            whiteTimeScalePath.lineTo(scaleLineLeft + degree, scaleLineTop);
            whiteTimeScalePath.lineTo(scaleLineLeft + degree, scaleLineTop + barHeight);
            whiteTimeScalePath.lineTo(scaleLineLeft, scaleLineTop + barHeight);
            whiteTimeScalePath.close();
            Shader shader = createGradient(scaleLineLeft, scaleLineTop, scaleLineLeft + degree, scaleLineTop + barHeight);
            whiteTimeScalePaint.setShader(shader);
        } else if (eventTime <= 45) {
            scaleLineLeft = getPaddingLeft() + baseLeft + leftInset;
            scaleLineTop = getPaddingTop() + extraTop;
            // Up to minute 45 only the left half is filled: t = 30 gives 172 × 30 / 45 ≈ 114.7; t
            // = 0 gives an empty path.
            degree = (barLength - midGapWidth) / 2 * (eventTime / 45);
            whiteTimeScalePath.moveTo(scaleLineLeft, scaleLineTop);
            whiteTimeScalePath.lineTo(scaleLineLeft + degree, scaleLineTop);
            whiteTimeScalePath.lineTo(scaleLineLeft + degree, scaleLineTop + barHeight);
            whiteTimeScalePath.lineTo(scaleLineLeft, scaleLineTop + barHeight);
            whiteTimeScalePath.close();
            Shader shader = createGradient(scaleLineLeft, scaleLineTop, scaleLineLeft + degree, scaleLineTop + barHeight);
            whiteTimeScalePaint.setShader(shader);
        }
        canvas.drawPath(whiteTimeScalePath, whiteTimeScalePaint);
        float x;
        float startX;
        float startY;
        float stopX;
        float stopY;
        float y;
        startX = getPaddingLeft() + baseLeft + leftInset;
        startY = getPaddingTop() + extraTop;
        gridPaint.setColor(resolveColor(timeScaleColor));
        strokeTransX = (float) Math.ceil(DensityUtils.dp2px(1f) / 2);
        // Counts the first-half ticks to highlight: t = 23 gives ceil(4.6) = 5, so the loop draws
        // n = 1 to 4 (the 5- to 20-minute ticks). Past minute 45 all 8 are drawn.
        if (eventTime <= 45) {
            time = (int) Math.ceil(eventTime / 5);
        } else {
            time = 9;
        }
        for (int n = 1; n < time; n++) {
            stopX = startX + timeScaleInterval * n;
            x = startX + timeScaleInterval * n;
            x += strokeTransX;
            // Even ticks run from the bar top down 4dp; odd ticks run from 2dp below the top to
            // the bar's bottom, so the highlighted ticks alternate in length.
            if (n % 2 == 0) {
                y = startY;
                stopY = startY + DensityUtils.dp2px(4f);
            } else {
                y = startY + DensityUtils.dp2px(2f);
                stopY = y + barHeight -
                        DensityUtils.dp2px(2f);
            }
            canvas.drawLine(stopX, y, x, stopY, gridPaint);
        }
        time = 0;
        if (eventTime > 45) {
            // Second-half ticks are counted the same way from minute 45 and capped at 9: t = 90
            // gives 9, so all 8 are drawn.
            time = (int) Math.ceil((eventTime - 45) / 5);
            if (time > 9)
                time = 9;
        }
        startX = getPaddingLeft() + baseLeft + leftInset
                + (barLength - midGapWidth) / 2
                + midGapWidth;
        for (int n = 1; n < time; n++) {
            stopX = startX + timeScaleInterval * n;
            x = startX + timeScaleInterval * n;
            x += strokeTransX;
            if (n % 2 == 0) {
                y = startY;
                stopY = startY + DensityUtils.dp2px(4f);
            } else {
                y = startY + DensityUtils.dp2px(2f);
                stopY = y + barHeight -
                        DensityUtils.dp2px(2f);
            }
            canvas.drawLine(stopX, y, x, stopY, gridPaint);
        }
    }

    /**
     * 颜色的获取赋值
     *
     * @param resColor 颜色res值
     * @return 颜色值
     */
    public final int resolveColor(int resColor) {
        // Every colour held as a resource id passes through here at draw time, so a change in the
        // colour the context resolves shows up on the next redraw.
        return ColorUtil.getColor(getContext(), resColor);
    }

    /**
     * 获取文字的高度
     *
     * @param tPaint 属性
     * @return float
     */
    public float getTextHeight(Paint tPaint) {
        // Ascent is negative and descent positive, so the sum is their difference in size: ascent
        // -9.3 and descent 2.4 give 6.9.
        return Math.abs(tPaint.ascent() + tPaint.descent());
    }

    /**
     * 设置渐变色
     *
     * @param startX 渐变色的起始x线
     * @param startY 渐变色的起始y线
     * @param endX   渐变色的结束x线
     * @param endY   渐变色的结束y线
     * @return 渐变色组合
     */
    public final LinearGradient createGradient(float startX, float startY, float endX, float endY) {
        // The fill shades from the progress_start colour at (startX, startY) to progress_end at
        // (endX, endY). drawTimeline passes the fill's own bounds, so the gradient stretches with
        // the elapsed length; CLAMP repeats the end colours beyond those points.
        int startColor = ColorUtil.getColor(getContext(), ColorRes7.progress_end);
        int endColor = ColorUtil.getColor(getContext(), ColorRes7.progress_start);
        return new LinearGradient(startX, startY, endX, endY, endColor, startColor, Shader.TileMode.CLAMP);
    }

    /**
     * 加载数据
     */
    public final void loadResources() {
        //赛程进度比分事件
        goalIcon = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_event_goal);
        // Each view instance decodes its own copy of every icon.
        yellowCardIcon = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_event_yellow_card);
        penaltyIcon = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_event_penalty);
        secondYellowIcon = BitmapFactory.decodeResource(getResources(), DrawableRes3.ic_event_second_yellow);
        ownGoalIcon = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_event_own_goal);
        cornerIcon = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_event_corner);
        assistIcon = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_event_assist);
        substitutionIcon = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_event_substitution);
        redCardIcon = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_event_red_card);
        varIcon = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_event_var);
        injuryIcon = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_event_injury);

        //初始化赛程进度
        whitePaint.setColor(AppContext2.getColor(ColorRes7.white));
        whitePaint.setAntiAlias(true);
        whitePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(resolveColor(timeScaleColor));
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
        gridPaint.setColor(resolveColor(timeScaleColorRes));
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.FILL);
        halfBgPaint.setColor(timeBgColor);
        halfBgPaint.setAntiAlias(true);
        halfBgPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        timeLinePaint.setAntiAlias(true);
        timeLinePaint.setStyle(Paint.Style.FILL);
        // The size and colour must be set before "H" is measured below, because midTextWidth and
        // midTextHeight depend on them.
        textPaint.setTextSize(midFieldTextSize);
        textPaint.setColor(midFieldTextColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        midTextWidth = textPaint.measureText("H");
        midTextHeight = getTextHeight(textPaint);
        bitmapPaint.setAntiAlias(true);
    }

    /**
     * postInvalidate schedules the redraw on the UI thread, so this may also be called from other
     * threads.
     */
    public void setEventData(long singleEventTime, MatchEventBean matchEvents) {
        this.elapsedSeconds = singleEventTime;
        this.matchEvents = matchEvents;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制赛程进度数据
        drawTimeline(canvas);
        //绘制中场分隔
        drawHostHeader(canvas);
        //绘制事件比分数据
        drawEvents(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring is left to View's default handling.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 客队logo的赋值
     *
     * @param awayLogo 客队logo
     */
    public void setAwayLogo(Bitmap awayLogo) {
        // A null logo is replaced with the default team logo decoded from resources, so awayLogo
        // ends up non-null as long as that resource decodes.
        if (awayLogo == null) {
            this.awayLogo = BitmapFactory.decodeResource(getContext().getResources(), DrawableRes3.ic_team_logo_default);
        } else {
            this.awayLogo = awayLogo;
        }
    }

    /**
     * 主队logo的赋值
     *
     * @param hostLogo 主队logo
     */
    public void setHostLogo(Bitmap hostLogo) {
        // Same fallback as setAwayLogo: a null host logo becomes the default team logo.
        if (hostLogo == null) {
            this.hostLogo = BitmapFactory.decodeResource(getContext().getResources(), DrawableRes3.ic_team_logo_default);
        } else {
            this.hostLogo = hostLogo;
        }
    }

    @Override
    public void refresh() {
        // invalidate must run on the UI thread; setEventData uses postInvalidate for off-thread
        // callers.
        invalidate();
    }
}
