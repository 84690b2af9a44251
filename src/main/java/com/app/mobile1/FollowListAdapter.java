/*
 * Binds Follow items to rows with avatar, badges, name, counts and a follow button. The follow
 * button is registered as a child click target, and it is hidden on the row whose id matches the
 * logged-in user.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.common.widget.FollowLayout;
import com.fennevo.mobile.user.data.Follow;

public class FollowListAdapter extends BaseQuickAdapter2<Follow, BaseViewHolder2> {

    public FollowListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder2 helper, Follow item, int position) {
        ImageView avatar = helper.itemView.findViewById(IdRes4.avatar);
        ImageView vip = helper.itemView.findViewById(IdRes4.anchor_badge);
        ImageView author = helper.itemView.findViewById(IdRes4.author_badge);
        TextView name = helper.itemView.findViewById(IdRes4.nickname);
        TextView count = helper.itemView.findViewById(IdRes4.count_text);
        FollowLayout followLayout = helper.itemView.findViewById(IdRes4.follow_layout);
        followLayout.setTextTheme(1);

        //line
        View line = helper.itemView.findViewById(IdRes4.divider);

        // The avatar is loaded resized to a 50dp square.
        ImageLoader.loadResizedPlaceholderImage(mContext, item.getHeadImgUrl(), avatar, (int) ResourceUtils.getDimension(DimenIds3.dp_50), (int) ResourceUtils.getDimension(DimenIds3.dp_50));
        boolean anchor = item.getIsAnchor();
        //anchor 标识
        if (anchor) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }
        if (item.getIsAuthor()) {
            author.setVisibility(View.VISIBLE);
        } else {
            author.setVisibility(View.GONE);
        }
        name.setText(item.getNickname());
        // Button theme is 3 when mutual and following, 2 when only following, and 1 otherwise, so
        // a mutual flag alone still gives 1.
        followLayout.applyTheme(item.isMutualConcern() && item.getIsAttention() ? 3 : (item.getIsAttention()) ? 2 : 1);
        count.setText(ResourceUtils.getString(StringRes2.fans_label) + item.getFansCount() + ResourceUtils.getString(StringRes2.posts_label) + item.getPostCount());
        helper.addOnClickListener(IdRes4.follow_layout);
        followLayout.setVisibility(isCurrentUser(item.getUserId() + "") ? android.view.View.GONE : android.view.View.VISIBLE);
        // The divider is hidden on the last row only; INVISIBLE keeps its space.
        line.setVisibility((this.getData().size() - 1 == position) ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * 判断是否为当前登录用户
     *
     * @param id
     * @return
     */
    public final boolean isCurrentUser(String id) {
        // An empty id, or a stored user id of 0, never matches, so no row counts as the current
        // user's.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        long currentUserId = UserSession.getUserId();
        return currentUserId == 0 ?
                false : String.valueOf(currentUserId).equals(id);
    }
}
