/*
 * Places a zero-thickness barrier line at the outermost edge of a set of child widgets on one
 * side: left, right, top or bottom, as chosen by barrierType. resolveBarrier tries to compute that
 * position directly once every included child is already resolved on the barrier's axis.
 * addToSolver calls resolveBarrier first and, if it succeeds, only pins the barrier's edges;
 * otherwise it adds solver constraints tying the barrier to each child's anchor. allSolved carries
 * the result from resolveBarrier to addToSolver and to the isResolved queries, while
 * includeAllChildren, margin and barrierType shape every pass.
 */
package com.app.mobile1;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;

import java.util.HashMap;

public class ConstraintBarrier extends HelperWidget {

    /**
     * Index into mListAnchors as filled in addToSolver: 0 left, 1 right, 2 top, 3 bottom. Any
     * other value makes addToSolver stop right after creating variables, and makes
     * getSideDirection return -1.
     */
    public int barrierType = 0;

    /**
     * When false, every loop over the children skips those whose allowedInBarrier() returns false.
     */
    public boolean includeAllChildren = true;

    /**
     * Offset added to the resolved position in resolveBarrier and to the solver offsets in
     * addToSolver.
     */
    public int margin = 0;

    /**
     * Set by a successful resolveBarrier and cleared by addToSolver once it has used the result,
     * so each solver pass has to resolve again.
     */
    public boolean allSolved = false;

    public void setIncludeAllChildren(boolean includeAllChildren) {
        this.includeAllChildren = includeAllChildren;
    }

    public void setBarrierType(int barrierType) {
        this.barrierType = barrierType;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        // 初始化锚点数组，依次放入左、上、右、下锚点
        mListAnchors[0] = mLeft;   // 左
        mListAnchors[2] = mTop;   // 上
        mListAnchors[1] = mRight;   // 右
        mListAnchors[3] = mBottom;   // 下
        // 为每个锚点创建求解变量
        for (int j = 0; j < mListAnchors.length; j++) {
            // Variables are created for all four anchors, even when barrierType is out of range
            // and the method returns on the next step.
            system.createObjectVariable(mListAnchors[j]);
        }
        // 如果当前 barrierType 无效，直接返回
        if (!(barrierType >= 0 && barrierType < 4)) return;
        // 获取实际约束的 Barrier 锚点
        ConstraintAnchor x = mListAnchors[barrierType];
        // 如果还没解析 Barrier
        if (!allSolved) resolveBarrier();
        // 如果解析完成
        if (allSolved) {
            // Cleared before pinning so that the next pass calls resolveBarrier again instead of
            // reusing an old position.
            allSolved = false;
            // 约束左/右方向（barrierType == LEFT 或 RIGHT）
            if (barrierType == 0 || barrierType == 1) {
                // Both edges on the resolved axis get the same value, which gives the barrier zero
                // width; the other axis gets no constraint on this path.
                system.addEquality(mLeft.getSolverVariable(), mX);  // 固定左边
                system.addEquality(mRight.getSolverVariable(), mX);  // 固定右边
            }
            // 约束上/下方向（barrierType == TOP 或 BOTTOM）
            else if (barrierType == 2 || barrierType == 3) {
                system.addEquality(mTop.getSolverVariable(), mY);  // 固定顶部
                system.addEquality(mBottom.getSolverVariable(), mY);  // 固定底部
            }
            return; // 结束方法
        }
        // 标记是否需要使用 BarrierConstraint（默认不使用）
        boolean useBarrierConstraint = false;
        // 遍历所有子控件，判断是否存在 MATCH_CONSTRAINT 且双锚点有效
        for (int j = 0; j < mWidgetsCount; j++) {
            // Any included child that stretches (MATCH_CONSTRAINT) along the barrier's axis
            // between two connected anchors switches the barrier constraints to their
            // match-constraint form, and the scan stops at the first such child.
            ConstraintWidget widget = mWidgets[j];
            if (!includeAllChildren && !widget.allowedInBarrier()) {
                continue; // 非包含项跳过
            }
            if ((barrierType == 0 || barrierType == 1) &&
                    widget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                    widget.mLeft.mTarget != null && widget.mRight.mTarget != null) {
                useBarrierConstraint = true;
                break;
            }
            if ((barrierType == 2 || barrierType == 3) &&
                    widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                    widget.mTop.mTarget != null && widget.mBottom.mTarget != null) {
                useBarrierConstraint = true;
                break;
            }
        }
// 获取左右或上下锚点是否已连接
        boolean isHorizontal = mLeft.isConnected() || mRight.isConnected();
        // The barrier counts as concrete only when no stretching child was found and the barrier
        // itself has a connected anchor on its own axis; a concrete barrier pulls its children
        // with strength 5 instead of 4.
        boolean isVertical = mTop.isConnected() || mBottom.isConnected();
// 是否需要将 barrier 视为受控点（使子控件对齐）
        boolean barrierConcrete = !useBarrierConstraint &&
                ((barrierType == 0 && isHorizontal) ||
                        (barrierType == 2 && isVertical) ||
                        (barrierType == 1 && isHorizontal) ||
                        (barrierType == 3 && isVertical));
// 决定约束优先级（5 强，4 中）
        int alignStrength = barrierConcrete ? 5 : 4;
// 遍历子控件，建立约束关系
        for (int j = 0; j < mWidgetsCount; j++) {
            ConstraintWidget widget = mWidgets[j];
            if (!includeAllChildren && !widget.allowedInBarrier()) {
                continue; // 非包含项跳过
            }
            // 获取子控件的目标锚点（求解变量）
            SolverVariable childAnchor = system.createObjectVariable(widget.mListAnchors[barrierType]);
            ConstraintAnchor xAnchor = widget.mListAnchors[barrierType];
            int distance = 0;
            // 处理锚点引用方向
            if (xAnchor.mTarget != null && xAnchor.mTarget.mOwner == this) {
                // Only a child anchor that targets this barrier contributes its own margin. For
                // example, a child's left anchor with margin 3 pointing at this barrier gives a
                // distance of 3.
                distance = xAnchor.mMargin;  // 如果引用的是本 barrier，应考虑偏移量
            }
            // 根据方向建立子控件锚点与 barrier 的约束
            if (barrierType == 0 || barrierType == 2) {
                // Left and top barriers pass margin - distance, while right and bottom barriers
                // pass distance + margin. With margin 8 and distance 3, that is 5 and 11.
                system.addLowerBarrier(x.getSolverVariable(), childAnchor, margin - distance, useBarrierConstraint);
            } else {
                system.addGreaterBarrier(x.getSolverVariable(), childAnchor, distance + margin, useBarrierConstraint);
            }
            // 添加 barrier 与子控件的对齐约束
            system.addEquality(x.getSolverVariable(), childAnchor, distance + margin, alignStrength);
        }
// 建立边界约束
        if (barrierType == 0) {
            // Strength 8 keeps the barrier's two edges together. The barrier's edge is then tied
            // to the parent's far side at strength 4 and to the near side at strength 0; the other
            // three branches mirror this on their own side.
            system.addEquality(mRight.getSolverVariable(), mLeft.getSolverVariable(), 0, 8);
            system.addEquality(mLeft.getSolverVariable(), mParent.mRight.getSolverVariable(), 0, 4);
            system.addEquality(mLeft.getSolverVariable(), mParent.mLeft.getSolverVariable(), 0, 0);  // 与容器左侧对齐
        } else if (barrierType == 1) {
            system.addEquality(mLeft.getSolverVariable(), mRight.getSolverVariable(), 0, 8);
            system.addEquality(mLeft.getSolverVariable(), mParent.mLeft.getSolverVariable(), 0, 4);
            system.addEquality(mLeft.getSolverVariable(), mParent.mRight.getSolverVariable(), 0, 0);
        } else if (barrierType == 2) {
            system.addEquality(mBottom.getSolverVariable(), mTop.getSolverVariable(), 0, 8);
            system.addEquality(mTop.getSolverVariable(), mParent.mBottom.getSolverVariable(), 0, 4);
            system.addEquality(mTop.getSolverVariable(), mParent.mTop.getSolverVariable(), 0, 0);
        } else if (barrierType == 3) {
            system.addEquality(mTop.getSolverVariable(), mBottom.getSolverVariable(), 0, 8);
            system.addEquality(mTop.getSolverVariable(), mParent.mTop.getSolverVariable(), 0, 4);
            system.addEquality(mTop.getSolverVariable(), mParent.mBottom.getSolverVariable(), 0, 0);
        }
    }

    /**
     * Returning true keeps this barrier among the children of another barrier, even when that
     * other barrier has includeAllChildren set to false.
     */
    @Override
    public boolean allowedInBarrier() {
        return true;
    }

    @Override
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        ConstraintBarrier other = (ConstraintBarrier) src;
        // Only the three fields behind the setters are copied; allSolved keeps this widget's own
        // value.
        this.barrierType = other.barrierType;
        this.includeAllChildren = other.includeAllChildren;
        this.margin = other.margin;
    }

    @Override
    public boolean isResolvedHorizontally() {
        return allSolved; // 是否完成计算
    }

    @Override
    public boolean isResolvedVertically() {
        return allSolved; // 是否完成计算
    }

    @Override
    public String toString() {
        // Produces "[Barrier] name {a, b}" from the debug names of all children, whether they are
        // included or not.
        String result = "[Barrier] " + getDebugName() + " {"; // 显示 Barrier 的标识
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (i > 0) result += ", "; // 多个子项添加分隔符
            result += widget.getDebugName(); // 显示子项标识
        }
        return result + "}";
    }

    /**
     * Returns true and stores the position only when every included child is resolved on the
     * barrier's axis and there is at least one child; otherwise it returns false and changes
     * nothing.
     */
    public boolean resolveBarrier() {
        boolean allChildrenResolved = true; // 假设所有子控件都可用于排列 barrier

        // 遍历所有子控件，检查它们是否满足条件（是否解析成功）
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];

            // 如果不是 includeAllChildren，且该 widget 不受控，则跳过
            if (!includeAllChildren && !widget.allowedInBarrier()) {
                continue;
            }

            // barrier 方向为 LEFT(0) 或 RIGHT(1)：必须确保控件水平布局可确定位置
            if ((barrierType == 0 || barrierType == 1) && !widget.isResolvedHorizontally()) {
                allChildrenResolved = false; // 子项未就绪，标记失败
            }

            // barrier 方向为 TOP(2) 或 BOTTOM(3)：必须确保控件垂直布局可确定位置
            else if ((barrierType == 2 || barrierType == 3) && !widget.isResolvedVertically()) {
                allChildrenResolved = false;
            }
        }

        // 如果所有相关子项都已就绪，则计算 barrier 位置
        if (allChildrenResolved && mWidgetsCount > 0) {
            // The first included child seeds finalPosition, and each child then pushes it outward.
            // For example, a right barrier over right edges 120, 200 and 150 with margin 8 takes
            // the maximum, 200, and ends at 208. If every child is skipped by the filter, the
            // barrier lands at 0 plus margin.
            int finalPosition = 0;
            boolean hasValidChild = false;

            // 遍历所有子项，计算目标对齐点
            for (int i = 0; i < mWidgetsCount; i++) {
                ConstraintWidget widget = mWidgets[i];

                if (!includeAllChildren && !widget.allowedInBarrier()) {
                    continue;
                }

                // 初始化 finalPosition 为第一个子项的锚点值
                if (!hasValidChild) {
                    switch (barrierType) {
                        case 0: // LEFT
                            finalPosition = widget.getAnchor(ConstraintAnchor.Type.LEFT).getFinalValue();
                            break;
                        case 1: // RIGHT
                            finalPosition = widget.getAnchor(ConstraintAnchor.Type.RIGHT).getFinalValue();
                            break;
                        case 2: // TOP
                            finalPosition = widget.getAnchor(ConstraintAnchor.Type.TOP).getFinalValue();
                            break;
                        case 3: // BOTTOM
                            finalPosition = widget.getAnchor(ConstraintAnchor.Type.BOTTOM).getFinalValue();
                            break;
                    }
                    hasValidChild = true; // 标记初始化完成
                }

                int value = 0;

                // 根据 barrier 方向决定对齐方式（左 vs 右，上 vs 下）
                switch (barrierType) {
                    case 0: // LEFT：取最小值（最左）
                        value = Math.min(finalPosition, widget.getAnchor(ConstraintAnchor.Type.LEFT).getFinalValue());
                        break;
                    case 1: // RIGHT：取最大值（最右）
                        value = Math.max(finalPosition, widget.getAnchor(ConstraintAnchor.Type.RIGHT).getFinalValue());
                        break;
                    case 2: // TOP：取最小值（最上）
                        value = Math.min(finalPosition, widget.getAnchor(ConstraintAnchor.Type.TOP).getFinalValue());
                        break;
                    case 3: // BOTTOM：取最大值（最下）
                        value = Math.max(finalPosition, widget.getAnchor(ConstraintAnchor.Type.BOTTOM).getFinalValue());
                        break;
                }

                finalPosition = value; // 更新统一对齐位置
            }

            // 加上 barrier 自身的边距
            finalPosition += margin;

            // 根据方向设置最终位置
            if (barrierType == 0 || barrierType == 1) {
                // 左右方向 barrier：固定水平位置
                setFinalHorizontal(finalPosition, finalPosition);
            } else {
                // 上下方向 barrier：固定垂直位置
                setFinalVertical(finalPosition, finalPosition);
            }

            // At this point the position has been stored with setFinalHorizontal or
            // setFinalVertical, using the same number for both ends, so the barrier has zero
            // extent; any barrierType other than 0 or 1 takes the vertical branch.
            allSolved = true; // 标记当前 barrier 已成功计算
            return true;
        }

        return false; // 没有就绪，未成功
    }


    /**
     * 返回是否包含所有子元素
     * @return true 表示包含所有子项，false 表示仅包含允许参与 barrier 的子项
     */
    public boolean isIncludeAllChildren() {
        return includeAllChildren;
    }

    /**
     * 获取 barrier 的类型（LEFT/RIGHT/TOP/BOTTOM 之一）
     * @return barrier 类型常量值
     */
    public int getBarrierType() {
        return barrierType;
    }

    /**
     * 获取 barrier 的边距（margin）
     * @return 当前设置的边距值
     */
    public int getMargin() {
        return margin;
    }

    /**
     * 获取 barrier 的对齐方向（用于决定对齐轴为水平或垂直）
     * @return 0 表示水平对齐（作用于 X 轴），1 表示垂直对齐（作用于 Y 轴），-1 表示无效值
     */
    public int getSideDirection() {
        int base = -1;
        if (barrierType == 0 || barrierType == 1) {
            return 0; // 对齐 X
        }
        if (barrierType == 2 || barrierType == 3) {
            return 1; // 对齐 Y
        }
        return base;
    }

    /**
     * 将参与 barrier 的子控件在 barrier 所在方向上标记为处于 barrier 中
     */
    public void applyChildResize() {
        // Any barrierType outside 0 to 3 marks no child at all.
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];

            // 跳过非受控或不在包含范围内的 widget
            if (!includeAllChildren && !widget.allowedInBarrier()) {
                continue;
            }

            // 水平 barrier（LEFT 或 RIGHT）标记水平方向，垂直 barrier（TOP 或 BOTTOM）标记垂直方向
            if (barrierType == 0 || barrierType == 1) {
                widget.setInBarrier(0, true);
            } else if (barrierType == 2 || barrierType == 3) {
                widget.setInBarrier(1, true);
            }
        }
    }
}
