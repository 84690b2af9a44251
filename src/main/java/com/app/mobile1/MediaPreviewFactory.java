/*
 * Abstract factory that builds a MediaPreviewItem for a picker Item in a context.
 */
package com.app.mobile1;

import android.content.Context;

import com.zhihu.matisse.internal.entity.Item;

public abstract class MediaPreviewFactory {
    public abstract MediaPreviewItem createPreview(Context context, Item item);
}
