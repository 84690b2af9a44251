/*
 * Fills one of four pre-inflated tab layouts with a prediction's odds, status badge and hit or
 * miss highlighting. initViews inflates the parent and hides all four containers. It then wraps
 * each container in a TabHolder that caches its rows, texts and icons. setDetailData is the entry
 * point: prophecyResult "6" or "0" picks a finished container styled by applyFinishedStyle, and
 * any other value picks a normal container styled by showResultIcon, applyStatusStyle and
 * updateResultColors. playType "2" versus "1"/"3" picks the two-way or three-way variant.
 * Containers are hidden only in initViews, and setDetailData only ever makes one visible.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennevo.mobile.common.data.bean.MtlBallType;
import com.fennevo.mobile.kqd2.model.entity.MultStateTabBean;
import com.fennevo.mobile.kqd2.model.entity.ProphecyOdsVOBean;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.StringDefaults;
import com.app.mobile1.StringConstants;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.DrawableRes3;

public class MultStateTabView extends RelativeLayout {
    public View twoWayTab;        // 两项结果 tab 容器
    public View threeWayTab;      // 三项结果 tab 容器
    public View twoWayFinishedTab;   // 两项赛果 收盘 tab 容器
    public View threeWayFinishedTab; // 三项赛果 收盘 tab 容器

    // 各子布局的持有辅助类
    public TabHolder twoWayHolder;        // 两项正常比赛
    public TabHolder threeWayHolder;      // 三项正常比赛
    public TabHolder threeWayFinishedHolder; // 三项赛果(收盘)
    public TabHolder twoWayFinishedHolder;   // 两项赛果(收盘)

    /**
     * Kept for resource lookups: every color here goes through context.getResources().getColor, so
     * the styling methods pass resolved ARGB ints, not resource ids.
     */
    public Context context;

    /**
     * Delegates with null attributes, so instances created in code run the same initViews as
     * inflated ones.
     */
    public MultStateTabView(Context context) {
        this(context, null);
    }

    public MultStateTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化自定义布局
     * + 加载父布局 + 等各子布局
     */
    public final void initViews() {
        // Clears earlier children so that calling initViews again replaces the inflated tree
        // instead of stacking a second copy.
        removeAllViews();
        // 加载父容器
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutRes4.view_material_tab, this, false);
        addView(rootView);

        // tab 容器
        twoWayTab = rootView.findViewById(ViewIds5.cl_tab_two_way);
        threeWayTab = rootView.findViewById(ViewIds5.cl_tab_three_way);
        threeWayFinishedTab = rootView.findViewById(ViewIds5.cl_tab_three_way_finished);
        twoWayFinishedTab = rootView.findViewById(ViewIds5.cl_tab_two_way_finished);

        // 首先,默认全部隐藏
        twoWayTab.setVisibility(View.GONE);
        threeWayTab.setVisibility(View.GONE);
        threeWayFinishedTab.setVisibility(View.GONE);
        twoWayFinishedTab.setVisibility(View.GONE);

        // 初始化持有辅助类(通过构造函数中)
        twoWayHolder = new TabHolder(twoWayTab);
        threeWayHolder = new TabHolder(threeWayTab);
        threeWayFinishedHolder = new TabHolder(threeWayFinishedTab);
        twoWayFinishedHolder = new TabHolder(twoWayFinishedTab);
    }

    /**
     * 判断赛果与预测结果是否一致
     * @param result 赛果
     * @param pResult 预测结果
     * @return 两者相等时为 true
     */
    public final boolean isSameValue(String result, String pResult) {
        // The prediction is the receiver of equals, so pResult must be non-null; a null result
        // just yields false. Example: result "胜" and pResult "胜" give true.
        return pResult.equals(result);
    }

    /**
     * 是否展示 result 结果icon(A 中展示)
     * @param result 结果
     * @param needShowThreeWay 是否需要三项功能区域
     * @param holder 子布局辅助持有类
     */
    public final void showResultIcon(String result, boolean needShowThreeWay, TabHolder holder) {
        // Nothing is shown for a null or empty result, and icons made visible by an earlier call
        // are never hidden here.
        if (TextUtils.isEmpty(result)) return;

        if ("胜".equals(result)) {
            holder.winIconC.setVisibility(View.VISIBLE);  // 胜icon

        } else if ("平".equals(result)) {
            // With the flag false the draw icon is INVISIBLE rather than GONE, so it keeps its
            // space in the row.
            holder.drawIconC.setVisibility(needShowThreeWay ? View.VISIBLE : View.INVISIBLE);  // 平icon
        } else if ("负".equals(result)) {
            holder.loseIconC.setVisibility(View.VISIBLE);  // 负icon
        }
    }

    /**
     * 设置状态样式
     * @param box 状态容器
     * @param textView 状态text
     * @param value 值
     * @param drawable 背景图
     * @param colorID 文字色
     * @param holder 子布局辅助持有类
     */
    public final void setStatusStyle(View box, TextView textView, String value,
                                int drawable, int colorID, TabHolder holder) {
        // colorID must already be a resolved color value, as applyStatusStyle passes it, because
        // setTextColor takes an ARGB int.
        textView.setText(value);
        textView.setTextColor(colorID);
        box.setBackgroundResource(drawable);
        box.setVisibility(View.VISIBLE);
    }


    /**
     * 预测文字色 + 背景处理
     * @param result 赛果 胜平负
     * @param pResult 预测结果 胜平负
     * @param holder 子视图辅助持有类
     * @param needShowThreeWay 是否需要三项功能区域
     */
    public final void updateResultColors(String result, String pResult,
                                    TabHolder holder, boolean needShowThreeWay) {
        // With no result, every row keeps whatever styling it already has.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // 走
        if (result.equals(MtlBallType.ResultType.RUN)) {
            applyFinishedStyle(pResult, holder, needShowThreeWay);
            return;
        }
        boolean isSame = isSameValue(result, pResult);
        // Only the row matching the prediction is restyled, and the other two rows are left
        // untouched. Example: result "负" with pResult "胜" makes isSame false, so the win row gets
        // tab_pen_cell_bg and the default text color while the lose row stays as it was.
        if ("胜".equals(pResult)) { /*预测为胜*/
            if (!isSame) {
                holder.winIconB.setVisibility(View.VISIBLE);
                holder.winIconB.setVisibility(View.GONE);
                holder.winRow.setBackgroundResource(DrawableRes3.tab_pen_cell_bg);
                holder.winText.setTextColor(context.getResources().getColor(ColorRes2.tab_text_default));

            } else {
                holder.winIconA.setVisibility(View.VISIBLE);
                holder.winIconA.setVisibility(View.GONE);
                holder.winRow.setBackgroundResource(DrawableRes3.tab_pen_cell_right_bg);
                holder.winText.setTextColor(context.getResources().getColor(ColorRes2.window4));
            }

        } else if ("平".equals(pResult)) { /*预测为平*/
            // When the flag is false, a draw prediction leaves every row unchanged.
            if (!needShowThreeWay) return;      // 没有平规则
            if (!isSame) {
                holder.drawIconB.setVisibility(View.VISIBLE);
                holder.drawIconB.setVisibility(View.GONE);
                holder.drawRow.setBackgroundResource(DrawableRes3.tab_pen_cell_bg);
                holder.drawText.setTextColor(context.getResources().getColor(ColorRes2.tab_text_default));

            } else {
                holder.drawIconA.setVisibility(View.VISIBLE);
                holder.drawIconA.setVisibility(View.GONE);
                holder.drawRow.setBackgroundResource(DrawableRes3.tab_pen_cell_right_bg);
                holder.drawText.setTextColor(context.getResources().getColor(ColorRes2.window4));
            }

        } else if ("负".equals(pResult)) { /*预测为负*/
            if (!isSame) {
                holder.loseIconB.setVisibility(View.VISIBLE);
                holder.loseIconB.setVisibility(View.GONE);
                holder.loseRow.setBackgroundResource(DrawableRes3.tab_pen_cell_bg);
                holder.loseText.setTextColor(context.getResources().getColor(ColorRes2.tab_text_default));

            } else {
                holder.loseIconA.setVisibility(View.VISIBLE);
                holder.loseIconA.setVisibility(View.GONE);
                holder.loseRow.setBackgroundResource(DrawableRes3.tab_pen_cell_right_bg);
                holder.loseText.setTextColor(context.getResources().getColor(ColorRes2.window4));
            }
        }
    }

    /**
     * 赛果已收盘 - 模式展示
     * <p>猜中时背景变色</p>
     *
     * @param ptResult 预测结果 胜-负-平
     * @param holder 辅助持有类
     * @param needShowThreeWay 是否需要三项功能区域
     */
    public final void applyFinishedStyle(String ptResult, TabHolder holder, boolean needShowThreeWay) {
        // An empty prediction returns before the reset, so the rows keep their previous styling.
        if (TextUtils.isEmpty(ptResult)) return;

        // 首先,统一重置样式
        holder.winRow.setBackgroundResource(DrawableRes3.tab_end_def_bg);
        if (needShowThreeWay) {
            holder.drawRow.setBackgroundResource(DrawableRes3.tab_end_def_bg);
            holder.drawText.setTextColor(context.getResources().getColor(ColorRes2.tab_text_finished));
        }
        holder.loseRow.setBackgroundResource(DrawableRes3.tab_end_def_bg);

        holder.winText.setTextColor(context.getResources().getColor(ColorRes2.tab_text_finished));
        holder.loseText.setTextColor(context.getResources().getColor(ColorRes2.tab_text_finished));


        // Example: ptResult "负" with the flag true leaves win and draw on tab_end_def_bg and puts
        // the lose row on tab_end_rand_bg with tab_text_hit.
        if ("胜".equals(ptResult)) {
            holder.winRow.setBackgroundResource(DrawableRes3.tab_end_rand_bg );
            holder.winText.setTextColor(context.getResources().getColor(ColorRes2.tab_text_hit));

        } else if ("平".equals(ptResult)) {
            holder.drawRow.setBackgroundResource(DrawableRes3.tab_end_rand_bg );
            holder.drawText.setTextColor(context.getResources().getColor(ColorRes2.tab_text_hit));

        } else if ("负".equals(ptResult)) {
            holder.loseRow.setBackgroundResource(DrawableRes3.tab_end_rand_bg );
            holder.loseText.setTextColor(context.getResources().getColor(ColorRes2.tab_text_hit));
        }
    }

    /**
     * 应用状态视图样式
     * @param prophecyResult 状态值
     * @param holder 状态视图持有辅助类
     */
    public final void applyStatusStyle(String prophecyResult, TabHolder holder) {
        // Hidden first, so a null or unlisted code such as "0" or "6" leaves no badge, and a new
        // code always replaces the previous badge.
        holder.statusBox.setVisibility(View.GONE);
        if (prophecyResult == null) return;
        switch (prophecyResult) {
            // Codes "1" and "2" share the default background and primary text color, and "3" and
            // "4" share the pen background with the default text color. Code "5" shows the literal
            // 走 on the walk background.
            case "1":
                setStatusStyle(holder.statusBox, holder.statusText,
                        StringConstants.prophecyStateOne, DrawableRes3.tab_state_def_bg /*状态背景*/,
                        context.getResources().getColor(ColorRes2.state_text_primary), holder);
                break;
            case "2":
                setStatusStyle(holder.statusBox, holder.statusText,
                        StringConstants.prophecyStateTwo, DrawableRes3.tab_state_def_bg,
                        context.getResources().getColor(ColorRes2.state_text_primary), holder);

                break;
            case "3":
                setStatusStyle(holder.statusBox, holder.statusText,
                        StringConstants.prophecyStateThree, DrawableRes3.tab_state_pen_bg,
                        context.getResources().getColor(ColorRes2.tab_text_default), holder);
                break;
            case "4":
                setStatusStyle(holder.statusBox, holder.statusText,
                        StringConstants.prophecyStateFour, DrawableRes3.tab_state_pen_bg,
                        context.getResources().getColor(ColorRes2.tab_text_default), holder);
                break;
            case "5": // 走
                setStatusStyle(holder.statusBox, holder.statusText,
                        "走", DrawableRes3.tab_state_walk_bg,
                        context.getResources().getColor(ColorRes2.state_text_walk), holder);
                break;
            default:
                // 默认隐藏
                break;
        }
    }


    /**
     * <p>【赔率】根据预测的类型(playType)选取展示(3大类)</p>
     * <pre>
     *     playType=2: 胜 / 平 / 负
     *     playType=1: 主 / 平 / 客
     *     playType=3: 大 / 盘口 / 小
     * </pre>
     *
     * @param bean 数据
     * @param holder 视图持有辅助类
     */
    public final void fillOddsText(MultStateTabBean bean, TabHolder holder) {
        // Without odds data or a playType the three row texts are left as they were. A playType
        // other than "1", "2" or "3" also falls through the switch without changing them.
        ProphecyOdsVOBean prophecyOdsVOBean = bean.getProphecyOdsVOBean();
        if (prophecyOdsVOBean == null) return;
        String playType = prophecyOdsVOBean.getPlayType();
        if (TextUtils.isEmpty(playType)) return;

        switch (playType) {
            case "2":
                ProphecyOdsVOBean odds2 = bean.getProphecyOdsVOBean();
                if (odds2 == null) return;
                String withWin2 = odds2.getWin();
                String withDraw2 = odds2.getDraw();
                String withLose2 = odds2.getLose();
                // Each value goes through StringDefaults.orZeroTwoDecimals before it is prefixed
                // with its row label.
                holder.winText.setText("胜 " + StringDefaults.orZeroTwoDecimals(withWin2));
                holder.drawText.setText("平 " + StringDefaults.orZeroTwoDecimals(withDraw2));
                holder.loseText.setText("负 " + StringDefaults.orZeroTwoDecimals(withLose2));
                break;
            case "1":
                ProphecyOdsVOBean odds = bean.getProphecyOdsVOBean();
                if (odds == null) return;
                String withWin = odds.getWin();
                String withDraw = odds.getDraw();
                String withLose = odds.getLose();
                holder.winText.setText("主 " + StringDefaults.orZeroTwoDecimals(withWin));
                // For playType "1" the middle row shows only the number, with no label.
                holder.drawText.setText(StringDefaults.orZeroTwoDecimals(withDraw));
                holder.loseText.setText("客 " + StringDefaults.orZeroTwoDecimals(withLose));

                break;
            case "3":
                ProphecyOdsVOBean odds3 = bean.getProphecyOdsVOBean();
                if (odds3 == null) return;
                String withWin3 = odds3.getWin();
                // playType "3" takes the middle value from getHp instead of getDraw. The BIG and
                // SMALL head labels are joined to the number with no separating space.
                String withDraw3 = odds3.getHp();
                String withLose3 = odds3.getLose();
                holder.winText.setText(MtlBallType.HeadType.BIG + StringDefaults.orZeroTwoDecimals(withWin3));
                holder.drawText.setText(StringDefaults.orZeroTwoDecimals(withDraw3));
                holder.loseText.setText(MtlBallType.HeadType.SMALL + StringDefaults.orZeroTwoDecimals(withLose3));
                break;
        }
    }

    /**
     * 设置数据
     */
    public void setDetailData(MultStateTabBean bean) {
        // prophecyResult chooses between finished and normal mode, result and ptResult drive the
        // highlighting, and playType from the odds bean chooses the container. A missing odds bean
        // leaves playType empty, so no container is shown.
        String prophecyResult = bean.getProphecyResult();
        String result = bean.getResult();
        String ptResult = bean.getPtResult();
        String playType = "";
        ProphecyOdsVOBean prophecyOdsVOBean = bean.getProphecyOdsVOBean();
        if (prophecyOdsVOBean != null) {
            playType = prophecyOdsVOBean.getPlayType();
        }
        // Finished mode styles only the row backgrounds and texts; the status badge and result
        // icons of the finished holders are not touched here.
        if ("6".equals(prophecyResult) || "0".equals(prophecyResult) /*已收盘*/) {
            if ("2".equals(playType)) { // 两个赛果收盘
                twoWayFinishedTab.setVisibility(View.VISIBLE);
                fillOddsText(bean, twoWayFinishedHolder); // 赔率替换
                // The two-way holder passes true, so its draw row is reset and can be highlighted;
                // the three-way holder passes false.
                applyFinishedStyle(ptResult, twoWayFinishedHolder, true);

            } else if ("1".equals(playType) || "3".equals(playType)) { // 三个赛果收盘(包括2种赔率显示模式)
                threeWayFinishedTab.setVisibility(View.VISIBLE);
                fillOddsText(bean, threeWayFinishedHolder); // 赔率替换
                applyFinishedStyle(ptResult, threeWayFinishedHolder, false);
            }
        } else {
                    // Normal mode applies the result icon, odds text, status badge and
                    // predicted-row colors in turn to the same holder, each step changing
                    // different views or properties.
                    if ("2".equals(playType)) {
                        twoWayTab.setVisibility(View.VISIBLE);

                        // 展示结果(A布局 icon)
                        showResultIcon(result, true, twoWayHolder);
                        // 文字赔率填充
                        fillOddsText(bean, twoWayHolder);
                        // 状态展示布局
                        applyStatusStyle(prophecyResult, twoWayHolder);
                        // 3大预测展示
                        updateResultColors(result, ptResult, twoWayHolder, true);

                    } else if ("1".equals(playType) || "3".equals(playType)) {
                        // The three-way variant passes false, so a draw result shows no icon and a
                        // draw prediction gets no hit or miss styling.
                        threeWayTab.setVisibility(View.VISIBLE);
                        // 展示结果(A布局 icon)
                        showResultIcon(result, false, threeWayHolder);
                        // 文字赔率填充
                        fillOddsText(bean, threeWayHolder);
                        // 状态展示布局
                        applyStatusStyle(prophecyResult, threeWayHolder);
                        // 3大预测展示
                        updateResultColors(result, ptResult, threeWayHolder, false);
                    }
            }
    }

    /**
     * 对应子布局(视图)的持有辅助类
     */
    public static class TabHolder {
        /**
         * Caches the views of one tab container: a row, a text and three icons (A, B, C) for each
         * of win, draw and lose, plus the status box and its label.
         */
        public View rootView;        // 根视图
        public RelativeLayout winRow;
        public RelativeLayout drawRow;
        public RelativeLayout loseRow;
        public TextView winText;
        public ImageView winIconA;
        public ImageView winIconB;
        public ImageView winIconC;
        public ImageView drawIconA;
        public ImageView drawIconB;
        public TextView drawText;
        public ImageView drawIconC;
        public TextView loseText;
        public ImageView loseIconA;
        public ImageView loseIconB;
        public ImageView loseIconC;

        public View statusBox;
        public TextView statusText;

        public TabHolder(View rootView) {
            // Each id must exist under rootView, because the icons are used right after lookup.
            // All nine icons start INVISIBLE, keeping their space until showResultIcon or
            // updateResultColors changes them. The status box is not reset here; applyStatusStyle
            // hides it.
            this.rootView = rootView;
            this.winRow = rootView.findViewById(ViewIds5.view_three_item_win);
            this.drawRow = rootView.findViewById(ViewIds5.view_three_item_draw);
            this.loseRow = rootView.findViewById(ViewIds5.view_three_item_lose);

            this.winText = rootView.findViewById(ViewIds5.tv_item_win);

            this.winIconA = rootView.findViewById(ViewIds5.icon_item_win);
            this.winIconB = rootView.findViewById(ViewIds5.icon_item_predictor_win);
            this.winIconC = rootView.findViewById(ViewIds5.icon_item_win_pen);
            this.winIconA.setVisibility(View.INVISIBLE);
            this.winIconB.setVisibility(View.INVISIBLE);
            this.winIconC.setVisibility(View.INVISIBLE);

            this.drawIconA = rootView.findViewById(ViewIds5.icon_item_draw);
            this.drawIconB = rootView.findViewById(ViewIds5.icon_item_predictor_draw);
            this.drawText = rootView.findViewById(ViewIds5.tv_item_draw);
            this.drawIconC = rootView.findViewById(ViewIds5.icon_item_draw_pen);
            this.drawIconC.setVisibility(View.INVISIBLE);
            this.drawIconA.setVisibility(View.INVISIBLE);
            this.drawIconB.setVisibility(View.INVISIBLE);

            this.loseText = rootView.findViewById(ViewIds5.tv_item_lose);
            this.loseIconA = rootView.findViewById(ViewIds5.icon_item_lose);
            this.loseIconB = rootView.findViewById(ViewIds5.icon_item_predictor_lose);
            this.loseIconC = rootView.findViewById(ViewIds5.icon_item_lose_pen);
            this.loseIconA.setVisibility(View.INVISIBLE);
            this.loseIconB.setVisibility(View.INVISIBLE);
            this.loseIconC.setVisibility(View.INVISIBLE);

            this.statusBox = rootView.findViewById(ViewIds5.view_state_root);
            this.statusText = rootView.findViewById(ViewIds5.tv_state_name);
        }
    }
}
