package com.app.mobile1;

import java.util.List;

/**
 * One page of the community's recommended posts, each shown by its circle's name; a tap goes to
 * the child-click listener.
 */
public class BestPostsAdapter extends BaseQuickAdapter2<CommunityPostRecommend, BaseViewHolder2> {

    public BestPostsAdapter(List<CommunityPostRecommend> data) {
        super(R.layout.item_best_post, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, CommunityPostRecommend item, int position) {
        helper.setText(R.id.best_post_title, item.circleName);
        helper.addOnClickListener(R.id.best_post_title);
    }
}
