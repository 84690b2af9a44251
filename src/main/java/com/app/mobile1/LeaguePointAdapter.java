package com.app.mobile1;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.entity.LeaguePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per league-table entry; a row shows the name of the match's team it belongs to, and
 * rows of other teams stay blank.
 */
public class LeaguePointAdapter extends RecyclerView.Adapter<LeaguePointAdapter.Holder> {

    public final List<LeaguePoint> data = new ArrayList<>();

    /**
     * A null list clears the rows.
     */
    public void update(List<LeaguePoint> points) {
        data.clear();
        if (points != null) {
            data.addAll(points);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LeaguePoint point = data.get(position);
        holder.name.setText(point == null || point.getCurrTeamName() == null ? "" : point.getCurrTeamName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
