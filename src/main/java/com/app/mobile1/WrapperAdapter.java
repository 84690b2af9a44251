package com.app.mobile1;

/**
 * Passes its run to DimensionNode and adds nothing.
 */
public class WrapperAdapter extends DimensionNode {
    public WrapperAdapter(ConstraintRunBase run) {
        super(run);
    }



}
