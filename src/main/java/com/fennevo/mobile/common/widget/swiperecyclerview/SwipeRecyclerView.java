package com.fennevo.mobile.common.widget.swiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.ImageRequest;
import com.app.mobile1.PairChangeListener;
import com.app.mobile1.SwipeMenu;

/**
 * 左滑菜单列表：条目左滑到底时，若菜单创建器为该类型条目创建了右侧菜单，
 * 就把该位置交给菜单点击监听（右侧菜单的第一项），条目随后复位
 */
public class SwipeRecyclerView extends RecyclerView {

    private PairChangeListener swipeMenuCreator;
    private OnItemMenuClickListener onItemMenuClickListener;
    private boolean swipeItemMenuEnabled;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                return swipeItemMenuEnabled && swipeMenuCreator != null ? ItemTouchHelper.LEFT : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                getAdapter().notifyItemChanged(position);
                SwipeMenu leftMenu = new SwipeMenu();
                SwipeMenu rightMenu = new SwipeMenu();
                swipeMenuCreator.onPairChanged(leftMenu, rightMenu, viewHolder.getItemViewType());
                if (rightMenu.hasMenuItems() && onItemMenuClickListener != null) {
                    onItemMenuClickListener.onItemClick(null, position);
                }
            }
        }).attachToRecyclerView(this);
    }

    public void setSwipeMenuCreator(PairChangeListener swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener onItemMenuClickListener) {
        this.onItemMenuClickListener = onItemMenuClickListener;
    }

    public void setSwipeItemMenuEnabled(boolean enabled) {
        this.swipeItemMenuEnabled = enabled;
    }

    public interface OnItemMenuClickListener {
        void onItemClick(ImageRequest menuBridge, int position);
    }
}
