package transform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

// Glide transformation shared by the wallpaper grids (WallpaperTwo/ThreeAdapter): crop the picture to fill its cell.
public final class TransformOptions {
    /**
     * One instance shared by both grids. CenterCrop keeps no per-image state.
     */
    public static final CenterCrop DEFAULT = new CenterCrop();

    private TransformOptions() {
    }
}
