/*
 * Draws an item that RecyclerView's ItemTouchHelper is dragging or swiping. While the touch is
 * active it lifts the view just above every sibling's elevation, and on each frame it moves the
 * view by dX and dY. The elevation from before the lift is stored as a view tag, and the tag's
 * presence means the lift has already happened. clearView puts that elevation back, drops the tag
 * and zeroes the translation.
 */
package com.app.mobile1;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

public class ElevationItemTouchUi implements ItemTouchUIUtil {

    public static final ItemTouchUIUtil INSTANCE = new ElevationItemTouchUi();

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (isCurrentlyActive) {
            Object originalElevation = view.getTag(RecyclerViewIds.item_touch_helper_previous_elevation);
            // Saving only when no tag exists keeps later frames from recording the already raised
            // value as the original.
            if (originalElevation == null) {
                originalElevation = ViewCompat.getElevation(view);
                // With siblings at elevations 2 and 4, the view is set to 5.
                float newElevation = findMaxElevation(recyclerView, view) + 1f;
                ViewCompat.setElevation(view, newElevation);
                view.setTag(RecyclerViewIds.item_touch_helper_previous_elevation, originalElevation);
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    public static float findMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            // Skipping the moving view keeps its raised elevation from feeding back into the
            // maximum; with no other children the maximum stays 0.
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Do nothing
    }

    @Override
    public void clearView(View view) {
        final Object tag = view.getTag(RecyclerViewIds.item_touch_helper_previous_elevation);
        if (tag != null && tag instanceof Float) {
            ViewCompat.setElevation(view, (Float) tag);
        }
        view.setTag(RecyclerViewIds.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void onSelected(View view) {
        // Do nothing

    }

}
