package com.app.mobile1;

import android.graphics.RectF;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a newbie guide: the areas it highlights and the layout shown over the cover.
 */
public class GuidePage {

    public List<HighlightShape> highLights = new ArrayList<>();
    public int layoutResId;
    public GuideClickListener onLayoutCallback;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(RectF rectF, HighlightShape.ShapeType shape, int round) {
        highLights.add(new RectangleHighlight(rectF, shape, round));
        return this;
    }

    public GuidePage setLayoutRes(@LayoutRes int resId) {
        this.layoutResId = resId;
        return this;
    }

    public GuidePage setOnLayoutCallback(GuideClickListener onLayoutCallback) {
        this.onLayoutCallback = onLayoutCallback;
        return this;
    }

    public List<HighlightShape> getHighLights() {
        return highLights;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public GuideClickListener getOnLayoutCallback() {
        return onLayoutCallback;
    }
}
