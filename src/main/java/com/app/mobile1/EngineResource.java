package com.app.mobile1;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * A decoded resource held by the engine, with whether it may go to the memory cache and the
 * listener told when it is released.
 */
public class EngineResource<Z> {
    public final Resource<Z> resource;
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final Key key;
    public final ResourceListener listener;

    public EngineResource(Resource<Z> resource, boolean isMemoryCacheable, boolean isRecyclable,
            Key key, ResourceListener listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public Resource<Z> getResource() {
        return resource;
    }

    public boolean isMemoryCacheable() {
        return isMemoryCacheable;
    }

    public interface ResourceListener {
        void onResourceReleased(Key key, EngineResource<?> resource);
    }
}
