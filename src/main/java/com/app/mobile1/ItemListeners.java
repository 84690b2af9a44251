package com.app.mobile1;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Click callbacks of a list row, with the row's view, holder and adapter position.
 */
public interface ItemListeners {

    interface ItemClickListener {
        void onItemClick(@NonNull View view, @NonNull RecyclerView.ViewHolder holder, int pos);
    }

    interface ItemClickWithLongListener extends ItemClickListener {
        boolean onItemLongClick(@NonNull View view, @NonNull RecyclerView.ViewHolder holder, int pos);
    }
}
