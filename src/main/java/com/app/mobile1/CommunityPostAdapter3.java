package com.app.mobile1;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.circle.ui.activity.SmartAlbumPreviewActivity;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBestPostList;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityHotCircle;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityHotConstant;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.kqd1.widget.BestPostsItemView;

import java.util.List;

/**
 * The community post list of the hot page, bound as BaseCommunityAdapter binds every
 * post, on the application context. The hot page's list also holds its hot circles and its best
 * posts (CommunityHotConstant's types 0 and 1), each a row above the posts.
 */
public class CommunityPostAdapter3 extends BaseCommunityAdapter {
    // The hot page hands in its mixed item list; its posts are CommunityPostList items.
    @SuppressWarnings("unchecked")
    public CommunityPostAdapter3(List list) {
        super(AppContext2.getContext(), list);
    }

    @Override
    public int getDefItemViewType(int position) {
        Object item = ((List<?>) getData()).get(position);
        return item instanceof CommunityHotCircle || item instanceof CommunityBestPostList
                ? ((ItemTyped) item).getItemType() : CommunityHotConstant.TYPE_CONTENT_POST;
    }

    @Override
    public BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CommunityHotConstant.TYPE_HOT_CIRCLES) {
            RecyclerView circles = new RecyclerView(parent.getContext());
            circles.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            circles.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return createBaseViewHolder(circles);
        }
        if (viewType == CommunityHotConstant.TYPE_BEST_POST) {
            BestPostsItemView best = new BestPostsItemView(parent.getContext());
            best.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A recommended post opens its detail, as a post's row does.
            best.setOnItemClickListener((post, type) -> RecommendPlayerActivity.start(parent.getContext(), post.id));
            return createBaseViewHolder(best);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    /** A hot circle opens its circle. */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        Object item = position - getHeaderLayoutCount() < getData().size() && position >= getHeaderLayoutCount()
                ? ((List<?>) getData()).get(position - getHeaderLayoutCount()) : null;
        if (item instanceof CommunityHotCircle) {
            CircleHotAdapter2 circles = new CircleHotAdapter2(((CommunityHotCircle) item).getHotCircleList());
            circles.setOnItemClickListener((adapter, view, index) ->
                    SmartAlbumPreviewActivity.start(view.getContext(), circles.getData().get(index).id));
            ((RecyclerView) holder.itemView).setAdapter(circles);
        } else if (item instanceof CommunityBestPostList) {
            ((BestPostsItemView) holder.itemView).bindBanner(((CommunityBestPostList) item).getBestPosts());
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
