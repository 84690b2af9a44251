/*
 * Describes one Lottie shape fill: its fill type, name, optional color and opacity animations, and
 * enabled and hidden flags, all fixed at construction. create turns the description into a
 * FillContent bound to a drawable and layer; toString reports only the enabled flag.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.LottieDrawable;
import android.graphics.Path;

import androidx.annotation.Nullable;

public class ShapeFill implements PlayerFactory2 {
    public final Path.FillType fillType;
    public final String name;
    @Nullable
    public final IntegerKeyframeAnimation color;
    @Nullable public final CanvasOp opacity;
    public final boolean fillEnabled;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable IntegerKeyframeAnimation color, @Nullable CanvasOp opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Nullable public IntegerKeyframeAnimation getColor() {
        return color;
    }

    @Nullable public CanvasOp getOpacity() {
        return opacity;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
        // Every call builds a new FillContent, passing this model so the content reads its
        // settings from it.
        return new FillContent(drawable, layer, this);
    }

    @Override public String toString() {
        // The color label is followed by no value; only fillEnabled is printed.
        return "ShapeFill{" + "color=, fillEnabled=" + fillEnabled + '}';
    }
}
