/*
 * For kind 1, takes the probed content type and the link. When the type contains a decoded marker,
 * it reveals the result panel with an animated transition, shows a message, loads a URL built from
 * the link into the video view and starts playback, then wires both buttons to the link. If the
 * type lacks the marker, or the kind is not 1, nothing happens.
 */
package app.dispatch;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.activity.ShortVideoActivity;
import com.tortania.plokd.itsjustfun.activity.ShortVideoProbeCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityShortVideoBinding;

import app.activity.holders.TextMatcher;
import app.click.MultiActionClickListener;
import app.click.ShortVideoClickListener;
import app.util.MessageUtils;
import resources.StringDecoder;

/** Runnable: kind 1 shows a probed short-video link (ShortVideoProbeCallback's result) when its type is a video. */
public final class ShowToastRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String text;
    public final String extra;

    public ShowToastRunnable(Object owner, String text, String extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ShortVideoProbeCallback callback = (ShortVideoProbeCallback) owner;
                String type = text;
                String link = extra;
                if (type.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ShortVideoActivity activity = callback.owner.shortVideoActivity;
                    ActivityShortVideoBinding binding = (ActivityShortVideoBinding) activity.binding;
                    // beginDelayedTransition has to run before the visibility change so that
                    // AutoTransition animates the panel appearing.
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    binding.linear.setVisibility(View.VISIBLE);
                    MessageUtils.showMessage(new byte[]{}, new byte[]{}, activity.context);
                    // The played URL is a decoded prefix joined to the link with a decoded part
                    // removed, then narrowed by TextMatcher.findFirstMatch.
                    binding.videoview.setUrl(TextMatcher.findFirstMatch(new StringBuilder().append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(link.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).toString()));
                    binding.videoview.start();
                    // Both buttons get the raw link, not the URL built for playback: button1
                    // through a kind-4 MultiActionClickListener and button2 through a
                    // ShortVideoClickListener with the callback.
                    binding.button1.setOnClickListener(new MultiActionClickListener(link, 4));
                    binding.button2.setOnClickListener(new ShortVideoClickListener(callback, link, 0));
                }
                return;
            }
        }
    }
}
