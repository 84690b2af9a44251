/*
 * Adapts a content view to a pull-to-refresh layout: reports whether it can still scroll, moves it
 * by the pull offset and scrolls it during animations. attachHeaderFooter first finds the
 * innermost scrollable target, then can re-host the view in a FrameLayout with fixed header and
 * footer; handleTouch later re-picks the target under each touch. applyOffset translates views,
 * and startAnimation with onAnimationUpdate scrolls the target by the change in animated value.
 */
package com.app.mobile1;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class NestedScrollHelper implements ScrollContent, ToggleCallback, ValueAnimator.AnimatorUpdateListener {
    /**
     * The view whose scroll limits and scrolling are used; findScrollTarget and handleTouch narrow
     * it from the constructor's view.
     */
    public View targetView;
    public View footerView;
    public View headerView;
    public DefaultSwipeGuard state;
    public int scrollOffset = 0;
    public boolean topEnabled = true;
    public boolean bottomEnabled = true;
    /**
     * rootView is what the refresh layout hosts and becomes the FrameLayout wrapper in
     * attachHeaderFooter; contentView stays the original view and is what applyOffset translates.
     */
    public View rootView;
    public View contentView;

    public NestedScrollHelper(@NonNull View view) {
        this.state = new DefaultSwipeGuard();
        this.targetView = view;
        this.rootView = view;
        this.contentView = view;
    }

    @Override
    public void handleTouch(MotionEvent e) {
        PointF touch = new PointF(e.getX(), e.getY());
        touch.offset(-rootView.getLeft(), -rootView.getTop());
        // Re-hit-testing runs only once a distinct target exists; while the target is rootView,
        // touchPoint is cleared.
        if (targetView != rootView) {
            targetView = hitTestChild(rootView, touch, targetView);
        }
        state.touchPoint = (targetView == rootView) ? null : touch;
    }

    @Override
    public void setStateListener(SwipeGuard iGuardStateCallback) {
        // A DefaultSwipeGuard replaces the state; any other guard becomes its delegate.
        if (iGuardStateCallback instanceof DefaultSwipeGuard) {
            state = (DefaultSwipeGuard) iGuardStateCallback;
        } else {
            state.delegate = iGuardStateCallback;
        }
    }

    @Override
    public void setIntercept(boolean z) {
        state.intercept = z;
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener startAnimation(int offset) {
        // Returns this as listener only for a non-zero offset the target can follow: negative
        // needs canScrollUp, positive needs canScrollDown; otherwise null.
        if (targetView != null && offset != 0) {
            if (offset < 0) {
                if (ScrollUtils.canScrollUp(targetView)) {
                    this.scrollOffset = offset;
                    return this;
                }
            }
            if (offset > 0) {
                if (ScrollUtils.canScrollDown(targetView)) {
                    this.scrollOffset = offset;
                    return this;
                }
            }
        }
        return null;
    }

    @Override
    @NonNull
    public View getTargetView() {
        return targetView;
    }

    @Override
    public boolean canScrollUp() {
        return this.topEnabled && state.canRefresh(rootView);
    }

    @Override
    public void applyOffset(int offset, int foot, int header) {
        // foot and header are view ids in contentView, -1 for none. A positive offset moves the
        // foot view and a negative one the header view, holding contentView at 0; if neither
        // moves, contentView takes the offset. Offset 40 with the foot view present: foot view 40,
        // contentView 0, headerView 40, footerView 0.
        boolean do2 = false;
        if (foot != -1) {
            View view = contentView.findViewById(foot);
            if (view != null) {
                // Once the offset is back at zero or below, a foot view still translated down is
                // reset to 0.
                if (offset <= 0) {
                    if (view.getTranslationY() > 0.0f) {
                        view.setTranslationY(0.0f);
                    }
                } else {
                    do2 = true;
                    view.setTranslationY((float) offset);
                }
            }
        }
        if (header != -1) {
            View view2 = contentView.findViewById(header);
            if (view2 != null) {
                if (offset >= 0) {
                    if (view2.getTranslationY() < 0.0f) {
                        view2.setTranslationY(0.0f);
                    }
                } else {
                    do2 = true;
                    view2.setTranslationY((float) offset);
                }
            }
        }
        if (!do2) {
            contentView.setTranslationY((float) offset);
        } else {
            contentView.setTranslationY(0.0f);
        }
        if (headerView != null) {
            headerView.setTranslationY((float) Math.max(0, offset));
        }
        if (footerView != null) {
            footerView.setTranslationY((float) Math.min(0, offset));
        }
    }

    @Override
    @NonNull
    public View getView() {
        return rootView;
    }

    @Override
    public void attachHeaderFooter(RefreshBuilder kernel, View header, View footer) {
        this.findScrollTarget(rootView, kernel);
        if (header == null && footer == null) {
            return;
        }
        headerView = header;
        footerView = footer;
        // The wrapper takes rootView's place and layout params in the refresh layout and holds it
        // full size; rootView then refers to the wrapper.
        ViewGroup spinner = new FrameLayout(rootView.getContext());
        kernel.getState().getLayout().removeView(rootView);
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        spinner.addView(rootView, -1, -1);
        kernel.getState().getLayout().addView(spinner, lp);
        rootView = spinner;
        if (header != null) {
            header.setClickable(true);
            ViewGroup.LayoutParams lp2 = header.getLayoutParams();
            // The header leaves its parent and a Space of its measured height fills its slot,
            // keeping the layout's spacing while the real header is drawn over the content in the
            // wrapper.
            ViewGroup group = (ViewGroup) header.getParent();
            int index = group.indexOfChild(header);
            group.removeView(header);
            lp2.height = ViewUtils.measureViewHeight(header);
            group.addView(new Space(rootView.getContext()), index, lp2);
            spinner.addView(header);
        }
        if (footer != null) {
            footer.setClickable(true);
            ViewGroup.LayoutParams lp2 = footer.getLayoutParams();
            ViewGroup group = (ViewGroup) footer.getParent();
            int index = group.indexOfChild(footer);
            group.removeView(footer);
            // Frame params are copied before the height is overwritten; Gravity.BOTTOM pins the
            // footer to the wrapper's bottom.
            FrameLayout.LayoutParams fLp = new FrameLayout.LayoutParams(lp2);
            lp2.height = ViewUtils.measureViewHeight(footer);
            group.addView(new Space(rootView.getContext()), index, lp2);
            fLp.gravity = Gravity.BOTTOM;
            spinner.addView(footer, fLp);
        }
    }

    @Override
    public boolean canScrollDown() {
        return this.bottomEnabled && state.canLoadMore(rootView);
    }

    @Override
    public void onToggle(boolean top, boolean bottom) {
        this.topEnabled = top;
        this.bottomEnabled = bottom;
    }

    /**
     * The first pass searches view1 breadth-first including itself; later passes search only below
     * the last match and continue while it is a NestedScrollingParent but not a
     * NestedScrollingChild. Outside edit mode each match is set up with CoordinatorUtils, and the
     * deepest becomes targetView.
     */
    public void findScrollTarget(View view1, RefreshBuilder kernel) {
        boolean edit = rootView.isInEditMode();
        View parent = null;
        while (true) {
            if (parent != null) {
                if (!(parent instanceof NestedScrollingParent)) break;
                if (parent instanceof NestedScrollingChild) break;
            }
            View child = findScrollableChild(view1, parent == null);
            if (child == parent) break;
            if (!edit) {
                CoordinatorUtils.setupCoordinatorLayout(child, kernel, this);
            }
            parent = child;
            view1 = child;
        }
        if (parent != null) {
            this.targetView = parent;
        }
    }

    /**
     * Takes the last child containing the touch point. A scrollable child other than a ViewPager
     * is returned; otherwise the search recurses into it with the point shifted into its
     * coordinates and restored afterwards. With no child hit, view is returned.
     */
    public View hitTestChild(View parent, PointF touch, View view) {
        if (!(parent instanceof ViewGroup)) return view;
        if (touch == null) return view;
        ViewGroup parent2 = (ViewGroup) parent;
        int count = parent2.getChildCount();
        PointF point = new PointF();
        while (count > 0) {
            View child = parent2.getChildAt(count - 1);
            if (ScrollUtils.isTouchInChild(parent2, child, touch.x, touch.y, point)) {
                boolean hit = (child instanceof ViewPager) || !ViewUtils.isScrollableView(child);
                if (!hit) {
                    return child;
                }
                touch.offset(point.x, point.y);
                View hitChild = hitTestChild(child, touch, view);
                touch.offset(-point.x, -point.y);
                return hitChild;
            }
            --count;
        }
        return view;
    }

    /**
     * Breadth-first search for the nearest scrollable view; with deepSearch false the start view
     * is skipped even if scrollable. Returns parent when nothing matches.
     */
    public View findScrollableChild(View parent, boolean deepSearch) {
        Queue<View> queue = new LinkedList<>(Collections.singletonList(parent));
        View view2 = null;
        while (!queue.isEmpty()) {
            if (view2 != null) {
                break;
            }
            View current = queue.poll();
            if (current != null) {
                if ((!deepSearch && current == parent) || !ViewUtils.isScrollableView(current)) {
                    if (current instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) current;
                        int childCount = group.getChildCount();
                        for (int i = 0; i < childCount; ++i) {
                            queue.add(group.getChildAt(i));
                        }
                        continue;
                    } else {
                        continue;
                    }
                } else {
                    view2 = current;
                    continue;
                }
            } else {
                continue;
            }
        }
        return view2 != null ? view2 : parent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator v) {
        int value = ((Integer) v.getAnimatedValue()).intValue();
        // With scrollOffset -30 and an update value of -25 the target scrolls by 5 pixels; the
        // offset advances even if scrolling threw.
        try {
            View targetView = this.targetView;
            if (targetView instanceof AbsListView) {
                ViewUtils.scrollListBy((AbsListView) targetView, value - this.scrollOffset);
            } else {
                targetView.scrollBy(0, value - this.scrollOffset);
            }
        } catch (Throwable ignored) {
        }
        this.scrollOffset = value;
    }
}
