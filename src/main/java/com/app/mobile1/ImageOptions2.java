/*
 * Holds image-loading settings as public mutable fields: placeholder and error images, size
 * limits, priority, cache strategy and display flags such as rounding, circle crop, grayscale,
 * blur, mirroring and cross-fade. The constructor fills defaults. The nested Builder changes a
 * handful of them through the setters and then returns the same instance it started with. Callers
 * read values back through getters, and the two enums pair each choice with an int code. Fields
 * without setters change only when the public field is written directly.
 */
package com.app.mobile1;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageOptions2 {

    public Drawable placeholder;
    public Drawable errorDrawable;
    public int placeholderResId;
    public int errorResId;
    public int maxWidth;
    public int maxHeight;
    public boolean animated;
    public Priority priority;
    public CacheStrategy cacheStrategy;
    public BorderPosition loadPolicy;
    public String title;
    public float alpha;
    public String label;
    public int rotation;
    public boolean rounded;
    public boolean circle;
    public boolean grayscale;
    public boolean crossFade;
    public int radiusX;
    public int radiusY;
    public boolean blurred;
    public boolean mirrored;

    /**
     * Defaults are animation and cross-fade on, both corner radii 25, AUTOMATIC caching, NORMAL
     * priority and loadPolicy ALL; every other field keeps its Java zero value, so alpha starts at
     * 0 and title, label and the drawables start at null.
     */
    public ImageOptions2() {
        animated = true;
        crossFade = true;
        radiusX = 25;
        radiusY = 25;
        cacheStrategy = CacheStrategy.AUTOMATIC;
        priority = Priority.NORMAL;
        loadPolicy = BorderPosition.ALL;
    }

    public static final class Builder {
        /**
         * Created once per Builder and returned by build itself, not a copy, so later builder
         * calls or field writes also change any options already built.
         */
        public final ImageOptions2 options = new ImageOptions2();

        @NonNull
        public Builder placeholder(@Nullable Drawable drawable) {
            // A null drawable is ignored and the previous placeholder stays; a non-null one also
            // resets placeholderResId to 0.
            if (drawable != null) {
                options.setPlaceholder(drawable);
                options.setPlaceholderResId(0);
            }
            return this;
        }

        @NonNull
        public Builder priority(@NonNull Priority priority) {
            options.setPriority(priority);
            return this;
        }

        @NonNull
        public Builder crossFade(boolean enable) {
            options.setCrossFade(enable);
            return this;
        }

        @NonNull
        public Builder animated(boolean animated) {
            options.setAnimated(animated);
            return this;
        }

        @NonNull
        public Builder cacheStrategy(@NonNull CacheStrategy strategy) {
            options.setCacheStrategy(strategy);
            return this;
        }

        /**
         * Returns the builder's own instance, so calling build twice yields the same object.
         */
        public ImageOptions2 build() {
            return options;
        }
    }

    public final void setPlaceholder(Drawable drawable) {
        this.placeholder = drawable;
    }

    public final void setPlaceholderResId(int id) {
        this.placeholderResId = id;
    }

    public final void setPriority(Priority priority) {
        this.priority = priority;
    }

    public final void setCrossFade(boolean crossFade) {
        this.crossFade = crossFade;
    }

    public final void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public final void setCacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final int getRotation() {
        return this.rotation;
    }

    public final boolean isRounded() {
        return this.rounded;
    }

    public final boolean isCircle() {
        return this.circle;
    }

    public final int getRadiusX() {
        return this.radiusX;
    }

    public final int getRadiusY() {
        return this.radiusY;
    }

    public final boolean isGrayscale() {
        return this.grayscale;
    }

    public final boolean isBlurred() {
        return this.blurred;
    }

    public final boolean isMirrored() {
        return this.mirrored;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @NonNull
    public final Priority getPriority() {
        return this.priority;
    }

    public final boolean isCrossFade() {
        return this.crossFade;
    }

    public final boolean isAnimated() {
        return this.animated;
    }

    public final Transformation getTransformation() {
        return null;
    }

    @NonNull
    public final CacheStrategy getCacheStrategy() {
        return this.cacheStrategy;
    }

    @NonNull
    public final BorderPosition getLoadPolicy() {
        return this.loadPolicy;
    }

    @Nullable
    public final Drawable getErrorDrawable() {
        return this.errorDrawable;
    }

    /**
     * Stays 0 unless the public field is written, since no setter exists for it.
     */
    public final int getErrorResId() {
        return this.errorResId;
    }

    @Nullable
    public final Drawable getPlaceholder() {
        return this.placeholder;
    }

    public final int getPlaceholderResId() {
        return this.placeholderResId;
    }

    /**
     * Cache choices paired with codes 1 to 5 in declaration order and read back through
     * getStrategy; the constructor picks AUTOMATIC, code 2.
     */
    public enum CacheStrategy {
        NONE(1),
        AUTOMATIC(2),
        RESOURCE(3),
        DATA(4),
        ALL(5);

        private final int strategy;

        private CacheStrategy(int strategy) {
            this.strategy = strategy;
        }

        public final int getStrategy() {
            return this.strategy;
        }
    }

    /**
     * Load priorities whose codes rise from LOW 1 to IMMEDIATE 4, so a larger getPriority value
     * means a higher priority.
     */
    public enum Priority {
        LOW(1),
        NORMAL(2),
        HIGH(3),
        IMMEDIATE(4);

        private final int priority;

        private Priority(int priority) {
            this.priority = priority;
        }

        public final int getPriority() {
            return this.priority;
        }
    }

    public static final class Transformation {
    }

}
