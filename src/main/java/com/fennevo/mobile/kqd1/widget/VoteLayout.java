package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.VoteClickListener;
import com.app.mobile1.VoteOptionAdapter;
import com.fennevo.mobile.common.data.bean.Vote;
import com.fennevo.mobile.common.data.bean.VoteItem;

import java.util.ArrayList;

/**
 * A poll: its title and one row per option. Before the user has voted, and while the poll is
 * open, a row click reports the option; after that the rows show each option's share.
 */
public class VoteLayout extends LinearLayout {
    public TextView titleView;
    public RecyclerView optionList;
    public VoteOptionAdapter adapter;
    public Vote vote;
    public VoteClickListener<Vote> listener;

    public VoteLayout(Context context) {
        this(context, null);
    }

    public VoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        optionList = new RecyclerView(context);
        optionList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VoteOptionAdapter(new ArrayList<VoteItem>());
        optionList.setAdapter(adapter);
        addView(optionList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        adapter.setOnItemClickListener((a, view, position) -> {
            if (vote == null || adapter.showResult || listener == null) return;
            VoteItem item = adapter.getItem(position);
            if (item != null) listener.onVoteClick(this, vote, item);
        });
    }

    public void setVote(Vote vote) {
        this.vote = vote;
        if (vote == null) return;
        titleView.setText(vote.getVoteTitle());
        adapter.setShowResult(vote.isVote() || vote.isExpire());
        adapter.setNewData(vote.getOptionList() == null ? new ArrayList<VoteItem>() : new ArrayList<>(vote.getOptionList()));
    }

    public void bindVote(Vote vote) {
        setVote(vote);
    }

    public void setOnItemClickListener(VoteClickListener<Vote> listener) {
        this.listener = listener;
    }
}
