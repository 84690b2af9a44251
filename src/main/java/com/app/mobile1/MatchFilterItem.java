package com.app.mobile1;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the filter lists: holds the items, makes each row's holder through onCreateHolder, binds
 * an item through the holder's convert and hands a tap on a row to the holder's onItemClick.
 */
public abstract class MatchFilterItem<T> extends RecyclerView.Adapter<ItemHolder<T>> {
    public final Context context;
    public List<T> data = new ArrayList<>();

    public MatchFilterItem(Context context) {
        this.context = context;
    }

    public abstract ItemHolder<T> onCreateHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public ItemHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder<T> holder, int position) {
        T item = data.get(position);
        holder.convert(item);
        holder.itemView.setOnClickListener(v -> holder.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getItems() {
        return data;
    }

    /**
     * The list itself is kept, so changes made to it later show after notifyDataSetChanged.
     */
    public void setData(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
