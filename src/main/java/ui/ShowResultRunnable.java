package ui;

import com.tortania.plokd.itsjustfun.activity.TranslationActivity;

// Runnable whose kind picks what it runs; kind 1 shows the translation of
// the typed text (and closes the loading dialog) on the main thread.
public final class ShowResultRunnable implements Runnable {
    public final int kind;
    public final TranslationActivity activity;
    public final String text;

    public ShowResultRunnable(TranslationActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        // Kinds other than 1 do nothing. For kind 1, text is handed as it is to
        // TranslationActivity.showResult.
        switch (kind) {
            case 1:
                TranslationActivity.showResult(activity, text);
                return;
        }
    }
}
