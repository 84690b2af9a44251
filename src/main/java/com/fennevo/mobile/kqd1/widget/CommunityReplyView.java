/*
 * Inflates a reply card layout and fills it from a ReplyData: avatar, title, a shortened like
 * count, optional expandable text, and then a video cover, a nine-grid of images, or neither. The
 * child views are looked up once when the view is built, so setData can run any time after
 * construction and can run again to rebind. Tapping a grid image goes through openShare, which
 * builds a router request carrying the full URL list, the tapped index and the reply's share
 * fields.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.fennevo.mobile.common.widget.multiview.NineGridView;
import com.fennevo.mobile.common.widget.textview.ExpandableTextView;
import com.app.mobile1.AnchorStatus;
import com.app.mobile1.HasStatus;
import com.app.mobile1.ImageInfo;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.NineGridAdapter2;
import com.app.mobile1.IndexListener2;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.ViewIds3;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CommunityReplyView extends LinearLayout {
    public CardView cardView;
    public ImageView avatarView;
    public NineGridView nineGridView;
    public ImageView iconView;

    public TextView titleView;
    public TextView likeCountView;
    public ExpandableTextView contentView;

    /**
     * Checked on each setData call; when false the content view is never bound to the reply's
     * status object, so it must be set before setData to take effect.
     */
    public boolean expandable = true;

    public CommunityReplyView(Context context) {
        this(context, null);
    }

    public CommunityReplyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityReplyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from the three-argument constructor, which the other two delegate to, so each instance
     * inflates the layout into itself and caches its child views once.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds5.view_community_reply, this);
        cardView = findViewById(ViewIds3.cv_video);
        avatarView = findViewById(ViewIds3.iv_cover);
        nineGridView = findViewById(ViewIds3.nine_grid_view);
        iconView = findViewById(ViewIds3.iv_avatar);
        titleView = findViewById(ViewIds3.tv_title);
        likeCountView = findViewById(ViewIds3.tv_like_count);
        contentView = findViewById(ViewIds3.tv_content);
    }

    /**
     * Returns empty for null or empty input and the input unchanged up to 9999. Above that it
     * returns the count in units of ten thousand, rounded half-up to one decimal, with the 万
     * suffix; e.g. 12345 becomes 1.2345, then 1.2, giving "1.2万", and 99999 rounds up to 10.0.
     */
    public String formatLikeCount(String likeCount) {
        String formatCount = "";
        if (TextUtils.isEmpty(likeCount)) {
            return formatCount;
        }
        long count = 0L;
        try {
            count = Long.parseLong(likeCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (count > 9999L) {
            // Scale 4 divides by ten thousand exactly, with no floating-point error before
            // rounding.
            BigDecimal num = BigDecimal.valueOf(count, 4);
            float value = num.setScale(1, RoundingMode.HALF_UP).floatValue();
            formatCount = value + "万";
        } else {
            formatCount = likeCount;
        }
        return formatCount;
    }

    public void setData(ReplyData data) {
        ImageLoader.loadPlaceholderImage(getContext(), data.avatarUrl, iconView);
        titleView.setText(data.title);
        String likeCount = formatLikeCount(data.likeCount) + "赞";
        likeCountView.setText(likeCount);
        if (expandable) {
            contentView.bindStatus(data);
        }
        contentView.setContent(data.content);
        contentView.setVisibility(TextUtils.isEmpty(data.content) ? GONE : VISIBLE);

        String videoUrl = data.videoUrl;
        String coverUrl = data.coverUrl;
        final List<String> imageUrls = data.imageUrls;
        // The video takes precedence: a non-empty video URL shows only the card with its cover,
        // even when image URLs are also present.
        if (!TextUtils.isEmpty(videoUrl)) {
            nineGridView.setVisibility(GONE);
            cardView.setVisibility(VISIBLE);
            // The cover URL is loaded into avatarView, the view found by iv_cover; the avatar URL
            // was loaded into iconView earlier.
            ImageLoader.loadFallbackImage(getContext(), coverUrl, avatarView);
        } else if (imageUrls == null || imageUrls.isEmpty()) {
            nineGridView.setVisibility(GONE);
            cardView.setVisibility(GONE);
        } else {
            cardView.setVisibility(GONE);
            nineGridView.setVisibility(VISIBLE);

            // Each URL becomes an ImageInfo with only its thumbnail set, in list order, so the
            // adapter's index matches the index into imageUrls handed to openShare.
            List<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageInfo info = new ImageInfo();
                info.thumbnailUrl = imageUrls.get(i);
                imageInfo.add(info);
            }

            NineGridAdapter2 adapter = new NineGridAdapter2(getContext(), imageInfo);
            // A new adapter and listener are made on every rebind, and the listener captures this
            // call's data and image list.
            adapter.setListener(new IndexListener2() {
                @Override
                public void onPositionChanged(int index) {
                    // shareUrl fills both the title-URL and URL extras, and the share-type extra
                    // is fixed at "2".
                    openShare(getContext(), imageUrls, index, data.shareTitle, data.shareUrl, data.content, data.shareUrl, data.shareId, "2");
                }
            });
            nineGridView.setAdapter(adapter);
        }
    }

    /**
     * Builds a route through ArouterHelper with the images, selected index and share fields as
     * extras, then navigates from the given context. The image list is cast to ArrayList, so
     * callers must pass an ArrayList instance.
     */
    public final void openShare(Context context, List<String> imageUrl, int select,
                                   String title, String shareUrl, String content, String url, String id, String shareUrlType) {
        ArouterHelper
                .getInstance()
                .build("/INFORMATION/UAttActivity")
                .withStringArrayList("IMG_ARRAY", (ArrayList<String>) imageUrl)//图片资源
                .withInt("IMG_INDEX", select) //第几条
                .withBoolean("HIDDEN_SHARE", false)
                .withString("TITLE", title)
                .withString("TITLE_URL", shareUrl)
                .withString("TEXT", content)
                .withString("URL", url)
                .withString("ID", id)
                .withString("SHARE_URL_TYPE", shareUrlType)
                .navigation(context);
    }

    /**
     * Holder read by setData. The constructor leaves status null until setStatus is called; the
     * HasStatus getter and setter expose it.
     */
    public static class ReplyData implements HasStatus {
        public AnchorStatus status;
        public String title;
        public String avatarUrl;
        public String likeCount;
        public String content;
        public List<String> imageUrls;

        public String shareTitle;
        public String shareUrl;
        public String shareId;

        public String videoUrl;
        public String coverUrl;

        public ReplyData(String title, String avatarUrl, String likeCount, String content,
                         List<String> imageUrls, String shareTitle,
                         String shareUrl, String videoUrl, String coverUrl, String shareId) {
            this.title = title;
            this.avatarUrl = avatarUrl;
            this.likeCount = likeCount;
            this.content = content;
            this.imageUrls = imageUrls;

            this.shareTitle = shareTitle;
            this.shareUrl = shareUrl;

            this.videoUrl = videoUrl;
            this.coverUrl = coverUrl;
            this.shareId = shareId;
        }

        @Override
        public AnchorStatus getStatus() {
            return status;
        }

        @Override
        public void setStatus(AnchorStatus status) {
            this.status = status;
        }
    }
}
