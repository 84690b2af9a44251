/*
 * RecyclerView adapter that always shows four rune rows, however long the list is. Row i gets the
 * value label (i + 2) * 5, so the rows read 10, 15, 20 and 25. A row's icon and name are filled
 * only when runes has an entry at that position. runes must be non-null, since its size is read on
 * every bind.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd3.model.dota.PlayerRune;

import java.util.List;

public class RuneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<PlayerRune> runes;

    public RuneAdapter(Context context, List<PlayerRune> runes) {
        this.context = context;
        this.runes = runes;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new RuneViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.item_rune, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RuneViewHolder)) {
            return;
        }
        // Set before the bounds check, so every row shows its number; position 3 gives (3 + 2) * 5
        // = 25.
        RuneViewHolder.getValueText((RuneViewHolder) holder).setText(String.valueOf(((position + 2) * 5)));
        // Rows past the end of runes get no icon or name set here.
        if (position >= 0 && position < runes.size()) {
            PlayerRune rune = runes.get(position);
            ImageLoader.loadImageWithFade(context, rune.getIconUrl(), RuneViewHolder.getIcon((RuneViewHolder) holder), DrawableRes4.ic_rune_default);
            // The Chinese name is shown when non-empty, otherwise the English name.
            RuneViewHolder.getNameText((RuneViewHolder) holder).setText(TextUtils.isEmpty(rune.getCnNameRune()) ? rune.getEnNameRune() : rune.getCnNameRune());
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 4: a longer list is cut to its first four runes, and a shorter one leaves the
        // trailing rows without rune data.
        return 4;
    }

    public static class RuneViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView nameText;
        public final TextView valueText;

        public RuneViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdRes2.iv_rune_icon);
            nameText = itemView.findViewById(IdRes2.tv_rune_name);
            valueText = itemView.findViewById(IdRes2.tv_rune_value);
        }

        public static TextView getValueText(RuneViewHolder holder) {
            return holder.valueText;
        }

        public static ImageView getIcon(RuneViewHolder holder) {
            return holder.icon;
        }

        public static TextView getNameText(RuneViewHolder holder) {
            return holder.nameText;
        }
    }
}
