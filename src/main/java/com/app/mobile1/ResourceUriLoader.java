package com.app.mobile1;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class ResourceUriLoader<Data> implements ModelLoader<Integer, Data> {
    public final Resources resources;
    public final ModelLoader<Uri, Data> uriLoader;

    public static final class ResourceAssetFileDescriptorFactory implements ResourceLoader<Integer, AssetFileDescriptor> {
        public final Resources resources;

        /**
         * Nothing to release; the factory holds only the Resources reference.
         */
        @Override
        public void clear() {
        }

        public ResourceAssetFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> load(ModelLoaderRegistry multiModelLoaderFactory) {
            return new ResourceUriLoader<>(this.resources, multiModelLoaderFactory.buildFetcher(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class ResourceParcelFileDescriptorFactory implements ResourceLoader<Integer, ParcelFileDescriptor> {
        public final Resources resources;

        @Override
        public void clear() {
        }

        public ResourceParcelFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, ParcelFileDescriptor> load(ModelLoaderRegistry multiModelLoaderFactory) {
            return new ResourceUriLoader<>(this.resources, multiModelLoaderFactory.buildFetcher(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class ResourceStreamFactory implements ResourceLoader<Integer, InputStream> {
        public final Resources resources;

        @Override
        public void clear() {
        }

        public ResourceStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, InputStream> load(ModelLoaderRegistry multiModelLoaderFactory) {
            return new ResourceUriLoader<>(this.resources, multiModelLoaderFactory.buildFetcher(Uri.class, InputStream.class));
        }
    }

    public static class ResourceUriLoaderFactory implements ResourceLoader<Integer, Uri> {
        public final Resources resources;

        @Override
        public void clear() {
        }

        public ResourceUriLoaderFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, Uri> load(ModelLoaderRegistry multiModelLoaderFactory) {
            // Uses UnitModelLoader rather than a registry fetcher, since the data type requested
            // here is Uri.
            return new ResourceUriLoader<>(this.resources, UnitModelLoader.getInstance());
        }
    }

    @Override
    public boolean handles(@NonNull Integer num) {
        return true;
    }

    public ResourceUriLoader(Resources resources, ModelLoader<Uri, Data> modelLoader) {
        this.resources = resources;
        this.uriLoader = modelLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Integer num, int i, int i2, @NonNull RequestOptions options) {
        Uri resourceToUri = resourceToUri(num);
        // Returns null for an id that did not resolve, instead of passing a null Uri to the
        // wrapped loader.
        if (resourceToUri == null) {
            return null;
        }
        return this.uriLoader.buildLoadData(resourceToUri, i, i2, options);
    }

    @Nullable
    public final Uri resourceToUri(Integer num) {
        try {
            return Uri.parse("android.resource://" + this.resources.getResourcePackageName(num) + "/" + this.resources.getResourceTypeName(num) + "/" + this.resources.getResourceEntryName(num));
        } catch (Resources.NotFoundException e) {
            // Level 5 is Log.WARN. The warning is written only when that level is enabled for the
            // tag, and null is returned either way.
            if (!Log.isLoggable("ResourceLoader", 5)) {
                return null;
            }
            Log.w("ResourceLoader", "Received invalid resource id: " + num, e);
            return null;
        }
    }
}
