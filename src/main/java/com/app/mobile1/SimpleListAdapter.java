package com.app.mobile1;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One layout per row; a subclass binds each item in convert. A tap on a row goes to the item click
 * listener with the row's position.
 */
public abstract class SimpleListAdapter<T> extends RecyclerView.Adapter<ItemHolder> {

    public List<T> data;
    public final int layoutId;
    public ItemListeners.ItemClickListener itemClickListener;

    public SimpleListAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public SimpleListAdapter<T> setOnItemClickListener(ItemListeners.ItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public abstract void convert(@NonNull ItemHolder holder, @NonNull T item, int pos);

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder<T>(parent.getContext(), parent, layoutId) {
            public void convert(T item) {
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        convert(holder, data.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
