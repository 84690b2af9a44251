/*
 * Gathers the widgets of one constraint chain along a single axis and precomputes the totals a
 * chain layout needs. build starts at head and follows each widget's end-anchor target while the
 * next widget's start anchor points back, counting widgets, summing lengths and margins, linking
 * nextChainWidgets and nextMatchConstraintWidgets, and collecting match-constraint widgets. Its
 * counters are only added to, never cleared, so each instance should be built once through
 * ensureBuilt.
 */
package com.app.mobile1;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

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
     * True only for a widget that is not GONE, has MATCH_CONSTRAINT behaviour on this axis and a
     * resolved default of 0 or 3; build also counts default 2 as a match widget but keeps it out
     * of matchWidgets and the weight-sign flags.
     */
    public static boolean isMatchChainable(ConstraintWidget widget, int orientation) {
        // 8 is the GONE visibility
        if (widget.getVisibility() != ConstraintWidget.GONE
                && widget.mListDimensionBehaviors[orientation]
                == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            if (widget.mResolvedMatchConstraintDefault[orientation] == 0
                    || widget.mResolvedMatchConstraintDefault[orientation] == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Guards build so that repeated calls do not add the same widgets' lengths and counts a second
     * time.
     */
    public void ensureBuilt() {
        if (!built) {
            build();
        }
        built = true;
    }

    // Walks the chain from the head widget, summing lengths and margins and collecting match-constraint widgets
    public final void build() {
        // Anchors come in start/end pairs per axis, so offset selects indices 0 and 1 for
        // orientation 0, and 2 and 3 for orientation 1.
        int offset = orientation * 2;
        ConstraintWidget current = head;
        isSimpleChain = true;
        ConstraintWidget lastConstraint = head;
        boolean done = false;
        while (!done) {
            widgetCount++;
            // Clearing both links first drops any pointers left from an earlier chain before this
            // walk sets them again.
            current.nextChainWidgets[orientation] = null;
            current.nextMatchConstraintWidgets[orientation] = null;
            if (current.getVisibility() != ConstraintWidget.GONE) {
                visibleCount++;
                if (current.getDimensionBehaviour(orientation)
                        != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // Match-constraint widgets add only their margins. Example: visible fixed
                    // widgets of length 100 and 50 with margins of 8 on every side give
                    // totalLength 182 and totalSpan 32 in this loop, and the trim after the loop
                    // brings totalLength to 166.
                    totalLength += current.getLength(orientation);
                }
                totalLength += current.mListAnchors[offset].getMargin();
                totalLength += current.mListAnchors[offset + 1].getMargin();

                totalSpan += current.mListAnchors[offset].getMargin();
                totalSpan += current.mListAnchors[offset + 1].getMargin();

                if (firstVisible == null) {
                    firstVisible = current;
                }
                lastVisible = current;

                if (current.mListDimensionBehaviors[orientation]
                        == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    if (current.mResolvedMatchConstraintDefault[orientation] == 0
                            || current.mResolvedMatchConstraintDefault[orientation] == 3
                            || current.mResolvedMatchConstraintDefault[orientation] == 2) {
                        matchCount++;
                        // Only positive weights enter totalWeight, while the chainable check below
                        // treats a weight of 0 as positive.
                        if (current.mWeight[orientation] > 0) {
                            totalWeight += current.mWeight[orientation];
                        }
                        if (isMatchChainable(current, orientation)) {
                            if (current.mWeight[orientation] < 0) {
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
                        if (current.mMatchConstraintDefaultWidth != 0
                                || current.mMatchConstraintMinWidth != 0
                                || current.mMatchConstraintMaxWidth != 0) {
                            isSimpleChain = false;
                        }
                    } else {
                        if (current.mMatchConstraintDefaultHeight != 0
                                || current.mMatchConstraintMinHeight != 0
                                || current.mMatchConstraintMaxHeight != 0) {
                            isSimpleChain = false;
                        }
                    }

                    if (current.mDimensionRatio != 0) {
                        isSimpleChain = false;
                        hasDimensionRatio = true;
                    }
                }
            }
            // Skipped on the first pass, when both point at head, so a widget is never linked to
            // itself.
            if (lastConstraint != current) {
                lastConstraint.nextChainWidgets[orientation] = current;
            }

            ConstraintAnchor end = current.mListAnchors[offset + 1].mTarget;
            if (end != null) {
                ConstraintWidget nextTarget = (ConstraintWidget) end.mOwner;
                // The chain continues only if the next widget's start anchor targets the current
                // one; a one-way connection ends the walk at current.
                if (nextTarget.mListAnchors[offset].mTarget != null && nextTarget.mListAnchors[offset].mTarget
                        .mOwner == current) {
                    lastConstraint = current;
                    current = nextTarget;
                } else {
                    done = true;
                }
            } else {
                done = true;
            }
        }
        // The outer margins of the first and last visible widgets come off totalLength but stay
        // counted in totalSpan.
        if (firstVisible != null) {
            totalLength -= firstVisible.mListAnchors[offset].getMargin();
        }
        if (lastVisible != null) {
            totalLength -= lastVisible.mListAnchors[offset + 1].getMargin();
        }
        // first gets the final widget reached by the walk, while last is that same widget only for
        // a horizontal chain with dimensionsFixed, and head otherwise.
        this.first = current;
        if (orientation == 0 && dimensionsFixed) {
            this.last = current;
        } else {
            this.last = head;
        }
        // Set only when the chainable match widgets include both a negative weight and a weight of
        // zero or more.
        isWrapped = hasPositiveWeight && hasNegativeWeight;
    }
}
