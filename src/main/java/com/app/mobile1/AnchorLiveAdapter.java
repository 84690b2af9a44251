package com.app.mobile1;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.anchor.AnchorHotInfoItem;
import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.anchor.ChildAnchor;
import com.fennevo.mobile.launcher.entity.LiveParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The hot matches of the anchor panel's rank list, one row a match. A tap on a match expands or
 * collapses its child rows, the anchors who broadcast it; a tap on an anchor opens their room.
 */
public class AnchorLiveAdapter extends RecyclerView.Adapter<AnchorLiveAdapter.Holder> {
    public List<AnchorHotInfoItem> items = new ArrayList<>();
    public final Set<Integer> expanded = new HashSet<>();

    public static class Holder extends RecyclerView.ViewHolder {
        public final LinearLayout root;

        public Holder(LinearLayout root) {
            super(root);
            this.root = root;
        }
    }

    public void setDatas(List<AnchorHotInfoItem> datas) {
        items = datas == null ? new ArrayList<>() : datas;
        expanded.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AnchorHotInfoItem item = items.get(position);
        holder.root.removeAllViews();
        int padding = StringUtils6.dp2px(8);
        TextView matchView = new TextView(holder.root.getContext());
        matchView.setText(StringUtils2.orEmpty(item.getLeagueName()) + "  " + StringUtils2.orEmpty(item.getHostTeamName())
                + " vs " + StringUtils2.orEmpty(item.getGuestTeamName()));
        matchView.setTextColor(Color.BLACK);
        matchView.setPadding(padding, padding, padding, padding);
        matchView.setOnClickListener(v -> {
            if (!expanded.remove(holder.getAdapterPosition())) {
                expanded.add(holder.getAdapterPosition());
            }
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.root.addView(matchView);
        if (!expanded.contains(position) || item.getChildAnchors() == null) {
            return;
        }
        for (ChildAnchor child : item.getChildAnchors()) {
            if (child.isTitle() || child.getDatas() == null) {
                continue;
            }
            for (AnchorInfo anchor : child.getDatas()) {
                TextView anchorView = new TextView(holder.root.getContext());
                anchorView.setText(anchor.getNickName());
                anchorView.setTextColor(Color.DKGRAY);
                anchorView.setPadding(padding * 3, padding / 2, padding, padding / 2);
                anchorView.setOnClickListener(v -> LiveNavigator.start(v.getContext(), new LiveParams(anchor.getAnchorId())));
                holder.root.addView(anchorView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
