/*
 * Handles the vertical half of one widget in a dependency-graph layout solver, using top (start),
 * bottom (end), baseline and height (resolution) nodes. apply() links these nodes to the parent,
 * to anchor targets or to the widget's horizontal run, depending on which anchors are set and on
 * the height behaviour. update() reacts when a dependency changes: it derives the height from
 * ratio, percent or the span between targets, then places the top and bottom using the vertical
 * bias. applyToWidget copies a resolved top back as the widget's y, and resetNodes and clear drop
 * resolved state before another pass.
 */
package com.app.mobile1;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;

public class VerticalRun extends ConstraintRunBase {
    public AnchorNode baseline;
    public DimensionDependency dimension;

    @Override
    public void update(Dependency dependency) {
        // Reused for two things: first a height derived from a ratio, later the base position from
        // which the top edge is placed.
        int offset = 0;
        float percent;

        // START and END go to the base-class handlers and then fall through to the checks below,
        // while CENTER is handled entirely by updateRunCenter and returns at once.
        switch (this.type) {
            case START:
                updateRunStart(dependency);
                break;
            case END:
                updateRunEnd(dependency);
                break;
            case CENTER:
                updateRunCenter(dependency, widget.mTop, widget.mBottom, 1);
                return;
            default:
                break;
        }
        // The height is ready but not yet known, so it is derived for match-constraint heights.
        // Mode 3 scales the horizontal run's resolved width by the ratio with +0.5 rounding: width
        // 200 and ratio 1.5 give 300 for side 0, or 133 for side 1 or -1.
        if (resolution.ready && !resolution.resolved) {
            if (behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                ConstraintWidget currentWidget = widget;
                switch (currentWidget.mMatchConstraintDefaultHeight) {
                    case 3:
                        if (currentWidget.horizontalRun.resolution.resolved) {
                            switch (widget.getDimensionRatioSide()) {
                                case 0:
                                    offset = (int) ((((float) widget.horizontalRun.resolution.value) * widget.getDimensionRatio()) + 0.5f);
                                    break;
                                case 1:
                                    offset = (int) ((((float) widget.horizontalRun.resolution.value) / widget.getDimensionRatio()) + 0.5f);
                                    break;
                                case -1:
                                    offset = (int) ((((float) widget.horizontalRun.resolution.value) / widget.getDimensionRatio()) + 0.5f);
                                    break;
                            }
                            this.resolution.resolve(offset);
                            break;
                        }
                        break;
                    case 2:
                        // Mode 2 takes a fraction of the parent's resolved height: a parent of 800
                        // with percent 0.25 gives 200.5, which truncates to 200; nothing resolves
                        // while the parent height is unknown.
                        ConstraintWidget parent = currentWidget.getParent();
                        if (parent != null) {
                            AnchorNode parentDimension = parent.verticalRun.resolution;
                            if (parentDimension.resolved) {
                                this.resolution.resolve((int) ((((float) parentDimension.value) * widget.mMatchConstraintPercentHeight) + 0.5f));
                                break;
                            }
                        }
                        break;
                }
            }
        }
        // Both edges are ready, but some of top, bottom or height is still open, so the height is
        // computed from the span between the targets and then both edges are placed.
        if (start.ready && end.ready) {
            if (!start.resolved || !end.resolved || !this.resolution.resolved) {
                // The height is the whole span between the targets plus margins: a top target of
                // 100 with margin 8 and a bottom target of 500 with margin -8 give 108 and 492, so
                // the height is 384; the method returns here, skipping the bias placement.
                if (!this.resolution.resolved && behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.mMatchConstraintDefaultWidth == 0 && !widget.isInVirtualLayout()) {
                    int startPos = this.start.targets.get(0).value + this.start.margin;
                    int endPos = this.end.targets.get(0).value + this.end.margin;
                    this.start.resolve(startPos);
                    this.end.resolve(endPos);
                    this.resolution.resolve(endPos - startPos);
                    return;
                }
                // With matchMode 1, the height is the smaller of the available span and
                // resolution.dimensionValue: a span of 384 with a value of 300 gives 300, and with
                // a value of 400 it gives 384.
                if (!this.resolution.resolved && behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.matchMode == 1 && this.start.targets.size() > 0 && this.end.targets.size() > 0) {
                    int startPos = this.start.targets.get(0).value + this.start.margin;
                    int dimension = (this.end.targets.get(0).value + this.end.margin) - startPos;
                    if (dimension < this.resolution.dimensionValue) {
                        this.resolution.resolve(dimension);
                    } else {
                        this.resolution.resolve(this.resolution.dimensionValue);
                    }
                }
                // The top edge is the base position plus the bias share of the free space: for 108
                // to 492 with height 300 and bias 0.5, the top is 108 + 0.5 + 42 = 150.5, which
                // truncates to 150, and the bottom is 450. When both edges target the same node,
                // the margins are dropped and the box is centred on that node.
                if (this.resolution.resolved && this.start.targets.size() > 0 && this.end.targets.size() > 0) {
                    AnchorNode startTarget = this.start.targets.get(0);
                    AnchorNode endTarget = this.end.targets.get(0);
                    int cant = this.start.margin + startTarget.value;
                    int cend = this.end.margin + endTarget.value;
                    float bias = widget.getVerticalBiasPercent();
                    if (startTarget == endTarget) {
                        offset = startTarget.value;
                        cend = endTarget.value;
                        percent = 0.5f;
                    } else {
                        offset = cant;
                        percent = bias;
                    }
                    this.start.resolve((int) (((float) offset) + 0.5f + (((float) (cend - offset - this.resolution.value)) * percent)));
                    this.end.resolve(this.start.value + this.resolution.value);
                }
            }
        }
    }

    @Override
    public void apply() {
        ConstraintWidget parent;
        // A widget that has already been measured takes its measured height at once, which selects
        // the fixed-offset wiring further down.
        if (widget.measured) {
            resolution.resolve(widget.getHeight());
        }
        // The height is still unknown, so the behaviour is read again; a baseline dimension node
        // is created only for widgets that have a baseline.
        if (!resolution.resolved) {
            behaviour = widget.getVerticalDimensionBehaviour();
            if (widget.hasBaseline()) {
                dimension = new BaselineDimension(this);
            }
            if (behaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                // A match-parent height inside a fixed-height parent is the parent height minus
                // both margins, so a parent of 600 with margins 10 and 20 gives 570; the edges
                // follow the parent's edges, with the bottom margin negated.
                if (behaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && (parent = widget.getParent()) != null && parent.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                    int resolvedDimension = parent.getHeight() - widget.mTop.getMargin() - widget.mBottom.getMargin();
                    addTarget(start, parent.verticalRun.start, widget.mTop.getMargin());
                    addTarget(end, parent.verticalRun.end, -widget.mBottom.getMargin());
                    resolution.resolve(resolvedDimension);
                    return;
                }
                if (behaviour == ConstraintWidget.DimensionBehaviour.FIXED) {
                    resolution.resolve(widget.getHeight());
                }
            }
        } else if (behaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && (parent = widget.getParent()) != null && parent.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
            addTarget(start, parent.verticalRun.start, widget.mTop.getMargin());
            addTarget(end, parent.verticalRun.end, -widget.mBottom.getMargin());
            return;
        }
        // When the height is known and the widget is measured, the edges are linked with plain
        // offsets: one edge follows its target, and the other is that edge plus or minus the
        // height.
        boolean directWrapContent = resolution.resolved;
        if (directWrapContent && widget.measured) {
            ConstraintAnchor[] anchors = widget.mListAnchors;
            // With both top and bottom set, a widget inside a virtual layout only records the
            // margins; otherwise both targets are linked and the edges are marked delegateToRun so
            // that this run resolves their final position.
            if (anchors[2].mTarget != null && anchors[3].mTarget != null) {
                if (widget.isInVirtualLayout()) {
                    start.margin = widget.mListAnchors[2].getMargin();
                    end.margin = -widget.mListAnchors[3].getMargin();
                } else {
                    AnchorNode topTarget = getTarget(widget.mListAnchors[2]);
                    if (topTarget != null) {
                        addTarget(start, topTarget, widget.mListAnchors[2].getMargin());
                    }
                    AnchorNode bottomTarget = getTarget(widget.mListAnchors[3]);
                    if (bottomTarget != null) {
                        addTarget(end, bottomTarget, -widget.mListAnchors[3].getMargin());
                    }
                    start.delegateToRun = true;
                    end.delegateToRun = true;
                }
                if (!widget.hasBaseline()) {
                    return;
                }
                addTarget(baseline, start, widget.getBaselineDistance());
            } else if (anchors[2].mTarget != null) {
                AnchorNode target = getTarget(anchors[2]);
                if (target == null) {
                    return;
                }
                addTarget(start, target, widget.mListAnchors[2].getMargin());
                addTarget(end, start, resolution.value);
                if (!widget.hasBaseline()) {
                    return;
                }
                addTarget(baseline, start, widget.getBaselineDistance());
            } else if (anchors[3].mTarget != null) {
                AnchorNode bottomTarget = getTarget(anchors[3]);
                if (bottomTarget != null) {
                    addTarget(end, bottomTarget, -widget.mListAnchors[3].getMargin());
                    addTarget(start, end, -resolution.value);
                }
                if (!widget.hasBaseline()) {
                    return;
                }
                addTarget(baseline, start, widget.getBaselineDistance());
            } else if (anchors[4].mTarget != null) {
                AnchorNode baselineTarget = getTarget(anchors[4]);
                if (baselineTarget == null) {
                    return;
                }
                addTarget(baseline, baselineTarget, 0);
                addTarget(start, baseline, -widget.getBaselineDistance());
                addTarget(end, start, resolution.value);
            } else if (!(widget instanceof Helper) && widget.getParent() != null && widget.getAnchor(ConstraintAnchor.Type.CENTER).mTarget == null) {
                AnchorNode parentStart = widget.getParent().verticalRun.start;
                addTarget(start, parentStart, widget.getY());
                addTarget(end, start, resolution.value);
                if (widget.hasBaseline()) {
                    addTarget(baseline, start, widget.getBaselineDistance());
                }
            }
            return;
        }
        // From here on the height is not both resolved and measured, so the edges are linked
        // through scaled targets that read the height node once it resolves. For match-constraint,
        // mode 3 waits on the horizontal run's resolution, as long as the width is not also in
        // mode 3, and mode 2 waits on the parent's height; both notify start and end when the
        // height resolves.
        if (!directWrapContent && behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget currentWidget = widget;
            if (currentWidget.mMatchConstraintDefaultHeight != 2) {
                if (currentWidget.mMatchConstraintDefaultHeight == 3 && !currentWidget.isInVirtualLayout() && widget.mMatchConstraintDefaultWidth != 3) {
                    resolution.targets.add(widget.horizontalRun.resolution);
                    widget.horizontalRun.resolution.dependencies.add(resolution);
                    DimensionDependency anchorNode = resolution;
                    anchorNode.delegateToRun = true;
                    anchorNode.dependencies.add(start);
                    resolution.dependencies.add(end);
                }
            } else {
                parent = widget.getParent();
                if (parent != null) {
                    resolution.targets.add(parent.verticalRun.resolution);
                    parent.verticalRun.resolution.dependencies.add(resolution);
                    DimensionDependency anchorNode = resolution;
                    anchorNode.delegateToRun = true;
                    anchorNode.dependencies.add(start);
                    resolution.dependencies.add(end);
                }
            }
        } else {
            // For other behaviours, this run registers itself with the height node, so update()
            // runs when the height changes.
            resolution.addDependency(this);
        }
        ConstraintAnchor[] anchors = widget.mListAnchors;
        // With both top and bottom set, this run is made dependent on both targets and switched to
        // CENTER, so later updates go through updateRunCenter.
        if (anchors[2].mTarget != null && anchors[3].mTarget != null) {
            if (widget.isInVirtualLayout()) {
                start.margin = widget.mListAnchors[2].getMargin();
                end.margin = -widget.mListAnchors[3].getMargin();
            } else {
                AnchorNode topTarget = getTarget(widget.mListAnchors[2]);
                AnchorNode bottomTarget = getTarget(widget.mListAnchors[3]);
                if (topTarget != null) {
                    topTarget.addDependency(this);
                }
                if (bottomTarget != null) {
                    bottomTarget.addDependency(this);
                }
                type = ConstraintRunBase.RunType.CENTER;
            }
            if (widget.hasBaseline()) {
                addScaledTarget(baseline, start, 1, dimension);
            }
        } else if (anchors[2].mTarget != null) {
            AnchorNode target = getTarget(anchors[2]);
            if (target != null) {
                addTarget(start, target, widget.mListAnchors[2].getMargin());
                // The bottom is the top plus 1 × the height once it resolves; with a positive
                // ratio and a match-constraint width as well, the height also waits on the
                // horizontal run's resolution.
                addScaledTarget(end, start, 1, resolution);
                if (widget.hasBaseline()) {
                    addScaledTarget(baseline, start, 1, dimension);
                }
                if (behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.getDimensionRatio() > 0.0f) {
                    ConstraintRunBase horizontalRun = widget.horizontalRun;
                    if (horizontalRun.behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        horizontalRun.resolution.dependencies.add(resolution);
                        resolution.targets.add(widget.horizontalRun.resolution);
                        resolution.run = this;
                    }
                }
            }
        } else if (anchors[3].mTarget != null) {
            AnchorNode bottomTarget = getTarget(anchors[3]);
            if (bottomTarget != null) {
                addTarget(end, bottomTarget, -widget.mListAnchors[3].getMargin());
                // The factor -1 places the top one height above the bottom edge.
                addScaledTarget(start, end, -1, resolution);
                if (widget.hasBaseline()) {
                    addScaledTarget(baseline, start, 1, dimension);
                }
            }
        } else if (anchors[4].mTarget != null) {
            AnchorNode baselineTarget = getTarget(anchors[4]);
            if (baselineTarget != null) {
                addTarget(baseline, baselineTarget, 0);
                // The top is the baseline minus the baseline dimension, and the bottom is the top
                // plus the height.
                addScaledTarget(start, baseline, -1, dimension);
                addScaledTarget(end, start, 1, resolution);
            }
        } else if (!(widget instanceof Helper) && widget.getParent() != null) {
            AnchorNode parentAnchor = widget.getParent().verticalRun.start;
            // An unconstrained widget starts at the parent's top plus its current y, with the same
            // ratio link to the horizontal run as in the top-only case.
            addTarget(start, parentAnchor, widget.getY());
            addScaledTarget(end, start, 1, resolution);
            if (widget.hasBaseline()) {
                addScaledTarget(baseline, start, 1, dimension);
            }
            if (behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.getDimensionRatio() > 0.0f) {
                ConstraintRunBase horizontalRun = widget.horizontalRun;
                if (horizontalRun.behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    horizontalRun.resolution.dependencies.add(resolution);
                    resolution.targets.add(widget.horizontalRun.resolution);
                    resolution.run = this;
                }
            }
        }
        // With nothing to wait for, the height node is marked ready, which update() requires
        // before it derives a height.
        if (resolution.targets.size() == 0) {
            resolution.ready = true;
        }
    }

    /**
     * Gives the three edge nodes their TOP, BOTTOM and BASELINE sides and sets orientation 1;
     * dimension stays null until apply() finds a widget with a baseline.
     */
    public VerticalRun(ConstraintWidget widget) {
        super(widget);
        this.baseline = new AnchorNode(this);
        this.dimension = null;
        this.start.side = AnchorNode.AnchorSide.TOP;
        this.end.side = AnchorNode.AnchorSide.BOTTOM;
        this.baseline.side = AnchorNode.AnchorSide.BASELINE;
        this.orientation = 1;
    }

    /**
     * Clears the resolved flags of all four nodes and the dirty flag; unlike clear(), it resets
     * only the flag on the height node and keeps dependencyNode.
     */
    public void resetNodes() {
        this.dirty = false;
        this.start.reset();
        this.start.resolved = false;
        this.end.reset();
        this.end.resolved = false;
        this.baseline.reset();
        this.baseline.resolved = false;
        this.resolution.resolved = false;
    }

    @Override
    public boolean supportsWrapComputation() {
        return this.behaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || this.widget.mMatchConstraintDefaultHeight == 0;
    }

    @Override
    public void clear() {
        this.dependencyNode = null;
        this.start.reset();
        this.end.reset();
        this.baseline.reset();
        this.resolution.reset();
        this.dirty = false;
    }

    @Override
    public void applyToWidget() {
        // Only a resolved top is written back, as y; the height is not applied to the widget here.
        if (this.start.resolved) {
            this.widget.setY(this.start.value);
        }
    }

    @Override
    public String toString() {
        return "VerticalRun " + this.widget.getDebugName();
    }
}
