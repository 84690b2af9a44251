package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Where request managers come from; Factory builds one for a Glide instance and its lifecycle.
 */
public class ManagerRetriever {

    public interface Factory {
        @NonNull
        RequestManager create(@NonNull Glide glide, @NonNull Lifecycle listener,
                @NonNull RequestManagerTreeNode provider, @NonNull Context context);
    }
}
