/*
 * Bundles the inputs of one load so a generator can read them in one place: the source keys to
 * try, target width and height, options, priority and signature, the disk cache, and the data
 * classes that have a load path. All of it is set once in the constructor and nothing here changes
 * it afterwards.
 */
package app.engine;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ModelLoaderRegistry;

import java.util.List;
import java.util.Set;

/** What one load needs: its source keys, size, options, the disk cache and the model loaders. */
public final class LoadContext<Transcode> {

    public final Registry registry;
    public final Key signature;
    public final int width;
    public final int height;
    public final Options options;
    public final Priority priority;
    /**
     * The getter returns this same list, so a change made through it is seen by every later
     * reader.
     */
    private final List<Key> cacheKeys;
    private final DiskCache diskCache;
    private final Set<Class<?>> loadableDataClasses;

    public LoadContext(List<Key> cacheKeys, DiskCache diskCache, ModelLoaderRegistry modelLoaderRegistry,
            Set<Class<?>> loadableDataClasses, Key signature, int width, int height, Options options,
            Priority priority) {
        this.cacheKeys = cacheKeys;
        this.diskCache = diskCache;
        this.registry = new Registry(modelLoaderRegistry);
        this.loadableDataClasses = loadableDataClasses;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
    }

    public List<Key> getCacheKeys() {
        return cacheKeys;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    /**
     * Uses Set.contains, an exact class match: a subclass of a listed class gives false unless it
     * is listed too.
     */
    public boolean hasLoadPath(Class<?> dataClass) {
        return loadableDataClasses.contains(dataClass);
    }

    public static final class Registry {

        public final ModelLoaderRegistry modelLoaderRegistry;

        /**
         * Package-private, so only code in app.engine builds one; LoadContext wraps the registry
         * passed to its constructor.
         */
        Registry(ModelLoaderRegistry modelLoaderRegistry) {
            this.modelLoaderRegistry = modelLoaderRegistry;
        }
    }
}
