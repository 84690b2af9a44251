package com.app.mobile1;

/**
 * Passes its run to DimensionDependency and adds nothing.
 */
public class WrapperAdapter extends DimensionDependency {
    public WrapperAdapter(ConstraintRunBase run) {
        super(run);
    }



}
