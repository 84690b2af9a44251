package com.app.mobile1;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;

/**
 * Drives the horizontal axis of a widget: left (start), right (end) and width (resolution) nodes,
 * as VerticalRun does the vertical one.
 */
public class HorizontalRun extends ConstraintRunBase {

    public HorizontalRun(ConstraintWidget widget) {
        super(widget);
        start.side = AnchorNode.AnchorSide.LEFT;
        end.side = AnchorNode.AnchorSide.RIGHT;
        orientation = 0;
    }

    @Override
    public void apply() {
        ConstraintWidget parent = widget.getParent();
        if (widget.measured) {
            resolution.resolve(widget.getWidth());
        }
        if (!resolution.resolved) {
            behaviour = widget.getHorizontalDimensionBehaviour();
            // MATCH_PARENT inside a FIXED parent spans the parent less both margins.
            if (behaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && parent != null
                    && parent.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                addTarget(start, parent.horizontalRun.start, widget.mLeft.getMargin());
                addTarget(end, parent.horizontalRun.end, -widget.mRight.getMargin());
                resolution.resolve(parent.getWidth() - widget.mLeft.getMargin() - widget.mRight.getMargin());
                return;
            }
            if (behaviour == ConstraintWidget.DimensionBehaviour.FIXED) {
                resolution.resolve(widget.getWidth());
            }
        }
        if (!resolution.resolved && behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            // Percent width waits on the parent's width; update() resolves it.
            if (widget.mMatchConstraintDefaultWidth == 2 && parent != null) {
                resolution.targets.add(parent.horizontalRun.resolution);
                parent.horizontalRun.resolution.dependencies.add(resolution);
                resolution.delegateToRun = true;
                resolution.dependencies.add(start);
                resolution.dependencies.add(end);
            }
        } else {
            resolution.addDependency(this);
        }
        ConstraintAnchor[] anchors = widget.mListAnchors;
        if (anchors[0].mTarget != null && anchors[1].mTarget != null) {
            // Both sides constrained: update() centres the widget once both targets resolve.
            AnchorNode leftTarget = getTarget(anchors[0]);
            AnchorNode rightTarget = getTarget(anchors[1]);
            if (leftTarget != null) {
                leftTarget.addDependency(this);
            }
            if (rightTarget != null) {
                rightTarget.addDependency(this);
            }
            type = RunType.CENTER;
        } else if (anchors[0].mTarget != null) {
            AnchorNode target = getTarget(anchors[0]);
            if (target != null) {
                addTarget(start, target, anchors[0].getMargin());
                addScaledTarget(end, start, 1, resolution);
            }
        } else if (anchors[1].mTarget != null) {
            AnchorNode target = getTarget(anchors[1]);
            if (target != null) {
                addTarget(end, target, -anchors[1].getMargin());
                addScaledTarget(start, end, -1, resolution);
            }
        } else if (!(widget instanceof Helper) && parent != null) {
            addTarget(start, parent.horizontalRun.start, widget.getX());
            addScaledTarget(end, start, 1, resolution);
        }
        if (resolution.targets.size() == 0) {
            resolution.ready = true;
        }
    }

    @Override
    public void update(Dependency dependency) {
        ConstraintWidget parent = widget.getParent();
        if (resolution.ready && !resolution.resolved && parent != null && parent.horizontalRun.resolution.resolved
                && behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.mMatchConstraintDefaultWidth == 2) {
            resolution.resolve((int) (parent.horizontalRun.resolution.value * widget.mMatchConstraintPercentWidth + 0.5f));
        }
        if (type == RunType.CENTER) {
            updateRunCenter(dependency, widget.mLeft, widget.mRight, 0);
        }
    }

    @Override
    public void applyToWidget() {
        if (start.resolved) {
            widget.setX(start.value);
        }
    }

    @Override
    public void clear() {
        dependencyNode = null;
        start.reset();
        end.reset();
        resolution.reset();
        dirty = false;
    }

    @Override
    public boolean supportsWrapComputation() {
        return behaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || widget.mMatchConstraintDefaultWidth == 0;
    }

    @Override
    public String toString() {
        return "HorizontalRun " + widget.getDebugName();
    }
}
