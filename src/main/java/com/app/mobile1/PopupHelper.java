package com.app.mobile1;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Float views kept by tag over the content of the activity that shows them (scope
 * CURRENT_ACTIVITY). A float can be dragged; on release it sticks to the nearer side of its
 * border (placement RESULT_HORIZONTAL), and the callback's onShow gets its new x. onTouchDown is
 * told of every move while the finger is down.
 */
public class PopupHelper {

    public static final Map<String, Builder> floats = new HashMap<>();

    /** Binds the float's views once its layout is inflated. */
    public interface OnBind {
        void bind(View view);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static boolean isShowing(String tag) {
        Builder builder = floats.get(tag);
        return builder != null && builder.view != null && builder.view.getVisibility() == View.VISIBLE;
    }

    public static void show(String tag) {
        setVisibility(tag, View.VISIBLE);
    }

    public static void hide(String tag) {
        setVisibility(tag, View.GONE);
    }

    public static void setVisibility(String tag, int visibility) {
        Builder builder = floats.get(tag);
        if (builder != null && builder.view != null) {
            builder.view.setVisibility(visibility);
        }
    }

    public static void close(String tag) {
        dismiss(tag, true);
    }

    /** Removes the float from its activity; a later show(tag) finds nothing. */
    public static void dismiss(String tag, boolean force) {
        Builder builder = floats.remove(tag);
        if (builder != null && builder.view != null && builder.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) builder.view.getParent()).removeView(builder.view);
            if (builder.callback != null) {
                builder.callback.dismiss();
            }
        }
    }

    /** Dismisses every float. */
    public static void release() {
        for (String tag : new ArrayList<>(floats.keySet())) {
            dismiss(tag, true);
        }
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff, int gravity) {
        PopupWindowCompat.showAsDropDown(window, anchor, xoff, yoff, gravity);
    }

    public static class Builder {
        public final Activity activity;
        public int layoutId;
        public OnBind onBind;
        public PopupScope scope = PopupScope.CURRENT_ACTIVITY;
        public PopupPlacement placement = PopupPlacement.DEFAULT;
        public boolean dragEnable;
        public String tag;
        public int gravity = Gravity.START | Gravity.TOP;
        public int left;
        public int top;
        public int right;
        public int bottom;
        public PopupCallback callback;
        public View view;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, OnBind onBind) {
            this.layoutId = layoutId;
            this.onBind = onBind;
            return this;
        }

        public Builder setShowScope(PopupScope scope) {
            this.scope = scope;
            return this;
        }

        public Builder setPlacement(PopupPlacement placement) {
            this.placement = placement;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** The area the float stays in, in pixels of the activity's content. */
        public Builder setBorder(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            return this;
        }

        public Builder registerCallback(PopupCallback callback) {
            this.callback = callback;
            return this;
        }

        /** A float already shown under the same tag is replaced. */
        public void show() {
            dismiss(tag, true);
            ViewGroup content = activity.findViewById(android.R.id.content);
            view = LayoutInflater.from(activity).inflate(layoutId, content, false);
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (onBind != null) {
                onBind.bind(view);
            }
            view.post(this::place);
            if (dragEnable) {
                view.setOnTouchListener(this::onTouch);
            }
            floats.put(tag, this);
        }

        public final void place() {
            int width = view.getWidth();
            int height = view.getHeight();
            int horizontal = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            float x = horizontal == Gravity.RIGHT ? right - width
                    : horizontal == Gravity.CENTER_HORIZONTAL ? (left + right - width) / 2f : left;
            float y = vertical == Gravity.BOTTOM ? bottom - height
                    : vertical == Gravity.CENTER_VERTICAL ? (top + bottom - height) / 2f : top;
            view.setTranslationX(x);
            view.setTranslationY(y);
        }

        public final boolean onTouch(View v, MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                if (callback != null) {
                    callback.onTouchDown(v, event);
                }
                float y = Math.max(top, Math.min(bottom - v.getHeight(), event.getRawY() - v.getHeight() / 2f));
                v.setTranslationX(event.getRawX() - v.getWidth() / 2f);
                v.setTranslationY(y);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                float center = v.getTranslationX() + v.getWidth() / 2f;
                int x = center < (left + right) / 2f ? left : right - v.getWidth();
                if (placement == PopupPlacement.RESULT_HORIZONTAL) {
                    v.setTranslationX(x);
                }
                if (callback != null) {
                    callback.onTouchUp(v, event);
                    callback.onShow(v, false, (int) v.getTranslationX());
                }
            }
            return true;
        }
    }
}
