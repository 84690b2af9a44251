/*
 * Shows the system emoji list from SystemEmoji as one scrolling seven-column grid and reports taps
 * to an optional listener. Unlike the paged panel it never edits text itself, so with no listener
 * a tap does nothing. The adapter reads the list once when the layout is built, while the listener
 * field is read at tap time, so setOnItemClickListener can be called at any point after
 * construction.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.SystemEmoji;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.LayoutIds5;

import java.util.List;

public class EmojiVerticalLayout extends FrameLayout {
    public EmojiItemClickListener listener;

    public EmojiVerticalLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public EmojiVerticalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiVerticalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The two-argument inflate attaches the layout to this view, so rv_emoji can be found
        // right after.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_emoji_vertical, this);
        RecyclerView emojiListView = findViewById(ViewIds3.rv_emoji);
        EmojiVerticalAdapter verticalAdapter = new EmojiVerticalAdapter();
        // Seven columns per row.
        emojiListView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        emojiListView.setAdapter(verticalAdapter);
    }

    public void setOnItemClickListener(EmojiItemClickListener emojiClickListener) {
        listener = emojiClickListener;
    }

    public interface EmojiItemClickListener {
        void onEmojiItemClick(String emoji);
    }

    public class EmojiVerticalAdapter extends RecyclerView.Adapter<EmojiVerticalAdapter.EmojiViewHolder> {
        /**
         * Fetched once when the adapter is made; getItemCount and the click handlers all index
         * into this same list.
         */
        public List<String> emojis = SystemEmoji.getEmojis();

        @NonNull
        @Override
        public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds5.item_emoji, parent, false);
            return new EmojiViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull EmojiViewHolder holder, int position) {
            holder.textView.setText(emojis.get(position));
            // A new listener holding this bind's position is set on every bind, so a recycled
            // holder reports the emoji it shows now.
            holder.textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEmojiItemClick(emojis.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }

        public class EmojiViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public EmojiViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(ViewIds3.tv_emoji);
            }
        }
    }

}
