/*
 * Click handler whose kind selects a screen's static handler. Only kind 1, which goes to
 * IconSearchActivity with the owner and the view, does anything.
 */
package navigation;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.IconSearchActivity;

/** Click listener whose kind picks the screen, whose static handler it calls. */
public final class NavigationListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NavigationListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 leaves the click unhandled. Kind 1 needs the owner to be an
        // IconSearchActivity.
        switch (kind) {
            case 1:
                IconSearchActivity.callNavigationClick((IconSearchActivity) owner, view);
                return;
        }
    }
}
