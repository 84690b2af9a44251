package com.app.mobile1;

import java.util.Map;

/**
 * The memory cache key of a load: equal only when every request parameter is equal.
 */
public class EngineKey {
    public final Object model;
    public final CacheKey signature;
    public final int width;
    public final int height;
    public final Map<Class<?>, ImageTransform<?>> transformations;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final RequestOptions options;

    public EngineKey(Object model, CacheKey signature, int width, int height,
            Map<Class<?>, ImageTransform<?>> transformations, Class<?> resourceClass,
            Class<?> transcodeClass, RequestOptions options) {
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformations = transformations;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EngineKey)) {
            return false;
        }
        EngineKey other = (EngineKey) o;
        return model.equals(other.model)
                && signature.equals(other.signature)
                && width == other.width
                && height == other.height
                && transformations.equals(other.transformations)
                && resourceClass.equals(other.resourceClass)
                && transcodeClass.equals(other.transcodeClass)
                && options.equals(other.options);
    }

    @Override
    public int hashCode() {
        int result = model.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + transformations.hashCode();
        result = 31 * result + resourceClass.hashCode();
        result = 31 * result + transcodeClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }
}
