/*
 * A dialog listing the HistoryHonor entries it was constructed with in a vertical RecyclerView,
 * with a logo loaded from the host activity's view model. initView uses historyAdapter, which is
 * created in initData, so initData must run before initView.
 */
package com.app.mobile1;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.HistoryHonor;
import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibTeamDetailInfoHisteryDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryHonorDialog extends BaseDialogFragment2 {

    public List<HistoryHonor> honors;
    public RecyclerView historyList;
    public MatchLibTeamDetailInfoHisteryDialogAdapter historyAdapter;

    public HistoryHonorDialog(List<HistoryHonor> honors) {
        this.honors = honors;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.dialog_history_honor;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Replaces the adapter's empty list with the honors given to the constructor.
        // historyAdapter is null until initData has run.
        historyAdapter.setNewData(honors);
    }

    @Override
    public void initData() {
        // The adapter starts with an empty list so the view can be wired before the data is set in
        // initView.
        historyAdapter = new MatchLibTeamDetailInfoHisteryDialogAdapter(new ArrayList<>());
        // The cast requires the rv_history view in the dialog layout to be a RecyclerView.
        historyList = (RecyclerView) findView(ViewIds4.rv_history);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(historyAdapter);
        // The host activity must be ExternalWebViewActivityV3 with baseInfoState already set;
        // otherwise the cast or getLogoUrl fails.
        ImageLoader.loadImageNoFade(getContext(), ((ExternalWebViewActivityV3) getActivity()).getViewModel().baseInfoState.getValidValue().getLogoUrl(), (ImageView) findView(ViewIds4.iv_logo));
    }
}
