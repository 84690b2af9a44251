package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.common.widget.multiview.NineGridView;

import java.util.List;

/**
 * The nine-grid adapter of the news and post rows: a tap on an image hands its index to the
 * listener, when one is set.
 */
public class NineGridAdapter2 extends NineGridAdapter {
    public IndexListener2 listener;

    public NineGridAdapter2(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    public void setListener(IndexListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onImageClick(Context context, NineGridView view, int index, List<ImageInfo> imageInfoList) {
        if (listener != null) {
            listener.onPositionChanged(index);
        }
    }
}
