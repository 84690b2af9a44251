/*
 * Creates Typefaces through a platform-specific implementation chosen once by SDK level when the
 * class loads. Results are cached in a 16-entry LRU keyed by resource package, id and style.
 * loadFamilyEntry and loadFromResource fill the cache, and getCached reads it with the same key
 * from createResourceKey. Provider font entries first try a system font by name, then a
 * FontsContractCompat request. File entries go to the selected implementation. Outcomes reach an
 * optional FontCallback asynchronously through the given handler.
 */
package com.app.mobile1;

import androidx.collection.LruCache;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Helper for accessing features in {@link Typeface}.
 */
public class TypefaceCompat {
    public static final TypefaceCompatBase IMPL;
    /**
     * Holds at most 16 typefaces and evicts the least recently used.
     */
    public static final LruCache<String, Typeface> TYPEFACE_CACHE = new LruCache<>(16);

    static {
        // For example, SDK 27 gets the API 26 implementation. Below 26, the API 21 implementation
        // is used only if isUsable() reports true, and the base one otherwise.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            IMPL = new TypefaceCompatApi29();
        } else if (sdk >= 28) {
            IMPL = new TypefaceCompatApi28();
        } else if (sdk >= 26) {
            IMPL = new TypefaceCompatApi26();
        } else if (TypefaceCompatApi21.isUsable()) {
            IMPL = new TypefaceCompatApi21();
        } else {
            IMPL = new TypefaceCompatBase();
        }
    }

    /**
     * Create a Typeface from the given {@link Typeface} and {@code style}.
     *
     * @param context the application's context.
     * @param family  the base font family
     * @param style   the desired style for the result
     * @return a {@link Typeface} object implementing the specified font style
     */
    @NonNull
    public static Typeface create(@NonNull Context context, @Nullable Typeface family,
                                  int style) {
        // context is checked but not otherwise used. The result bypasses both IMPL and the cache.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        return Typeface.create(family, style);
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static Typeface createFromFontInfo(@NonNull Context context,
                                              @Nullable CancellationSignal cancellationSignal,
                                              @NonNull FontsContractCompat.FontInfo[] fonts, int style) {
        // Delegates to the implementation chosen in the static block, without caching.
        return IMPL.createFromFontInfo(context, cancellationSignal, fonts, style);
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static Typeface loadFamilyEntry(@NonNull Context context,
                                           @NonNull FontResourcesParserCompat.FamilyResourceEntry entry,
                                           @NonNull Resources resources, int id, int style,
                                           @Nullable ResourcesCompat.FontCallback fontCallback, @Nullable Handler handler,
                                           boolean isRequestFetch) {
        Typeface typeface;
        if (entry instanceof FontResourcesParserCompat.ProviderResourceEntry) {
            FontResourcesParserCompat.ProviderResourceEntry providerEntry = (FontResourcesParserCompat.ProviderResourceEntry) entry;
            // A system font found by name is returned right away through the early return, so it
            // is never placed in TYPEFACE_CACHE.
            typeface = createFromSystemName(providerEntry.getSystemFontFamilyName());
            if (typeface != null) {
                if (fontCallback != null) {
                    fontCallback.callbackSuccessAsync(typeface, handler);
                }
                return typeface;
            }
            // When isRequestFetch is true, the flag follows whether the provider's fetch strategy
            // is 0. Otherwise it is true only when no callback is given. For example, a non-fetch
            // request with a callback passes false and relies on TypefaceRequestCallback.
            final boolean fetch = isRequestFetch
                    ? providerEntry.getFetchStrategy() == 0
                    : fontCallback == null;
            // Uses the provider's timeout only for fetch requests and passes -1 otherwise.
            typeface = FontsContractCompat.requestFont(
                    context, providerEntry.getRequest(), style, fetch,
                    isRequestFetch ? providerEntry.getTimeout() : -1,
                    ResourcesCompat.FontCallback.getHandler(handler),
                    new TypefaceCompat.TypefaceRequestCallback(fontCallback)
            );
        } else {
            // Any entry that is not a provider entry is cast to a file-family entry, so another
            // subtype would throw ClassCastException.
            typeface = IMPL.createFromFontFamilyFilesResourceEntry(context,
                    (FontResourcesParserCompat.FontFamilyFilesResourceEntry) entry, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.callbackSuccessAsync(typeface, handler);
                } else {
                    // Reports failure with reason -3 when the font files produce no typeface.
                    fontCallback.callbackFailAsync(-3, handler);
                }
            }
        }
        // Only non-null results are cached, so a null result leaves any earlier entry for the same
        // key in place.
        if (typeface != null) {
            TYPEFACE_CACHE.put(createResourceKey(resources, id, style), typeface);
        }
        return typeface;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static Typeface loadFromResource(@NonNull Context context,
                                            @NonNull Resources resources, int id, String path, int style) {
        // path is passed unchanged to the implementation. A success is cached under the same key
        // getCached later looks up.
        Typeface typeface = IMPL.createFromResourcesFontFile(context, resources, id, path, style);
        if (typeface != null) {
            String key = createResourceKey(resources, id, style);
            TYPEFACE_CACHE.put(key, typeface);
        }
        return typeface;
    }


    /**
     * Adapts FontsContractCompat's request callback to a ResourcesCompat.FontCallback. Both events
     * are ignored when no callback was given.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class TypefaceRequestCallback extends FontsContractCompat.FontRequestCallback {
        @Nullable
        public ResourcesCompat.FontCallback callback;

        public TypefaceRequestCallback(@Nullable ResourcesCompat.FontCallback fontCallback) {
            callback = fontCallback;
        }

        @Override
        public void onTypefaceRequestFailed(int reason) {
            if (callback != null) {
                callback.onFontRetrievalFailed(reason);
            }
        }

        @Override
        public void onTypefaceRetrieved(@NonNull Typeface typeface) {
            if (callback != null) {
                callback.onFontRetrieved(typeface);
            }
        }
    }


    /**
     * Returns a cache key for the given resource id and style.
     */
    public static String createResourceKey(Resources resources, int resourceId,
                                           int style) {
        // Package "pkg", id 2131230720 and style 1 give "pkg-2131230720-1". An unknown resource id
        // makes getResourcePackageName throw NotFoundException.
        return resources.getResourcePackageName(resourceId)
                + '-' + resourceId + '-' + style;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static Typeface getCached(@NonNull Resources resources, int resourceId, int style) {
        // Returns null on a miss, including for typefaces made by create, createFromFontInfo or a
        // system-name match.
        return TYPEFACE_CACHE.get(createResourceKey(resources, resourceId, style));
    }

    /**
     * Returns null for a null or empty name.
     */
    public static Typeface createFromSystemName(@Nullable String systemName) {
        if (systemName == null || systemName.isEmpty()) {
            return null;
        }
        Typeface typeface = Typeface.create(systemName, Typeface.NORMAL);
        Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        // An unknown family name yields the default typeface, so equality with the default normal
        // style is treated as "not found" and returns null.
        if (typeface == null || typeface.equals(defaultTypeface)) {
            return null;
        }
        return typeface;
    }
}
