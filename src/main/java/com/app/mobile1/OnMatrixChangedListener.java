package com.app.mobile1;

import android.graphics.RectF;

/**
 * A callback that will be triggered every time when the matrix change applied on image.
 */
public interface OnMatrixChangedListener {

    /**
     * @param rect 新的显示区域
     */
    void onMatrixChanged(RectF rect);

}
