package com.app.mobile1;

import android.view.GestureDetector;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.micro_video.bean.MicroVideo;
import com.fennevo.mobile.micro_video.bean.MicroVideoUser;

import java.util.List;

/**
 * 微视频详情：一页一条视频，作者、标题、点赞/评论/分享数和关注状态。Touches on the video area go
 * to the page's gesture detector (pause, resume, double-tap like); a count of 0 shows its label.
 */
public class MicroVideoAdapter2 extends BaseQuickAdapter2<MicroVideo, BaseViewHolder2> {
    public GestureDetector gestureDetector;

    public MicroVideoAdapter2(@Nullable List<MicroVideo> data) {
        super(R.layout.item_micro_video_detail, data);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public void convert(BaseViewHolder2 helper, MicroVideo item, int position) {
        MicroVideoUser user = item.getUser();
        helper.setText(ResIds.tv_title, item.getTitle());
        helper.setText(ResIds.tv_nickname, user == null ? "" : user.getNickname());
        ImageLoader.loadCircleImage(mContext, user == null ? null : user.getHeadImgUrl(), (ImageView) helper.getView(ResIds.img_logo));
        helper.getView(ResIds.btn_focus).setSelected(item.isLike());
        helper.getView(ResIds.rela_follow).setSelected(user != null && user.isAttentionStatus());
        helper.setText(ResIds.tv_zhicount, countText(item.getLikeCount(), StringResIds.dianzhan));
        helper.setText(ResIds.tv_pl1, countText(item.getCommentCount(), StringResIds.pinglun));
        helper.setText(ResIds.tv_gx, CountFormatter.formatCount(item.getSharesCount()));
        helper.addOnClickListener(ResIds.tv_nickname, ResIds.img_logo, ResIds.btn_focus, ResIds.ll_comment,
                ResIds.ll_share, ResIds.action_share, ResIds.rela_follow);
        helper.getView(ResIds.lin_videoview).setOnTouchListener((v, event) -> gestureDetector != null && gestureDetector.onTouchEvent(event));
    }

    public final String countText(String count, int labelRes) {
        return NumberUtils.toInt(count) > 0 ? CountFormatter.formatCount(count) : mContext.getString(labelRes);
    }
}
