package com.app.mobile1;

/**
 * Styleable attribute arrays and their indices, taken from R. The indices stay compile-time
 * constants.
 */
public final class StyleableIds {
    public static final int[] BallStatisticsView = R.styleable.BallStatisticsView;
    public static final int BallStatisticsView_bsv_circle_radius = R.styleable.BallStatisticsView_bsv_circle_radius;
    public static final int BallStatisticsView_bsv_count = R.styleable.BallStatisticsView_bsv_count;
    public static final int BallStatisticsView_bsv_count_size = R.styleable.BallStatisticsView_bsv_count_size;
    public static final int BallStatisticsView_bsv_title = R.styleable.BallStatisticsView_bsv_title;
    public static final int BallStatisticsView_bsv_title_color = R.styleable.BallStatisticsView_bsv_title_color;
    public static final int BallStatisticsView_bsv_title_margin = R.styleable.BallStatisticsView_bsv_title_margin;
    public static final int BallStatisticsView_bsv_title_size = R.styleable.BallStatisticsView_bsv_title_size;
    public static final int BallStatisticsView_bsv_unit = R.styleable.BallStatisticsView_bsv_unit;
    public static final int BallStatisticsView_bsv_unit_size = R.styleable.BallStatisticsView_bsv_unit_size;
    public static final int BallStatisticsView_bsv_value = R.styleable.BallStatisticsView_bsv_value;
    public static final int BallStatisticsView_bsv_value_size = R.styleable.BallStatisticsView_bsv_value_size;
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
    public static final int CircleProgressBar_currentProgress = R.styleable.CircleProgressBar_currentProgress;
    public static final int CircleProgressBar_maxProgress = R.styleable.CircleProgressBar_maxProgress;
    public static final int CircleProgressBar_ringColor = R.styleable.CircleProgressBar_ringColor;
    public static final int CircleProgressBar_ringProgressColor = R.styleable.CircleProgressBar_ringProgressColor;
    public static final int CircleProgressBar_ringWidth = R.styleable.CircleProgressBar_ringWidth;
    public static final int CircleProgressBar_textColor = R.styleable.CircleProgressBar_textColor;
    public static final int CircleProgressBar_textSize = R.styleable.CircleProgressBar_textSize;
    public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;
    public static final int MaxHeightRecyclerView_maxHeight = R.styleable.MaxHeightRecyclerView_maxHeight;

    private StyleableIds() {
    }
}
