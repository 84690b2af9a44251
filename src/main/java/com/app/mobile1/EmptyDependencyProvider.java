/*
 * Supplies an EntryProvider that contributes no RequestManager entries, returning an immutable
 * empty set from every getEntries call.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

import java.util.Collections;
import com.bumptech.glide.RequestManager;

import java.util.Set;

public final class EmptyDependencyProvider implements EntryProvider {
    public EmptyDependencyProvider() {
    }

    @Override
    @NonNull
    public Set<RequestManager> getEntries() {
        return Collections.<RequestManager>emptySet();
    }
}
