/*
 * Runs work for one of two screens, chosen by kind. Kind 0 hands the URL and an app entry to the
 * APK screen to show an export result. Any other kind treats extra as a link string and does
 * something only when url contains a decoded marker. In that case it reveals the player area with
 * an animated layout change and shows a message. It then sets the video URL from text built from
 * the link, starts playback and wires two buttons to act on the same link.
 */
package app.click;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.activity.ApkActivity;
import com.tortania.plokd.itsjustfun.activity.ShortVideoPlayCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityShortVideoBinding;

import app.packages.AppInfo;

import app.activity.holders.TextMatcher;

import java.util.Objects;

import resources.StringDecoder;

import app.util.MessageUtils;

public final class ShortVideoRunnable implements Runnable {
    public final String url;
    /**
     * Holds an AppInfo for kind 0 and a link String for every other kind.
     */
    public final Object extra;
    public final Object owner;
    public final int kind;

    public ShortVideoRunnable(Object owner, String url, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.url = url;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ApkActivity.showExportResult((ApkActivity) owner, url, (AppInfo) extra);
                return;
            default:
                ShortVideoPlayCallback shortVideoPlayCallback = (ShortVideoPlayCallback) owner;
                // The link must be non-null whenever the marker is found, because replace is
                // called on it.
                String link = (String) extra;
                Objects.requireNonNull(shortVideoPlayCallback);
                // If url lacks the marker, the run ends without touching any view.
                if (url.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    // beginDelayedTransition is called before the visibility change so that the
                    // change animates instead of applying at once.
                    TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) shortVideoPlayCallback.owner.activity.binding).getRoot(),
                            new AutoTransition());
                    ((ActivityShortVideoBinding) shortVideoPlayCallback.owner.activity.binding).linear.setVisibility(View.VISIBLE);
                    // Next, a decoded piece is removed from the link and a decoded prefix is put
                    // in front. The result goes through TextMatcher.findFirstMatch to set the
                    // player URL, and playback starts. Finally the two buttons get listeners that
                    // hold the same link.
                    MessageUtils.showMessage(new byte[]{},
                            new byte[]{}, shortVideoPlayCallback.owner.activity.context);
                    ((ActivityShortVideoBinding) shortVideoPlayCallback.owner.activity.binding).videoview.setUrl(TextMatcher.findFirstMatch(new StringBuilder().append(StringDecoder.decode(new byte[]{},
                                    new byte[]{})).append(link.replace(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), "")).toString()));
                    ((ActivityShortVideoBinding) shortVideoPlayCallback.owner.activity.binding).videoview.start();
                    ((ActivityShortVideoBinding) shortVideoPlayCallback.owner.activity.binding).button1.setOnClickListener(new MultiActionClickListener(link,4));
                    ((ActivityShortVideoBinding) shortVideoPlayCallback.owner.activity.binding).button2.setOnClickListener(new ActivityClickHandler(shortVideoPlayCallback, link, 2));
                }
        }
    }
}
