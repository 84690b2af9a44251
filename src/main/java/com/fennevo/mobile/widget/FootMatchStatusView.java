/*
 * Draws a vertical timeline of football match events: a track line with a dot for each row, the
 * event's icon, its time and the player's name. setNodes walks the map in insertion order and
 * feeds addNode, which keeps only event types that have an icon and sets the row metrics.
 * onMeasure sizes the height from the row count, and onDraw rebuilds the text layouts on every
 * pass. alignment 0 puts the track at the right edge with the text to its left, and any other
 * value mirrors this. applySkin re-reads every paint color and redraws.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.github.zalsabex.supportappcompat.widget.SkinCompatView;
import com.fennevo.mobile.baselib.data.match.MatchStatus;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.CollectionUtils;
import com.app.mobile1.SkinResources;
import com.app.mobile1.FontResources;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.StyleableRes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按时间展示比赛中的球员事件
 */
public class FootMatchStatusView extends SkinCompatView {

    /**
     * The row metrics start at 0 and are set by addNode each time it accepts a node, with the same
     * values every time.
     */
    public int rowHeight = 0;  // 每行的高度
    public int iconWidth = 0;  // 事件图标的宽度

    /**
     * Top-to-top distance between rows: a 10dp row plus a 7dp gap, 17dp in all.
     */
    public int rowSpacing = 0;  // 相邻两行顶部之间的距离

    public float textGap = 0;  // 文字与图标之间的间距

    public int trackColorRes = ColorIds.status_line;   // 线的颜色
    public int ringColorRes = ColorIds.status_ring;    // 圆圈的颜色
    /**
     * These two fields copy their source ids once, when the object is constructed; a later change
     * to trackColorRes or nameColorRes does not affect them.
     */
    public int dotColorRes = trackColorRes;  // 中间小圆点颜色与线颜色一致
    public int nameColorRes = ColorIds.status_text;   // 球员名称颜色
    public int valueColorRes = nameColorRes;  // 时间颜色与球员名称颜色一致

    public int lineWidth = 0;  // 线的宽度
    public float iconRadius = 0;  // 事件图标的半径
    public float lineOffset = 0;  // 线的偏移量
    /**
     * Equal to iconRadius, so the icon's top lands on the row top and its bottom 10dp below it.
     */
    public float logoCenter = 0;  // 事件图标中心点

    public int alignment = 0;  // 对齐方式 0:靠右绘制 其他:靠左绘制

    /**
     * Recomputed for each row in onDraw from the space left beside the icon and the time.
     */
    public int nameMaxWidth = 0;  // 球员名称的最大宽度

    public Paint trackPaint;  // 线的画笔
    public Paint ringPaint;   // 圆圈画笔
    public Paint dotPaint;    // 小圆点画笔
    public TextPaint nameTextPaint;   //球员名称画笔
    public TextPaint valueTextPaint;  //时间画笔

    public FootMatchStatusView(Context context) {
        this(context, null);
    }

    public FootMatchStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * addNode adds a node only after its icon has loaded.
     */
    public final List<FootStatusNode> nodes;

    public FootMatchStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.nodes = new ArrayList<>();

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableRes.FootMatchStatusView);
            try {
                this.alignment = attributes.getInt(StyleableRes.FootMatchStatusView_text_alignment, 0);
            } finally {
                attributes.recycle();
            }
        }
        initPaints(context);
    }

    public void addNode(String playerName, String time, int eventType) {
        FootStatusNode statusNode = new FootStatusNode();
        // A null name becomes empty; time is stored as given and must be non-null, because onDraw
        // measures it and lays it out.
        statusNode.playerName = playerName == null ? "" : playerName;
        statusNode.time = time;
        // Only types 2, 4, 9, 21 and 22 get an icon; any other type leaves icon null, and the node
        // is dropped below.
        switch (eventType) {
            case 2:
                statusNode.icon = loadIcon(ResourceIds5.ic_match_event_type_2);
                break;
            case 4:
                statusNode.icon = loadIcon(ResourceIds5.ic_match_event_type_4);
                break;
            case 9:
                statusNode.icon = loadIcon(ResourceIds5.ic_match_event_type_9);
                break;
            case 21:
                statusNode.icon = loadIcon(ResourceIds5.ic_match_event_type_21);
                break;
            case 22:
                statusNode.icon = loadIcon(ResourceIds5.ic_match_event_type_22);
                break;
        }

        // 未知事件类型不显示
        if (statusNode.icon == null) {
            return;
        }

        // Each dp value is truncated to int on its own; for example, at density 1.5, 10.5px
        // becomes 10, so rowSpacing is 10 + 10 = 20px.
        this.iconWidth = (int) dpToPx(10);
        this.rowHeight = (int) dpToPx(10);
        this.rowSpacing = (int) dpToPx(7) + this.rowHeight;

        this.lineWidth = (int) dpToPx(1);                  // 1dp的线宽
        this.iconRadius = this.iconWidth / 2.0F;
        this.lineOffset = this.lineWidth / 2.0F;

        this.logoCenter = iconRadius;

        nodes.add(statusNode);
    }

    /**
     * 初始化画笔
     */
    public final void initPaints(Context context) {
        // The time is separated from the icon by this 2dp gap, and the name from the time by the
        // same gap.
        this.textGap = dpToPx(2);

        // 线的画笔设置
        this.trackPaint = new Paint();
        this.trackPaint.setColor(getColorCompat(trackColorRes));  // 设置线的颜色

        // 圆圈的画笔设置
        this.ringPaint = new Paint();
        this.ringPaint.setStyle(Paint.Style.STROKE);  // 设置为描边样式
        this.ringPaint.setStrokeWidth(dpToPx(2));  // 设置描边的宽度
        this.ringPaint.setColor(getColorCompat(ringColorRes));  // 设置圆圈的颜色
        this.ringPaint.setAntiAlias(true);  // 平滑渲染

        // 小圆点的画笔设置
        this.dotPaint = new Paint();
        this.dotPaint.setColor(getColorCompat(dotColorRes));  // 设置小圆点的颜色
        this.dotPaint.setAntiAlias(true);  // 平滑渲染

        // 球员名称画笔设置
        this.nameTextPaint = new TextPaint();
        this.nameTextPaint.setColor(getColorCompat(nameColorRes));  // 设置球员名称颜色
        this.nameTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
        this.nameTextPaint.setAntiAlias(true);  // 平滑渲染

        // 时间画笔设置
        this.valueTextPaint = new TextPaint();
        this.valueTextPaint.setColor(getColorCompat(valueColorRes));  // 设置文字颜色
        this.valueTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
        this.valueTextPaint.setTypeface(ResourcesCompat.getFont(context, FontResources.din_alternate_bold));
        this.valueTextPaint.setAntiAlias(true);  // 平滑渲染

        // 测试数据
        if (isInEditMode()) {
            addNode("苏万娜·塞巴斯蒂安", "72'", 22);
            addNode("托马斯·拉赫登索", "89'", 21);
            addNode("亚历山大-阿诺徳", "120'", 4);
            addNode("布卡约-萨卡", "80'", 9);
            addNode("墨特-穆尔社", "76'", 2);
        }
    }

    public List<FootStatusNode> getNodes() {
        return nodes;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without nodes, not even the track, which also stops nodeSize − 1 from
        // going negative below.
        if (CollectionUtils.isEmpty(nodes)) {
            return;
        }
        float width = getWidth();
        float height = getHeight();

        float paddingTop = getPaddingTop();
        // 小圆点半径，也是小圆点中心到边缘的距离(2dp)
        float midPoint = dpToPx(2);
        // 小圆点和图标之间的间距
        float nodeSpacing = dpToPx(4);
        // Right alignment: the dot is centered at width − 2dp, and the icon spans width − 18dp to
        // width − 8dp (2×2dp dot + 4dp gap + 10dp icon). The time sits 2dp left of the icon, and
        // the name ends 2dp left of the time.
        if (this.alignment == 0) {
            int nodeSize = this.nodes.size();

            // 绘制垂直线
            float xStart = width - midPoint - this.lineOffset;
            float xEnd = xStart + this.lineWidth;
            // The 1dp track runs from the first dot's center to the last one's, from paddingTop +
            // 5dp to paddingTop + 17dp×(n−1) + 5dp; for five nodes it ends at 73dp.
            canvas.drawRect(xStart, paddingTop + this.iconRadius, xEnd, paddingTop + (this.rowSpacing * (nodeSize - 1) + this.iconRadius), this.trackPaint);  // 绘制垂直线

            for (int index = 0; index < nodeSize; ++index) {
                FootStatusNode statusNode = this.nodes.get(index);

                // 当前行的顶部：行距 * 当前索引 + 上内边距
                float top1 = (this.rowSpacing * index) + paddingTop;
                // The dot center sits iconRadius (5dp) below the row top, level with the icon's
                // vertical center.
                float bottom1 = top1 + this.iconRadius;  // 小圆点中心的纵坐标

                float cx = width - midPoint;  // 小圆点中心的横坐标
                float cy = bottom1;  // 小圆点中心的纵坐标
                //绘制小圆点
                canvas.drawCircle(cx, cy, midPoint, this.dotPaint);

                // 当前行的顶部
                float top2 = ((float) (this.rowSpacing * index)) + paddingTop;

                // 图标的左边界
                float left2 = width - midPoint * 2 - nodeSpacing - iconWidth;

                float left2s = left2;  // 事件图标的左边界
                float top2s = top2 - this.iconRadius + logoCenter;  // 事件图标顶部
                float right2s = left2s + iconWidth;  // 事件图标的右边界
                float bottom2s = top2 + this.iconRadius + logoCenter;  // 事件图标的底部边界

                statusNode.icon.setBounds((int) left2s, (int) top2s, (int) right2s, (int) bottom2s);
                statusNode.icon.draw(canvas);

                int timeWidth = (int) Math.ceil(valueTextPaint.measureText(statusNode.time));
                // The name width is the space left of the icon after subtracting the time and two
                // gaps.
                nameMaxWidth = (int) (left2s - textGap * 2 - timeWidth);

                // The layouts are rebuilt on every draw, because their widths depend on the
                // current view width and on each time's measured width.
                statusNode.timeLayout = StaticLayout.Builder.obtain(statusNode.time, 0, statusNode.time.length(), valueTextPaint, timeWidth)
                        .setEllipsize(TextUtils.TruncateAt.START)
                        .setIncludePad(false)
                        .setMaxLines(1)
                        .build();

                // TruncateAt.START makes an overlong name lose its beginning and keep its end
                // visible.
                statusNode.nameLayout = StaticLayout.Builder.obtain(statusNode.playerName, 0, statusNode.playerName.length(), this.nameTextPaint, nameMaxWidth)
                        .setEllipsize(TextUtils.TruncateAt.START)
                        .setIncludePad(false)
                        .setMaxLines(1)
                        .build();

                // 绘制球员名称
                float nameX = nameMaxWidth - statusNode.nameLayout.getLineWidth(0);
                // nameX shifts the name by its own line width so that its right end lands at
                // nameMaxWidth, 2dp before the time; vertically, it is centered in the 10dp row
                // that starts at the icon's top.
                float nameY2 = top2s + (rowHeight - (float) statusNode.nameLayout.getHeight()) / 2f;

                canvas.save();
                canvas.translate(nameX, nameY2);
                statusNode.nameLayout.draw(canvas);
                canvas.restore();

                float timeY = top2s + (rowHeight - (float) statusNode.timeLayout.getHeight()) / 2f;
                canvas.save();
                // The time's right edge ends textGap before the icon's left edge.
                canvas.translate(left2s - statusNode.timeLayout.getLineWidth(0) - textGap, timeY);
                statusNode.timeLayout.draw(canvas);
                canvas.restore();
            }
        } else {
            // Left alignment mirrors this: the dot is at 2dp, the icon spans 8dp to 18dp, the time
            // starts 2dp after the icon, and the name starts after another 2dp.
            int nodeSize = this.nodes.size();

            // 绘制垂直线
            float xStart = midPoint - this.lineOffset;
            float xEnd = xStart + this.lineWidth;
            canvas.drawRect(xStart, paddingTop + this.iconRadius, xEnd, paddingTop + (this.rowSpacing * (nodeSize - 1) + this.iconRadius), this.trackPaint);  // 绘制垂直线

            for (int index = 0; index < nodeSize; ++index) {
                FootStatusNode statusNode = this.nodes.get(index);

                // 当前行的顶部
                float top1 = ((float) (this.rowSpacing * index)) + paddingTop;
                float bottom1 = top1 + this.iconRadius;  // 小圆点中心的纵坐标

                float cx = midPoint;  // 小圆点中心的横坐标
                float cy = bottom1;  // 小圆点中心的纵坐标

                canvas.drawCircle(cx, cy, midPoint, this.dotPaint);  // 绘制小圆点


                // 当前行的顶部
                float top2 = (float) (this.rowSpacing * index) + paddingTop;

                // 图标的左右边界
                float left2 = (midPoint * 2) + nodeSpacing;
                float right2 = left2 + iconWidth;

                float left2s = left2;  // 事件图标的左边界
                float top2s = top2 - this.iconRadius + logoCenter;  // 事件图标顶部
                float right2s = right2;  // 事件图标的右边界
                float bottom2s = top2 + this.iconRadius + logoCenter;  // 事件图标的底部边界

                statusNode.icon.setBounds((int) left2s, (int) top2s, (int) right2s, (int) bottom2s);
                statusNode.icon.draw(canvas);

                int timeWidth = (int) Math.ceil(valueTextPaint.measureText(statusNode.time));
                // The name gets the width left to the right of the icon, the time and two gaps.
                nameMaxWidth = (int) (width - right2 - timeWidth - textGap * 2);

                statusNode.timeLayout = StaticLayout.Builder.obtain(statusNode.time, 0, statusNode.time.length(), valueTextPaint, timeWidth)
                        .setEllipsize(TextUtils.TruncateAt.START)
                        .setMaxLines(1)
                        .setIncludePad(false)
                        .build();

                statusNode.nameLayout = StaticLayout.Builder.obtain(statusNode.playerName, 0, statusNode.playerName.length(), this.nameTextPaint, nameMaxWidth)
                        .setEllipsize(TextUtils.TruncateAt.START)
                        .setIncludePad(false)
                        .setMaxLines(1)
                        .build();

                // 绘制球员名称
                float nameX = width - nameMaxWidth;
                // Starting at width − nameMaxWidth places the name right after the time and its
                // gap; from there, the layout runs left to right.
                float nameY2 = top2s + (rowHeight - (float) statusNode.nameLayout.getHeight()) / 2f;

                canvas.save();
                canvas.translate(nameX, nameY2);
                statusNode.nameLayout.draw(canvas);
                canvas.restore();

                float timeY = top2s + (rowHeight - (float) statusNode.timeLayout.getHeight()) / 2f;
                canvas.save();
                canvas.translate(right2s + textGap, timeY);
                statusNode.timeLayout.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        float paddingTop = getPaddingTop();
        float paddingBottom = getPaddingBottom();

        float h = paddingTop + paddingBottom;
        if (!CollectionUtils.isEmpty(nodes)) {
            // Height is one row plus (n−1) spacings: five nodes give 10dp + 4×17dp = 78dp, plus
            // padding.
            h += rowHeight + (rowSpacing * (nodes.size() - 1));
        }

        setMeasuredDimension(measuredWidth, (int) h);
    }

    /**
     * 根据比赛事件信息设置节点
     */
    public void setNodes(LinkedHashMap<String, MatchStatus> statusMap) {
        // The finally block requests layout and a redraw even when the map is null or a node
        // throws, so the view is refreshed after the list is cleared.
        try {
            this.nodes.clear();
            if (statusMap == null) {
                return;
            }

            // Entries keep the map's insertion order; keys are not used, and addNode drops entries
            // whose type has no icon.
            for (Map.Entry<String, MatchStatus> entry : statusMap.entrySet()) {
                MatchStatus status = entry.getValue();
                addNode(status.getPlayerName(), status.getTimeStr(), status.getTypeId());
            }
        } finally {
            requestLayout();
            invalidate();
        }
    }

    public final int getColorCompat(@ColorRes int colorRes) {
        if (isInEditMode()) {
            return getContext().getColor(colorRes);
        }
        return ColorUtils3.getColor(getContext(), colorRes);
    }

    public final Drawable loadIcon(@DrawableRes int resId) {
        // −1 and 0 count as no resource and give null, which addNode then treats as an event type
        // without an icon.
        if (resId == -1 || resId == 0) {
            return null;
        }

        // In the layout editor, or when SkinResources throws, the drawable comes from
        // ColorUtils4 instead.
        if (!isInEditMode()) {
            try {
                return SkinResources.getDrawable(getContext(), resId);
            } catch (Exception ignore) {
            }
        }
        return ColorUtils4.getDrawable(getContext(), resId);
    }

    @Override
    public void applySkin() {
        // Every paint re-reads its color resource before super.applySkin() and the redraw, so any new
        // paint must be added here too.
        trackPaint.setColor(getColorCompat(trackColorRes));  // 设置线的颜色
        ringPaint.setColor(getColorCompat(ringColorRes));  // 设置圆圈的颜色
        dotPaint.setColor(getColorCompat(dotColorRes));  // 设置小圆点的颜色
        nameTextPaint.setColor(getColorCompat(nameColorRes));  // 设置球员名称颜色
        valueTextPaint.setColor(getColorCompat(valueColorRes));  // 设置时间颜色

        super.applySkin();
        invalidate();
    }

    /**
     * 将dp转换为px的工具方法
     */
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 表示每个数据节点的结构体
     */
    public static class FootStatusNode {
        public String playerName;  // 球员名称
        public String time;        // 比赛时间

        /**
         * Both layouts are null until the first onDraw and are replaced on each draw; onDraw also
         * resets the icon's bounds for each row.
         */
        public StaticLayout nameLayout;  // 球员名称
        public StaticLayout timeLayout;  // 比赛时间

        public Drawable icon;
    }

}
