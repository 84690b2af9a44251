/*
 * Creates EngineKey objects from a model, signature, size, transformations, resource and transcode
 * classes and options, passing each argument unchanged to the EngineKey constructor.
 */
package com.app.mobile1;

import java.util.Map;

public class EngineKeyFactory {

    public EngineKey newEngineKey(
            Object model,
            CacheKey signature,
            int width,
            int height,
            Map<Class<?>, ImageTransform<?>> transformations,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            RequestOptions options) {
        return new EngineKey(
                model, signature, width, height, transformations, resourceClass, transcodeClass, options);
    }
}
