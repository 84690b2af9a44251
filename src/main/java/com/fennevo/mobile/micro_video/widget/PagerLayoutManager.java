package com.fennevo.mobile.micro_video.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.VideoPreloader;
import com.app.mobile1.ViewActionListener;

/**
 * Shows one full page at a time and snaps to it. It tells its listener when the first page is
 * laid out, when a page settles (with whether it is the last one), and when a page leaves.
 */
public class PagerLayoutManager extends LinearLayoutManager {
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    public ViewActionListener listener;
    public VideoPreloader preloader;
    public RecyclerView recyclerView;
    /** Positive while scrolling forward, so a detached page knows which way it left. */
    public int scrollDelta;
    private RecyclerView.OnChildAttachStateChangeListener childListener;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setPreloader(VideoPreloader preloader) {
        this.preloader = preloader;
    }

    public void setOnViewPagerListener(ViewActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (recyclerView != null && childListener != null) {
            recyclerView.removeOnChildAttachStateChangeListener(childListener);
        }
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                if (listener != null && getChildCount() == 1) {
                    listener.onInitComplete(child);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (listener != null) {
                    listener.onVisibilityChanged(scrollDelta >= 0, getPosition(child), child);
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
        View snap = snapHelper.findSnapView(this);
        if (snap == null) return;
        int position = getPosition(snap);
        listener.onPositionChanged(position, position == getItemCount() - 1, snap);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
