package com.app.mobile1;

import java.util.ArrayList;

public class ConstraintChain {
    public ConstraintWidget first;
    public ConstraintWidget firstMatch;
    public ConstraintWidget firstVisible;
    public ConstraintWidget head;
    public ConstraintWidget last;
    public ConstraintWidget lastMatch;
    public ConstraintWidget lastVisible;
    public ArrayList<ConstraintWidget> matchWidgets;
    public int orientation;
    public int totalLength;
    public int visibleCount;
    public boolean dimensionsFixed;
    public int matchCount;
    public float totalWeight = 0.0F;
    public int totalSpan;
    public int widgetCount;
    public boolean built;
    public boolean isSimpleChain;
    public boolean hasPositiveWeight;
    public boolean hasNegativeWeight;
    public boolean hasDimensionRatio;
    public boolean isWrapped;

    public ConstraintChain(ConstraintWidget widget, int orientation, boolean dimensionsFixed) {
        this.head = widget;
        this.orientation = orientation;
        this.dimensionsFixed = dimensionsFixed;
    }

    /**
     * Only a visible MATCH_CONSTRAINT widget whose matchConstraintDefault is 0 or 3 qualifies. A
     * value of 2 still counts toward matchCount in build() but stays out of matchWidgets.
     */
    public static boolean isMatchChainable(ConstraintWidget widget, int orientation) {
        // 8 is the GONE visibility
        if (widget.getVisibility() != 8
                && widget.dimensionBehaviors[orientation]
                == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            if (widget.matchConstraintDefault[orientation] == 0
                    || widget.matchConstraintDefault[orientation] == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * build() adds to counters and lists instead of resetting them, so a second run would double
     * totals such as widgetCount and totalLength. The flag limits it to one run.
     */
    public void ensureBuilt() {
        if (!built) {
            build();
        }
        built = true;
    }

    // Walks the chain from the head widget, summing lengths and margins and collecting match-constraint widgets
    public final void build() {
        // Anchors at offset and offset + 1 are the leading and trailing sides for this
        // orientation, so orientation 1 uses anchors[2] and anchors[3].
        int offset = orientation * 2;
        ConstraintWidget current = head;
        isSimpleChain = true;
        ConstraintWidget lastConstraint = head;
        boolean done = false;
        while (!done) {
            widgetCount++;
            current.nextChainWidgets[orientation] = null;
            current.nextMatchConstraintWidgets[orientation] = null;
            // Gone widgets are still counted in widgetCount and linked into the chain, but add no
            // length or margin.
            if (current.getVisibility() != 8) {
                visibleCount++;
                if (current.getDimensionBehaviour(orientation)
                        != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    totalLength += current.getLength(orientation);
                }
                totalLength += current.anchors[offset].getMargin();
                totalLength += current.anchors[offset + 1].getMargin();

                totalSpan += current.anchors[offset].getMargin();
                totalSpan += current.anchors[offset + 1].getMargin();

                if (firstVisible == null) {
                    firstVisible = current;
                }
                lastVisible = current;

                if (current.dimensionBehaviors[orientation]
                        == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    if (current.matchConstraintDefault[orientation] == 0
                            || current.matchConstraintDefault[orientation] == 3
                            || current.matchConstraintDefault[orientation] == 2) {
                        matchCount++;
                        // Only positive weights reach totalWeight, yet a weight of exactly 0 still
                        // sets hasPositiveWeight below.
                        if (current.weights[orientation] > 0) {
                            totalWeight += current.weights[orientation];
                        }
                        if (isMatchChainable(current, orientation)) {
                            if (current.weights[orientation] < 0) {
                                hasNegativeWeight = true;
                            } else {
                                hasPositiveWeight = true;
                            }
                            if (matchWidgets == null) {
                                matchWidgets = new ArrayList<ConstraintWidget>();
                            }
                            matchWidgets.add(current);
                        }
                        if (firstMatch == null) {
                            firstMatch = current;
                        }
                        if (lastMatch != null) {
                            lastMatch.nextMatchConstraintWidgets[orientation] = current;
                        }
                        lastMatch = current;
                    }
                    if (orientation == 0) {
                        if (current.matchConstraintDefaultWidth != 0
                                || current.matchConstraintMinWidth != 0
                                || current.matchConstraintMaxWidth != 0) {
                            isSimpleChain = false;
                        }
                    } else {
                        if (current.matchConstraintDefaultHeight != 0
                                || current.matchConstraintMinHeight != 0
                                || current.matchConstraintMaxHeight != 0) {
                            isSimpleChain = false;
                        }
                    }

                    if (current.dimensionRatio != 0) {
                        isSimpleChain = false;
                        hasDimensionRatio = true;
                    }
                }
            }
            if (lastConstraint != current) {
                lastConstraint.nextChainWidgets[orientation] = current;
            }

            ConstraintAnchor end = current.anchors[offset + 1].target;
            if (end != null) {
                ConstraintWidget nextTarget = end.owner;
                // The walk continues only when the link is mutual, with the next widget's leading
                // anchor pointing back at current. A one-way link ends the chain.
                if (nextTarget.anchors[offset].target != null && nextTarget.anchors[offset].target
                        .owner == current) {
                    lastConstraint = current;
                    current = nextTarget;
                } else {
                    done = true;
                }
            } else {
                done = true;
            }
        }
        if (firstVisible != null) {
            // The outer margins of the end visible widgets are removed. Two fixed widgets of 100
            // and 50, each with margins of 8 and 8, give 150 + 32 - 16 = 166.
            totalLength -= firstVisible.anchors[offset].getMargin();
        }
        if (lastVisible != null) {
            totalLength -= lastVisible.anchors[offset + 1].getMargin();
        }
        // After the loop, current is the end widget of the walk and is stored in first. last is
        // head except for a horizontal chain with dimensionsFixed.
        this.first = current;
        if (orientation == 0 && dimensionsFixed) {
            this.last = current;
        } else {
            this.last = head;
        }
        isWrapped = hasPositiveWeight && hasNegativeWeight;
    }
}
