/*
 * Helper widget in a constraint layout tree that holds a group of child widgets in the inherited
 * mWidgets array and measures them through the parent ConstraintSystem's BasicMeasure.Measurer,
 * copying the measured size and baseline back into each child. It also keeps layout bookkeeping
 * values: offsets, basis sizes, resolved width and height, and container size, which are set
 * through the setters and combined by resolveDimensions. measureWidget caches the measurer in a
 * field on first use, whereas measureChildren looks it up again on every call. Both measuring
 * paths reuse one Measure object, so its values are current only right after a measure call.
 */
package com.app.mobile1;

import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import java.util.HashSet;

public class ConstraintContainer extends HelperWidget {
    public int horizontalOffset = 0;
    public int verticalOffset = 0;
    public int horizontalSize = 0;
    public int verticalSize = 0;
    public int horizontalBasis = 0;
    public int verticalBasis = 0;
    public int resolvedWidth = 0;
    public int resolvedHeight = 0;
    public boolean needsMeasure = false;
    public int containerWidth = 0;
    public int containerHeight = 0;
    /**
     * Shared by measureWidget and measureChildren and overwritten by each measurement.
     */
    public BasicMeasure.Measure measureResult = new BasicMeasure.Measure();
    /**
     * Filled from the parent on the first measureWidget call and reused after that.
     */
    public BasicMeasure.Measurer measurer = null;



    public int getResolvedWidth() {
        return resolvedWidth;
    }

    public int getResolvedHeight() {
        return resolvedHeight;
    }

    public int getHorizontalOffset() {
        return horizontalOffset;
    }

    
    /**
     * Empty body, so calls have no effect.
     */
    public void applyBounds(int bounds, int availableSpace, int minimumSize, int defaultSize) {
    }
    
    public void measureWidget(ConstraintWidget widget, ConstraintWidget.DimensionBehaviour behavior, int dimension, ConstraintWidget.DimensionBehaviour secondaryBehavior, int secondaryDimension) {
        // Requires either a measurer already set or a parent that is a ConstraintSystem; the cast
        // fails for any other parent type.
        if (this.measurer == null && getParent() != null) {
            this.measurer = ((ConstraintSystem) getParent()).getMeasurer();
        }
        BasicMeasure.Measure measure = this.measureResult;
        measure.horizontalBehavior = behavior;
        measure.verticalBehavior = secondaryBehavior;
        measure.horizontalDimension = dimension;
        measure.verticalDimension = secondaryDimension;
        // The measurer writes measuredWidth, measuredHeight and the baseline fields into the same
        // object, and the lines below copy them onto the widget.
        this.measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(measure.measuredBaseline);
    }

    
    /**
     * Returns false without measuring when there is no parent or the parent has no measurer;
     * otherwise it measures every non-null, non-guideline child and returns true.
     */
    public boolean measureChildren() {
        ConstraintWidget.DimensionBehaviour dimensionBehaviour;
        int i = 0;
        BasicMeasure.Measurer measurer = null;
        ConstraintWidget parent = getParent();
        if (parent != null) {
            measurer = ((ConstraintSystem) parent).getMeasurer();
        }
        if (measurer == null) {
            return false;
        }
        while (true) {
            int i2 = this.mWidgetsCount;
            if (i>= i2) {
                return true;
            }
            ConstraintWidget constraintWidget = this.mWidgets[i];
            if (!(constraintWidget == null || (constraintWidget instanceof GuidelineWidget))) {
                ConstraintWidget.DimensionBehaviour horizontalBehavior = constraintWidget.getDimensionBehaviour(0);
                ConstraintWidget.DimensionBehaviour verticalBehavior = constraintWidget.getDimensionBehaviour(1);
                ConstraintWidget.DimensionBehaviour dimensionBehaviour2 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                // True only when both axes are MATCH_CONSTRAINT and neither match default equals
                // 1; such children are skipped and keep their current size.
                boolean z = horizontalBehavior == dimensionBehaviour2 && constraintWidget.mMatchConstraintDefaultWidth != 1 && verticalBehavior == dimensionBehaviour2 && constraintWidget.mMatchConstraintDefaultHeight != 1;
                if (!z) {
                    // A MATCH_CONSTRAINT axis is measured as WRAP_CONTENT, so a child that is
                    // MATCH_CONSTRAINT wide and fixed 50 tall is measured wrap-wide with height 50
                    // passed in.
                    if (horizontalBehavior == dimensionBehaviour2) {
                        horizontalBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    }
                    if (verticalBehavior == dimensionBehaviour2) {
                        dimensionBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    } else {
                        dimensionBehaviour = verticalBehavior;
                    }
                    BasicMeasure.Measure measure = this.measureResult;
                    measure.horizontalBehavior = horizontalBehavior;
                    measure.verticalBehavior = dimensionBehaviour;
                    measure.horizontalDimension = constraintWidget.getWidth();
                    this.measureResult.verticalDimension = constraintWidget.getHeight();
                    measurer.measure(constraintWidget, this.measureResult);
                    constraintWidget.setWidth(this.measureResult.measuredWidth);
                    constraintWidget.setHeight(this.measureResult.measuredHeight);
                    // Unlike measureWidget, this path does not copy the has-baseline flag.
                    constraintWidget.setBaselineDistance(this.measureResult.measuredBaseline);
                }
            }
            i++;
        }
    }

    public boolean isNeedsMeasure() {
        return this.needsMeasure;
    }

    public void setNeedsMeasure(boolean needsMeasure) {
        this.needsMeasure = needsMeasure;
    }

    public void setContainerSize(int width, int height) {
        this.containerWidth = width;
        this.containerHeight = height;
    }

    /**
     * Sets all six offset, size and basis fields to one value, leaving the resolved sizes and
     * container size unchanged.
     */
    public void setAllOffsets(int offset) {
        this.horizontalBasis = offset;
        this.horizontalSize = offset;
        this.horizontalOffset = offset;
        this.verticalOffset = offset;
        this.verticalBasis = offset;
        this.verticalSize = offset;
    }

    public int getVerticalOffset() {
        return this.verticalOffset;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    public void setVerticalBasis(int verticalBasis) {
        this.verticalBasis = verticalBasis;
    }

    public void setHorizontalResolved(int resolved) {
        this.horizontalSize = resolved;
        this.resolvedWidth = resolved;
    }

    public void setVerticalSize(int verticalSize) {
        this.verticalSize = verticalSize;
        this.resolvedHeight = verticalSize;
    }

    /**
     * Sets horizontalBasis and both resolved sizes but not verticalBasis.
     */
    public void setBasisAndResolved(int resolved) {
        this.horizontalBasis = resolved;
        this.resolvedWidth = resolved;
        this.resolvedHeight = resolved;
    }

    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    /**
     * Acts only when at least one basis is positive; otherwise the resolved sizes keep their
     * previous values. With reverse the axes swap: horizontalBasis 10 and verticalBasis 20 give
     * width 20 and height 10.
     */
    public void resolveDimensions(boolean reverse) {
        int i = this.horizontalBasis;
        if (i > 0 || this.verticalBasis > 0) {
            if (reverse) {
                int i2 = this.verticalBasis;
                this.resolvedWidth = i2;
                this.resolvedHeight = i;
                return;
            }
            this.resolvedWidth = i;
            this.resolvedHeight = this.verticalBasis;
        }
    }

    @Override
    public void updateConstraints(ConstraintSystem container) {
        // A constraint update here only marks every child for invalidation.
        invalidateChildren();
    }

    public void invalidateChildren() {
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget constraintWidget = this.mWidgets[i];
            if (constraintWidget != null) {
                constraintWidget.invalidate(true);
            }
        }
    }

    /**
     * Stops at the first child found in the set; only indices below mWidgetsCount are checked.
     */
    public boolean containsAny(HashSet<ConstraintWidget> set) {
        for (int i = 0; i < this.mWidgetsCount; i++) {
            if (set.contains(this.mWidgets[i])) {
                return true;
            }
        }
        return false;
    }



    public int getContainerHeight() {
        return this.containerHeight;
    }

    public int getContainerWidth() {
        return this.containerWidth;
    }

}
