/*
 * A ShareChannel of type Integer.MAX_VALUE whose skin path is always AppConfig's current one,
 * whatever arguments are passed.
 */
package com.app.mobile1;

import android.content.Context;

public class DefaultShareChannel extends ShareChannel {

    @Override
    public int getType() {
        return Integer.MAX_VALUE;
    }

    @Override
    public String getSkinPath(Context context, String filename) {
        return AppConfig.getInstance().getCurrentSkinPath();
    }
}
