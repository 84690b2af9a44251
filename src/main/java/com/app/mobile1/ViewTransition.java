/*
 * Carries an animation, view, drawable, size, gravity and listener for a view transition. The
 * builder fills only the view and drawable, using static setters that write straight into its
 * target.
 */
package com.app.mobile1;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

public class ViewTransition {

    public Animation animation;
    public View view;
    public Drawable drawable;
    public int width;
    public int height;
    public int gravity;

    public Animation getAnimation() {
        return animation;
    }

    public View getView() {
        return view;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getGravity() {
        return gravity;
    }

    public ViewTransitionListener getListener() {
        return listener;
    }

    public void setListener(ViewTransitionListener listener) {
        this.listener = listener;
    }

    public ViewTransitionListener listener;

    public static class ViewTransitionBuilder {

        /**
         * One instance per builder; build returns this same object, so builder calls made after
         * build still change it.
         */
        public ViewTransition target;

        public ViewTransitionBuilder() {
            target = new ViewTransition();
        }

        /**
         * Animation, width, height and gravity keep their defaults of null and 0, because the
         * builder has no setters for them.
         */
        public ViewTransition build() {
            return target;
        }

        public ViewTransitionBuilder withView(View view) {
            ViewTransition.setView(target, view);
            return this;
        }

        public ViewTransitionBuilder withDrawable(Drawable drawable) {
            ViewTransition.setDrawable(target, drawable);
            return this;
        }

    }

    /**
     * Returns the assigned view so the call can be used as an expression.
     */
    public static View setView(ViewTransition transition, View view) {
        transition.view = view;
        return view;
    }

    public static Drawable setDrawable(ViewTransition transition, Drawable drawable) {
        transition.drawable = drawable;
        return drawable;
    }

}
