/*
 * Draws basketball stat rows, each a rounded pill holding a label and a highlighted value, with
 * the player's name ellipsized beside it. setNodes picks fixed map keys and calls addNode, which
 * turns each entry into a StatusNode with prebuilt StaticLayouts. onMeasure sizes the height from
 * the row count and sets nameMaxWidth, and onDraw lays the rows out top to bottom. textAlignment 0
 * puts the pill at the right edge with the name to its left, and any other value mirrors this.
 * applySkin re-reads every color resource and redraws.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.core.content.res.ResourcesCompat;

import com.github.zalsabex.supportappcompat.widget.SkinCompatView;
import com.fennevo.mobile.baselib.data.match.MatchStatus;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.FontResources;
import com.app.mobile1.StyleableRes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BasketMatchStatusView extends SkinCompatView {

    /**
     * List order is drawing order, with the top row first; setNodes clears the list before
     * refilling it.
     */
    public final List<StatusNode> nodes;  // 存储节点数据

    public TextPaint nameTextPaint;  // 用于绘制球员名字的画笔
    public TextPaint labelPaint;  // 用于绘制 "得分", "篮板" 等文字的画笔
    public TextPaint numberPaint;  // 用于绘制数字的画笔
    public Paint fillPaint;  // 用于绘制填充区域的画笔
    public Paint backgroundPaint;  // 用于绘制背景区域的画笔

    /**
     * Read from the text_alignment attribute: 0 anchors the pills to the right edge, and any other
     * value anchors them to the left.
     */
    public int textAlignment = 0;

    public @ColorRes int nameColorRes = ColorIds.status_text;
    public @ColorRes int labelColorRes = ColorIds.status_text;
    public @ColorRes int fillColorRes = ColorIds.status_value_background;
    public @ColorRes int numberColorRes = ColorIds.status_value_text;
    public @ColorRes int backgroundColorRes = ColorIds.status_row_background;

    /**
     * All sizes below are pixel values that initPaints sets from dp, except nameMaxWidth, which
     * onMeasure recomputes.
     */
    public float rowWidth;     // 整行宽度
    public float rowHeight;     // 每行高度
    public float cornerRadius; // 外围圆角
    public float valueWidth;  // 填充区域宽度
    public float spacing;      // 与球员名字的间距
    public float innerCornerRadius;   // 填充区域的圆角
    public float rowGap;  // 行之间的间距
    public float innerInset;  // 填充区域与背景的内边距
    public float gapWidth;  // 球员名字与行区域之间的间距
    /**
     * Stays 0 until the first measure; while it is 0, addNode builds no name layout.
     */
    public float nameMaxWidth;  // 球员名字最大宽度

    public BasketMatchStatusView(Context context) {
        this(context, null);
    }

    public BasketMatchStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketMatchStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.nodes = new ArrayList<>();

        // Without attributes, as with the one-argument constructor, textAlignment keeps its
        // default of 0.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableRes.BasketMatchStatusView);
            try {
                this.textAlignment = attributes.getInt(StyleableRes.BasketMatchStatusView_text_alignment, 0);
            } finally {
                attributes.recycle();
            }
        }
        // Runs after nodes is created, because initPaints may call addNode for the editor preview.
        initPaints(context);
    }

    /**
     * 添加节点（球员数据）
     */
    public void addNode(String playerName, String label, String value) {
        // A null name becomes empty so its length can be taken; label and value get no such guard
        // and must be non-null.
        if (playerName == null) {
            playerName = "";
        }
        StatusNode statusNode = new StatusNode();

        statusNode.playerName = playerName;
        // Uses the width from the latest measure, and the layout is kept as built, because onDraw
        // creates a name layout only when none exists.
        if (this.nameMaxWidth > 0) {
            statusNode.nameLayout = StaticLayout.Builder.obtain(playerName, 0, playerName.length(), this.nameTextPaint, (int) this.nameMaxWidth)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setMaxLines(1)
                    .build();
        }

        statusNode.value = value;
        // The value is centered in a box exactly valueWidth (23dp) wide, the same width as the
        // filled area it sits on.
        statusNode.valueLayout = StaticLayout.Builder.obtain(value, 0, value.length(), this.numberPaint, (int) this.valueWidth)
                .setMaxLines(1)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();

        statusNode.label = label;
        // The label gets the rest of the pill: 47dp − 23dp − 0.5dp = 23.5dp, centered.
        statusNode.labelLayout = StaticLayout.Builder.obtain(label, 0, label.length(), this.labelPaint, (int) (this.rowWidth - this.valueWidth - this.innerInset))
                .setMaxLines(1)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();

        this.nodes.add(statusNode);
    }

    /**
     * 初始化画笔
     */
    public final void initPaints(Context context) {
        // Sizes must be set before the paints and before any addNode call, because the layouts
        // built there read these widths and paints.
        this.rowWidth = dpToPx(47);  // 整行宽度 47dp
        this.rowHeight = dpToPx(16);  // 每行高度 16dp
        this.cornerRadius = dpToPx(4);  // 背景圆角 4dp
        this.valueWidth = dpToPx(23);  // 填充区域宽度 23dp
        this.spacing = dpToPx(15);  // 与球员名字的间距
        this.innerCornerRadius = dpToPx(3.5f);  // 填充区域的圆角

        this.rowGap = dpToPx(2);  // 行间距 2dp
        this.innerInset = dpToPx(0.5f);  // 填充内边距
        this.gapWidth = dpToPx(2);

        // 球员名字画笔设置
        this.nameTextPaint = new TextPaint();
        this.nameTextPaint.setColor(getColorCompat(nameColorRes));  // 设置文字颜色
        // Text sizes use sp, so they follow the user's font scale, unlike the dp-based box sizes.
        this.nameTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

        // 其他文字画笔设置
        this.labelPaint = new TextPaint();
        this.labelPaint.setColor(getColorCompat(labelColorRes));  // 设置文字颜色
        this.labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));

        // 数字画笔设置
        this.numberPaint = new TextPaint();
        this.numberPaint.setColor(getColorCompat(numberColorRes));  // 设置文字颜色
        this.numberPaint.setTypeface(ResourcesCompat.getFont(context, FontResources.din_alternate_bold));  // 设置加粗字体
        this.numberPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

        // 填充区域画笔设置
        this.fillPaint = new Paint();
        this.fillPaint.setColor(getColorCompat(fillColorRes));  // 设置填充颜色
        this.fillPaint.setAntiAlias(true);  // 平滑渲染

        // 背景区域画笔设置
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(getColorCompat(backgroundColorRes));  // 设置背景颜色
        this.backgroundPaint.setAntiAlias(true);  // 平滑渲染

        // Preview rows for the layout editor; they are added while nameMaxWidth is still 0, so
        // their names are laid out later in onDraw.
        if (isInEditMode()) {
            addNode("约书亚-齐尔克泽齐尔克泽", "得分", "216");
            addNode("巴尔", "篮板", "3");
            addNode("巴尔韦德", "助攻", "36");
        }

    }

    public List<StatusNode> getNodes() {
        return nodes;
    }

    /**
     * 绘制视图（背景和文字）
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();  // 获取视图宽度
        float paddingTop = getPaddingTop();
        float paddingBottom = getPaddingBottom();

        float backgroundLeft;
        float backgroundRight;

        float valueAreaLeft;
        float valueAreaRight;

        // With alignment 0, the pill spans [width − 47dp, width] and the value box spans [width −
        // 23.5dp, width − 0.5dp]; otherwise the pill spans [0, 47dp] and the value box spans
        // [0.5dp, 23.5dp].
        if (this.textAlignment == 0) {
            // 从右向左绘制布局
            backgroundLeft = width - this.rowWidth;  // 背景左边界
            backgroundRight = width;  // 背景右边界

            valueAreaLeft = width - this.valueWidth - this.innerInset;  // 填充区域左边界
            valueAreaRight = width - this.innerInset;  // 填充区域右边界
        } else {
            // 从左向右绘制布局
            backgroundLeft = 0.0f;
            backgroundRight = this.rowWidth;

            valueAreaLeft = this.innerInset;
            valueAreaRight = this.valueWidth + valueAreaLeft;
        }

        int size = this.nodes.size();
        for (int index = 0; index < size; ++index) {
            StatusNode statusNode = this.nodes.get(index);
            // 计算每行的上下边界
            float backgroundTop = (index * this.rowHeight) + index * this.rowGap + paddingTop;  // 顶部边界
            float backgroundBottom = backgroundTop + this.rowHeight;  // 底部边界

            // The value box is also inset 0.5dp at top and bottom, which leaves it 15dp tall.
            float valueAreaTop = backgroundTop + this.innerInset;
            float valueAreaBottom = backgroundBottom - this.innerInset;

            //绘制圆角背景矩形
            canvas.drawRoundRect(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom, this.cornerRadius, this.cornerRadius, this.backgroundPaint);

            //绘制填充区域（带有内边距）
            canvas.drawRoundRect(valueAreaLeft, valueAreaTop, valueAreaRight, valueAreaBottom, this.innerCornerRadius, this.innerCornerRadius, this.fillPaint);  // 填充区域圆角绘制

            // The label takes the side of the pill opposite the value box: it starts at the pill's
            // left edge in right alignment, or just past the value box otherwise.
            float labelX = this.textAlignment == 0 ? backgroundLeft : (valueWidth + this.innerInset);
            // Centers the one-line layout vertically within the 16dp row.
            float labelY = backgroundTop + (this.rowHeight - statusNode.labelLayout.getHeight()) / 2.0F;

            canvas.save();
            canvas.translate(labelX, labelY);
            statusNode.labelLayout.draw(canvas);
            canvas.restore();

            float valueX = this.textAlignment == 0 ? (width - valueWidth - innerInset) : innerInset;
            float valueY = backgroundTop + (this.rowHeight - statusNode.valueLayout.getHeight()) / 2.0F;
            canvas.save();
            canvas.translate(valueX, valueY);
            statusNode.valueLayout.draw(canvas);
            canvas.restore();

            //如果球员名字布局为空，进行动态计算
            if (statusNode.nameLayout == null && this.nameMaxWidth > 0 && !TextUtils.isEmpty(statusNode.playerName)) {
                String playerName = statusNode.playerName;
                statusNode.nameLayout = StaticLayout.Builder.obtain(playerName, 0, playerName.length(), this.nameTextPaint, (int) nameMaxWidth)
                        .setEllipsize(TextUtils.TruncateAt.END)

                        .setMaxLines(1).build();
            }

            // 绘制球员名字
            if (statusNode.nameLayout != null) {
                // 计算球员名字的位置
                float nameX = this.textAlignment == 0 ? (width - this.rowWidth - statusNode.nameLayout.getLineWidth(0) - this.gapWidth) : (this.rowWidth + this.gapWidth);
                // nameX ends the name gapWidth (2dp) left of the pill in right alignment, using
                // its actual line width so that short names sit against the pill; otherwise the
                // name starts 2dp right of the pill. Here the name is centered vertically in the
                // row.
                float nameY = backgroundTop + (backgroundBottom - backgroundTop - statusNode.nameLayout.getHeight()) / 2.0F;

                canvas.save();  // 保存画布状态
                canvas.translate(nameX, nameY);  // 平移画布
                statusNode.nameLayout.draw(canvas);  // 绘制球员名字
                canvas.restore();  // 恢复画布状态
            }
        }
    }

    /**
     * 测量视图大小，根据节点数量和设置的高度来调整
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The name gets whatever width is left beside the pill and its gap; for example, a
        // 200px-wide view at density 2 leaves 200 − 94 − 4 = 102px.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);  // 获取测量宽度
        this.nameMaxWidth = measuredWidth - this.rowWidth - this.gapWidth;  // 最大球员名字宽度

        float paddingTop = getPaddingTop();
        float paddingBottom = getPaddingBottom();

        float height = paddingTop + paddingBottom;

        int nodeCount = this.nodes.size();
        // The guard stops an empty list from subtracting a gap; three nodes give 3×16dp + 2×2dp =
        // 52dp, plus top and bottom padding.
        if (nodeCount > 0) {
            height += (this.rowHeight * nodeCount + this.rowGap * (nodeCount - 1));
        }

        // The width is taken straight from the spec size, whatever the spec mode.
        setMeasuredDimension(measuredWidth, (int) height);
    }

    /**
     * 设置球员节点数据
     *
     * @param statusMap 包含球员和统计数据的Map
     */
    public void setNodes(LinkedHashMap<String, MatchStatus> statusMap) {
        // Rows appear in a fixed order by key, not in the map's order; entries under other keys
        // are ignored, and a missing key simply leaves its row out.
        this.nodes.clear();

        MatchStatus points2121 = statusMap.get("2121");
        if (points2121 != null) {
            addNode(points2121.getPlayerName(), "得分", points2121.getTypeValue());
        }

        MatchStatus rebounds2131 = statusMap.get("2131");
        if (rebounds2131 != null) {
            addNode(rebounds2131.getPlayerName(), "篮板", rebounds2131.getTypeValue());

        }

        MatchStatus assists2141 = statusMap.get("2141");
        if (assists2141 != null) {
            addNode(assists2141.getPlayerName(), "助攻", assists2141.getTypeValue());
        }
        // Layout is requested because the height depends on the row count.
        requestLayout();
        invalidate();
    }

    public final int getColorCompat(int colorRes) {
        // In the layout editor, the color is read with Context.getColor; at runtime it is looked
        // up through ColorUtils3, and applySkin calls this again for each paint.
        if (isInEditMode()) {
            return getContext().getColor(colorRes);
        }
        return ColorUtils3.getColor(getContext(), colorRes);
    }

    @Override
    public void applySkin() {
        // Every paint re-reads its color resource before super.applySkin() and the redraw, so any new
        // paint must be added here too.
        this.nameTextPaint.setColor(getColorCompat(nameColorRes));  // 设置文字颜色
        this.labelPaint.setColor(getColorCompat(labelColorRes));  // 设置文字颜色
        this.numberPaint.setColor(getColorCompat(numberColorRes));  // 设置文字颜色
        this.fillPaint.setColor(getColorCompat(fillColorRes));  // 设置填充颜色
        this.backgroundPaint.setColor(getColorCompat(backgroundColorRes));  // 设置背景颜色

        super.applySkin();
        invalidate();
    }

    /**
     * 将dp转换为px的工具方法
     */
    public final float dpToPx(float dp) {
        // Uses the current display density; for example, 47dp is 94px at density 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }



    /**
     * 球员统计数据节点结构体
     */
    public static class StatusNode {
        public String playerName;  // 球员名字
        public String label;  // 标签（如 "得分"）
        public String value;  // 统计值（如 90）

        /**
         * nameLayout stays null while nameMaxWidth is 0, and onDraw does not build one for an
         * empty name; a null layout means no name is drawn for that row.
         */
        public StaticLayout nameLayout;  // 球员名字的动态布局
        public StaticLayout labelLayout;  // 标签的动态布局
        public StaticLayout valueLayout;  // 统计值的动态布局


    }
}
