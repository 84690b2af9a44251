package com.app.mobile1;

import java.util.HashMap;

/**
 * A layout solver widget: constraintlayout-core's widget (anchors, sizes, LinearSystem rows) with
 * this package's dependency-graph runs on each axis.
 */
public class ConstraintWidget extends androidx.constraintlayout.core.widgets.ConstraintWidget {
    // These runs take the place of the core widget's own, whose nodes this package's runs can't join.
    public HorizontalRun horizontalRun = new HorizontalRun(this);
    public VerticalRun verticalRun = new VerticalRun(this);
    // The core widget keeps its chain links protected; ConstraintChain sets them through these.
    public final androidx.constraintlayout.core.widgets.ConstraintWidget[] nextChainWidgets = mNextChainWidget;
    public final androidx.constraintlayout.core.widgets.ConstraintWidget[] nextMatchConstraintWidgets = mListNextMatchConstraintsWidget;

    @Override
    public ConstraintWidget getParent() {
        return (ConstraintWidget) super.getParent();
    }

    @Override
    public void setInBarrier(int orientation, boolean inBarrier) {
        super.setInBarrier(orientation, inBarrier);
    }

    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, new HashMap<>(map));
    }

    /**
     * Drops the resolved frame, and with remeasure also the measured size.
     */
    public void invalidate(boolean remeasure) {
        if (remeasure) {
            measured = false;
        }
        resetFinalResolution();
    }

    public boolean isVirtual() {
        return false;
    }

    public boolean isNeedsSolve() {
        return false;
    }

    public boolean isNeedsLayout() {
        return false;
    }
}
