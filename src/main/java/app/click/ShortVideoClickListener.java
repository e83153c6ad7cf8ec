/*
 * Handles two unrelated clicks selected by kind. Kind 0 queues a video download and confirms it
 * with a snackbar, and any other kind toggles a section of a home fragment. The host and extra
 * fields are untyped and are cast per kind, so their real types must match the kind chosen.
 */
package app.click;

import android.view.View;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.ShortVideoProbeCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityShortVideoBinding;
import com.tortania.plokd.itsjustfun.databinding.FragmentHomeTwoBinding;
import com.tortania.plokd.itsjustfun.fragment.HomeTwoFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.activity.holders.AppPaths;
import app.activity.holders.TextMatcher;
import resources.StringDecoder;

public final class ShortVideoClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Must be a ShortVideoProbeCallback for kind 0 and a HomeTwoFragment for any other kind.
     */
    public final Object host;
    /**
     * Must be the video URL String for kind 0 and a FragmentHomeTwoBinding for any other kind.
     */
    public final Object extra;

    public ShortVideoClickListener(Object host, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0:
                // Queue the video download into a time-stamped file, then show a snackbar with an action
                ShortVideoProbeCallback owner = (ShortVideoProbeCallback) host;
                String videoUrl = (String) extra;
                // The current time formatted with this pattern becomes part of the download's file
                // name below.
                SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The URL has one decoded substring removed and another prefixed, then passes
                // through TextMatcher.findFirstMatch before loading. The download skips Aria's
                // permission and file-occupancy checks and is saved to a path built from the
                // external storage root, the app name and the timestamp.
                Aria.download(owner.owner.shortVideoActivity.context).load(TextMatcher.findFirstMatch(StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(StringDecoder.decode(new byte[]{}, new byte[]{})).setFilePath(AppPaths.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.owner.shortVideoActivity.getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + formatter.format(new Date()) + StringDecoder.decode(new byte[]{}, new byte[]{})).create();
                Snackbar snackbar = Snackbar.make(((ActivityShortVideoBinding) owner.owner.shortVideoActivity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                // The snackbar action hands the same owner to DialogCloseListener with kind 4.
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogCloseListener(owner, 4));
                snackbar.show();
                break;
            default:
                HomeTwoFragment.toggleThreeSection((HomeTwoFragment) host, (FragmentHomeTwoBinding) extra, v);
                break;
        }
    }
}
