/*
 * Binds MicroVideo items to list cards. Each card shows a formatted like count and a cover image
 * sized by orientation, loaded with a random placeholder. A view's visibility follows the deleted
 * flag, and landscape videos also load a rounded copy of the cover.
 */
package com.app.mobile1;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.micro_video.bean.MicroVideo;

import java.util.List;
import java.util.Random;

public class VideoCardAdapter extends BaseQuickAdapter2<MicroVideo, BaseViewHolder2> {
    /**
     * Drawable ids, one of which is picked at random on each bind as the cover placeholder.
     */
    public final int[] placeholderColors = new int[]{
            R.drawable.pe,
            R.drawable.p8,
            R.drawable.ph,
            R.drawable.p0,
            R.drawable.pz
    };

    public VideoCardAdapter(@Nullable List<MicroVideo> data) {
        super(R.layout.j9c, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, final MicroVideo video, int position) {
        helper.setText(R.id.cgo, NumberFormatter.format(NumberUtils.toLong(video.getLikeCount())));
        final ImageView imageView = helper.getView(R.id.cgp);
        //根据横竖视频设置图片比例
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // For example, width 1280 and high 720 is landscape, so the height is fixed to the dp_82
        // dimension. Equal sides count as portrait and fill the parent.
        boolean isWidthGreaterThanHigh = video.getWidth() > video.getHigh();
        layoutParams.height = isWidthGreaterThanHigh ? (int) helper.itemView.getResources().getDimension(R.dimen.dp_82) : ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(layoutParams);
        String imgUrl = video.getCoverPicture();
        ImageLoader.loadImageWithPlaceholder(mContext, imgUrl, imageView, pickRandomPlaceholder());
        helper.setGone(R.id.cgb, video.isDeleted());
        if (isWidthGreaterThanHigh) {
            ImageView landscapeImageView = helper.getView(R.id.cgd);
            ImageLoader.loadRoundedImage(mContext, imgUrl, landscapeImageView, 20);
        }
    }

    public final int pickRandomPlaceholder() {
        try {
            // Creates a new Random on each call and picks an index from 0 to length minus one. Any
            // exception, such as an empty array, falls back to R.color.ph.
            return placeholderColors[new Random().nextInt(placeholderColors.length)];
        } catch (Exception e) {
            e.printStackTrace();
            return R.color.ph;
        }
    }
}
