/*
 * A compound view that shows a title under a sized circle holding a value, a unit and a count. The
 * constructor chain reads the bsv_* attributes. applyAttributes inflates the layout into this
 * view, fills the four texts, and sizes the circle and the title margin. It also stores layout
 * params that the public setters reuse later when they adjust single parts.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.ColorRes2;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ResIds;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.StyleableIds;

/**
 * 圆形统计数据视图，包含标题、数值、单位和计数
 */
public class BallStatisticsView extends LinearLayout {

    public TextView valueView;
    public TextView unitView;
    public TextView titleView;
    public TextView countView;

    public RelativeLayout circleView;

    public ViewGroup.LayoutParams circleLayoutParams;
    public LayoutParams titleLayoutParams;

    public BallStatisticsView(Context context) {
        this(context, null);
    }

    public BallStatisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled right after applyAttributes returns, so every attribute has
        // to be read inside that call.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.BallStatisticsView, defStyleAttr, 0);
        applyAttributes(ta);
        ta.recycle();
    }

    public final void applyAttributes(TypedArray ta) {
        String title = ta.getString(StyleableIds.BallStatisticsView_bsv_title);
        int titleColor = ta.getColor(StyleableIds.BallStatisticsView_bsv_title_color, ColorUtils4.getColor(getContext(), ColorRes2.default_title_color));
        // Sizes are read in pixels. The defaults are converted from sp so they scale with the font
        // setting, as XML sp values do.
        float titleSize = ta.getDimension(StyleableIds.BallStatisticsView_bsv_title_size, ScreenUtils.sp2px(14.0F));
        String value = ta.getString(StyleableIds.BallStatisticsView_bsv_value);
        float valueSize = ta.getDimension(StyleableIds.BallStatisticsView_bsv_value_size, ScreenUtils.sp2px(24.0F));
        String unit = ta.getString(StyleableIds.BallStatisticsView_bsv_unit);
        float unitSize = ta.getDimension(StyleableIds.BallStatisticsView_bsv_unit_size, ScreenUtils.sp2px(14.0F));
        String count = ta.getString(StyleableIds.BallStatisticsView_bsv_count);
        float countSize = ta.getDimension(StyleableIds.BallStatisticsView_bsv_count_size, ScreenUtils.sp2px(12.0F));

        float circleRadius = ta.getDimension(StyleableIds.BallStatisticsView_bsv_circle_radius, ScreenUtils.dp2px(80.0F));
        // The default margin is 5dp negative, which pulls the title upward toward the circle.
        float titleMargin = ta.getDimension(StyleableIds.BallStatisticsView_bsv_title_margin, -ScreenUtils.dp2px(5.0F));

        // Inflating with this view as root attaches the layout's children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(getContext()).inflate(LayoutIds.view_ball_statistics, this);
        circleView = findViewById(ResIds.rl_circle);
        countView = findViewById(ResIds.tv_count);
        valueView = findViewById(ResIds.tv_value);
        unitView = findViewById(ResIds.tv_unit);

        //标题
        titleView = findViewById(ResIds.tv_statistics_title);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        // setTextSize(float) takes sp, so the pixel size is converted back. For example, at a
        // scale of 3 the 14sp default becomes 42px and then 14sp again.
        titleView.setTextSize(ScreenUtils.px2sp(titleSize));

        //值
        valueView.setText(value);
        valueView.setTextSize(ScreenUtils.px2sp(valueSize));

        //单位
        unitView.setText(unit);
        unitView.setTextSize(ScreenUtils.px2sp(unitSize));

        //计数
        countView.setText(count);
        countView.setTextSize(ScreenUtils.px2sp(countSize));

        circleLayoutParams = circleView.getLayoutParams();
        // The circle_radius value is used as both width and height, so the default gives an 80dp
        // square area.
        circleLayoutParams.width = (int) circleRadius;
        circleLayoutParams.height = (int) circleRadius;
        circleView.setLayoutParams(circleLayoutParams);

        titleLayoutParams = (LayoutParams) titleView.getLayoutParams();
        // The cast requires the title's parent to be a LinearLayout, because these LayoutParams
        // are LinearLayout's type.
        titleLayoutParams.topMargin = (int) titleMargin;
        titleView.setLayoutParams(titleLayoutParams);
    }

    public void setData(BallStatisticsData data) {
        throw null;
    }

    /**
     * Unlike the attribute path, these size setters pass their value straight to setTextSize,
     * which treats it as sp.
     */
    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setTittleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setValueSize(float size) {
        valueView.setTextSize(size);
    }

    public void setUnitSize(float size) {
        unitView.setTextSize(size);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setValue(String value) {
        this.valueView.setText(value);
    }

    public void setUnit(String unit) {
        this.unitView.setText(unit);
    }

    public void setCountSize(float size) {
        countView.setTextSize(size);
    }

    /**
     * Takes pixels and reuses the params saved in applyAttributes, changing width and height
     * together.
     */
    public void setCircleRadius(float radius) {
        circleLayoutParams.width = (int) radius;
        circleLayoutParams.height = (int) radius;
        circleView.setLayoutParams(circleLayoutParams);
    }

    /**
     * Takes pixels. A negative value moves the title upward, as the attribute default does.
     */
    public void setTitleMargin(float margin) {
        titleLayoutParams.topMargin = (int) margin;
        titleView.setLayoutParams(titleLayoutParams);
    }

    public static class BallStatisticsData {

    }
}
