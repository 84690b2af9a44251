/*
 * Displays one news list item with a title, a video badge, a pinned tag, a cover thumbnail and a
 * comment counter. setDetailData binds one InfoNews: it picks the cover image and the title color,
 * styles the comment counter, and makes the click area open the news detail. Cover taps go instead
 * to a separate FaceClickListener. All three constructors end in the same single layout inflation.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.data.InfoNewsImags;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DebouncedClickListener;
import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.Refreshable;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds5;

import java.util.List;

/**
 * 资讯无特殊样式
 */

public class InfoNoSpecialView extends RelativeLayout implements Refreshable {
    public Context context;
    public View videoIcon;
    public TextView titleView;
    public TextView topTag;
    public ImageView coverView;
    public View clickArea;
    public ImageView commentIcon;
    public TextView commentCountView;

    public InfoNoSpecialView(Context context) {
        this(context, null);
    }

    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Clearing the children first means a repeated initViews does not stack a second copy of
        // the layout.
        removeAllViews();
        View contentView = LayoutInflater.from(getContext()).inflate(LayoutRes4.u0, this, false);
        addView(contentView);
        videoIcon = contentView.findViewById(ViewIds5.j6p);
        titleView = (TextView) contentView.findViewById(ViewIds5.j63);
        topTag = (TextView) contentView.findViewById(ViewIds5.j6j);
        coverView = (ImageView) contentView.findViewById(ViewIds5.j6m);
        clickArea = contentView.findViewById(ViewIds5.j6k);
        commentIcon = (ImageView) contentView.findViewById(ViewIds5.j6o);
        commentCountView = (TextView) contentView.findViewById(ViewIds5.j6d);
        // The cover listener is attached once here and reads faceListener at click time, so
        // setOnFaceClickListener can be called at any point.
        coverView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (faceListener != null) {
                    faceListener.onFaceClick();
                }
            }
        });
    }

    /**
     * Null and "" both become "", so the TextView never receives null.
     */
    public final String emptyIfNull(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Holds the item from the most recent successful setDetailData.
     */
    public InfoNews news;

    @Override
    public void refresh() {

    }

    /**
     * 如果是视频，封面就是imgUrl字段
     * 标签只有是置顶 才显示
     */
    public void setDetailData(InfoNews info) {
        // A null item returns early and leaves the previous item's content on screen.
        if (info == null)
            return;
        this.news = info;
        final int itemType = info.getMediaType();
        // Media type 1 is handled as video: the badge is shown, and the detail page is later
        // opened with the video flag set to true.
        if (itemType == 1) {
            videoIcon.setVisibility(VISIBLE);
        } else {
            videoIcon.setVisibility(GONE);
        }
        topTag.setVisibility(info.isTop() ? View.VISIBLE : View.GONE);
        String img = info.getImgUrl();
        String refer = img;
        if (itemType == 1) {
            img = info.getImgUrl();
            refer = img;
        } else {
            // For non-video items the first thumbnail's URL is used when it is not empty;
            // otherwise the cover falls back to imgUrl. For example, thumbnails [""] give imgUrl,
            // an empty or null list gives imgUrl, and ["a"] gives "a".
            List<InfoNewsImags> thumbnails = info.getThumbnails();
            if (thumbnails != null && thumbnails.size() > 0) {
                img = thumbnails.get(0).getImgUrl();
                if (TextUtils.isEmpty(img)) {
                    img = refer;
                }
            }
        }
        String title = info.getTitle();

        titleView.setText(emptyIfNull(title));
        // Gray items use a different skin color pair for the title than normal items.
        if (info.isGray()) {
            ColorUtils3.setSkinTextColor(titleView, DialogStyleRes.skin_text_9BA7BD_66ffffff, ColorRes2.i1);
        } else {
            ColorUtils3.setSkinTextColor(titleView, DialogStyleRes.skin_20242D_ccFFFFFF, ColorRes2.qg);
        }
        // The cover is loaded at dp_116 by dp_65 with a placeholder drawable, so image requests
        // always have the same size.
        final int width = (int) ResourceUtils.getDimension(DimenRes2.dp_116);
        final int height = (int) ResourceUtils.getDimension(DimenRes2.dp_65);
        ImageLoader.loadResizedImageWithPlaceholder(context, img, coverView, DrawableIds.cf8, width, height);
        clickArea.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The id and media type are read from the bound item when the tap happens, not
                // when the listener is attached.
                final String id = info.getId();
                final int mediaType = info.getMediaType();
                LoginChecker.openNewsDetail(context, id, mediaType == 1);
            }
        });

        int commentCount = info.getCommentCount();
        // A count of 999 or more switches to another icon and a fixed color resource instead of
        // the skinned text color. For example, 1200 uses the fixed color and 998 uses the skin
        // color.
        if (commentCount >= 999) {
            commentIcon.setImageResource(DrawableIds.jyp);
            commentCountView.setTextColor(context.getResources().getColor(ColorRes2.gf));
        } else {
            commentIcon.setImageResource(DrawableIds.j6q);
            ColorUtils3.setSkinTextColor(commentCountView, DialogStyleRes.skin_text_color_74829B_66FFFFFF, ColorRes2.td);
        }
        String text;
        // A zero or negative count shows the label alone. A positive count is appended right after
        // the label with no separator and no cap, so 5 gives "评论5" and 1200 gives "评论1200".
        if (commentCount <= 0) {
            text = "评论";
        } else {
            text = "评论" + commentCount;
        }
        commentCountView.setText(text);
    }

    public FaceClickListener faceListener;

    public void setOnFaceClickListener(FaceClickListener listener) {
        this.faceListener = listener;
    }

    public interface FaceClickListener {
        void onFaceClick();
    }
}
