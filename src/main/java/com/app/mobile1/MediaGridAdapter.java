/*
 * Shows a cursor of media rows as a RecyclerView grid, where each row becomes either a capture
 * entry or a media thumbnail depending on Item.isCapture. Thumbnail cells get a cached cell size,
 * the theme placeholder and the shared SelectionManager, and they report taps back to this
 * adapter. The adapter then toggles selection, redraws every row and notifies the selection
 * listener. SelectionSpec.showSingleMediaType chooses between a numbered check mode and a plain
 * checked/unchecked mode. The RecyclerView passed in must use a GridLayoutManager, because cell
 * sizing casts to it.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.widget.CheckView;
import com.zhihu.matisse.internal.ui.widget.MediaGrid;

public class MediaGridAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder>
    implements MediaGrid.OnMediaGridClickListener {

    /**
     * Holds the instance returned when the adapter is created; its flags are read on every bind
     * and every check tap.
     */
    public SelectionSpec selectionSpec = SelectionSpec.getInstance();
    public final SelectionManager selectionManager;
    /**
     * Read once from the theme's item_placeholder attribute and shared by all thumbnail cells.
     */
    public final Drawable placeholderDrawable;
    public RecyclerView recyclerView;
    /**
     * Zero means not yet computed; calculateItemSize fills it on first success and returns the
     * stored value from then on.
     */
    public int cachedItemSize;
    public OnMediaClickListener mediaClickListener;
    public OnSelectionChangedListener selectionListener;

    public MediaGridAdapter(Context context, SelectionManager selectionManager, RecyclerView recyclerView) {
        // Null is passed to the base constructor, so no cursor is supplied at construction.
        super(null);
        this.selectionManager = selectionManager;
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{
            AttrIds.item_placeholder});
        placeholderDrawable = ta.getDrawable(0);
        // The TypedArray is recycled straight after reading, as Android requires; the drawable
        // taken from it stays usable.
        ta.recycle();
        this.recyclerView = recyclerView;
    }

    @Override
    public void onThumbnailClicked(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder) {
        // Forwards the tap with a null album and the holder's current adapter position, which is
        // RecyclerView.NO_POSITION when the row is no longer laid out.
        if (mediaClickListener != null) {
            mediaClickListener.onMediaClick(null, item, holder.getAdapterPosition());
        }
    }

    @Override
    public void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder holder) {
        // In numbered mode, Integer.MIN_VALUE from getCheckedNumber marks an unselected item; in
        // plain mode isSelected decides. A new selection is added only when checkCanSelect passes.
        // A rejected one returns early and skips the refresh, while every add or remove ends with
        // notifySelectionChanged.
        if (selectionSpec.showSingleMediaType) {
            if (selectionManager.getCheckedNumber(item) == Integer.MIN_VALUE) {
                if (!checkCanSelect(holder.itemView.getContext(), item)) {
                    return;
                }
                selectionManager.addItem(item);
            } else {
                selectionManager.removeItem(item);
            }
        } else if (!selectionManager.isSelected(item)) {
            if (!checkCanSelect(holder.itemView.getContext(), item)) {
                return;
            }
            selectionManager.addItem(item);
        } else {
            selectionManager.removeItem(item);
        }
        notifySelectionChanged();
    }

    @Override
    public int getItemViewType(int position, Cursor cursor) {
        // 1 = capture entry, 2 = media item
        return Item.valueOf(cursor).isCapture() ? 1 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Capture rows call onCaptureClick only when the view's Context itself implements
        // OnCaptureClickListener; with a wrapped Context that does not, the tap does nothing.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds2.photo_capture_item, parent, false);

            RecyclerView.ViewHolder holder = new CaptureHolder(itemView);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getContext() instanceof OnCaptureClickListener) {
                        ((OnCaptureClickListener) v.getContext()).onCaptureClick();
                    }
                }
            });
            return holder;

        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds2.media_grid_item, parent, false);
            return new MediaHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        if (holder instanceof CaptureHolder) {
            CaptureHolder captureHolder = (CaptureHolder) holder;

            // Tints the hint's four compound drawables with the theme's capture_textColor. Each
            // non-null drawable with a constant state is cloned and mutated, so the colour filter
            // does not reach other users of the same drawable. Drawables without a constant state
            // keep their original look.
            Drawable[] drawables = captureHolder.hintView.getCompoundDrawables();
            TypedArray ta = holder.itemView.getContext().getTheme().obtainStyledAttributes(
                new int[]{AttrIds.capture_textColor});
            // If the attribute is missing the colour is 0, which is fully transparent, so SRC_IN
            // would hide the icons.
            int color = ta.getColor(0, 0);
            ta.recycle();
            for (int i = 0; i < drawables.length; i++) {
                Drawable drawable = drawables[i];
                if (drawable == null) {
                    continue;
                }
                Drawable.ConstantState state = drawable.getConstantState();
                if (state == null) {
                    continue;
                }
                drawable = state.newDrawable().mutate();
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                // setCompoundDrawables uses each drawable's own bounds, so copying the old bounds
                // keeps the new copies sized and visible.
                drawable.setBounds(drawables[i].getBounds());
                drawables[i] = drawable;
            }
            captureHolder.hintView.setCompoundDrawables(
                drawables[0], drawables[1], drawables[2], drawables[3]);

        } else if (holder instanceof MediaHolder) {
            MediaHolder mediaHolder = (MediaHolder) holder;

            Item item = Item.valueOf(cursor);

            // The cell size comes from calculateItemSize, which gives 0 while the RecyclerView has
            // no layout manager.
            mediaHolder.mediaGrid.preBindInfo(new MediaGrid.PreBindInfo(calculateItemSize(mediaHolder.mediaGrid.getContext()), placeholderDrawable, selectionSpec.showSingleMediaType, holder));
            mediaHolder.mediaGrid.bindMedia(item);
            mediaHolder.mediaGrid.setSelectionManager(selectionManager);
            mediaHolder.mediaGrid.setOnMediaGridClickListener(this);
            // Runs on every bind, so a full refresh from notifySelectionChanged re-evaluates
            // enabled and checked state for all visible cells.
            updateGridState(item, mediaHolder.mediaGrid);
        }
    }

    /**
     * Shows the incapable dialog with whatever checkSelectable returned, even null, and allows the
     * selection only when that cause is null.
     */
    public final boolean checkCanSelect(Context context, Item item) {
        IncapableCause cause = selectionManager.checkSelectable(item);
        IncapableCause.showIncapableDialog(context, cause);
        return cause == null;
    }

    /**
     * Example: a 1080 px screen, 3 spans, 4 px spacing and a scale of 0.5 give 1080 - 4*2 = 1072,
     * then 1072/3 = 357 by integer division, then 357*0.5 = 178.5, truncated to 178. A result of 0
     * is not kept, so it is worked out again on the next call.
     */
    public final int calculateItemSize(Context context) {
        if (cachedItemSize == 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return 0;
            }
            // This unchecked cast throws ClassCastException for any layout manager other than
            // GridLayoutManager.
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int availableWidth = screenWidth - context.getResources().getDimensionPixelSize(
                DimenIds.media_grid_spacing) * (spanCount - 1);

            cachedItemSize = (int) ((availableWidth / spanCount) * selectionSpec.thumbnailScale);
        }
        return cachedItemSize;
    }

    public void registerOnMediaClickListener(OnMediaClickListener listener) {
        this.mediaClickListener = listener;
    }

    /**
     * Redraws every row rather than just the tapped one, because reaching or leaving a full
     * selection changes whether other cells' checks are enabled.
     */
    public final void notifySelectionChanged() {
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onUpdate();
        }
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Numbered mode: a positive number, or room left in the selection, enables the check and shows
     * that number. An unselected item with the selection full is disabled and shown with
     * MIN_VALUE. Plain mode: selected items stay enabled and checked, and unselected ones are
     * disabled only when the selection is full.
     */
    public final void updateGridState(Item item, MediaGrid mediaGrid) {
        if (selectionSpec.showSingleMediaType) {
            int checkedNumOrUnable = selectionManager.getCheckedNumber(item);
            if (checkedNumOrUnable > 0 || !selectionManager.isSelectionFull()) {
                mediaGrid.setCheckEnabled(true);
            } else {
                mediaGrid.setCheckEnabled(false);
                checkedNumOrUnable = Integer.MIN_VALUE;
            }
            mediaGrid.setCheckedNum(checkedNumOrUnable);
        } else {
            if (selectionManager.isSelected(item)) {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setChecked(true);
            } else if (selectionManager.isSelectionFull()) {
                mediaGrid.setCheckEnabled(false);
                mediaGrid.setChecked(false);
            } else {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setChecked(false);
            }
        }
    }

    public interface OnMediaClickListener {

        /**
         * The album argument is null for every call this adapter makes.
         */
        void onMediaClick(Album album, Item item, int adapterPosition);
    }

    public interface OnSelectionChangedListener {

        void onUpdate();
    }

    public static class CaptureHolder extends RecyclerView.ViewHolder {

        public TextView hintView;

        public CaptureHolder(View itemView) {
            super(itemView);
            // If the layout has no view with this id, hintView is null and binding a capture row
            // fails.
            hintView = (TextView) itemView.findViewById(IdRes4.hint);
        }
    }

    public static class MediaHolder extends RecyclerView.ViewHolder {

        public MediaGrid mediaGrid;

        public MediaHolder(View itemView) {
            super(itemView);
            // The inflated root itself is cast, so the media_grid_item layout's root must be a
            // MediaGrid.
            mediaGrid = (MediaGrid) itemView;
        }
    }

    public interface OnCaptureClickListener {

        /**
         * Implemented by the Context that hosts the grid, which receives taps on the capture row.
         */
        void onCaptureClick();
    }
}
