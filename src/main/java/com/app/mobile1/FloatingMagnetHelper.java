/*
 * Keeps one process-wide floating magnet view and moves it between FrameLayout containers, such as
 * an activity's content layout. getInstance creates the singleton with double-checked locking on
 * the volatile instance field. Attaching removes the view from any old parent before adding it to
 * the new container. Detaching removes the view and forgets the container, which is held only
 * through a weak reference.
 */
package com.app.mobile1;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;

import com.fennevo.mobile.widget.pushView.FloatingMagnetView;

import java.lang.ref.WeakReference;

public class FloatingMagnetHelper {

    public volatile static FloatingMagnetHelper instance;
    public FloatingMagnetView magnetView;
    public WeakReference<FrameLayout> containerRef;

    public
    @LayoutRes
    int layoutRes = 0;
    public View contentView = null;
    /**
     * Defaults to wrap content, pinned top-start, with 12dp left and right margins and a 70dp top
     * margin; the bottom margin is left unchanged.
     */
    public ViewGroup.LayoutParams layoutParams = createDefaultLayoutParams();


    public static FloatingMagnetHelper getInstance() {
        if (instance == null)
            synchronized (FloatingMagnetHelper.class) {
                if (instance == null)
                    instance = new FloatingMagnetHelper();
            }
        return instance;
    }

    public FloatingMagnetHelper attachToActivity(Activity activity) {
        return attachToLayout(findContentLayout(activity));
    }

    public FloatingMagnetHelper attachToLayout(FrameLayout container) {
        // With no container or no view, only the container is remembered and nothing is added.
        if (container == null || magnetView == null){
            containerRef = new WeakReference<>(container);
            return this;
        }
        // The view is already in this container, and adding a view that already has a parent would
        // throw, so it returns early.
        if (magnetView.getParent() == container) {
            return this;
        }
        if (magnetView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) magnetView.getParent();
            viewGroup.removeView(magnetView);
        }
        containerRef = new WeakReference<>(container);
        container.addView(magnetView);
        return this;
    }

    public FloatingMagnetHelper detachFromActivity(Activity activity) {
        return detachFromLayout(findContentLayout(activity));
    }

    public FloatingMagnetHelper detachFromLayout(FrameLayout container) {
        // The view is removed only if it is attached to a window. The stored container is cleared
        // only when it is the one passed in, so detaching from a different layout keeps the
        // current reference.
        if (magnetView != null && container != null && ViewCompat.isAttachedToWindow(magnetView)) {
            container.removeView(magnetView);
        }
        if (getContainer() == container) {
            containerRef = null;
        }
        return this;
    }

    public final FrameLayout findContentLayout(Activity activity) {
        FrameLayout frameLayout = null;
        // Returns null for a null activity; any lookup or cast failure is printed and also yields
        // null.
        try {
            if (activity == null) return null;
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            frameLayout = (FrameLayout) decorView.findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return frameLayout;
    }

    public final FrameLayout getContainer() {
        if (containerRef == null) {
            return null;
        }
        return containerRef.get();
    }


    public final FrameLayout.LayoutParams createDefaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.TOP;
        params.setMargins(ScreenUtils.dp(12.0F), ScreenUtils.dp(70.0F), ScreenUtils.dp(12.0F), params.bottomMargin);
        return params;
    }

}
