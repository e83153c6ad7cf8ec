/*
 * Tries to load data from the disk data cache. For each source key it looks up a cached File under
 * a DataCacheKey built from the key and the signature. It then tries the model loaders for that
 * file until one builds load data whose data class has a load path, and starts that fetcher with
 * this object as the callback. Results and failures go to the FetcherCallback as DATA_DISK_CACHE,
 * tagged with the source key that produced the file, and each call to startNext resumes where the
 * last one stopped.
 */
package app.engine;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.util.List;

public final class DataCacheGenerator implements Generator, DataFetcher.DataCallback<Object> {

    public final List<Key> cacheKeys;
    public final LoadContext<?> helper;
    public final Generator.FetcherCallback callback;

    public List<ModelLoader<File, ?>> loaders;
    /**
     * Starts at -1 so that the first increment in startNext points at key 0.
     */
    public int sourceIndex = -1;
    public int loaderIndex;
    public File cacheFile;
    public Key currentKey;

    public volatile ModelLoader.LoadData<?> loadData;

    public DataCacheGenerator(LoadContext<?> helper, Generator.FetcherCallback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    public DataCacheGenerator(List<Key> cacheKeys, LoadContext<?> helper,
                              FetcherCallback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        //noinspection ConstantConditions
        while (loaders == null || !(loaderIndex < loaders.size())) {
            sourceIndex++;
            if (!(sourceIndex < cacheKeys.size())) {
                return false;
            }
            Key sourceId = cacheKeys.get(sourceIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceId, helper.signature);
            cacheFile = helper.getDiskCache().get(originalKey);
            if (cacheFile != null) {
                this.currentKey = sourceId;
                loaders = helper.registry.modelLoaderRegistry.getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }
        // If every loader for a file is used up without a match, startNext returns false even
        // though later keys remain; the next call resumes with the following key.
        loadData = null;
        boolean started = false;
        //noinspection ConstantConditions
        while (!started && (loaderIndex < loaders.size())) {
            ModelLoader<File, ?> modelLoader = loaders.get(loaderIndex++);
            loadData = modelLoader.buildLoadData(cacheFile,
                    helper.width,
                    helper.height,
                    helper.options);
            // Loaders that return null, or that produce data the registry cannot decode, are
            // skipped.
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.priority, this);
            }
        }
        return started;
    }

    @Override
    public final void cancel() {
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public final void onDataReady(Object data) {
        // The source key is passed both as the source key and as the attempted key.
        callback.onDataFetcherReady(currentKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE,
                currentKey);
    }

    @Override
    public final void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(currentKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }
}
