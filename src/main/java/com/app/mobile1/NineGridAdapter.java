package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;

import com.fennevo.mobile.common.widget.multiview.NineGridView;
import com.fennevo.mobile.common.widget.multiview.NineGridViewWrapper;

import java.io.Serializable;
import java.util.List;

/**
 * Base class for a nine-grid image adapter. It holds a context and a list of `ImageInfo`, builds
 * cell image views, and provides an empty click hook for subclasses.
 */
public abstract class NineGridAdapter implements Serializable {
    public Context context;

    public NineGridAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        // The list is stored as given, and `getImageInfo` returns that same reference.
        this.imageInfo = imageInfo;
    }

    public ImageView createImageView(Context context) {
        // Each cell is a `NineGridViewWrapper` that shows a default image, center-cropped, until
        // real content is loaded into it.
        NineGridViewWrapper im = new NineGridViewWrapper(context);
        im.setScaleType(ImageView.ScaleType.CENTER_CROP);
        im.setImageResource(ResourceIds5.default_image);
        return im;
    }

    /**
     * Left empty here, so an image click does nothing unless a subclass overrides it. The
     * arguments give the tapped index and the full list.
     */
    public void onImageClick(Context context, NineGridView view, int index, List<ImageInfo> imageInfoList) {

    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    private List<ImageInfo> imageInfo;
}
