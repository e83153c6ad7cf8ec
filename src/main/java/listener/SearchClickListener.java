package listener;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.ShortVideoActivity;

/** Click listener whose kind picks what it does: kind 3 is ShortVideoActivity's search icon. */
public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * owner must be a ShortVideoActivity for kind 3. Clicks with any other kind do nothing.
     */
    public SearchClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ShortVideoActivity.handleSearchClick((ShortVideoActivity) owner, view);
                return;
        }
    }
}
