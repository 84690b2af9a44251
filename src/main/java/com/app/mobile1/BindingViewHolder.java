/*
 * Inflates the binder's layout into a row view that is not yet attached to the parent, makes the
 * row clickable, and gives the binder the view through initView before calling initData, so data
 * setup can use the views.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    public BaseItemView<Object> binder;

    public BindingViewHolder(Context context, ViewGroup parent, BaseItemView<Object> binder) {
        super(LayoutInflater.from(context).inflate(binder.getLayoutId(), parent, false));
        itemView.setClickable(true);
        this.binder = binder;
        binder.initView(itemView);
        this.binder.initData();
    }

    public BaseItemView<Object> getBinder() {
        return binder;
    }
}
