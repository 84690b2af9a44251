/*
 * A RecyclerView holder that looks up child views by id once and keeps them in a SparseArray. The
 * constructor prefills the array with the title, summary and icon ids and two icon frame ids, and
 * findCachedView serves later lookups from it. The holder also stores selected and dimmed flags.
 */
package com.app.mobile1;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class PreferenceViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> viewCache;
    public boolean selected;
    public boolean dimmed;

    public PreferenceViewHolder(View view) {
        super(view);
        // Ids missing from the layout are stored as null, which findCachedView treats like an
        // absent entry.
        viewCache = new SparseArray<>(4);
        viewCache.put(android.R.id.title, view.findViewById(android.R.id.title));
        viewCache.put(android.R.id.summary, view.findViewById(android.R.id.summary));
        viewCache.put(android.R.id.icon, view.findViewById(android.R.id.icon));
        viewCache.put(PreferenceIds.icon_frame, view.findViewById(PreferenceIds.icon_frame));
        viewCache.put(android.R.id.icon_frame, view.findViewById(android.R.id.icon_frame));
    }

    public View findCachedView(@IdRes int key) {
        View cachedView = viewCache.get(key);

        if (cachedView != null) {
            return cachedView;
        } else {
            View v = itemView.findViewById(key);
            // Misses are not cached, so an id absent from the layout is searched again on every
            // call.
            if (v != null) {
                viewCache.put(key, v);
            }
            return v;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDimmed() {
        return dimmed;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }
}
