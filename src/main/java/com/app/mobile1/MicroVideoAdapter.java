/*
 * Binds micro video cards whose cover height follows each video's aspect ratio at a fixed width.
 * The width is computed once in the constructor. convert sizes the cover, fills in the title and
 * the like and view counts, and loads the cover resized to that box with a randomly chosen
 * placeholder drawable.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.micro_video.bean.MicroVideo;

import java.util.List;
import java.util.Random;

public class MicroVideoAdapter extends BaseQuickAdapter2<MicroVideo, BaseViewHolder2> {
    public final int[] placeholderColors = new int[]{
            DrawableRes3.coverPlaceholderFirst,
            DrawableRes3.coverPlaceholderSecond,
            DrawableRes3.coverPlaceholderThird,
            DrawableRes3.coverPlaceholderFourth,
            DrawableRes3.coverPlaceholderFifth
    };
    public int imageWidth;

    public MicroVideoAdapter(@Nullable List<MicroVideo> data, Context context) {
        super(LayoutRes4.itemMicroVideo, data);
        // The width is half the screen width minus the dp_6 dimension; for example, a 1080 px
        // screen with dp_6 at 18 px gives 522.
        imageWidth = (int) ((DisplayUtils.getScreenWidth(context) * 1.0f / 2) - context.getResources().getDimension(DimenRes2.dp_6));
    }

    @Override
    public void convert(BaseViewHolder2 helper, MicroVideo item, int position) {
        ImageView imageView = helper.getView(ViewIds5.ivCover);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int width = item.getWidth();
        int high = item.getHigh();

        // Missing or non-positive sizes fall back to dp_217. Otherwise height = high / width ×
        // imageWidth; for example, a 720×1280 video at width 522 gives 928.
        if (width <= 0 || high <= 0) {
            layoutParams.height = (int) helper.itemView.getResources().getDimension(DimenRes2.dp_217);
        } else {
            layoutParams.height = (int) (high * 1.0f / width * imageWidth);
        }

        imageView.setLayoutParams(layoutParams);

        helper.setText(ViewIds5.tvTitle, item.getTitle());
        helper.setText(ViewIds5.tvLikeCount, NumberFormatter.format(NumberUtils.toLong(item.getLikeCount())));
        helper.setText(ViewIds5.tvPageViews, NumberFormatter.format(NumberUtils.toLong(item.getPageViews())));
        ImageLoader.loadResizedImageWithPlaceholder(mContext, item.getCoverPicture(), imageView, randomPlaceholder(), imageWidth, layoutParams.height);
    }

    public final int randomPlaceholder() {
        try {
            // Picks one of the five placeholder drawables. The default cover placeholder is
            // returned only if that pick throws.
            int index = new Random().nextInt(placeholderColors.length);
            return placeholderColors[index];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ResourceIds5.defaultCoverPlaceholder;
    }
}
