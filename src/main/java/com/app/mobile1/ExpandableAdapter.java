package com.app.mobile1;

import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * items is one flat list. An expanded Expandable is followed directly by its sub-items, and every
 * position here is an index into that list.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter implements ExpandablePresenter.ExpandListener {
    /** 多类型列表 */
    public ViewTypeRegistry typeRegistry;
    /** 展开子条目监听、折叠子条目监听 */
    public ExpandListener expandListener;
    public List<Object> items;
    /** 缓存当前绑定的ViewType */
    public Object currentType;
    public List<RecyclerView> attachedViews;

    public ExpandableAdapter(List items) {
        typeRegistry = new ViewTypeRegistry();
        attachedViews = new ArrayList<>();
        // With null items the list stays null and nothing is expanded, and getItemCount then
        // reports 0.
        if (items == null) return;
        this.items = items;
        this.expandInitialItems();
    }

    @Override
    public void onExpand(int position) {
        // The position may no longer exist in the list.
        try {
            // A stale position is ignored here, while onCollapse lets the same exception through.
            Object obj = items.get(position);
            if (obj instanceof Expandable) {
                expandItem((Expandable) obj, position, true, false);
            }
        } catch (IndexOutOfBoundsException e) {
            // We don't need to care about it.
        }
    }

    @Override
    public void onCollapse(int position) {
        Object obj = items.get(position);
        if (obj instanceof Expandable) {
            collapseItem((Expandable) obj, position, true);
        }
    }

    /**
     * Resolve view type for the model
     *
     * @param model data model in list
     */
    public abstract Object resolveViewType(Object model);

    /**
     * Create the item view for a view type.
     *
     * @param type type returned from {@link #resolveViewType(Object)}
     */
    @NonNull
    public abstract BaseItemView<Object> createHolderFactory(Object type);


    /**
     * Expand initial state items
     */
    @SuppressWarnings("unchecked")
    public final void expandInitialItems() {
        // Items to expand are collected first, because inserting into items during the for-each
        // would throw ConcurrentModificationException. Only top-level items are scanned; nested
        // sub-items that are already expanded are inserted together with their parent's list.
        ArrayMap<Object, List<Object>> expandItemLists = new ArrayMap<>();
        // find out all item should expand initially
        for (Object obj : items) {
            if (obj instanceof Expandable) {
                Expandable item = (Expandable) obj;
                if (item.isExpanded()) {
                    List<Object> subItems = (List<Object>) item.getItems();
                    if (subItems != null && !subItems.isEmpty()) {
                        expandItemLists.put(obj, withExpandedChildren(subItems));
                    }
                }
            }
        }

        // expand those item
        int expandNumber = expandItemLists.size();
        if (expandNumber == 0) return;
        for (int i = 0; i < expandNumber; i++) {
            Object expandItem = expandItemLists.keyAt(i);
            List<Object> expandItemList = expandItemLists.valueAt(i);

            // indexOf is taken after the earlier insertions, since they shift later items. It
            // finds the first equal element.
            int indexOfExpandItem = items.indexOf(expandItem);
            /* position each new Item after expand item */
            items.addAll(indexOfExpandItem + 1, expandItemList);
        }
    }

    @SuppressWarnings("unchecked")
    private List<Object> withExpandedChildren(List<Object> subItems) {
        List<Object> result = new ArrayList<>();
        for (Object obj : subItems) {
            result.add(obj);
            if (obj instanceof Expandable && ((Expandable) obj).isExpanded()) {
                List<Object> children = (List<Object>) ((Expandable) obj).getItems();
                if (children != null) {
                    result.addAll(withExpandedChildren(children));
                }
            }
        }
        return result;
    }

    /**
     * To collapse an item which has Expandable interface.
     *
     * @param expandable Expandable item should be collapsed.
     * @param position current position of this item in adapter.
     * @param userCollapse To mark this collapse is call by user or not.
     */
    public final void collapseItem(Expandable expandable, int position,
                              boolean userCollapse) {
        // An item that is already collapsed returns early, and the listener is not told either.
        if (!expandable.isExpanded()) {
            return;
        }

        // find out sub item list of the expandable item
        List<Object> subItems = (List<Object>) expandable.getItems();
        if (subItems != null && !subItems.isEmpty()) {
            // notify the bound view that it is collapsed
            notifyExpandState(position, false);

            int subItemCount = subItems.size();

            // Collapse all sub items of this item, we recursive from last index to first.
            for (int i = subItemCount - 1; i >= 0; i--) {
                // Removal runs from the last sub-item back to the first. A nested Expandable is
                // collapsed before it is removed, so its own sub-items leave the list first.
                Object removeItem = items.get(position + i + 1);

                // if it is also Expandable, call method collapseItem to collapse sub item.
                // It will recursive call to itself if it contains sub item.
                if (removeItem instanceof Expandable) {
                    try {
                        collapseItem((Expandable) removeItem, position + i + 1, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // remove expanded item from items
                items.remove(position + i + 1);
            }

            // notify item collapsed (and removed)
            notifyItemRangeRemoved(position + 1, subItemCount);

            // mark as un-expanded
            expandable.setExpanded(false);

            // notify data range changed
            int startIndex = position + 1;
            // Everything after the item is marked changed. With 10 items left and position 2, this
            // covers 7 items starting at 3.
            notifyItemRangeChanged(startIndex, items.size() - position - 1);
        }

        // original collapse call invoked by user, not expand by exist item in items
        if (userCollapse && expandListener != null) {
            // real position of collapsed item should exclude children count,
            // which means the real position of this collapsed item should be
            // like not expanded initial.
            int childrenCount = countChildrenBefore(position);
            // The listener gets the position minus the non-Expandable items before it. For [E, a,
            // b, E2], collapsing E2 at 3 reports 1.
            expandListener.onCollapse(position - childrenCount);
        }
    }

    /**
     * To expand an item which has Expandable interface.
     *
     * @param expandable Expandable item should be expanded.
     * @param position current position of this item in adapter.
     * @param userExpand To mark this expand is call by user or not.
     * @param isBatch Whether to perform the expand operation in batches
     */
    public void expandItem(Expandable expandable, int position,
                           boolean userExpand, boolean isBatch) {
        // An item that is already expanded returns early, and the listener is not told.
        if (expandable.isExpanded()) {
            return;
        }

        // find out sub item list of the expandable item
        List<Object> subItems = (List<Object>) expandable.getItems();
        if (subItems != null && !subItems.isEmpty()) {
            // mark as expanded
            expandable.setExpanded(true);

            // insert subItems into current data model
            int subItemCount = subItems.size();
            int index = position;
            for (int i = 0; i < subItemCount; i++) {
                Object subItem = subItems.get(i);
                // Each sub-item goes right after the previous sibling and every row inserted for
                // that sibling's expanded subtree, at any depth.
                index++;
                items.add(index, subItem);
                // notify RecyclerView of the inserted item
                notifyItemInserted(index);

                // expand all items recursively in batch mode, and sub-items already marked expanded
                if (subItem instanceof Expandable
                        && (isBatch || ((Expandable) subItem).isExpanded())) {
                    int sizeBefore = items.size();
                    ((Expandable) subItem).setExpanded(false);
                    expandItem((Expandable) subItem, index,
                            isBatch && userExpand, isBatch);
                    index += items.size() - sizeBefore;
                }
            }

            if (position != items.size() - 1) {
                // notify data range changed
                int startIndex = position + subItemCount;
                // This marks the items from position + subItemCount to the end as changed.
                notifyItemRangeChanged(startIndex, items.size() - startIndex);
            }
        }

        // original collapse call invoked by user,
        // not expand when there is already exists item in items
        if (userExpand && expandListener != null) {
            // real position of collapsed item should exclude children count,
            // which means the real position of this expanded item should be
            // like not expanded initially.
            int childrenCount = countChildrenBefore(position);
            expandListener.onExpand(position - childrenCount);
        }
    }

    /**
     * To calculate the number of children before a specified position.
     *
     * @param position A specified position.
     * @return Children count.
     */
    public final int countChildrenBefore(int position) {
        // This counts every entry before position that is not Expandable, at any depth.
        if (position == 0) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < position; i++) {
            // sub items maybe also expandable.
            Object item = getItemAt(i);
            if (!(item instanceof Expandable)) {
                count++;
            }
        }

        return count;
    }

    /**
     * An out-of-range position yields null instead of an exception.
     */
    public Object getItemAt(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    /**
     * Notify expand state changed to views.
     *
     * @param position Adapter position.
     * @param expand expand or not.
     */
    @SuppressWarnings({"unchecked"})
    public final void notifyExpandState(int position, boolean expand) {
        // Only the first attached RecyclerView is updated. With none attached, nothing happens.
        if (attachedViews == null || attachedViews.isEmpty()) {
            return;
        }

        // notify expand change to bound views directly.
        RecyclerView rv = attachedViews.get(0);
        // This returns null when the row is not laid out, so only bound rows get the new state.
        // Exceptions from the binder are swallowed.
        BindingViewHolder vh = (BindingViewHolder) rv.findViewHolderForAdapterPosition(position);
        if (vh != null) {
            try {
                BaseItemView itemView = vh.getBinder();
                if (itemView != null && itemView instanceof ExpandablePresenter) {
                    ((ExpandablePresenter) itemView).setExpanded(expand);
                }
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedViews.add(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder cbh = (BindingViewHolder) holder;

        Object obj = items.get(position);
        // An Expandable item needs a binder that is an ExpandablePresenter, or the cast throws.
        // The listener is set before bind.
        if (obj instanceof Expandable) {
            ((ExpandablePresenter) cbh.getBinder())
                    .setListener(this);
        }
        cbh.getBinder().bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move whenever items are inserted or removed above.
        return position;
    }

    @Deprecated
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores viewType and uses this cached model type. It therefore builds
        // the view for whichever position was resolved last.
        currentType = resolveViewType(items.get(position));
        return typeRegistry.typeOf(currentType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder(parent.getContext(), parent, createHolderFactory(currentType));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attachedViews.remove(recyclerView);
    }

    /**
     * The indexes passed here are adapter positions minus the non-Expandable items before them.
     */
    public interface ExpandListener {
        void onExpand(int index);
        void onCollapse(int index);
    }
}
