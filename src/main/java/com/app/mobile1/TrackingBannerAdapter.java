package com.app.mobile1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennevo.mobile.baselib.api.data.TeamDataTracking;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The data tracking banner's pages: one team's streak each, as a row of the tracking list shows it.
 */
public class TrackingBannerAdapter extends BannerAdapter<TeamDataTracking.TeamDataTrackingV3, BaseViewHolder2> {
    public final Context context;

    public TrackingBannerAdapter(List<TeamDataTracking.TeamDataTrackingV3> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BaseViewHolder2 onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds6.joc, parent, false);
        // The banner's pager needs each page to fill it.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder2(view);
    }

    @Override
    public void onBindView(BaseViewHolder2 holder, TeamDataTracking.TeamDataTrackingV3 item, int position, int size) {
        holder.setText(ViewIds4.j51, item.teamName);
        holder.setText(ViewIds4.j7n, item.value + "场");
        holder.setText(ViewIds4.ja8, item.getTypeDes());
    }
}
