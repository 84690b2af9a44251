/*
 * Wraps a RecyclerView list of T with at most one header view at position 0 and one footer view at
 * the last position, and turns adapter positions into data indexes for subclasses. Subclasses
 * supply createItem and bindItem for normal rows. Header and footer rows reuse the stored views
 * through FixedViewHolder and are never bound. setHeaderView, setFooterView and setData change
 * this shared state and send the matching change notification, so the RecyclerView stays in step
 * with getItemCount.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_VIEW_TYPE = 0;
    private static final int FOOTER_VIEW_TYPE = 1;
    private static final int NORMAL_VIEW_TYPE = 2;

    public List<T> data;
    public Context context;
    public LayoutInflater inflater;
    public View headerView;
    public View footerView;
    public BaseHeaderFooterAdapter(Context context) {
        this(context, null);
    }

    public BaseHeaderFooterAdapter(Context context, List<T> data) {
        this.data = data;
        this.context = context;
        // The list passed in is copied, so later edits to the caller's list are not seen; a null
        // list leaves data null, which getItemCount counts as zero rows.
        if (data != null)
            this.data = new ArrayList<>(data);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    abstract public void bindItem(RecyclerView.ViewHolder holder, int position);

    abstract public RecyclerView.ViewHolder createItem(@NonNull ViewGroup parent, int viewType);

    public void setFooterView(View v) {
        if (v == null) {
            if (footerView != null) {
                footerView = null;
                // footerView is already null here, so getItemCount is one less and equals the
                // footer's old position: with a header and 3 rows, the footer sat at 4 and the
                // count drops from 5 to 4.
                notifyItemRemoved(getItemCount());
            }
        } else {
            if (footerView == null) {
                footerView = v;
                notifyItemInserted(getItemCount() - 1);
            } else if (footerView != v) {
                footerView = v;
                notifyItemChanged(getItemCount() - 1);
            }
        }
    }


    public int getHeaderViewsCount() {
        return headerView == null ? 0 : 1;
    }

    public int getFooterViewsCount() {
        return footerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + getFooterViewsCount() + (data != null ? data.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return HEADER_VIEW_TYPE;
        }
        // The header check runs first, so with no data and both views set, position 0 is the
        // header and position 1 is the footer.
        if (footerView != null && (position == getItemCount() - 1)) {
            return FOOTER_VIEW_TYPE;
        }
        return NORMAL_VIEW_TYPE;
    }

    public void setHeaderView(View v) {
        if (v == null) {
            if (headerView != null) {
                headerView = null;
                notifyItemRemoved(0);
            }
        } else {
            if (headerView == null) {
                headerView = v;
                notifyItemInserted(0);
            } else if (headerView != v) {
                headerView = v;
                notifyItemChanged(0);
            }
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == NORMAL_VIEW_TYPE) {
            // Subtracting the header count gives the data index: with a header, position 3 binds
            // data item 2.
            bindItem(holder, position - getHeaderViewsCount());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            return new FixedViewHolder(headerView);
        } else if (viewType == FOOTER_VIEW_TYPE) {
            return new FixedViewHolder(footerView);
        }
        return createItem(parent, viewType);
    }


    public static class FixedViewHolder extends RecyclerView.ViewHolder {

        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setData(List<T> data) {
        if (data == null)
            this.data = null;
        else this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

}
