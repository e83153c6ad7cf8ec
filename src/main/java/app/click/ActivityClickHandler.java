/*
 * Handles three click actions chosen by an integer code, using a source callback and a payload
 * whose type depends on the code. Code 0 copies one entry of a HashMap payload to the clipboard
 * and shows a message. Code 1 toggles a MediaPlayer payload and swaps the play icon. Any other
 * code treats the payload as a URL, queues an Aria download to a time-stamped path, and shows a
 * Snackbar whose action opens DownloadActivity through TransitionClickListener code 7. A source or
 * payload of the wrong type throws ClassCastException on click.
 */
package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.media.MediaPlayer;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.AvatarAlbumCallback;
import com.tortania.plokd.itsjustfun.activity.MusicPlayUrlCallback;
import com.tortania.plokd.itsjustfun.activity.ShortVideoPlayCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityMusicSearchBinding;
import com.tortania.plokd.itsjustfun.databinding.ActivityShortVideoBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.AppPaths;
import app.activity.holders.TextMatcher;
import app.activity.holders.ResponseBodyConverter;
import app.util.MessageUtils;
import resources.StringDecoder;
import java.util.Date;

public final class ActivityClickHandler implements View.OnClickListener {
    // Selects which action onClick performs
    public final int type;
    /**
     * Declared as ResponseBodyConverter but cast to a concrete callback in each branch; each
     * callback exposes the activity whose context, binding and resources that branch uses.
     */
    public final ResponseBodyConverter source;
    /**
     * A HashMap for code 0, a MediaPlayer for code 1 and the URL String for every other code.
     */
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AvatarAlbumCallback avatarCallback = (AvatarAlbumCallback) this.source;
                HashMap hashMap = (HashMap) this.payload;
                ((ClipboardManager) avatarCallback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(hashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                MessageUtils.showMessage(new byte[]{}, new byte[]{}, avatarCallback.activity.context);
                return;
            }
            case 1: {
                MusicPlayUrlCallback musicCallback = (MusicPlayUrlCallback) this.source;
                MediaPlayer mediaPlayer = (MediaPlayer) this.payload;
                Objects.requireNonNull(musicCallback);
                // Toggle playback and swap the play button icon
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    ((ActivityMusicSearchBinding) musicCallback.activity.binding).play.setImageResource(R.drawable.ic_play);
                } else {
                    mediaPlayer.start();
                    ((ActivityMusicSearchBinding) musicCallback.activity.binding).play.setImageResource(R.drawable.ic_pause);
                }
                return;
            }
            default:
                ShortVideoPlayCallback shortVideoPlayCallback = (ShortVideoPlayCallback) this.source;
                String url = (String) this.payload;
                // A decoded substring is removed from the URL and a decoded prefix is added, then
                // TextMatcher.findFirstMatch picks the address that is loaded. The target skips
                // Aria's permission check and its check for a file path already used by another
                // task.
                HttpBuilderTarget downloadTarget = Aria.download(shortVideoPlayCallback.owner.shortVideoActivity.context).load(TextMatcher.findFirstMatch(StringDecoder.decode(new byte[]{}, new byte[]{}) + url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The save path joins the external storage path, the app name and the current
                // time, formatted with a decoded pattern, using decoded separators, so downloads
                // started at different moments can get different names.
                StringBuilder sb = new StringBuilder();
                sb.append(AppPaths.getExternalStoragePath());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(shortVideoPlayCallback.owner.shortVideoActivity.getString(R.string.app_name));
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // create hands the task to Aria before the Snackbar is shown, so the download does
                // not wait for the user to tap the action.
                downloadTarget.setFilePath(sb.toString()).create();
                Snackbar snackbar = Snackbar.make(((ActivityShortVideoBinding) shortVideoPlayCallback.owner.shortVideoActivity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                // The action reuses TransitionClickListener code 7 with the same callback, which
                // opens DownloadActivity with a shared-element transition from the tapped view.
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new TransitionClickListener(shortVideoPlayCallback, 7));
                snackbar.show();
                return;
        }
    }

    public ActivityClickHandler(ResponseBodyConverter source, Object payload, int type) {
        this.type = type;
        this.source = source;
        this.payload = payload;
    }
}
