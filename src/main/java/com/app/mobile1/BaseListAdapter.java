/*
 * Base for list adapters that show one header row followed by items of type T. Subclasses supply
 * the item and header layout ids and fill the inflated views through bindHeader and bindView; this
 * class handles inflation, view reuse, the backing list and the empty view. setData replaces the
 * list and requests a redraw, and both setData and getData turn a null list into an empty one.
 * hasHeadView returns true here.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseListAdapter<T> extends HeadViewAdapter {
    public List<T> items;

    public abstract int getLayoutId();

    public abstract int getHeaderLayoutId();

    public abstract void bindHeader(View headerView, ViewGroup parent);

    public abstract void bindView(int position, View view, ViewGroup parent, T item);
    /**
     * Reads ms as epoch milliseconds and formats it as two-digit year/month/day in the default
     * time zone, so "0" gives "70/01/01" under UTC. Null or non-numeric input prints the stack
     * trace and returns "".
     */
    public String formatDate(String ms){
        try {
            Date d = new Date(Long.valueOf(ms));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd");
            return simpleDateFormat.format(d);
        }catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setData(List<T> data) {
        // A non-null list is kept by reference, not copied, so outside changes to it show up on
        // the next redraw.
        items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // The fallback list is created on each call and never stored, so adding to it while items
        // is null does not change the adapter.
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes3.emptyLayout, parent, false);
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getHeaderLayoutId(), parent, false);
        }
        bindHeader(convertView, parent);
        return convertView;
    }

    @Override
    public T getItem(int position) {
        // Returns null only while no list has been set; otherwise position must lie within the
        // list.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        }
        // Inflation happens only when no recycled view is passed in, but binding runs on every
        // call; this needs items to be set, since a null list is not checked here.
        bindView(position, convertView, parent, items.get(position));
        return convertView;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }
}
