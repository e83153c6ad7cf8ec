/*
 * On a click, closes the given dialog, queues a wallpaper download through the Aria download
 * library and then tells the user with a snackbar. The URL and an extra field are read from the
 * params map. The target path joins external storage, a localized title and the current time
 * formatted with a decoded pattern. The snackbar action is an ActionClickListener of kind 6 bound
 * to the same owner.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.WallpaperLoadMoreCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityWallpaperTwoBinding;

import app.activity.holders.AppPaths;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import resources.StringDecoder;
import java.util.Date;

public final class DownloadDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final HashMap params;
    public final WallpaperLoadMoreCallback owner;

    public DownloadDialogClickListener(WallpaperLoadMoreCallback owner, AlertDialog dialog, HashMap params) {
        this.owner = owner;
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(owner);
        // The dialog is dismissed before the task is set up, so it closes even if building the
        // download throws.
        dialog.dismiss();
        // String.valueOf turns a missing map entry into the text null rather than throwing.
        HttpBuilderTarget downloadTarget = Aria.download(owner.activity.context).load(String.valueOf(params.get(StringDecoder.decode(new byte[]{},
                new byte[]{})))).ignoreCheckPermissions().ignoreFilePathOccupy();
        downloadTarget = downloadTarget.setExtendField(params.get(StringDecoder.decode(new byte[]{},
                new byte[]{})) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        StringBuilder builder = new StringBuilder().append(AppPaths.getExternalStoragePath()).append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(owner.activity.getString(R.string.load_data_title)).append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // A new SimpleDateFormat is made on each click, so no formatter instance is shared between
        // calls or threads.
        builder.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{})).format(new Date()));
        // create() runs only after setFilePath, so the task is registered with its final path.
        downloadTarget.setFilePath(builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).toString()).create();
        // The binding is cast to ActivityWallpaperTwoBinding, so the owner's activity must be
        // using that layout binding.
        Snackbar snackbar = Snackbar.make(((ActivityWallpaperTwoBinding) owner.activity.binding).getRoot(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),Snackbar.LENGTH_LONG);
        snackbar.setAction(StringDecoder.decode(new byte[]{},
                new byte[]{}), new ActionClickListener(owner, 6));
        snackbar.show();
    }
}
