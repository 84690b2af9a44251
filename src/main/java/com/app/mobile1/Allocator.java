/*
 * Declares a contract for taking, returning, clearing and counting ExoPlayer Allocation objects.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.upstream.Allocation;

public interface Allocator {
    Allocation getItem();

    void setItem(Allocation node);

    void setItems(Allocation nodes[]);

    void clear();

    int size();
}
