/*
 * Tracks engine resources that are currently in use through weak references keyed by Key, and
 * hands cacheable ones back to a listener once they are deactivated. activate replaces any earlier
 * entry for a key. deactivate removes the entry and, when a strong resource was kept, wraps it in
 * a new EngineResource for listener.onResourceReleased. The constructor starts a CacheCleanTask on
 * its own single-thread executor and passes it this tracker.
 */
package app.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executors;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Key;

public final class ActiveResourceTracker {

    @VisibleForTesting
    public final HashMap<Key, ResourceWeakRef> activeRefs = new HashMap<>();

    /**
     * Each ResourceWeakRef is registered with this queue, so it is enqueued once its
     * EngineResource is garbage collected.
     */
    public final ReferenceQueue<EngineResource<?>> refQueue = new ReferenceQueue<>();

    /**
     * Must be set before deactivate meets a kept resource, because onResourceReleased is called on
     * it without a null check.
     */
    public EngineResource.ResourceListener listener;

    public final boolean shutdown = false;

    public ActiveResourceTracker() {
        Executors.newSingleThreadExecutor(new ResourceThreadFactory()).execute(new CacheCleanTask(this));
    }

    public final synchronized void activate(Key key, EngineResource<?> resource) {
        ResourceWeakRef ref = new ResourceWeakRef(key, resource, this.refQueue, this.shutdown);
        ResourceWeakRef previous = this.activeRefs.put(key, ref);
        // The displaced reference drops its strong resource and is cleared, so the old entry for
        // this key can no longer give anything back.
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    public final void deactivate(@NonNull ResourceWeakRef ref) {
        EngineResource<?> newResource;
        Resource<?> resource;
        synchronized (this) {
            this.activeRefs.remove(ref.key);
            if (ref.isCacheable && (resource = ref.resource) != null) {
                newResource = new EngineResource<>(resource, true, false,
                        ref.key, this.listener);
            } else {
                newResource = null;
            }
        }
        // The listener is called outside the lock, so its callback does not hold up activate or
        // deactivate running on other threads.
        if (newResource != null) {
            this.listener.onResourceReleased(ref.key, newResource);
        }
    }

    @VisibleForTesting
    public static final class ResourceWeakRef extends WeakReference<EngineResource<?>> {
        @Nullable
        public Resource<?> resource;
        public final Key key;
        public final boolean isCacheable;

        public ResourceWeakRef(@NonNull Key key, @NonNull EngineResource<?> engineResource,
                        @NonNull ReferenceQueue<? super EngineResource<?>> queue,
                        boolean retentionAllowed) {
            super(engineResource, queue);
            Objects.requireNonNull(key, "Argument must not be null");
            this.key = key;
            this.resource = engineResource.isCacheable && retentionAllowed
                    ? Objects.requireNonNull(engineResource.resource, "Argument must not be null")
                    : null;
            this.isCacheable = engineResource.isCacheable;
        }
    }
}
