package com.app.mobile1;

import android.content.Context;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked media, in the order picked, up to the selection limit of {@link SelectionSpec}.
 * Items are matched by their media store id.
 */
public class SelectionManager {
    public final Context context;
    public final List<Item> items = new ArrayList<>();

    public SelectionManager(Context context) {
        this.context = context;
    }

    public boolean addItem(Item item) {
        if (isSelected(item)) {
            return false;
        }
        return items.add(item);
    }

    public boolean removeItem(Item item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        items.remove(index);
        return true;
    }

    public boolean isSelected(Item item) {
        return indexOf(item) >= 0;
    }

    /**
     * The item's place in the selection, from 1; Integer.MIN_VALUE when it isn't selected.
     */
    public int getCheckedNumber(Item item) {
        int index = indexOf(item);
        return index < 0 ? Integer.MIN_VALUE : index + 1;
    }

    public boolean isSelectionFull() {
        return items.size() >= maxSelectable();
    }

    /**
     * SelectionSpec's overall limit when set, else the limit of its media type.
     */
    public int maxSelectable() {
        SelectionSpec spec = SelectionSpec.getInstance();
        if (spec.maxSelectable > 0) {
            return spec.maxSelectable;
        }
        return spec.mediaType == MediaType2.Video ? spec.maxVideoSelectable : spec.maxImageSelectable;
    }

    /**
     * Null when the item may be added; else why not.
     */
    public IncapableCause checkSelectable(Item item) {
        if (isSelectionFull()) {
            return new IncapableCause(context.getString(ResourceStringIds.error_over_count, maxSelectable()));
        }
        return null;
    }

    public int indexOf(Item item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).a == item.a) {
                return i;
            }
        }
        return -1;
    }
}
