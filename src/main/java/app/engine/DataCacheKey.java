/*
 * Combines a source key and a signature so that equality, hash and disk-cache digest each cover
 * both.
 */
package app.engine;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** The disk-cache key of a source's data: the source key with the load's signature. */
public final class DataCacheKey implements Key {

    private final Key sourceKey;
    private final Key signature;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataCacheKey && sourceKey.equals(((DataCacheKey) o).sourceKey)
                && signature.equals(((DataCacheKey) o).signature);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the source hash plus the signature hash, consistent with equals, so
        // equal keys hash alike.
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The source goes into the digest before the signature. The reverse order gives a
        // different digest, so changing the order would stop existing cache entries from being
        // found.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }
}
