/*
 * Holds styleable tables for the wheel widgets. Each WheelView_* constant is a position in the
 * WheelView array, and WheelMaskView_wheelMaskLineColor is a position in WheelMaskView. These
 * match the order of a TypedArray obtained with these arrays.
 */
package com.app.mobile1;

/**
 * 用于获取属性值
 */
public final class WheelStyleable {

    /**
     * Holds only constants and cannot be instantiated.
     */
    private WheelStyleable() {
    }

    /**
     * Index 0 is the only entry in the WheelMaskView array.
     */
    public static final int WheelMaskView_wheelMaskLineColor = 0; // 遮罩线条颜色

    /**
     * Indices run 0 to 31 without gaps, one for each of the 32 entries in WheelView. Adding an
     * attribute needs an entry and an index at the same position.
     */
    public static final int WheelView_wheelItemVerticalSpace = 0; // Item 的垂直间距
    public static final int WheelView_wheelRotationX = 1; // X 轴旋转的角度
    public static final int WheelView_wheelShowCount = 2; // 可见 item 的数量
    public static final int WheelView_wheelTextColor = 3; // 字体颜色
    public static final int WheelView_wheelTextSize = 4; // 字体大小
    public static final int WheelView_wheelTotalOffsetX = 5; // 总体横向偏移
    public static final int WheelView_wheelVelocityUnits = 6;
    public static final int WheelView_wv_autoFitTextSize = 7; // 是否自动调整字体的大小
    public static final int WheelView_wv_curved = 8; // 是否弯曲
    public static final int WheelView_wv_curvedArcDirection = 9; // 弯曲弧度的方向
    public static final int WheelView_wv_curvedArcDirectionFactor = 10; // 弯曲弧度的方向因子
    public static final int WheelView_wv_curvedRefractRatio = 11; // 弯曲弧度的折射率
    public static final int WheelView_wv_cyclic = 12; // 是否循环滚动
    public static final int WheelView_wv_dividerColor = 13; // 分隔线颜色
    public static final int WheelView_wv_dividerHeight = 14; // 分隔线高度
    public static final int WheelView_wv_dividerOffset = 15; // 分隔线偏移量
    public static final int WheelView_wv_dividerPaddingForWrap = 16;
    public static final int WheelView_wv_dividerType = 17; // 分隔线类型
    public static final int WheelView_wv_drawSelectedRect = 18; // 是否绘制选中区域的矩形
    public static final int WheelView_wv_integerFormat = 19; // 整型模式下的数据格式化模式
    public static final int WheelView_wv_integerNeedFormat = 20; // 整型模式下是否需要格式化数据
    public static final int WheelView_wv_lineSpacing = 21;
    public static final int WheelView_wv_normalItemTextColor = 22;
    public static final int WheelView_wv_refractRatio = 23;
    public static final int WheelView_wv_selectedItemPosition = 24;
    public static final int WheelView_wv_selectedItemTextColor = 25;
    public static final int WheelView_wv_selectedRectColor = 26;
    public static final int WheelView_wv_showDivider = 27;
    public static final int WheelView_wv_textAlign = 28;
    public static final int WheelView_wv_textBoundaryMargin = 29;
    public static final int WheelView_wv_textSize = 30;
    public static final int WheelView_wv_visibleItems = 31;

    /**
     * Attribute ID table for the mask view; its order must match the index constant above.
     */
    public static final int[] WheelMaskView = new int[]{
            2130970825};

    /**
     * Attribute ID table for the wheel view; entry n is read through the constant whose value is
     * n.
     */
    public static final int[] WheelView = new int[]{
            2130970824, 2130970826, 2130970827, 2130970828, 2130970829,
            2130970830, 2130970831, 2130970850, 2130970851, 2130970852,
            2130970853, 2130970854, 2130970855, 2130970856, 2130970857,
            2130970858, 2130970859, 2130970860, 2130970861, 2130970863,
            2130970864, 2130970865, 2130970867, 2130970868, 2130970870,
            2130970871, 2130970873, 2130970875, 2130970877, 2130970878,
            2130970879, 2130970880};
}
