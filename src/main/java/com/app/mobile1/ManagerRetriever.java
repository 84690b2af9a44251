package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Where request managers come from; Factory builds one for a Glide instance and its lifecycle.
 */
public class ManagerRetriever {

    public interface Factory {
        @NonNull
        BaseRequestManager create(@NonNull Glide glide, @NonNull ResultListener4 listener,
                @NonNull EntryProvider provider, @NonNull Context context);
    }
}
