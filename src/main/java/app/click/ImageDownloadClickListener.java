/*
 * Handles a click on a download button for one of three image screens, or a cancel-and-delete
 * action in the download list, chosen by mode. Each image-screen case follows the same order:
 * dismiss the dialog, build an Aria HTTP download from a URL and extra field read out of the map,
 * give it a file path under external storage made from the app name and the current time, create
 * the task, and show a Snackbar whose action opens another screen through ScreenNavClickListener.
 * The three cases differ only in callback type, binding class, navigation code and how the extra
 * field is built.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.AtlasSecondParseCallback;
import com.tortania.plokd.itsjustfun.activity.SgameSkinCallback;
import com.tortania.plokd.itsjustfun.activity.WallpaperHorizontalSearchCallback;
import com.tortania.plokd.itsjustfun.adapter.DownAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivityAtlasParseBinding;
import com.tortania.plokd.itsjustfun.databinding.ActivitySgameImageBinding;
import com.tortania.plokd.itsjustfun.databinding.ActivityWallpaperSearchBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.AppPaths;
import resources.StringDecoder;
import java.util.Date;

public final class ImageDownloadClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 expect target and data to be the matching callback
     * and a HashMap, and any other value expects a DownAdapter and an AbsEntity.
     */
    public final int mode;
    public final Object target;
    public final AlertDialog dialog;
    public final Object data;

    public ImageDownloadClickListener(Object target, AlertDialog dialog, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                AtlasSecondParseCallback callback = (AtlasSecondParseCallback) target;
                HashMap map = (HashMap) data;
                Objects.requireNonNull(callback);
                // The dialog is dismissed before the download is set up, so it closes even if
                // building the task later throws.
                dialog.dismiss();
                // String.valueOf means a missing map entry is passed on as the text null rather
                // than raising an exception.
                HttpBuilderTarget httpTarget = Aria.download(callback.activity.context)
                        .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                // assemble the download file path
                StringBuilder builder = new StringBuilder();
                // The path is joined in a fixed order: storage root, a fixed piece, app name,
                // another fixed piece, a timestamp formatted at click time, and a fixed suffix
                // appended inside the setFilePath call.
                builder.append(AppPaths.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A new SimpleDateFormat is made on each click, using the default locale, and is
                // fed new Date(), so the name reflects the moment of the click.
                builder.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));
                // create() is called only after setFilePath, so the task is registered with the
                // finished path.
                httpTarget.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                // The cast to the atlas binding class must match the binding held by the
                // callback's activity; otherwise a ClassCastException is thrown and no Snackbar
                // appears.
                Snackbar snackbar = Snackbar.make(((ActivityAtlasParseBinding) callback.activity.binding).getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                // Navigation code 0 is what ScreenNavClickListener receives for this screen; cases
                // 1 and 2 pass 6 and 9 instead.
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ScreenNavClickListener(callback, 0));
                snackbar.show();
                break;
            }
            case 1: {
                SgameSkinCallback callback = (SgameSkinCallback) target;
                HashMap map = (HashMap) data;
                Objects.requireNonNull(callback);
                dialog.dismiss();
                HttpBuilderTarget httpTarget = Aria.download(callback.activity.context)
                        .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                // assemble the download file path
                StringBuilder builder = new StringBuilder();
                builder.append(AppPaths.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));
                httpTarget.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                Snackbar snackbar = Snackbar.make(((ActivitySgameImageBinding) callback.activity.binding).getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ScreenNavClickListener(callback, 6));
                snackbar.show();
                break;
            }
            case 2: {
                WallpaperHorizontalSearchCallback callback = (WallpaperHorizontalSearchCallback) target;
                HashMap map = (HashMap) data;
                Objects.requireNonNull(callback);
                dialog.dismiss();
                HttpBuilderTarget httpTarget = Aria.download(callback.activity.context)
                        .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // assemble the download file path
                StringBuilder builder = new StringBuilder();
                builder.append(AppPaths.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));
                httpTarget.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                Snackbar snackbar = Snackbar.make(((ActivityWallpaperSearchBinding) callback.activity.binding).getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ScreenNavClickListener(callback, 9));
                snackbar.show();
                break;
            }
            default:
                // Any other mode delegates to the adapter's static handler and also passes the
                // clicked view.
                DownAdapter.onCancelAndDeleteClick((DownAdapter) target, dialog, (AbsEntity) data, v);
                break;
        }
    }
}
