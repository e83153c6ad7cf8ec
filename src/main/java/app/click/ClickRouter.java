/*
 * Provides three shared click listeners, one per static field, each forwarding the clicked view to
 * a static handler picked by kind. The handlers take only the view, so one instance per kind can
 * be reused for every registration.
 */
package app.click;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.ExtractAudioActivity;
import com.tortania.plokd.itsjustfun.activity.GameSearchActivity;
import com.tortania.plokd.itsjustfun.activity.SearchPictureActivity;

public final class ClickRouter implements View.OnClickListener {
    public static final ClickRouter extractAudio = new ClickRouter(0);
    public static final ClickRouter gameSearch = new ClickRouter(1);
    public static final ClickRouter searchPicture = new ClickRouter(2);
    /**
     * Any value other than 0 or 1 routes to the picture-search handler, so new ClickRouter(5)
     * behaves the same as searchPicture.
     */
    public final int kind;

    public ClickRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExtractAudioActivity.handleClick(view);
                return;
            case 1:
                GameSearchActivity.onIgnoredClick(view);
                return;
            default:
                SearchPictureActivity.handleClick(view);
                return;
        }
    }
}
