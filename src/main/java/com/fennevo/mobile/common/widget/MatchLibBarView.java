/*
 * Draws a row of vertical bars from a list of BarInfo. Each bar has a full-height pale track, a
 * gradient fill, a blurred dot at its base, its name below and its content text along the top.
 * setData replaces the list and asks for a redraw. onDraw spreads the bars evenly between the side
 * margins and sizes each one from its percent. Every size is a multiple of the dp_1 dimension read
 * in init.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd2.entity.BarInfo;
import com.app.mobile1.DimenRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是柱状图
 */

public class MatchLibBarView extends View {
    public List<BarInfo> barList = new ArrayList<>();
    public float density = 0;
    /**
     * density is still 0 while fields are initialised, so these sizes are all 0 until init sets
     * them.
     */
    public int marginStart = (int) (density * 25F);
    public int marginEnd = (int) (density * 25F);
    public int marginBottom = (int) (density * 20F);
    public int marginTop = (int) (density * 20F);
    public int barWidth = (int) (density * 36F);
    public Paint labelPaint = new Paint();
    public Paint barPaint = new Paint();
    public Paint shadowPaint = new Paint();

    public MatchLibBarView(Context context) {
        super(context);
        init();
    }

    public MatchLibBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchLibBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Pixel value of the dp_1 dimension; every margin, width and text size in this view is a
        // multiple of it.
        density = getResources().getDimension(DimenRes.dp_1);
        marginStart = (int) (density * 27F);
        marginEnd = (int) (density * 27F);
        marginBottom = (int) (density * 26F);
        marginTop = (int) (density * 26F);
        barWidth = (int) (density * 20F);

        //使用软件图层绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        //底部标题
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(density * 11);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        //柱子
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);

        //阴影
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no bars nothing is drawn, not even the white background.
        if (null == barList || barList.isEmpty()) {
            return;
        }
        //画背景
        canvas.drawColor(Color.WHITE);

        int width = getWidth();
        int height = getHeight();

        //柱子可绘制的高度
        int h = height - marginBottom - marginTop;
        //每个柱子的宽度
        barWidth = (int) ((barList.size() > 6 ? density * 12 : density * 20F));
        //水平间距
        int gap;
        // Spare width left after the margins and bars. With two or more bars it is split into size
        // - 1 gaps, so the last bar ends at width - marginEnd; for example, width 1080, density 3
        // and four 60 px bars give (1080 - 162 - 240) / 3 = 226. With one bar the gap goes unused,
        // since bar 0 adds gap * 0. Bars are 12 units wide when there are more than six, otherwise
        // 20.
        if (barList.size() < 2) {     //只有一个
            gap = (width - marginStart - marginEnd - barList.size() * barWidth);
        } else {
            gap = (width - marginStart - marginEnd - barList.size() * barWidth) / (barList.size() - 1);
        }

        for (int i = 0; i < barList.size(); i++) {
            BarInfo info = barList.get(i);

            //该柱子的高度
            float percent = info.getPercent();
            int barHeight;
            // Percents up to 0.05 get a fixed 4-unit stub so tiny values stay visible. Larger ones
            // take that share of the track height h.
            if (percent <= 0.05F) {  //过小
                barHeight = (int) (density * 4F);
            } else {    //正常
                barHeight = (int) (h * percent);
            }

            //柱子中心横坐标及底部、顶部纵坐标
            int x = marginStart + barWidth * i + gap * i + barWidth / 2;
            // The baseline sits marginTop above the bottom edge. The track drawn below runs up to
            // startY - h, which works out to marginBottom.
            int startY = height - marginTop;
            int y = startY - barHeight;
            float shadowStartY = startY;
            //柱子宽度一半(用于圆角)
            float barTotalHalf = barWidth / 2;

            //底部参照物,阴影
            shadowPaint.setColor(info.getContentBGColor().y);
            // The blur radius is 25 pixels and is not scaled by density. The blur takes effect
            // because init puts the view on a software layer.
            shadowPaint.setMaskFilter(new BlurMaskFilter(25F, BlurMaskFilter.Blur.NORMAL));
            canvas.drawOval(new RectF(x - density * 4F, shadowStartY + density * 4F, x + density * 4F, shadowStartY - density * 4F), shadowPaint);

            //底下标题
            Rect labelBounds = new Rect();
            //名称
            labelPaint.getTextBounds("场", 0, 1, labelBounds);
            // Height of one sample glyph at the 11-unit size (set in init and restored at the end
            // of each pass). It is the line step: the name sits two steps below the baseline, and
            // the content text 0.8 steps above the track top.
            int half = labelBounds.height();
            labelPaint.setColor(0xFFCBCBCB);
            labelPaint.setTextSize(density * 10F);
            canvas.drawText(info.getName(), x, shadowStartY + half * 2, labelPaint);
            //值
            labelPaint.setColor(0xFF999999);
            labelPaint.setTextSize(density * 11F);
            canvas.drawText(info.getContent(), x, marginBottom - half * 0.8F, labelPaint);

            //底部颜色
            barPaint.setShader(null);
            barPaint.setColor(0xFFEEEEEE);
            canvas.drawRoundRect(new RectF(x - barTotalHalf, startY - h, x + barTotalHalf, startY), barTotalHalf, barTotalHalf, barPaint);

            //画柱子，有渐变颜色
            LinearGradient linearGradient = new LinearGradient(x, startY, x, y, new int[]{info.getContentBGColor().x, info.getContentBGColor().y}, null, Shader.TileMode.CLAMP);
            // The gradient runs from the x colour at the baseline to the y colour at the bar top,
            // and clamps beyond those ends.
            barPaint.setShader(linearGradient);
            //根据高度来画，过小为圆形，过大为圆角
            if (barHeight >= barWidth) {
                canvas.drawRoundRect(new RectF(x - barTotalHalf, y, x + barTotalHalf, startY), barTotalHalf, barTotalHalf, barPaint);
            } else {
                // For bars shorter than they are wide, the half-width is the half-chord of a
                // circle of radius r = barWidth / 2 at depth barHeight / 2. For example, r = 30
                // and barHeight 12 give sqrt(900 - 576) = 18, an oval 36 wide and 12 tall.
                float ovalProportion = (float) Math.sqrt((Math.pow(barTotalHalf, 2) - Math.pow(barTotalHalf - barHeight / 2F, 2)));
                canvas.drawOval(new RectF(x - ovalProportion, y, x + ovalProportion, startY), barPaint);
            }

        }
    }

    /**
     * Replaces the old items with the given ones in the view's own list and schedules onDraw; a
     * null list makes addAll throw.
     */
    public void setData(List<? extends BarInfo> infoList) {
        barList.clear();
        barList.addAll(infoList);
        invalidate();
    }
}
