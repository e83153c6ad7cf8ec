package movie;

import com.tortania.plokd.itsjustfun.activity.GameSearchActivity;

import web.HtmlWebView;

// HTML callback whose kind picks what it does; kind 4 hands the game
// search result page to GameSearchActivity.
public final class HtmlCallbackListener implements HtmlWebView.HtmlCallback {
    public final int kind;
    public final Object owner;

    /**
     * owner must be a GameSearchActivity for kind 4.
     */
    public HtmlCallbackListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onHtml(String html) {
        switch (kind) {
            case 4:
                // Passes on the activity's return value. Other kinds answer false.
                return GameSearchActivity.parseResultsInBackground((GameSearchActivity) owner, html);
        }
        return false;
    }
}
