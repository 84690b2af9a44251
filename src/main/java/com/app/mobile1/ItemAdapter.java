/*
 * Shows a list of title and content pairs in a RecyclerView and lets the user copy an entry's
 * content to the clipboard by tapping its url view. setData replaces the whole list, redraws all
 * rows and shows a toast, while clear empties the list. onCreateViewHolder inflates the row
 * layout, and ViewHolder looks up its three TextViews once per row view. onBindViewHolder then
 * fills them from the item at that position and attaches the copy listener.
 */
package com.app.mobile1;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    /**
     * The list object is emptied and refilled by setData and clear but never reassigned in this
     * class, so getItemCount and onBindViewHolder read its current contents.
     */
    public List<Item2> items = new ArrayList<>();
    public Context context;

    public ItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Item2> newItems) {
        // Clearing first makes the list hold exactly newItems in order instead of appending to it.
        // The toast shows on every call, even when newItems is empty.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
        Toast.makeText(context, CaptureStrings.dataRefreshDone, Toast.LENGTH_SHORT).show();
    }
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds3.item_copy_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item2 item = items.get(position);
        holder.titleView.setText(item.title);
        holder.subtitleView.setText(item.content);
        // A new listener replaces the one from the row's previous item at each bind. It captures
        // item itself rather than the position, so a recycled holder copies the content of the
        // item it now shows.
        holder.urlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 复制内容到剪贴板
                Context context = holder.urlView.getContext();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(CaptureStrings.copyText, item.content);
                // If no clipboard service is returned, nothing is copied and no toast appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, CaptureStrings.copySuccess, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView urlView;
        public TextView subtitleView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(CopyItemIds.tv_title);
            urlView = itemView.findViewById(CopyItemIds.tv_url);
            subtitleView = itemView.findViewById(CopyItemIds.tv_subtitle);
        }
    }

    static public class Item2 {

        public String title;
        public String content;

        public Item2(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
