package com.app.mobile1;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;

/**
 * One axis of a widget in the layout solver's dependency graph: its start and end edges and its
 * size (resolution), resolved as the nodes they hang on resolve.
 */
public abstract class ConstraintRunBase implements Dependency {
    public enum RunType {
        NONE, START, END, CENTER
    }

    public ConstraintWidget widget;
    public ConstraintWidget.DimensionBehaviour behaviour;
    public final AnchorNode start = new AnchorNode(this);
    public final AnchorNode end = new AnchorNode(this);
    public DimensionDependency resolution = new DimensionDependency(this);
    public DimensionDependency dimension;
    public AnchorNode dependencyNode;
    public RunType type = RunType.NONE;
    public int orientation;
    public int matchMode;
    public boolean dirty;

    public ConstraintRunBase(ConstraintWidget widget) {
        this.widget = widget;
    }

    public abstract void apply();

    public abstract void applyToWidget();

    public abstract void clear();

    public abstract boolean supportsWrapComputation();

    @Override
    public void update(Dependency dependency) {
    }

    protected void updateRunStart(Dependency dependency) {
    }

    protected void updateRunEnd(Dependency dependency) {
    }

    /**
     * Places the widget between two resolved targets at its bias; a match-constraint size first
     * takes the space between them (at most the wrap size in matchMode 1). Targets that are one
     * node centre it with 0.5.
     */
    protected void updateRunCenter(Dependency dependency, ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int orientation) {
        AnchorNode startTarget = getTarget(startAnchor);
        AnchorNode endTarget = getTarget(endAnchor);
        if (startTarget == null || endTarget == null || !startTarget.resolved || !endTarget.resolved) {
            return;
        }
        int startPos = startTarget.value + startAnchor.getMargin();
        int endPos = endTarget.value - endAnchor.getMargin();
        if (!resolution.resolved && behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            int available = endPos - startPos;
            resolution.resolve(matchMode == 1 ? Math.min(available, resolution.dimensionValue) : available);
        }
        if (!resolution.resolved) {
            return;
        }
        float bias = widget.getBiasPercent(orientation);
        if (startTarget == endTarget) {
            startPos = startTarget.value;
            endPos = endTarget.value;
            bias = 0.5f;
        }
        start.resolve((int) (0.5f + startPos + (endPos - startPos - resolution.value) * bias));
        end.resolve(start.value + resolution.value);
    }

    /**
     * The node of the widget and edge that anchor is connected to, or null when it is not
     * connected.
     */
    protected final AnchorNode getTarget(ConstraintAnchor anchor) {
        if (anchor.mTarget == null) {
            return null;
        }
        ConstraintWidget target = (ConstraintWidget) anchor.mTarget.mOwner;
        switch (anchor.mTarget.getType()) {
            case LEFT:
                return target.horizontalRun.start;
            case RIGHT:
                return target.horizontalRun.end;
            case TOP:
                return target.verticalRun.start;
            case BOTTOM:
                return target.verticalRun.end;
            case BASELINE:
                return target.verticalRun.baseline;
            default:
                return null;
        }
    }

    /**
     * node resolves at target's value plus margin.
     */
    protected final void addTarget(AnchorNode node, AnchorNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependencies.add(node);
    }

    /**
     * node resolves at target's value plus factor times the size that dimension resolves to.
     */
    protected final void addScaledTarget(AnchorNode node, AnchorNode target, int factor, DimensionDependency dimension) {
        node.targets.add(target);
        node.targets.add(dimension);
        node.marginFactor = factor;
        node.marginDependency = dimension;
        target.dependencies.add(node);
        dimension.dependencies.add(node);
    }
}
