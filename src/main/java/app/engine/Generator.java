package app.engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/** Finds data for a load, one source after another, and tells its callback what it found. */
public interface Generator {

    boolean startNext();

    void cancel();

    /**
     * Both methods get the fetcher and the data source, so the receiver can tell which attempt
     * ended.
     */
    interface FetcherCallback {
        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource,
                Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }
}
