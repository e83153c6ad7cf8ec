package app.dispatch;

import com.tortania.plokd.itsjustfun.widget.CompassServantView;

/**
 * The decibel gauge's listener: the gauge reports nothing, the meter ignores it (DecibelActivity.ignoreServantEvent).
 */
public final class ServantListeners implements CompassServantView.ServantListener {
    /**
     * A shared, stateless instance that the private constructor keeps the only one.
     */
    public static final CompassServantView.ServantListener defaultListener = new ServantListeners();

    private ServantListeners() {
    }
}
