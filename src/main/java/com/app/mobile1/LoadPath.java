/*
 * Tries a fixed list of Glide decode paths in order for one data type and returns the first
 * resource any of them produces. Each load borrows a list from a shared pool to collect failures
 * and returns it to the pool in a finally block. If every path fails, it throws one GlideException
 * that carries a copy of the collected causes.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.DecodePath;

import com.bumptech.glide.load.engine.GlideException;
import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {

    public final Class<Data> dataClass;
    public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;
    public final Pools.Pool<List<Throwable>> listPool;

    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass, List<DecodePath<Data, ResourceType, Transcode>> decodePaths, Pools.Pool<List<Throwable>> listPool) {
        this.dataClass = dataClass;
        this.listPool = listPool;
        // An empty list of decode paths is rejected here, so the decode loop always runs at least
        // once.
        this.decodePaths = Preconditions.checkNotEmpty(decodePaths);
        // The message is built once from the simple class names, for example "Failed
        // LoadPath{InputStream->Bitmap->Drawable}".
        failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    public Resource<Transcode> load(DataRewinder<Data> rewinder, @NonNull RequestOptions options, int width, int height, DecodePath.DecodeCallback<ResourceType> decodeCallback) throws GlideException {
        // The borrowed list goes back to the pool even when the load throws.
        List<Throwable> acquire = Preconditions.checkNotNull(this.listPool.acquire());
        try {
            return loadPaths(rewinder, options, width, height, decodeCallback, acquire);
        } finally {
            this.listPool.release(acquire);
        }
    }

    public final Resource<Transcode> loadPaths(DataRewinder<Data> rewinder, @NonNull RequestOptions options, int width, int height, DecodePath.DecodeCallback<ResourceType> decodeCallback, List<Throwable> list) throws GlideException {
        int size = this.decodePaths.size();
        Resource<Transcode> resource = null;
        for (int i = 0; i < size; i++) {
            DecodePath<Data, ResourceType, Transcode> decodePath = this.decodePaths.get(i);
            try {
                // A path can also return null without throwing. Then the next path is tried and
                // nothing is recorded. For example, if the first of three paths throws, the second
                // returns null and the third succeeds, the third path's resource is returned.
                resource = decodePath.decode(rewinder, width, height, options, decodeCallback);
            } catch (GlideException e) {
                list.add(e);
            }
            if (resource != null) {
                break;
            }
        }
        if (resource != null) {
            return resource;
        }
        // The causes are copied because the pooled list is released to the pool right after this
        // throw.
        throw new GlideException(this.failureMessage, new ArrayList(list));
    }

    @Override
    public String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + '}';
    }

}
