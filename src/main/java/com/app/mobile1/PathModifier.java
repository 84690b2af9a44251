package com.app.mobile1;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim paths that apply to one shape's path together.
 */
public class PathModifier {
    public final List<StrokeContent> modifiers = new ArrayList<>();

    public void addModifier(StrokeContent modifier) {
        modifiers.add(modifier);
    }

    /**
     * Trims the path by each modifier in turn, the last added first.
     */
    public void apply(Path path) {
        for (int i = modifiers.size() - 1; i >= 0; i--) {
            AnimationUtils2.applyTrimPathFromAnimatable(path, modifiers.get(i));
        }
    }
}
