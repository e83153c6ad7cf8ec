package tasks;

import com.tortania.plokd.itsjustfun.activity.TranslationActivity;

import translate.TranslationData;

// Runnable whose kind picks what it runs; kind 2 translates the typed text
// off the main thread.
public final class TranslateInputTask implements Runnable {
    public final int kind;
    public final TranslationActivity activity;
    public final TranslationData data;

    public TranslateInputTask(TranslationActivity activity, TranslationData data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void run() {
        // Kinds other than 2 do nothing. For kind 2, translateInput runs on whatever thread runs
        // this.
        switch (kind) {
            case 2:
                TranslationActivity.translateInput(activity, data);
                return;
        }
    }
}
