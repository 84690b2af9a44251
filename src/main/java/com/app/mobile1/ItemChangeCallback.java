package com.app.mobile1;

/**
 * Applies a change event to one row of a list: the row's item, the event and the row's index.
 */
public interface ItemChangeCallback<T, E> {
    void onItemChanged(T item, E event, int index);
}
