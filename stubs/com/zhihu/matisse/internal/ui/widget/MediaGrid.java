// Stand-in for Matisse's MediaGrid (com.zhihu.matisse.internal.ui.widget), which no registry
// serves: a square grid cell with the thumbnail, the check mark and, for videos, the duration.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.SelectionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zhihu.matisse.internal.entity.Item;

public class MediaGrid extends FrameLayout implements View.OnClickListener {

    public interface OnMediaGridClickListener {
        void onThumbnailClicked(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder);

        void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder holder);
    }

    public static class PreBindInfo {
        public final int resize;
        public final Drawable placeholder;
        public final boolean checkViewCountable;
        public final RecyclerView.ViewHolder viewHolder;

        public PreBindInfo(int resize, Drawable placeholder, boolean checkViewCountable, RecyclerView.ViewHolder viewHolder) {
            this.resize = resize;
            this.placeholder = placeholder;
            this.checkViewCountable = checkViewCountable;
            this.viewHolder = viewHolder;
        }
    }

    public final ImageView thumbnail;
    public final CheckView checkView;
    public final TextView videoDuration;
    public Item media;
    public PreBindInfo preBindInfo;
    public OnMediaGridClickListener listener;
    public SelectionManager selectionManager;

    public MediaGrid(Context context) {
        this(context, null);
    }

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbnail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        checkView = new CheckView(context);
        addView(checkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        videoDuration = new TextView(context);
        videoDuration.setTextColor(Color.WHITE);
        videoDuration.setShadowLayer(2f, 0f, 0f, Color.BLACK);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        videoDuration.setPadding(padding, padding, padding, padding);
        addView(videoDuration, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        thumbnail.setOnClickListener(this);
        checkView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void preBindInfo(PreBindInfo info) {
        this.preBindInfo = info;
    }

    public void bindMedia(Item item) {
        this.media = item;
        checkView.setCountable(preBindInfo.checkViewCountable);
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(item.getContentUri())
                .placeholder(preBindInfo.placeholder).centerCrop();
        if (preBindInfo.resize > 0) {
            request = request.override(preBindInfo.resize, preBindInfo.resize);
        }
        request.into(thumbnail);
        if (item.isVideo()) {
            videoDuration.setVisibility(VISIBLE);
            videoDuration.setText(DateUtils.formatElapsedTime(item.e / 1000));
        } else {
            videoDuration.setVisibility(GONE);
        }
    }

    public void setSelectionManager(SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        this.listener = listener;
    }

    public void setCheckEnabled(boolean enabled) {
        checkView.setEnabled(enabled);
    }

    public void setCheckedNum(int checkedNum) {
        checkView.setCheckedNum(checkedNum);
    }

    public void setChecked(boolean checked) {
        checkView.setChecked(checked);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == thumbnail) {
            listener.onThumbnailClicked(thumbnail, media, preBindInfo.viewHolder);
        } else if (v == checkView) {
            listener.onCheckViewClicked(checkView, media, preBindInfo.viewHolder);
        }
    }
}
