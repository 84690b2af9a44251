package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Builds every request manager as an ImageRequestManager and passes all four arguments unchanged.
 */
public final class GlideNetworkMonitorFactory implements ManagerRetriever.Factory {

    @NonNull
    @Override
    public BaseRequestManager create(
            @NonNull com.bumptech.glide.Glide glide,
            @NonNull ResultListener4 listener,
            @NonNull EntryProvider provider,
            @NonNull Context context
    ) {

        return new ImageRequestManager(glide, listener, provider, context);
    }
}
