/*
 * Paint that can be built with a PorterDuff transfer mode already set, and that ignores text
 * locale changes.
 */
package com.app.mobile1;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class XfermodePaint extends Paint {

    public XfermodePaint() {
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(PorterDuff.Mode mode) {

        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Calls are dropped, so the paint keeps whatever locales it already had.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
        //忽略文本区域设置
    }
}
