package com.app.mobile1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that inflates its own layout. onInit runs once when the holder is made; convert
 * (onBind) runs for each item bound to it.
 */
public class ItemHolder<T> extends RecyclerView.ViewHolder {

    public ItemHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        onInit(context);
    }

    public void onInit(Context context) {
    }

    public void convert(T item) {
        onBind(item);
    }

    public void onBind(T item) {
    }

    public void onItemClick(T item) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public Context getItemContext() {
        return getContext();
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public View findView(int id) {
        return getView(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void show(int id) {
        getView(id).setVisibility(View.VISIBLE);
    }

    public void hide(int id) {
        getView(id).setVisibility(View.GONE);
    }

    public void setImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public void setImageResource(ImageView view, int resId) {
        setImage(view, resId);
    }

    /** Marks the view selected or not, and returns that state. */
    public boolean setChecked(int id, boolean checked) {
        getView(id).setSelected(checked);
        return checked;
    }

    public boolean setIconState(int id, boolean checked) {
        return setChecked(id, checked);
    }
}
