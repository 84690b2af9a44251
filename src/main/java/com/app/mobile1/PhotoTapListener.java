/*
 * Callback that receives the tapped ImageView and the tap's x and y values.
 */
package com.app.mobile1;

import android.widget.ImageView;

public interface PhotoTapListener {
    /**
     * 单击时间回调
     */
    void onPhotoTap(ImageView imageView, float x, float y);
}
