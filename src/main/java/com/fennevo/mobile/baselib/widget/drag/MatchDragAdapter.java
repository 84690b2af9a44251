/*
 * Binds MatchLib items into draggable tiles that have a logo, a short name and a delete button,
 * and that shake while in edit mode. Outside edit mode a long press reports onLongPress to the
 * OnDragAdapterListener. In edit mode, touch moves that come more than 100 ms after touch-down
 * report onPress instead. Through OnItemMoveListener, ItemDragHelperCallback calls onItemMove,
 * which reorders the backing list in place. setEditMode rebinds every row, so the delete buttons
 * and the shake follow the new mode.
 */
package com.fennevo.mobile.baselib.widget.drag;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.baselib.entity.MatchLib;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.DimenRes;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.MotionEventCompat;
import com.app.mobile1.ResourceIds6;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.TextEllipsis;
import com.app.mobile1.ViewIds3;

import java.util.List;

public class MatchDragAdapter extends BaseQuickAdapter2<MatchLib, DragViewHolder> implements OnItemMoveListener {
    /**
     * The listeners read this flag when an event arrives, not when the row is bound, so a mode
     * change applies at once, even before a rebind.
     */
    private boolean isEditMode;
    /**
     * A single touch-down timestamp that all rows share. It is reset to 0 on up or cancel.
     */
    private long startTime;
    /**
     * Logo width and height in pixels, read from the DimenRes.dp_32 dimension.
     */
    private int dp_30 = (int) ResourceUtils.getDimension(DimenRes.dp_32);
    private OnDragAdapterListener dragAdapterListener;

    public MatchDragAdapter(Context context) {
        super(LayoutIds5.item_match_drag);
    }

    @Override
    public void convert(DragViewHolder helper, MatchLib item, int pos) {
        // A null item leaves whatever the recycled view showed before.
        if (item == null) return;

        ImageView logoView = helper.itemView.findViewById(ViewIds3.iv_drag_logo);
        ImageView deleteView = helper.itemView.findViewById(ViewIds3.iv_delete);
        // INVISIBLE rather than GONE, so the tile layout keeps the same space whether or not the
        // delete button shows.
        deleteView.setVisibility(item.getIsEdit() && isEditMode ? View.VISIBLE : View.INVISIBLE);
        TextView nameView = helper.itemView.findViewById(ViewIds3.tv_name);
        ImageLoader.loadResizedImageWithPlaceholder(mContext, item.getLogo(), logoView, ResourceIds6.ic_logo_placeholder, dp_30, dp_30);
        nameView.setText(TextEllipsis.ellipsize(item.getCnAlias(), 5));

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header count is subtracted so the listener gets a data index. For example,
                // adapter position 3 with one header gives index 2.
                if (getOnItemChildClickListener() != null) {
                    // The row's current position, as a drag moves rows without binding them again.
                    getOnItemChildClickListener().onItemChildClick(MatchDragAdapter.this, view, helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });

        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false in edit mode leaves the long press unconsumed. In that mode
                // dragging comes from the touch listener instead.
                if (isEditMode) return false;

                if (dragAdapterListener != null) {
                    // pos is the position captured when this row was last bound.
                    dragAdapterListener.onLongPress(helper, pos);

                }
                return true;
            }
        });

        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isEditMode) return false;

                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN:
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // For example, with touch-down at t=1000, a move at t=1050 is ignored,
                        // while a move at t=1120 calls onPress. Every later move event in the same
                        // gesture calls it again.
                        if (System.currentTimeMillis() - startTime > 100) {
                            if (dragAdapterListener != null) {
                                dragAdapterListener.onPress(helper, pos);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startTime = 0;
                        break;
                }
                // Always returns false, so the view's own click and long-click handling still
                // runs.
                return false;
            }
        });

        // Stops any shake carried over from the view's previous binding before the attach listener
        // decides whether to start one.
        helper.itemView.clearAnimation();
        helper.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The shake begins when the row is attached to the window, and only if edit mode
                // is on at that moment.
                if (v != null && isEditMode) {
                    v.startAnimation(shakeAnimation());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove-then-insert shifts the rows in between. For example, [A,B,C,D] moved from 0 to 2
        // becomes [B,C,A,D]. Out-of-range indexes throw inside the try block and are only printed.
        try {

            List<MatchLib> list = getData();
            MatchLib item = list.get(fromPosition);

            list.remove(fromPosition);
            list.add(toPosition, item);
            this.notifyItemMoved(fromPosition, toPosition);


            // Both rows are rebound after the move animation is scheduled, so their listeners
            // capture their new positions.
            this.notifyItemChanged(fromPosition, false);
            this.notifyItemChanged(toPosition, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
        // When there is no data, no refresh is issued.
        if (getData() != null && !getData().isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragAdapterListener = dragAdapterListener;
    }

    /**
     * Rotates between -2 and 2 degrees about the view's centre. Each swing lasts 150 ms, reversing
     * forever, so one full back-and-forth takes 300 ms.
     */
    public static Animation shakeAnimation() {
        Animation animation = new RotateAnimation(-2f, 2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }


}
