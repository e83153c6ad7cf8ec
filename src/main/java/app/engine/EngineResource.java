package app.engine;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/** A resource in use, with the key it was loaded under; its listener hears when it is released. */
public final class EngineResource<Z> {

    public final Resource<Z> resource;
    /**
     * Both flags and the key are fixed at construction, and nothing here changes them.
     */
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public final Key key;
    public final ResourceListener listener;

    public EngineResource(Resource<Z> resource, boolean isCacheable, boolean isRecyclable, Key key,
            ResourceListener listener) {
        this.resource = resource;
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public interface ResourceListener {
        /**
         * Gets the key with the resource, so the listener can tell which entry was released.
         */
        void onResourceReleased(Key key, EngineResource<?> resource);
    }
}
