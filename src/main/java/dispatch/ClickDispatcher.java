package dispatch;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.PlayerActivity;

/** Click listener whose kind picks what it does: kind 7 is the player title bar's back button. */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * owner must be a PlayerActivity for kind 7. Clicks with any other kind do nothing.
     */
    public ClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7:
                PlayerActivity.onCloseClick((PlayerActivity) owner, view);
                return;
        }
    }
}
