/*
 * Draws a match statistics comparison around the view center. Two horizontal bars show each team's
 * share of attacks and of dangerous attacks, each with a label and both counts. Yellow card, red
 * card and corner icons with their counts are mirrored on the left and right.
 * setContrastSoccerBean copies counts from a statistics bean into fields and redraws. onDraw reads
 * only those fields plus the paints and bitmaps made in initPaints, drawing team 1 on the left and
 * team 2 on the right.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.im.entity.FootballStatisticsSoccer;
import com.fennevo.mobile.common.im.entity.ScoreBean;
import com.app.mobile1.AppContext2;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.Refreshable;
import com.app.mobile1.StringRes5;

/**
 * Football Contrast Soccer UI
 */

public class FootballMatchContrastSoccerView extends View implements Refreshable {

    /**
     * Draws the bars with a 4dp round-capped stroke; its color is set before each segment.
     */
    public Paint linePaint;
    public Paint textPaint;
    /**
     * Reused by every text measurement in onDraw.
     */
    public Rect textBounds;
    public Paint iconPaint;

    public int spareA = 0;
    public int spareB = 0;
    public int spareC = 0;
    /**
     * Filled by setContrastSoccerBean. A count of zero or less is drawn as '0'.
     */
    public int attackTeam1 = 0;
    public int attackTeam2 = 0;
    public int dangerAttackTeam1 = 0;
    public int dangerAttackTeam2 = 0;
    public int yellowCardsTeam1 = 0;
    public int yellowCardsTeam2 = 0;
    public int redCardsTeam1 = 0;
    public int redCardsTeam2 = 0;
    public int cornerKicksTeam1 = 0;
    public int cornerKicksTeam2 = 0;

    /**
     * Decoded in initPaints from the corner kick, red card and yellow card drawables respectively.
     */
    public Bitmap iconLarge;
    public Bitmap iconMedium;
    public Bitmap iconSmall;

    public FootballMatchContrastSoccerView(Context context) {
        this(context, null);
    }

    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Paints and bitmaps are created here, so onDraw can use them from the first draw.
        initPaints();
    }

    /**
     * Each call creates the paints again and decodes all three bitmaps again.
     */
    public final void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp(4));
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(ColorRes7.text_title));
        textPaint.setTextSize(sp(11));
        textPaint.setAntiAlias(true);

        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);

        textBounds = new Rect();

        iconLarge = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_corner_kick);
        iconMedium = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_red_card);
        iconSmall = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_yellow_card);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the view center. The attack bar sits on y 0, the dangerous attack
        // bar 30dp below it, and the icons and counts to the sides.
        canvas.translate(getWidth() / 2, getHeight() / 2);

        //顾名思义，文字的宽度
        int textWidth;

        //第一行，进攻
        textPaint.getTextBounds("\u8fdb\u653b", 0, 2, textBounds);
        // The label width decides how far the two counts sit from the center.
        textWidth = textBounds.width();

        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.text_title));
        textPaint.setTextSize(sp(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("\u8fdb\u653b", 0, -dp(5), textPaint);
        String aF = attackTeam1 > 0 ? String.valueOf(attackTeam1) : "0";
        String bT = attackTeam2 > 0 ? String.valueOf(attackTeam2) : "0";
        textPaint.setFakeBoldText(true);
        textPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.text_stat_value));
        textPaint.setTextSize(sp(11));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Counts are placed 18dp outside the label's edges, right-aligned on the left and
        // left-aligned on the right, so both grow away from it. Text baselines sit 5dp above the
        // bar.
        canvas.drawText(aF, -textWidth / 2 - dp(18), -dp(5), textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(bT, textWidth / 2 + dp(18), -dp(5), textPaint);

        float initX;
        float finalX;
        float rightX;
        // dp(130 / 2) is dp(65) after integer division, so the bar runs from -dp(65) to dp(65).
        // With no positive count, both halves are in the track color; the second half is drawn by
        // the shared drawLine after the branch.
        if (attackTeam1 <= 0 && attackTeam2 <= 0) {
            initX = -dp(130 / 2);
            rightX = -dp(130 / 2) + dp(130) * 1 / 2;
            linePaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
            canvas.drawLine(initX, 0, rightX, 0, linePaint);
            linePaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
            initX = rightX;
            finalX = dp(130 / 2);
        } else {
            initX = -dp(130 / 2);
            // finalX marks the end of team 1's share. At density 2 with attacks 3 and 1, initX is
            // -130.5 and dp(130) is 260.5, so finalX is -130.5 + 781.5 / 4 = 64.875.
            finalX = -dp(130 / 2) + (attackTeam1 * dp(130)) / (attackTeam1 + attackTeam2);
            // When team 1 leads or ties, the part after finalX is track, and the shared drawLine
            // paints team 1's share from the left end in the left team color. Otherwise the part
            // before finalX is track, and team 2's share runs from finalX to the right end in the
            // right team color.
            if(attackTeam1 >= attackTeam2) {
                linePaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
                canvas.drawLine(finalX, 0, dp(130 / 2), 0, linePaint);
                linePaint.setColor(getResources().getColor(ColorRes7.team_left));
            }else{
                linePaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
                canvas.drawLine(initX, 0, finalX, 0, linePaint);
                linePaint.setColor(getResources().getColor(ColorRes7.team_right));
                initX = finalX;
                finalX = dp(130 / 2);
            }
        }
        // Draws the colored segment, or the second track half, chosen above.
        canvas.drawLine(initX, 0, finalX, 0, linePaint);


        //第二行，危险进攻
        String dangerAttackTitle = AppContext2.getString(StringRes5.danger_attack);
        textPaint.getTextBounds(dangerAttackTitle, 0, dangerAttackTitle.length(), textBounds);
        textWidth = textBounds.width();

        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.text_title));
        textPaint.setTextSize(sp(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Same layout as the first row shifted down 30dp, with the counts 7dp from the label.
        canvas.drawText(dangerAttackTitle, 0, -dp(5) + dp(30), textPaint);
        String cH = dangerAttackTeam1 > 0 ? String.valueOf(dangerAttackTeam1) : "0";
        String dL = dangerAttackTeam2 > 0 ? String.valueOf(dangerAttackTeam2) : "0";
        textPaint.setFakeBoldText(true);
        textPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.text_stat_value));
        textPaint.setTextSize(sp(11));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(cH, -textWidth / 2 - dp(7), -dp(5) + dp(30), textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(dL, textWidth / 2 + dp(7), -dp(5) + dp(30), textPaint);

        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.text_stat_secondary));
        if (dangerAttackTeam1 <= 0 && dangerAttackTeam2 <= 0) {
            initX = -dp(130 / 2);
            rightX = -dp(130 / 2) + dp(130) * 1 / 2;
            linePaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
            canvas.drawLine(initX, dp(30), rightX, dp(30), linePaint);
            linePaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
            initX = rightX;
            finalX = dp(130 / 2);
        } else {
            initX = -dp(130 / 2);
            // Same share computation as the attack row, drawn on the lower bar.
            finalX = -dp(130 / 2) + (dangerAttackTeam1 * dp(130)) / (dangerAttackTeam1 + dangerAttackTeam2);
            if(dangerAttackTeam1 >= dangerAttackTeam2) {
                linePaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
                canvas.drawLine(finalX, dp(30), dp(130 / 2), dp(30), linePaint);
                linePaint.setColor(getResources().getColor(ColorRes7.team_left));
            }else{
                linePaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
                canvas.drawLine(initX, dp(30), finalX, dp(30), linePaint);
                linePaint.setColor(getResources().getColor(ColorRes7.team_right));
                initX = finalX;
                finalX = dp(130 / 2);
            }
        }
        canvas.drawLine(initX, dp(30), finalX, dp(30), linePaint);

        //第三行，黄牌、红牌、角球
        canvas.drawBitmap(iconSmall, -dp(90) - iconSmall.getWidth() / 2, -iconSmall.getHeight() / 2, iconPaint);
        canvas.drawBitmap(iconMedium, -dp(120) - iconMedium.getWidth() / 2, -iconMedium.getHeight() / 2, iconPaint);
        canvas.drawBitmap(iconLarge, -dp(150) - iconLarge.getWidth() / 2, -iconLarge.getHeight() / 2 - dp(1), iconPaint);
        canvas.drawBitmap(iconSmall, +dp(90) - iconSmall.getWidth() / 2, -iconSmall.getHeight() / 2, iconPaint);
        canvas.drawBitmap(iconMedium, +dp(120) - iconMedium.getWidth() / 2, -iconMedium.getHeight() / 2, iconPaint);
        canvas.drawBitmap(iconLarge, +dp(150) - iconLarge.getWidth() / 2, -iconLarge.getHeight() / 2 - dp(1), iconPaint);

        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.text_card_count));
        textPaint.setTextSize(sp(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        String yellowCardsString1 = yellowCardsTeam1 > 0 ? String.valueOf(yellowCardsTeam1) : "0";
        String redCardsString1 = redCardsTeam1 > 0 ? String.valueOf(redCardsTeam1) : "0";
        String cornerKicksString1 = cornerKicksTeam1 > 0 ? String.valueOf(cornerKicksTeam1) : "0";
        String yellowCardsString2 = yellowCardsTeam2 > 0 ? String.valueOf(yellowCardsTeam2) : "0";
        String redCardsString2 = redCardsTeam2 > 0 ? String.valueOf(redCardsTeam2) : "0";
        String cornerKicksString2 = cornerKicksTeam2 > 0 ? String.valueOf(cornerKicksTeam2) : "0";

        // Only the yellow card strings are measured; each side's height is reused for all three
        // counts on that side.
        textPaint.getTextBounds(yellowCardsString1, 0, yellowCardsString1.length(), textBounds);
        int textHeight1 = textBounds.height();
        textPaint.getTextBounds(yellowCardsString2, 0, yellowCardsString2.length(), textBounds);
        int textHeight2 = textBounds.height();
        // Each count is centered under its icon's x, with a baseline 30dp below the origin plus
        // half the text height.
        canvas.drawText(yellowCardsString1, -dp(90), dp(22) + dp(8) + textHeight1 / 2, textPaint);
        canvas.drawText(redCardsString1, -dp(120), dp(22) + dp(8) + textHeight1 / 2, textPaint);
        canvas.drawText(cornerKicksString1, -dp(150), dp(22) + dp(8) + textHeight1 / 2, textPaint);
        canvas.drawText(yellowCardsString2, dp(90), dp(22) + dp(8) + textHeight2 / 2, textPaint);
        canvas.drawText(redCardsString2, dp(120), dp(22) + dp(8) + textHeight2 / 2, textPaint);
        canvas.drawText(cornerKicksString2, dp(150), dp(22) + dp(8) + textHeight2 / 2, textPaint);
    }

    public final float sp(float value) {
        // Converts sp to pixels with the scaled density, so the 11sp text follows the user's font
        // size setting.
        return (getResources().getDisplayMetrics().scaledDensity * value);
    }

    public final float dp(float value) {
        // Adds 0.5 but returns a float, so at density 3, dp(18) is 54.5 pixels.
        return (getResources().getDisplayMetrics().density * value + 0.5f);
    }

    @Override
    public void refresh() {
        // Only requests a redraw, which may be done off the UI thread; paints and bitmaps keep
        // their current values.
        postInvalidate();
    }

    /**
     * The bean itself is dereferenced, so it must be non-null. A field changes only when its
     * ScoreBean and team value are both non-null, so missing values leave earlier counts in place
     * instead of resetting them to 0.
     */
    public void setContrastSoccerBean(FootballStatisticsSoccer xizhanBean) {
        ScoreBean att = xizhanBean.getAttack();
        if(null != att){
            if(null != att.getTeam1()){
                // Unboxes the team value into the int field.
                attackTeam1 = att.getTeam1();
            }
            if(null != att.getTeam2()){
                attackTeam2 = att.getTeam2();
            }
        }

        ScoreBean dan = xizhanBean.getDangerAttack();
        if(null != dan){
            if(null != dan.getTeam1()){
                dangerAttackTeam1 = dan.getTeam1();
            }
            if(null != dan.getTeam2()){
                dangerAttackTeam2 = dan.getTeam2();
            }
        }

        ScoreBean yel = xizhanBean.getYellowCards();
        if(null != yel){
            if(null != yel.getTeam1()){
                yellowCardsTeam1 = yel.getTeam1();
            }
            if(null != yel.getTeam2()){
                yellowCardsTeam2 = yel.getTeam2();
            }
        }

        ScoreBean red = xizhanBean.getRedCards();
        if(null != red){
            if(null != red.getTeam1()){
                redCardsTeam1 = red.getTeam1();
            }
            if(null != red.getTeam2()){
                redCardsTeam2 = red.getTeam2();
            }
        }

        ScoreBean cor = xizhanBean.getCornerKicks();
        if(null != cor){
            if(null != cor.getTeam1()){
                cornerKicksTeam1 = cor.getTeam1();
            }
            if(null != cor.getTeam2()){
                cornerKicksTeam2 = cor.getTeam2();
            }
        }

        // invalidate must be called on the UI thread, unlike the postInvalidate in refresh.
        invalidate();
    }

}
