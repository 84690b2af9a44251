/*
 * Declares getting a ModelLoader from a registry, plus a clear operation.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

public interface ResourceLoader<T, Y> {
     @NonNull
     ModelLoader<T, Y> load(@NonNull ModelLoaderRegistry loaderRegistry);

     void clear();
}
