/*
 * Callback interface that receives the clicked View through onClick.
 */
package com.app.mobile1;

import android.view.View;

public interface ViewClickListener2 {
    /**
     * view的点击事件
     *
     */
    public void onClick(View view);
}
