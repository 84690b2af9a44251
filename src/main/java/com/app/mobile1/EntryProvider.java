/*
 * Supplies a non-null set of Glide RequestManager instances via getEntries.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;

import java.util.Set;

public interface EntryProvider {
    @NonNull
    Set<RequestManager> getEntries();
}
