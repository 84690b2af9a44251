package com.app.mobile1;

/**
 * A widget placed from the widgets it refers to, such as a barrier.
 */
public class HelperWidget extends ConstraintWidget {
    public ConstraintWidget[] mWidgets = new ConstraintWidget[4];
    public int mWidgetsCount = 0;

    public void updateConstraints(ConstraintSystem container) {
    }
}
