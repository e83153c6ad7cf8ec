/*
 * Sends a view click to one static screen handler, chosen by the kind given at construction, and
 * casts the stored owner to the type that kind expects. Kind 7 instead dismisses the owner as an
 * AlertDialog. A kind with no case does nothing, and an owner of the wrong type throws
 * ClassCastException when clicked.
 */
package view;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.GameSearchActivity;
import com.tortania.plokd.itsjustfun.activity.MusicSearchActivity;
import com.tortania.plokd.itsjustfun.activity.VideoParseActivity;

/** Click listener whose kind picks the screen, whose static handler it calls (kind 7 closes a dialog). */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NavigationClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns at once, so at most one action runs per click.
        switch (kind) {
            case 3:
                GameSearchActivity.onNavigateBack((GameSearchActivity) owner, view);
                return;
            case 2:
                MusicSearchActivity.navigateBack((MusicSearchActivity) owner, view);
                return;
            case 7:
                ((AlertDialog) owner).dismiss();
                return;
            case 8:
                VideoParseActivity.onTipHideClick((VideoParseActivity) owner, view);
                return;
        }
    }
}
