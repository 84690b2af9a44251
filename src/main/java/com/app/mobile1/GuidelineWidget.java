/*
 * Models a guideline as a constraint widget with a single anchor, CENTER_X when orientation is 1
 * and CENTER_Y otherwise, exposed only through the side queries on its own axis. Its position
 * comes from one of guideBegin, guideEnd or guidePercent, and each setter resets the other two to
 * -1. addToSolver turns the active value into LinearSystem rows against the parent's edges.
 * updateFromSolver reads the solved anchor back into zero-thickness bounds that span the parent,
 * and setAnchorMargin arms a one-shot pass that pins the anchor to its margin instead.
 */
package com.app.mobile1;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;

import java.util.HashMap;

/**
 * Virtual widget drawn as a zero-thickness line. It has a single anchor, and every slot of mAnchors
 * and mListAnchors points at it, so any side that is queried resolves to that one anchor.
 */
public class GuidelineWidget extends ConstraintWidget {
    /**
     * Set by setAnchorMargin and cleared by the next addToSolver call; isNeedsSolve and
     * isNeedsLayout both report it.
     */
    public boolean needsSolve ;
    public float guidePercent;
    public int guideBegin;
    public int guideEnd;
    public boolean relativeBegin;
    public ConstraintAnchor anchor;
    public int orientation;
    public int unusedCount;
    public GuidelineWidget()
    {
        // -1 marks each of the three position values as unset; addToSolver tests them against -1
        // in the order begin, end, percent.
        guidePercent=-1f;
        guideBegin=-1;
        guideEnd=-1;
        relativeBegin=true;
        // super.getAnchor is called directly because the override below returns null for the
        // CENTER types, so it could not return the real center anchor.
        anchor = super.getAnchor(ConstraintAnchor.Type.CENTER_Y);
        orientation = 0;
        unusedCount = 0;
        mAnchors.clear();
        mAnchors.add(anchor);
        final int count = mListAnchors.length;
        for(int i=0;i < count;i++)
        {
            mListAnchors[i] = anchor;
        }
    }
    public void setGuidePercent(float value)
    {
        // Any value above -1 is accepted and the other two fields are reset, e.g.
        // setGuidePercent(0.5f) leaves guideBegin and guideEnd at -1; -1 or lower changes nothing.
        if(value > -1)
        {
            guidePercent = value;
            guideBegin = -1;
            guideEnd = -1;
        }
    }

    public void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        // clean up our current anchors...
        mAnchors.clear();
        if (this.orientation == 1) {
            anchor = super.getAnchor(ConstraintAnchor.Type.CENTER_X);
        } else {
            anchor = super.getAnchor(ConstraintAnchor.Type.CENTER_Y);
        }
        mAnchors.add(anchor);
        final int count = mListAnchors.length;
        for (int i = 0; i < count; i++) {
            mListAnchors[i] = anchor;
        }
    }

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        ConstraintSystem container = (ConstraintSystem) getParent();
        if (container == null) {
            return;
        }
        ConstraintAnchor begin = container.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor end = container.getAnchor(ConstraintAnchor.Type.RIGHT);
        // isRtl is true when the parent's behaviour on this axis is WRAP_CONTENT (index 0,
        // replaced by index 1 when orientation is 0); only then are the inequalities added that
        // keep the anchor between the parent's edges.
        boolean isRtl = (mParent != null) && (mParent.mListDimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT);
        boolean done = false;
        if (orientation == 0) {
            begin = container.getAnchor(ConstraintAnchor.Type.TOP);
            end = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
            isRtl = (mParent != null) && (mParent.mListDimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT);
        }
        // One-shot pass after setAnchorMargin: the anchor variable is fixed to its margin, and
        // setting done skips the begin/end/percent rows for this call.
        if (needsSolve) {
            SolverVariable variable = system.createObjectVariable(anchor);
            system.addEquality( variable,
                    anchor.getMargin()
            );

            if (guideBegin != -1) {
                if (isRtl) {
                    system.addGreaterThan(
                            system.createObjectVariable(end), variable, 0, 5
                    );
                }
            } else if (guideEnd != -1) {
                if (isRtl) {
                    SolverVariable parentRight = system.createObjectVariable(end);
                    system.addGreaterThan(variable,
                            system.createObjectVariable(begin), 0, 5
                    );
                    system.addGreaterThan(parentRight,
                            variable, 0, 5
                    );
                }
            }
            needsSolve = false;
            done = true;
        }
        if (done) {
            return;
        }
        if (guideBegin != -1) {
            SolverVariable variable = system.createObjectVariable(anchor);
            SolverVariable parentLeft = system.createObjectVariable(begin);
            // Strength 8 ties the guideline to the begin edge plus the offset; e.g. guideBegin 24
            // with the parent's begin edge solved at 0 places the anchor at 24.
            system.addEquality(variable, parentLeft, guideBegin, 8);
            if (isRtl) {
                system.addGreaterThan(system.createObjectVariable(end), variable, 0, 5);
            }
        } else if (guideEnd != -1) {
            SolverVariable variable = system.createObjectVariable(anchor);
            SolverVariable parentRight = system.createObjectVariable(end);
            // The offset is negated so the anchor sits inside the parent: guideEnd 16 with the end
            // edge at 360 gives 344.
            system.addEquality(variable, parentRight, -guideEnd, 8);
            if (isRtl) {
                system.addGreaterThan(variable, system.createObjectVariable(begin), 0, 5);
                system.addGreaterThan(parentRight, variable, 0, 5);
            }
        } else if (guidePercent != -1) {
            // Row making the anchor equal guidePercent times the end edge's variable; e.g. 0.25
            // with the end edge at 400 gives 100.
            system.addConstraint(LinearSystem.createRowDimensionPercent(system, system.createObjectVariable(anchor), system.createObjectVariable(end), guidePercent));
        }
    }

    @Override
    public boolean isVirtual() {
        return true;
    }

    @Override
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        GuidelineWidget srcGuideline = (GuidelineWidget) src;
        guidePercent = srcGuideline.guidePercent;
        guideBegin = srcGuideline.guideBegin;
        guideEnd = srcGuideline.guideEnd;
        relativeBegin = srcGuideline.relativeBegin;
        // setOrientation runs last so the anchor and both anchor lists are rebuilt for the copied
        // orientation; it does nothing when the orientation already matches.
        setOrientation(srcGuideline.orientation);
    }

    @Override
    public boolean isNeedsSolve() {
        return needsSolve;
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // Only sides along the guideline's own axis resolve: LEFT/RIGHT when orientation is 1,
        // TOP/BOTTOM when it is 0; every other type, including the CENTER types, returns null.
        switch (anchorType)
        {
            case LEFT:
            case RIGHT:
                if(orientation==1)
                {
                    return anchor;
                }
                return null;
            case TOP:
            case BOTTOM:
                if(orientation == 0) {
                    return anchor;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public boolean isNeedsLayout() {
        return needsSolve;
    }

    @Override
    public void updateFromSolver(LinearSystem system, boolean b) {
        if (getParent() == null) {
            return;
        }
        // The solved value becomes x for orientation 1 and y otherwise; e.g. orientation 1 solved
        // at 120 in a parent 800 high gives x=120, y=0, width 0, height 800.
        int position = system.getObjectVariableValue(anchor);
        if (orientation == 1) {
            setX(position);
            setY(0);
            setHeight(getParent().getHeight());
            setWidth(0);
        } else {
            setX(0);
            setY(position);
            setWidth(getParent().getWidth());
            setHeight(0);
        }
    }

    public ConstraintAnchor getAnchor() {
        return anchor;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getGuideBegin() {
        return guideBegin;
    }
    public int getGuideEnd() {
        return guideEnd;
    }
    public float getGuidePercent() {
        return guidePercent;
    }

    public void setAnchorMargin(int margin) {
        anchor.setMargin(margin);
        needsSolve = true;
    }


    public void setGuideBegin(int value) {
        if (value > -1) {
            guidePercent = -1f;
            guideBegin = value;
            guideEnd = -1;
        }
    }
    public void setGuideEnd(int value) {
        if (value > -1) {
            guidePercent = -1f;
            guideBegin = -1;
            guideEnd = value;
        }
    }
}
