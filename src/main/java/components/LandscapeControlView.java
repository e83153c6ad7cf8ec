package components;

import android.content.Context;

import xyz.doikki.videocontroller.component.LiveControlView;

/** PlayerActivity's control bar for live streams shown full screen in landscape: DKPlayer's live controls
 *  (play/pause, reload, full screen; no seek bar). */
public class LandscapeControlView extends LiveControlView {

    /**
     * Only a Context constructor exists, so this view is made in code, not inflated from XML.
     */
    public LandscapeControlView(Context context) {
        super(context);
    }
}
