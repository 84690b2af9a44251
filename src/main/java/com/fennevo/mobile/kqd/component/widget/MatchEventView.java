/*
 * Draws a football match timeline: a horizontal time axis with 15-minute labels, a shaded band up
 * to the elapsed time, event icons above the axis for team 1 and below it for other teams, and
 * filled curves rising above or dropping below the axis for each run of same-team events. setData
 * loads the progress and derives the match duration, label count and shootout placement. onLayout
 * fixes startX, endX and the label spacing. onDraw then maps seconds to x positions and calls the
 * helpers in a fixed order: bar, axis, icons, curves. Pixel sizes computed once in initialize are
 * shared by every helper.
 */
package com.fennevo.mobile.kqd.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;

import com.github.zalsabex.supportappcompat.widget.SkinCompatView;
import com.fennevo.mobile.baselib.api.data.FootballMatchEventProgress;
import com.fennevo.mobile.baselib.api.data.FootballMatchEventProgressList;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ListUtils;
import com.app.mobile1.AppConfig;
import com.app.mobile1.CurveUtils;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.ColorRes7;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MatchEventView extends SkinCompatView {
    /**
     * Starts as an empty progress object so onDraw can run before setData; setData replaces it
     * only with a non-null value.
     */
    public FootballMatchEventProgress progress = new FootballMatchEventProgress();

    public int endX;   // 时间轴终点
    public int startX;   // 起始x坐标
    public int viewWidth;  // 视图宽度
    public int labelCount;
    /**
     * Denominator of every time-to-x conversion; setData sets it to 5400 or 10800 seconds and adds
     * 900 when there is a shootout, so onDraw never divides by zero.
     */
    public int matchDuration = 90 * 60; // 比赛总时长:秒
    /**
     * Filled by setData from the last event in the list; onDraw turns it into the progress marker
     * position.
     */
    public long timePlayed = 0L; // 当前已进行的时间:秒
    public int labelSpacing; // 时间刻度间距
    public int labelTextHeight; // 刻度文字高
    public int injuryLabelWidth; // 伤停文字宽度
    public int bottomIconOffset; // 比赛事件集合Y坐标偏移值
    public int topIconOffset; // 比赛事件集合Y坐标偏移值
    public int iconSize; // 事件图标大小
    public int markerHalfHeight; // 时间轴标志点一半高
    public int eventScale;  // 事件在轴上纵向刻度
    public int centerY;  // Y坐标
    public int strokeWidthPx = 0;//画笔描边宽度
    public int barInset; // 柱子内边距

    public Context context;  // 上下文
    public Paint gridPaint; //时间轴网格画笔
    public Paint textPaint; //时间轴文字画笔
    public Paint alertPaint;
    public Paint statusPaint;
    public Paint strokePaint;

    public Drawable goalIcon; //进球
    public Drawable penaltyIcon; //点球
    public Drawable yellowCardIcon; //黄牌
    public Drawable redCardIcon; //红牌
    public Drawable substitutionIcon; //换人
    public Drawable extraIcon; // 伤停补时
    public Drawable ownGoalIcon; //乌龙
    public Drawable varIcon; //VAR争议

    /**
     * Minute buckets already used in the current drawEventCurves pass; cleared at the start of
     * each pass, so the filtering is redone on every frame.
     */
    public List<Integer> shownMinutes = new ArrayList<>(); // 已显示的事件分钟列表

    public boolean hasShootout = false; // 是否存在点球决胜
    public boolean showTimeline = true;

    public LifecycleHandler handler;
    public LifecycleOwner lifecycleOwner;

    /**
     * Redraws and then reposts itself one second later, so once posted it refreshes the view every
     * second until it is removed from the handler.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
            handler.postDelayed(this, 1000);
        }
    };

    public MatchEventView(Context context) {
        this(context, null);
    }

    public MatchEventView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchEventView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void setMatchTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
        if (timePlayed > 5400L) {
            matchDuration = 5400 * 80;
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example 10dp at density 3.0
     * gives 30. Returns 0 while context is null.
     */
    public final int dpToPx(float dp) {
        if (context == null) {
            return 0;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void drawEventCurves(Canvas canvas) {
        List<FootballMatchEventProgressList> eventLists = new LinkedList<>();
        shownMinutes.clear();
        Random random = new Random();

        // Events missing x or y get a fixed per-type height percentage in xy, which then wins over
        // x*y below; the value is written into the event object, so it persists across frames.
        for (FootballMatchEventProgressList event : progress.getList()) {
            if ((event.getX() == 0) || (event.getY() == 0)) {
                switch (event.getTypeId()) {
                    case 8:
                        event.setXy(100);
                        break;
                    case 9:
                        event.setXy(71);
                        break;
                    case 26:
                        event.setXy(80);
                        break;
                    case 27:
                        event.setXy(20);
                        break;
                    case 28:
                        event.setXy(41);
                        break;
                    case 127:
                        event.setXy(21);
                        break;
                    case 128:
                        event.setXy(51);
                        break;
                    case 129:
                        event.setXy(61);
                        break;
                    default:
                        break;
                }
            }

            // 根据过滤规则筛选要显示的事件
            if (shouldShowEvent(event)) {
                // Only the first event of each minute takes part in the curves.
                eventLists.add(event);
            }
        }

        //拐点直接画曲线
        Paint cantoInflectionPaint = new Paint();
        Paint cantoInflectionPaint2 = new Paint();

        cantoInflectionPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.highlight));
        cantoInflectionPaint2.setColor(ColorUtils3.getColor(getContext(), ColorRes7.away_curve));

        List<List<PointF>> pointFList = new ArrayList<>();
        List<List<PointF>> pointFList2 = new ArrayList<>();

        // Consecutive events of the same team build one polyline; a change of team closes one
        // polyline and opens the next.
        FootballMatchEventProgressList lastLgEvent = null;
        for (int i = 0; i < eventLists.size(); i++) {
            FootballMatchEventProgressList event = eventLists.get(i);

            // Integer scaling onto the axis; for example startX 9, endX 609 and 2700 of 5400
            // seconds give 9 + 2700*600/5400 = 309.
            int realX = startX + event.getTimePlayed() * (endX - startX) / matchDuration;

            int kEventScale;
            // xy is a percentage of eventScale; otherwise x and y are both treated as percentages
            // and multiplied, e.g. x 50, y 40 and eventScale 60 give 50*40*60/10000 = 12.
            if (event.getXy() != 0) {
                kEventScale = event.getXy() * eventScale / 100;
            } else {
                kEventScale = event.getX() * event.getY() * eventScale / 10000;
            }

            // Caps the height at centerY minus 25dp, which is 23dp with the 48dp centerY set in
            // initialize.
            if (kEventScale > centerY - ScreenUtils.dpToPx(25f)) {
                kEventScale = centerY - ScreenUtils.dpToPx(25f);
            }

            // Team 2 points go below the axis (larger y); every other team value is plotted above
            // it.
            if (lastLgEvent != null && lastLgEvent.getTeam() == event.getTeam()) {
                if (event.getTeam() == 2) {
                    if (ListUtils.isEmpty(pointFList2)) {
                        pointFList2.add(new ArrayList<>());
                    }
                    pointFList2.get(pointFList2.size() - 1)
                            .add(new PointF(realX, centerY + kEventScale));
                } else {
                    if (ListUtils.isEmpty(pointFList)) {
                        pointFList.add(new ArrayList<>());
                    }
                    pointFList.get(pointFList.size() - 1)
                            .add(new PointF(realX, centerY - kEventScale));
                }
            } else {
                // The other team's last polyline is closed with an axis point halfway between its
                // last x and this event, and the new polyline starts at that same point, so both
                // filled shapes meet there; e.g. last x 100 and this event at x 140 give (120,
                // centerY).
                if (event.getTeam() == 2) {
                    ArrayList<PointF> pointFS = new ArrayList<>();
                    if (!ListUtils.isEmpty(pointFList)) {
                        List<PointF> lastList = CurveUtils.INSTANCE.last(pointFList);
                        float midX = (int) ((realX + CurveUtils.INSTANCE.last(lastList).x) / 2.0f);
                        lastList.add(new PointF(midX, centerY));
                        pointFS.add(new PointF(midX, centerY));
                    }
                    pointFS.add(new PointF(realX, centerY + kEventScale));
                    pointFList2.add(pointFS);
                } else {
                    ArrayList<PointF> pointFS = new ArrayList<>();
                    if (!ListUtils.isEmpty(pointFList2)) {
                        List<PointF> lastList = CurveUtils.INSTANCE.last(pointFList2);
                        float midX = (int) ((realX + CurveUtils.INSTANCE.last(lastList).x) / 2.0f);
                        lastList.add(new PointF(midX, centerY));
                        pointFS.add(new PointF(midX, centerY));
                    }
                    pointFS.add(new PointF(realX, centerY - kEventScale));
                    pointFList.add(pointFS);
                }
            }

            lastLgEvent = event;
        }

        Path path;
        // Each polyline becomes its own closed path: upper lists use the highlight color, team 2
        // lists the away_curve color.
        for (List<PointF> pointFS : pointFList) {
            path = new Path();
            drawCurve(canvas, path, cantoInflectionPaint, pointFS, true);
        }

        for (List<PointF> pointFS : pointFList2) {
            path = new Path();
            drawCurve(canvas, path, cantoInflectionPaint2, pointFS, false);
        }

        if (strokePaint == null) {
            strokePaint = new Paint();
        }

        strokePaint.setStrokeWidth(dpToPx(1f));
        strokePaint.setFakeBoldText(true);

        progress.getMatchStatus();
    }

    public final void drawProgressBar(Canvas canvas, float progressX) {
        // 背景色
        alertPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.progress_background));
        // The elapsed part is drawn as two rects reaching markerHalfHeight above and below the
        // axis; the bar band drawn next covers their inner part, so with the sizes from initialize
        // (33dp against 20dp minus 4dp) only their outer parts stay visible.
        canvas.drawRect(startX, centerY - markerHalfHeight,
                progressX, centerY, alertPaint);

        alertPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.progress_background));
        canvas.drawRect(startX, centerY,
                progressX, centerY + markerHalfHeight, alertPaint);

        // Band color follows the app-wide night mode flag, read on every draw.
        alertPaint.setColor(AppConfig.getInstance().isNightMode() ? ColorUtils3.getColor(getContext(), ColorRes7.bar_background_dark) :
                ColorUtils3.getColor(getContext(), ColorRes7.bar_background_light));
        // Extends past endX by injuryLabelWidth, the same right limit used to clamp icons in
        // drawEventIcons.
        canvas.drawRect(startX, centerY - eventScale + barInset, endX + injuryLabelWidth,
                centerY + eventScale - barInset, alertPaint);

        // 画分隔线
        alertPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.axis_divider));
        canvas.drawLine(startX, centerY, endX + injuryLabelWidth, centerY, alertPaint);
    }

    /**
     * 绘制所有事件图标
     */
    public final void drawEventIcons(Canvas canvas) {
        // 记录上一次绘制的坐标
        float lastX1 = 0;
        float lastX2 = 0;

        // Each team keeps its own last drawn x because its icons sit in their own row; an icon
        // that would come too close to the previous one of its team is pushed right.
        int minDistanceBetweenEvents = dpToPx(7f); // 事件之间最小间距

        for (int i = 0; i < progress.getList().size(); i++) {
            FootballMatchEventProgressList event = progress.getList().get(i);
            Drawable icon = getEventIcon(event.getTypeId(), event.getTypeName());

            if (icon != null) {
                // Integer product and division give the offset, e.g. 600*1800/5400 = 200.
                float calculatedX = (endX - startX) * event.getTimePlayed() / matchDuration;
                float drawX;

                if (event.getTeam() == 1) {
                    // A previous x of 0 counts as no previous icon, so the first icon is never
                    // moved; otherwise an icon closer than the minimum goes exactly the minimum
                    // after the last one (last 200, calculated 205, minimum 21 give 221), and
                    // since the moved x becomes the new reference, a burst of events cascades
                    // rightwards.
                    if (lastX1 != 0 && (calculatedX - lastX1) < minDistanceBetweenEvents) {
                        drawX = lastX1 + minDistanceBetweenEvents;
                    } else {
                        drawX = calculatedX;
                    }
                    lastX1 = drawX;
                } else {
                    if (lastX2 != 0 && (calculatedX - lastX2) < minDistanceBetweenEvents) {
                        drawX = lastX2 + minDistanceBetweenEvents;
                    } else {
                        drawX = calculatedX;
                    }
                    lastX2 = drawX;
                }

                int x = (int) drawX;
                // 绘制坐标对齐
                int left = x;
                int right = x + iconSize;
                // An icon that would overflow the right limit is pinned flush against it and keeps
                // its full iconSize width.
                if (right > endX + injuryLabelWidth) {
                    left = endX + injuryLabelWidth - iconSize;
                    right = endX + injuryLabelWidth;
                }


                int top, bottom;
                // Team 1 icons sit in a row near the top of the view; every other team value uses
                // a row below centerY.
                if (event.getTeam() == 1) {
                    top = topIconOffset + barInset;
                    bottom = topIconOffset + iconSize + barInset;
                } else {
                    top = centerY + bottomIconOffset - barInset;
                    bottom = centerY + bottomIconOffset + iconSize - barInset;
                }

                icon.setBounds(left, top, right, bottom);
                icon.draw(canvas);
            }
        }
    }

    /**
     * Draws labelCount labels at labelSpacing steps reading 0, 15, 30 and so on, replaces the
     * half-time, full-time and shootout labels with special text, then draws the vertical progress
     * marker at progressX.
     */
    public final void drawTimeAxis(Canvas canvas, float progressX) {
        gridPaint.setColor(0xFFE7E9EF);

        for (int i = 0; i < labelCount; i++) {
            String label = String.valueOf(i * 15);
            String extraInfo = label + "`";

            float labelWidth = textPaint.measureText(label);
            // x is the tick line position: half a plain label width after the label's start.
            float x = i * labelSpacing + (labelWidth / 2);
            float offsetX = 0;

            // Index 3 is always the 45 label; it shows the first-half injury text if there is any,
            // otherwise HT.
            if (i == 3) {
                extraInfo = !TextUtils.isEmpty(progress.getTimeInjuryAdd45())
                        && label.equals("45") ? progress.getTimeInjuryAdd45() : "HT";
                // Shifts a wider replacement text left so it stays centred on the tick; a label 10
                // wide replaced by text 30 wide gives offsetX 10.
                offsetX = (textPaint.measureText(extraInfo) / 2) - (labelWidth / 2);
            }

            if (label.equals("90")) {
                if (!TextUtils.isEmpty(progress.getTimeInjuryAdd90()) && extraInfo.contains("90")) {
                    extraInfo = progress.getTimeInjuryAdd90();
                    offsetX = (textPaint.measureText(extraInfo) / 2) - (labelWidth / 2);
                }
            }

            if (hasShootout && i == labelCount - 1) {
                extraInfo = "End";
                offsetX = (textPaint.measureText(extraInfo) / 2) - (labelWidth / 2);
            }

            // overtimeCount is the last regular label, one before End when there is a shootout;
            // like index 3 it is highlighted once progressX reaches its tick, but there only the
            // text color changes.
            int overtimeCount = labelCount - 1;
            if (hasShootout) {
                overtimeCount = overtimeCount - 1;
            }

            if (i == 3 && progressX >= x) {
                gridPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.highlight));
                textPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.highlight));
            } else if (i == overtimeCount && progressX >= x) {
                textPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.highlight));
            } else {
                gridPaint.setColor(AppConfig.getInstance().isNightMode() ? 0x14FFFFFF : 0xFFE0E5EE);
                textPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.axis_text));
            }

            canvas.drawText(extraInfo, labelSpacing * i - offsetX, labelTextHeight + 5, textPaint);
            canvas.drawLine(x, centerY - markerHalfHeight, x, centerY + markerHalfHeight, gridPaint);
        }

        // The progress marker is only visible when the match status is 2; otherwise it is drawn
        // transparent.
        if (progress.getMatchStatus() == 2) {
            statusPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.highlight));
        } else {
            statusPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.transparent));
        }

        canvas.drawLine(progressX, centerY - markerHalfHeight,
                progressX, centerY + markerHalfHeight, statusPaint);
    }

    /* 根据事件类型获取对应图标 */
    public final Drawable getEventIcon(int typeId, String typeDesc) {
        // Unknown type ids return null, which drawEventIcons treats as no icon; type 138 is loaded
        // from resources on each call, while the others reuse drawables loaded in initialize.
        Drawable icon = null;
        switch (typeId) {
            case 9:
                icon = goalIcon;
                break;
            case 23:
                icon = yellowCardIcon;
                break;
            case 22:
                icon = redCardIcon;
                break;
            case 18:
                icon = substitutionIcon;
                break;
            case 30:
                icon = varIcon;
                break;
            case 21:
                icon = ownGoalIcon;
                break;
            case 138:
                icon = ResourcesCompat.getDrawable(getResources(), DrawableRes2.ic_event_138, null);
                break;
            case 137:
                icon = penaltyIcon;
                break;
            default:
                break;
        }
        return icon;
    }

    /**
     * Height of the tight text bounds; 0 for a null or empty string or a null paint.
     */
    public final int getTextHeight(String str, Paint paint) {
        if (!TextUtils.isEmpty(str) && paint != null) {
            Rect bounds = new Rect();
            paint.getTextBounds(str, 0, str.length(), bounds);
            return bounds.height();
        } else {
            return 0;
        }
    }

    /**
     * Width of the tight text bounds; 0 for a null or empty string or a null paint.
     */
    public final int getTextWidth(String str, Paint paint) {
        if (!TextUtils.isEmpty(str) && paint != null) {
            Rect bounds = new Rect();
            paint.getTextBounds(str, 0, str.length(), bounds);
            return bounds.width();
        } else {
            return 0;
        }
    }

    public final void initialize() {
        // context must be set first, because dpToPx and spToPx return 0 while it is null and every
        // size below would be 0.
        this.context = getContext();
        this.iconSize = dpToPx(10f);
        this.eventScale = dpToPx(20f); //上下事件线纵向幅度
        this.topIconOffset = dpToPx(15f); // 队1事件y坐标
        this.bottomIconOffset = dpToPx(22f); // 队2事件y坐标
        this.markerHalfHeight = dpToPx(33f); //时间轴标志点一半高
        this.strokeWidthPx = dpToPx(1f);
        this.barInset = dpToPx(4f);

        this.gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(0xFFEEEEEE);
        gridPaint.setStrokeWidth(dpToPx(0.7f));

        this.textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFF959DB0);
        textPaint.setTextSize(spToPx(9f));

        this.alertPaint = new Paint();
        alertPaint.setAntiAlias(true);
        alertPaint.setColor(0xFFFF4343);

        this.statusPaint = new Paint();
        statusPaint.setAntiAlias(true);
        statusPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.highlight));
        statusPaint.setStrokeWidth(dpToPx(0.7f));

        this.goalIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds6.ic_event_goal, null);//进球
        this.penaltyIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds6.ic_event_penalty, null);//点球
        this.yellowCardIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds6.ic_event_yellow_card, null); //黄牌
        this.redCardIcon = ResourcesCompat.getDrawable(getResources(), DrawableRes2.ic_event_red_card, null);//红牌
        this.substitutionIcon = ResourcesCompat.getDrawable(getResources(), DrawableRes2.ic_event_substitution, null);//换人
        this.ownGoalIcon = ResourcesCompat.getDrawable(getResources(), DrawableRes2.ic_event_own_goal, null);//乌龙
        this.varIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds6.ic_event_var, null);//VAR争议
        this.extraIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds6.ic_event_extra, null);//伤停补时

        this.centerY = dpToPx(48f); //整体容器中心
        // labelTextHeight becomes the label baseline in drawTimeAxis; injuryLabelWidth, measured
        // from a wide sample label, is the space kept free right of endX.
        labelTextHeight = getTextHeight("90`", textPaint);

        injuryLabelWidth = getTextWidth("1051`", textPaint);
    }

    /* 同一分钟内只显示一个事件 */
    public final boolean shouldShowEvent(FootballMatchEventProgressList event) {
        // Records the minute as a side effect, so call order matters: events at 125 and 170
        // seconds both fall in minute 2 and only the first one seen passes. Icons in
        // drawEventIcons are not filtered by this.
        int minute = event.getTimePlayed() / 60;

        if (shownMinutes.contains(minute)) {
            return false;
        }

        shownMinutes.add(minute);
        return true;
    }

    /* 绘制比赛中柱子拐点 */
    public final void drawCurve(Canvas canvas, Path path, Paint paint, List<PointF> pointFS,
                                boolean up) {
        // Builds a closed filled shape: from the first point's x on the axis, along cubic segments
        // through the control points from CurveUtils, down to the axis at the last point and back
        // to the start.
        if (ListUtils.isEmpty(pointFS)) {
            return;
        }

        PointF start = pointFS.get(0);
        path.moveTo(start.x, centerY);

        List<PointF> restPointFS = CurveUtils.INSTANCE.getControlPoints(pointFS);
        if (restPointFS == null || restPointFS.size() == 0) {
            return;
        } else if (restPointFS.size() == 2) {
            path.lineTo(restPointFS.get(0).x, restPointFS.get(0).y);
            path.lineTo(pointFS.get(1).x, pointFS.get(1).y);
            path.lineTo(pointFS.get(1).x, centerY);
            path.lineTo(start.x, centerY);
            canvas.drawPath(path, paint);
            return;
        }

        if (ListUtils.isEmpty(restPointFS)) {
            return;
        }
        // Control points are used in pairs, pair k ending its segment at event point k+1; a
        // control y at or below 0 or beyond twice centerY is replaced by that end point's y, then
        // all three y values are clamped against centerY for the chosen side, writing into the
        // shared PointF objects.
        for (int i = 0; i < (pointFS.size() * 2) && (restPointFS.size() > i); i = i + 2) {
            PointF restPoint1 = restPointFS.get(i);
            PointF restPoint2 = restPointFS.get(i + 1);

            PointF eventPoint = pointFS.get(i / 2 + 1);
            if (restPoint1.y <= 0 || restPoint1.y > centerY * 2) {
                restPoint1.y = eventPoint.y;
            }
            if (restPoint2.y <= 0 || restPoint2.y > centerY * 2) {
                restPoint2.y = eventPoint.y;
            }

            restPoint1.y = CurveUtils.INSTANCE.clampY(restPoint1.y, centerY, up);
            restPoint2.y = CurveUtils.INSTANCE.clampY(restPoint2.y, centerY, up);
            eventPoint.y = CurveUtils.INSTANCE.clampY(eventPoint.y, centerY, up);

            path.cubicTo(restPoint1.x, restPoint1.y, restPoint2.x, restPoint2.y, eventPoint.x,
                    eventPoint.y);
        }
        path.lineTo(pointFS.get(pointFS.size() - 1).x, centerY);
        path.lineTo(start.x, centerY);
        canvas.drawPath(path, paint);
    }

    /**
     * 设置新的比赛事件数据
     *
     * @param progress 比赛事件数据
     */
    public void setData(FootballMatchEventProgress progress,
                        LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is stored even when progress is null, in which case nothing else
        // changes.
        this.lifecycleOwner = lifecycleOwner;
        if (progress == null) {
            return;
        }

        this.progress = progress;

        // An empty list keeps the earlier duration, labels and elapsed time and skips the redraw.
        if (progress.getList().size() > 0) {
            timePlayed = progress.getList().get(progress.getList().size() - 1).getTimePlayed();

            boolean flag = false;
            // Any listed status code switches to a 180-minute scale with 9 labels; otherwise the
            // scale is 90 minutes with 7 labels.
            for (int i = 0; i < progress.getList().size(); i++) {
                if (progress.getList().get(i).getStatusCode() == 20
                        || progress.getList().get(i).getStatusCode() == 21
                        || progress.getList().get(i).getStatusCode() == 22
                        || progress.getList().get(i).getStatusCode() == 32
                        || progress.getList().get(i).getStatusCode() == 33
                        || progress.getList().get(i).getStatusCode() == 34) {
                    matchDuration = 90 * 60 * 2;
                    flag = true;
                    break;
                }
                matchDuration = 90 * 60;
            }

            int shootoutOffset = 20;
            hasShootout = false;
            // 根据统计结束状态调整比赛时长
            for (int i = 0; i < progress.getList().size(); i++) {
                String statusName = progress.getList().get(i).getStatusName();
                // Penalty shootout events are moved past the regular duration, 70 seconds apart
                // starting 20 seconds after it: with 5400 seconds they land at 5420, 5490, 5560
                // and so on, overwriting their times in the event objects.
                if (statusName != null && statusName.equals("点球决胜")) {
                    progress.getList().get(i).setTimePlayed(matchDuration + shootoutOffset);
                    shootoutOffset = shootoutOffset + 70;
                    hasShootout = true;
                }
            }

            labelCount = flag ? 9 : 7;
            // A shootout adds one label and 15 minutes of axis, e.g. 5400 seconds become 6300 with
            // 8 labels from 0 to 105, the last one reading End.
            if (hasShootout) {
                labelCount++;
                matchDuration = matchDuration + 15 * 60;
            }

            // Uses the startX and endX set in onLayout. Before the first layout both are 0, and
            // onLayout recomputes the spacing.
            labelSpacing = (endX - startX) / (labelCount - 1);
            invalidate();
        }
    }

    /**
     * Like dpToPx but uses scaledDensity, so text sizes follow the user's font scale; 0 while
     * context is null.
     */
    public final int spToPx(float sp) {
        if (context == null) {
            return 0;
        }
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }

        // level reaches 1 once elapsed time is at least matchDuration, by integer division.
        int level = (int) (timePlayed / matchDuration);
        // For example startX 9, axis length 600 and 2700 of 5400 seconds give 9 + 300 + 9 = 318 at
        // density 3.
        float progressX = startX + (float) ((endX - startX) * timePlayed) / matchDuration + dpToPx(3f);

        // After full time, the marker moves further right by the width of getTimeInjury() plus a
        // backtick, but only when the second-half injury text is set.
        if (level >= 1) {
            if (!TextUtils.isEmpty(progress.getTimeInjuryAdd90())) {
                progressX = progressX + getTextWidth(progress.getTimeInjury() + "`", textPaint);
            }
        }

        drawProgressBar(canvas, progressX); // 绘制进度条
        drawTimeAxis(canvas, progressX);  //绘制时间轴

        // Bar and axis are drawn even with no events; icons come before curves, so where they
        // overlap the curves cover the icons.
        if (progress != null && progress.getList() != null && !progress.getList().isEmpty()) {
            drawEventIcons(canvas); // 绘制事件图标
            drawEventCurves(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getWidth();
        startX = dpToPx(3f);
        // endX leaves injuryLabelWidth free at the right edge for injury text and pinned icons.
        endX = viewWidth - injuryLabelWidth;
        // Spacing is only recomputed once setData has set more than one label, avoiding a division
        // by zero while labelCount is still 0.
        if (labelCount > 1) {
            labelSpacing = (endX - startX) / (labelCount - 1);
        }
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // Requests a redraw from any thread; most colors are read from resources on each draw, so
        // the new skin shows up.
        postInvalidate();
    }
}
