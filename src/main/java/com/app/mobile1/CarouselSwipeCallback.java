package com.app.mobile1;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipes the top card of a stack laid out by OverLayCardLayoutManager off in any direction. While
 * it moves, the cards below it rise towards the next level, and the top card tilts with its
 * sideways movement. The subclass handles onSwiped.
 */
public abstract class CarouselSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public static final float MAX_ROTATION = 15f;

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public List cards;

    public CarouselSwipeCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter, List cards) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.cards = cards;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * The fraction is the distance moved over half the list's width, at most 1. With it the card
     * at level n (0 is the top) is drawn between level n and level n - 1, as the layout manager
     * places them.
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        float threshold = recyclerView.getWidth() * 0.5f;
        float fraction = threshold == 0 ? 1 : Math.min(1, (float) Math.sqrt(dX * dX + dY * dY) / threshold);
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            android.view.View child = recyclerView.getChildAt(i);
            int level = childCount - i - 1;
            if (level > 0) {
                child.setScaleX(1 - DisplayConfig.dividerRatio * level + fraction * DisplayConfig.dividerRatio);
                if (level < DisplayConfig.columnCount - 1) {
                    child.setScaleY(1 - DisplayConfig.dividerRatio * level + fraction * DisplayConfig.dividerRatio);
                    child.setTranslationY(DisplayConfig.dividerWidth * (level - fraction));
                }
            } else {
                child.setRotation(recyclerView.getWidth() == 0 ? 0 : MAX_ROTATION * dX / recyclerView.getWidth());
            }
        }
    }
}
