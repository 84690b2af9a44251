/*
 * Model loader that accepts Uris with an http or https scheme. It converts each Uri to its string
 * form and delegates the actual loading to a GlideUrl loader. The nested Factory obtains a
 * GlideUrl-to-InputStream loader from the registry and wraps it.
 */
package com.app.mobile1;

import com.bumptech.glide.load.model.GlideUrl;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link ModelLoader} for http and https Uris, loaded through a {@link GlideUrl}.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Matching is exact and case-sensitive, so a scheme written as "HTTP" is not handled, and
     * neither is a Uri with no scheme.
     */
    public static final Set<String> HTTP_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, Data> urlLoader;

    public UriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height,
                                        @NonNull RequestOptions options) {
        GlideUrl glideUrl = new GlideUrl(model.toString());
        return urlLoader.buildLoadData(glideUrl, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        return HTTP_SCHEMES.contains(model.getScheme());
    }

    public static class Factory implements ResourceLoader<Uri, InputStream> {

        @Override
        public void clear() {
            // Do nothing.
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> load(ModelLoaderRegistry registry) {
            // Each call builds a new UriLoader around whatever loader the registry returns.
            ModelLoader<GlideUrl, InputStream> modelLoader = registry.buildFetcher(GlideUrl.class,
                    InputStream.class);
            return new UriLoader<>(modelLoader);
        }

    }
}
