package com.fennevo.mobile.baselib.data.event;

import android.content.Intent;

/**
 * 把 Activity 的 onActivityResult 转给其中的 Fragment。
 */
public class OnActivityResultEvent {
    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public OnActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
