/*
 * Turns a GlideUrl into an InputStream fetch for Glide, reading a per-request timeout option. When
 * a cache is given, an earlier equal GlideUrl instance is reused in place of the new one. The
 * Factory gives every loader it creates the same cache.
 */
package com.app.mobile1;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class GlideUrlStreamLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * The default of 2500 applies whenever the request options leave this key unset.
     */
    public static final GlideOptionKey<Integer> timeout = GlideOptionKey.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public GlideUrlStreamLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull RequestOptions options) {
        GlideUrl glideUrl = model;
        // Caches the first URL seen under width and height 0, so later equal URLs resolve to that
        // first instance, which then backs both the cache key and the fetcher.
        if (modelCache != null) {
            GlideUrl cached = modelCache.get(model, 0, 0);
            if (cached == null) {
                modelCache.put(model, 0, 0, model);
            } else {
                glideUrl = cached;
            }
        }
        int intOption = options.get(timeout);
        return new LoadData<>(new ObjectKey(glideUrl), new UrlDataFetcher(glideUrl, intOption));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        return true;
    }
    public static class Factory implements ResourceLoader<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);
        @Override
        public void clear() {

        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> load(ModelLoaderRegistry registry) {
            return new GlideUrlStreamLoader(cache);
        }
    }
}
