/*
 * Holds one shared, mutable media-selection configuration reached through getInstance(). The
 * constructor's defaults are images only, portrait orientation, capture enabled, single media type
 * and at most 9 images. The check methods combine these flags with mimeTypeSet, which this class
 * never initialises.
 */
package com.app.mobile1;

import android.content.pm.ActivityInfo;

import androidx.annotation.StyleRes;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unused")
public final class SelectionSpec {

    public Set<MimeType> mimeTypeSet;
    public boolean showPreview;
    public int maxImageSelectable;
    public int maxVideoSelectable = Integer.MAX_VALUE;
    public boolean countable;
    @StyleRes
    public int themeResId;
    public int orientation;
    public boolean onlyShowImages;
    public boolean enableCapture;
    public CaptureConfig captureStrategy;
    public boolean showSingleMediaType;
    public boolean useCamera;
    public boolean autoHideToolbar;
    public SelectionListener onSelectedListener;
    public int gridExpectedSize;
    public int spanCount;
    public float thumbnailScale;
    public GlideImageEngine imageEngine = GlideImageEngine.getInstance();
    public List<MediaPreviewFactory> previewFactories;
    public int minSelectable;
    public int maxSelectable;

    public boolean hideOriginal;

    public MediaType2 mediaType = MediaType2.Image;

    public List<Item> selectedItems = new ArrayList<>();

    public SelectionSpec() {
        onlyShowImages = true;
        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        enableCapture = true;
        showSingleMediaType = true;
        maxImageSelectable = 9;
    }

    /**
     * Class initialization creates INSTANCE once, on first use of Holder.
     */
    public static final class Holder {
        public static final SelectionSpec INSTANCE = new SelectionSpec();

        public static SelectionSpec getInstance() {
            return Holder.INSTANCE;
        }
    }

    public static SelectionSpec getInstance() {
        return Holder.getInstance();
    }

    /**
     * True for any orientation except UNSPECIFIED, so the portrait default gives true.
     */
    public boolean hasSelectionLimit() {
        return orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }


    public boolean onlyShowImagesCheck() {
        return onlyShowImages && MimeType.ofImage().containsAll(mimeTypeSet);
    }

    public boolean onlyShowVideosCheck() {
        return showSingleMediaType && MimeType.ofVideo().containsAll(mimeTypeSet);
    }

    /**
     * True only when showSingleMediaType is false and either one image is allowed or spanCount and
     * gridExpectedSize are both 1; the defaults give false.
     */
    public boolean isSingleImageMode() {
        return !showSingleMediaType &&
                (maxImageSelectable == 1 || (spanCount == 1 && gridExpectedSize == 1));
    }
}
