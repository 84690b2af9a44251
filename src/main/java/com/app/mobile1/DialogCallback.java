package com.app.mobile1;

/**
 * A list dialog's listener: the tapped item with its position, and the confirm button, which
 * does nothing unless overridden.
 */
public interface DialogCallback<T> {
    void onItemSelected(T item, int position);

    default void onConfirm() {
    }
}
