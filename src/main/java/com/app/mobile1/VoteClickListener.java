package com.app.mobile1;

import com.fennevo.mobile.common.data.bean.VoteItem;
import com.fennevo.mobile.kqd1.widget.VoteLayout;

/**
 * Told when an option of a vote is clicked, with the layout, the item that holds the vote and the
 * option.
 */
public interface VoteClickListener<T> {
    void onVoteClick(VoteLayout voteLayout, T item, VoteItem voteItem);
}
