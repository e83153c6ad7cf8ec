/*
 * Glide bitmap transformation that rounds the corners by a fixed radius. Every instance compares
 * equal and writes the same disk cache key, so Glide treats them all as one transformation for
 * caching.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

// Glide transformation of the wallpaper grids (WallpaperTwo/ThreeAdapter), applied after the crop: rounded corners.
public final class ImageTransform extends BitmapTransformation {
    /**
     * Used for both hashCode and the disk cache key.
     */
    private static final String ID = "transform.ImageTransform";
    /**
     * The radius in pixels, as TransformationUtils.roundedCorners takes it. The cache key does not
     * include it.
     */
    private static final int RADIUS = 16;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, RADIUS);
    }

    /**
     * Every ImageTransform equals every other, which matches the shared hashCode.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the bytes of ID only, so it is the same for every instance.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
