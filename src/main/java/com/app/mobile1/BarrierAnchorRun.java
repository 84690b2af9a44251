/*
 * Places a barrier in the dependency graph of anchor nodes. apply links the barrier's start node
 * to the matching side anchor of each referenced widget. update resolves start to the smallest or
 * largest of those anchor values plus the barrier margin. applyToWidget writes that resolved
 * position back to the widget. Barrier types 0 and 1 use horizontal runs and 2 and 3 use vertical
 * runs, while clear drops the dimension and resets the start node so the links can be rebuilt.
 */
package com.app.mobile1;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;

public class BarrierAnchorRun extends ConstraintRunBase {

    public BarrierAnchorRun(ConstraintWidget widget) {
        super(widget);
    }

    /**
     * Barrier - 添加所有引用的 Widget 的依赖关系
     */
    @Override
    public void apply() {

        // Only barriers get links, and any other widget returns at once; the delegateToRun flag is
        // set before the switch, so a barrier type outside 0 to 3 keeps the flag but adds no
        // links.
        if (widget instanceof ConstraintBarrier) {
            start.delegateToRun = true;
        } else {
            return;
        }

        ConstraintBarrier barrier = (ConstraintBarrier) widget;

        int type = barrier.getBarrierType();
        boolean allowsGoneWidget = barrier.isIncludeAllChildren();

        // 可见性为 8 的 Widget 只有在 allowsGoneWidget 时才参与
        switch (type) {
            case 0: {
                start.side = AnchorNode.AnchorSide.LEFT;
                for (int i = 0; i < barrier.mWidgetsCount; i++) {
                    ConstraintWidget refWidget = barrier.mWidgets[i];
                    // A GONE widget is skipped unless the barrier includes all children, so by
                    // default hidden widgets do not move the barrier.
                    if (allowsGoneWidget || refWidget.getVisibility() != ConstraintWidget.GONE) {
                        AnchorNode node = refWidget.horizontalRun.start;
                        node.dependencies.add(start);
                        start.targets.add(node);
                    }
                }
                // The barrier's own start and end nodes become dependencies of start through
                // addDependency, the reverse direction of the links to the referenced anchors.
                addDependency(widget.horizontalRun.start);
                addDependency(widget.horizontalRun.end);
            }
            break;
            case 1: {
                start.side = AnchorNode.AnchorSide.RIGHT;
                for (int i = 0; i < barrier.mWidgetsCount; i++) {
                    ConstraintWidget refWidget = barrier.mWidgets[i];
                    if (allowsGoneWidget || refWidget.getVisibility() != ConstraintWidget.GONE) {
                        AnchorNode node = refWidget.horizontalRun.end;
                        node.dependencies.add(start);
                        start.targets.add(node);
                    }
                }
                addDependency(widget.horizontalRun.start);
                addDependency(widget.horizontalRun.end);
            }
            break;
            case 2: {
                start.side = AnchorNode.AnchorSide.TOP;
                for (int i = 0; i < barrier.mWidgetsCount; i++) {
                    ConstraintWidget refWidget = barrier.mWidgets[i];
                    if (allowsGoneWidget || refWidget.getVisibility() != ConstraintWidget.GONE) {
                        AnchorNode node = refWidget.verticalRun.start;
                        node.dependencies.add(start);
                        start.targets.add(node);
                    }
                }
                addDependency(widget.verticalRun.start);
                addDependency(widget.verticalRun.end);
            }
            break;
            case 3: {
                start.side = AnchorNode.AnchorSide.BOTTOM;
                for (int i = 0; i < barrier.mWidgetsCount; i++) {
                    ConstraintWidget refWidget = barrier.mWidgets[i];
                    if (allowsGoneWidget || refWidget.getVisibility() != ConstraintWidget.GONE) {
                        AnchorNode node = refWidget.verticalRun.end;
                        node.dependencies.add(start);
                        start.targets.add(node);
                    }
                }
                addDependency(widget.verticalRun.start);
                addDependency(widget.verticalRun.end);
            }
            break;
        }
    }

    @Override
    public void applyToWidget() {
        if (widget instanceof ConstraintBarrier) {
            // Types 0 and 1 are horizontal, so the resolved value is passed as both arguments of
            // the horizontal dimension; every other type, including unknown ones, goes to the
            // vertical dimension.
            int type = ((ConstraintBarrier) widget).getBarrierType();
            switch (type) {
                case 0:
                case 1: {
                    // Horizontally
                    widget.setHorizontalDimension(start.value, start.value);
                }
                break;
                default: {
                    // Vertically
                    widget.setVerticalDimension(start.value, start.value);
                }
                break;
            }
        }
    }

    @Override
    public void clear() {
        dimension = null;
        start.reset();
    }

    @Override
    public boolean supportsWrapComputation() {
        return false;
    }

    /**
     * Links both ways: node is recorded as a dependency of start, and start as a target of node.
     */
    private void addDependency(AnchorNode node) {
        start.dependencies.add(node);
        node.targets.add(start);
    }

    /**
     * Barrier - 根据依赖节点的最小值或最大值确定位置
     */
    @Override
    public void update(Dependency dependency) {
        ConstraintBarrier barrier = (ConstraintBarrier) widget;
        int type = barrier.getBarrierType();
        // firstCenter uses -1 as an unset marker and ends as the minimum target value, while
        // lastCenter ends as the maximum; with no targets they stay -1 and 0.
        int firstCenter = -1;
        int lastCenter = 0;
        for (AnchorNode node : start.targets) {
            int value = node.value;
            if (firstCenter == -1 || value < firstCenter) {
                firstCenter = value;
            }
            if (lastCenter < value) {
                lastCenter = value;
            }
        }
        // Example with target values 40, 120 and 75 and margin 8: types 0 and 2 resolve to 40 + 8
        // = 48, and the other types resolve to 120 + 8 = 128.
        switch (type) {
            case 0:
            case 2: {
                start.resolve(firstCenter + barrier.getMargin());
            }
            break;
            default: {
                start.resolve(lastCenter + barrier.getMargin());
            }
            break;
        }
    }
}
