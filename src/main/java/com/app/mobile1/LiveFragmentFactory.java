package com.app.mobile1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.anchor.MatchAnchorGroup;
import com.fennevo.mobile.launcher.entity.LiveParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The "直播" tab of a match page: the anchors streaming this match, then those streaming other
 * matches, two cards a row. A tap opens that anchor's live room. The match id comes under
 * "LIVE_ID", and "LIVE_MATCH_IS_ESPORT" 1 loads the e-sports group.
 */
@Route(path = "/SCORE/AnchorThisFragment")
public class LiveFragmentFactory extends Fragment {

    public MatchAnchorViewModel viewModel;
    public AnchorHotAdapter2 adapter;

    /**
     * anchorId is the anchor whose room the match page was opened from, kept under "anchorId".
     */
    public static LiveFragmentFactory newInstance(int matchId, String anchorId) {
        LiveFragmentFactory fragment = new LiveFragmentFactory();
        Bundle args = new Bundle();
        args.putString("LIVE_ID", String.valueOf(matchId));
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        adapter = new AnchorHotAdapter2(new ArrayList<>());
        adapter.setOnItemClickListener((a, view, position) -> {
            AnchorInfo anchor = adapter.getData().get(position);
            LiveNavigator.start(getActivity(), new LiveParams(anchor.getAnchorId()));
        });
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MatchAnchorViewModel.class);
        // A failed load shows no cards.
        viewModel.matchAnchorLiveData.observe(getViewLifecycleOwner(), result -> {
            List<AnchorInfo> anchors = new ArrayList<>();
            MatchAnchorGroup group = result.getData();
            if (result.isSuccessed() && group != null) {
                if (group.getMatchList() != null) {
                    anchors.addAll(group.getMatchList());
                }
                if (group.getOtherMatchList() != null) {
                    anchors.addAll(group.getOtherMatchList());
                }
            }
            adapter.setNewData(anchors);
        });
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        viewModel.loadMatchAnchor(StringUtils4.parseInt(args.getString("LIVE_ID")), args.getInt("LIVE_MATCH_IS_ESPORT"));
    }
}
