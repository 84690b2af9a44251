/*
 * Binds community posts through BaseCommunityAdapter and, for each bound row, hides the tag view
 * when the row's layout has one, leaving all other binding to the base adapter.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.List;

public class CommunityPostAdapter5 extends BaseCommunityAdapter {
    public CommunityPostAdapter5(Context context, List<CommunityPostList> list) {
        super(context, list);
    }

    @Override
    public void bindPost(BaseViewHolder2 holder, CommunityPostList item, int position) {
        TextView textView = (TextView) holder.getView(ViewIds5.tagView);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }
}
