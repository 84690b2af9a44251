package com.app.mobile1;

import androidx.annotation.Nullable;

/**
 * One layer of a composition as parsed: its id and parent, how it is matted, its timing, and the
 * size and colour of a solid layer or the size of a precomposition.
 */
public class LayerModel {

    public enum MatteType {
        NONE, ADD, INVERT
    }

    public final long id;
    public final long parentId;
    public final MatteType matteType;
    @Nullable
    public final FloatAnimationFactory timeRemapping;
    public final float timeStretch;
    public final float startProgress;
    public final int solidColor;
    public final int solidWidth;
    public final int solidHeight;
    public final float preCompWidth;
    public final float preCompHeight;

    public LayerModel(long id, long parentId, MatteType matteType, @Nullable FloatAnimationFactory timeRemapping,
            float timeStretch, float startProgress, int solidColor, int solidWidth, int solidHeight,
            float preCompWidth, float preCompHeight) {
        this.id = id;
        this.parentId = parentId;
        this.matteType = matteType;
        this.timeRemapping = timeRemapping;
        this.timeStretch = timeStretch;
        this.startProgress = startProgress;
        this.solidColor = solidColor;
        this.solidWidth = solidWidth;
        this.solidHeight = solidHeight;
        this.preCompWidth = preCompWidth;
        this.preCompHeight = preCompHeight;
    }

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public MatteType getMatteType() {
        return matteType;
    }

    @Nullable
    public FloatAnimationFactory getTimeRemapping() {
        return timeRemapping;
    }

    public float getTimeStretch() {
        return timeStretch;
    }

    public float getStartProgress() {
        return startProgress;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public int getSolidWidth() {
        return solidWidth;
    }

    public int getSolidHeight() {
        return solidHeight;
    }

    public float getPreCompWidth() {
        return preCompWidth;
    }

    public float getPreCompHeight() {
        return preCompHeight;
    }
}
