package workers;

import com.tortania.plokd.itsjustfun.activity.TranslationActivity;

import translate.TranslationData;

// Runnable whose kind picks what it runs; kind 1 translates the text the
// screen was started with, off the main thread.
public final class TranslateIntentTask implements Runnable {
    public final int kind;
    public final TranslationActivity activity;
    public final TranslationData data;

    public TranslateIntentTask(TranslationActivity activity, TranslationData data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void run() {
        // Kinds other than 1 do nothing. For kind 1, translateIntentText runs on whatever thread
        // runs this.
        switch (kind) {
            case 1:
                TranslationActivity.translateIntentText(activity, data);
                return;
        }
    }
}
