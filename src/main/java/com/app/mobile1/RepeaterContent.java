/*
 * Lottie content that draws the contents placed before it in its list several times, each copy
 * with its own transform and opacity. The constructor registers the copies and offset animations
 * and the transform with the layer and listens to all of them, so any change invalidates the
 * drawable. attach must run before drawing, bounds, getPath or link, since it moves those contents
 * into contentGroup. drawWithMatrix and getPath walk the copies from last to first, combining each
 * with the repeater matrix at index plus offset.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieDrawable;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements ChartRenderer2, PathShape, DrawingContent, BaseKeyframeAnimation.AnimationListener, PageView {
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public final String contentName;
    public final boolean hidden;
    public final BaseKeyframeAnimation<Float, Float> copies;
    public final BaseKeyframeAnimation<Float, Float> offset;

    public final TransformAnimation transform;

    /**
     * Null until attach runs. Drawing, bounds, getPath and b all dereference it.
     */
    public ShapeGroup contentGroup;

    public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, LoaderFactory loaderFactory) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        contentName = loaderFactory.getKey();
        hidden = loaderFactory.isEnabled();

        copies = loaderFactory.getMemoryCache().createAnimation();
        layer.addAnimation(copies);
        copies.addUpdateListener(this);

        offset = loaderFactory.getDiskCache().createAnimation();
        layer.addAnimation(offset);
        offset.addUpdateListener(this);

        transform = new TransformAnimation(loaderFactory.getEncoder());
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }

    @Override
    public void onValueChanged() {
        // Called for changes in copies, offset or the transform; redraws the whole drawable.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void link(List<TreeNode> header, List<TreeNode> current) {
        contentGroup.link(header, current);
    }

    @Override
    public void onItemChanged(KeyPath keyPath, int depth, List<KeyPath> subKeyPaths, KeyPath lastNode) {
        MiscUtils.resolveKeyPath(keyPath, depth, subKeyPaths, lastNode, this);
    }

    @Override
    public <T> void onItemUpdated(T property, @Nullable LottieValueCallback<T> callback) {
        // The transform may claim the property first; only if it declines are FLOAT_FOUR and
        // FLOAT_FIVE routed to copies and offset, and any other property is ignored.
        if (transform.setValueCallback(property, callback)) {
            return;
        }

        if (property == DrawingDefaults.FLOAT_FOUR) {
            copies.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == DrawingDefaults.FLOAT_FIVE) {
            offset.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }

    @Override
    public void transformBounds(RectF floatingRect, Matrix fIGenerateMatrix, boolean byRipple) {
        contentGroup.transformBounds(floatingRect, fIGenerateMatrix, byRipple);
    }

    @Override
    public void attach(ListIterator<TreeNode> listIterator) {
        // A second call returns at once, so the contents are captured only once.
        if (contentGroup != null) {
            return;
        }

        // First remove the content after this.
        while (listIterator.hasPrevious()) {
            // Walks back until previous() has returned this element, leaving the cursor just
            // before it.
            if (listIterator.previous() == this) {
                break;
            }
        }

        List<TreeNode> contentsAfter = new ArrayList<>();
        // Each element still before the cursor is moved out of the list, collected in reverse
        // order, which the reverse below restores.
        while (listIterator.hasPrevious()) {
            contentsAfter.add(listIterator.previous());
            listIterator.remove();
        }

        Collections.reverse(contentsAfter);
        contentGroup = new ShapeGroup(lottieDrawable, layer, "Repeater", hidden, contentsAfter, null);
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix transformMatrix, int currentAlpha) {
        // Copies are a float; the loop truncates, so 2.7 draws indices 1 and 0.
        float copies = this.copies.getValue().floatValue();

        float offset = this.offset.getValue().floatValue();

        float startOpacity = transform.getStartOpacity().getValue() / 100f;
        float endOpacity = transform.getEndOpacity().getValue() / 100f;

        // Example: copies 3.0 and offset 0.5 draw indices 2, 1, 0 with repeater matrices at 2.5,
        // 1.5 and 0.5; copy 0 is drawn last, so it ends on top.
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(transformMatrix);
            matrix.preConcat(transform.getMatrixForRepeater(i + offset));
            // Opacities are percentages scaled to 0..1 and interpolated by i / copies, e.g. 2 / 4
            // = 0.5 for copy 2 of 4, then applied to currentAlpha.
            int newAlpha = (int) (currentAlpha * MiscUtils.lerp(startOpacity, endOpacity,
                    i / copies));
            contentGroup.drawWithMatrix(canvas, matrix, newAlpha);
        }
    }

    @Override
    public String getName() {
        return contentName;
    }

    @Override
    public Path getPath() {
        // Paths use only the repeater matrix, not a parent matrix, and the shared path and matrix
        // fields are reset and reused, so the returned Path is overwritten by the next call.
        Path contentPath = contentGroup.getPath();

        path.reset();

        float copies = this.copies.getValue().floatValue();

        float offset = this.offset.getValue().floatValue();

        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(transform.getMatrixForRepeater(i + offset));
            path.addPath(contentPath, matrix);
        }
        return path;
    }

}
