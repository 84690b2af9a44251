package com.app.mobile1;

import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

/**
 * The root widget of a layout: its children measure through its measurer.
 */
public class ConstraintSystem extends ConstraintWidget {
    public BasicMeasure.Measurer measurer;

    public BasicMeasure.Measurer getMeasurer() {
        return measurer;
    }
}
