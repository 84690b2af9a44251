/*
 * Factory that ManagerRetriever calls to build request managers; each call returns a new
 * ImageRequestManager over the given Glide instance, lifecycle, tree node and context.
 */
package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class GlideNetworkMonitorFactory implements ManagerRetriever.Factory {

    @NonNull
    @Override
    public RequestManager create(
            @NonNull com.bumptech.glide.Glide glide,
            @NonNull Lifecycle listener,
            @NonNull RequestManagerTreeNode provider,
            @NonNull Context context
    ) {

        return new ImageRequestManager(glide, listener, provider, context);
    }
}
