package dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

// Click listener whose kind picks what it does: kind 8 closes UiUtils' message dialog, other kinds (7) HomeThreeFragment's music card.
public final class DialogHideListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target's type follows kind: an AlertDialog for 8, a HomeThreeFragment for any other kind.
     */
    public DialogHideListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8:
                ((AlertDialog) this.target).dismiss();
                return;
            default:
                HomeThreeFragment.onMusicSearchClick((HomeThreeFragment) this.target, view);
                return;
        }
    }
}
