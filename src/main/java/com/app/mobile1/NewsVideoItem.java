/*
 * Adds news-feed behaviour on top of VideoPlayerHelper for a video shown inside a RecyclerView
 * list. When the controller becomes ready it attaches a simple-mode cover view, and when an item
 * is played it wires the prepare view. A click on either is routed through clickItem to
 * performItemClick, which fires the list adapter's own item-click listener. As a result, tapping
 * the video acts like tapping the list row. Each played position is also reported to an optional
 * ItemPositionListener. Mute state is taken from the shared NewsVideoController.isMute flag, not
 * from a per-item value.
 */
package com.app.mobile1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.news.NewsSimpleModeView;
import com.fennevo.mobile.kqd1.ui.community.bean.PlayInfo;

public class NewsVideoItem extends VideoPlayerHelper {

    /**
     * Optional; when set, it is told the position of every item passed to onItemPlayed.
     */
    public ItemPositionListener listener;

    public interface ItemPositionListener {
        void onItemSelected(int position);
    }

    public void setPositionListener(ItemPositionListener listener) {
        this.listener = listener;
    }
    public NewsVideoItem(PlayInfo value) {
        super(value);
    }

    @Override
    public void onControllerReady(NewsVideoController parent) {
        super.onControllerReady(parent);
        // The base class runs first; with no controller there is nothing to attach the cover to.
        if (parent == null) {
            return;
        }
        NewsSimpleModeView cover = new NewsSimpleModeView(activity);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses currentPosition as it is when the click happens, not as it was when the
                // cover was created.
                clickItem(NewsVideoItem.this,currentPosition);
            }
        });
        parent.addControlComponent(cover);
        parent.setSimplePortraitMode(true);
    }

    @Override
    public void onItemPlayed(BaseViewHolder2 holder, Object data, int position) {
        super.onItemPlayed(holder, data, position);
        if (this.prepareView != null) {
            this.prepareView.setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Captures this call's position, so a click reports the row that was played
                    // here.
                    clickItem(NewsVideoItem.this,position);
                }
            });
        }
        if (listener!=null){
            listener.onItemSelected(position);
        }
    }

    /**
     * Applies the global mute flag, so unmuting leaves the player muted if the news controller is
     * globally muted.
     */
    @Override
    public void unmute() {
        if (player != null) {
            player.setMute(NewsVideoController.isMute);
        }
    }

    public long getCurrentPosition(){
        // Reports 0 when no player exists, so callers never have to check for null.
        return    player != null ? player.getCurrentPosition() : 0;
    }
    /**
     * Treats a click on the video as a row click by calling the adapter's registered
     * OnItemClickListener. The view argument is passed as null, so listeners must not rely on it.
     * Negative positions, a missing RecyclerView or adapter, and adapters that are not
     * BaseQuickAdapter2 are ignored.
     */
    public final void performItemClick(int position) {
        if (position < 0) {
            return;
        }
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseQuickAdapter2) {
            BaseQuickAdapter2<?, ?> baseAdapter = (BaseQuickAdapter2<?, ?>) adapter;
            BaseQuickAdapter2.OnItemClickListener listener = baseAdapter.getOnItemClickListener();
            if (listener != null) {
                listener.onItemClick(baseAdapter, null, position);
            }
        }
    }

    public static void clickItem(NewsVideoItem item, int position){
        item.performItemClick(position);
    }

}
