package app.dispatch;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

// The Glide cross-fade step the lists and image dialogs put on their image requests.
public final class ImageHelper {

    private ImageHelper() {
    }

    /**
     * Returns the builder with the transition set, so calls can chain. Duration is in
     * milliseconds, as Glide's cross-fade factory takes it.
     */
    public static RequestBuilder<Drawable> setup(int duration, boolean crossFadeEnabled, RequestBuilder<Drawable> request) {
        return request.transition(DrawableTransitionOptions.with(
                new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFadeEnabled).build()));
    }
}
