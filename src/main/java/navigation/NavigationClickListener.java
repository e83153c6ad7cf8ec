/*
 * Click handler for the screens' back buttons. The kind chosen at construction decides which
 * activity's static handler receives the owner and the clicked view. The owner must be an instance
 * of the activity that matches the kind.
 */
package navigation;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.HuluxiaActivity;
import com.tortania.plokd.itsjustfun.activity.HuluxiaDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.IptvActivity;

/** Click listener of the screens' toolbar back buttons; its kind picks the screen, whose static handler it calls. */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NavigationClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The kind and the owner's type must match, or the cast throws ClassCastException. Kind 2
        // and any other unlisted value make the click do nothing.
        switch (kind) {
            case 1:
                DownloadActivity.onNavigationClick((DownloadActivity) owner, view);
                return;
            case 3:
                HuluxiaActivity.goBack((HuluxiaActivity) owner, view);
                return;
            case 4:
                IptvActivity.navigateBack((IptvActivity) owner, view);
                return;
            case 5:
                HuluxiaDetailsActivity.callNavigateBack((HuluxiaDetailsActivity) owner, view);
                return;
        }
    }
}
