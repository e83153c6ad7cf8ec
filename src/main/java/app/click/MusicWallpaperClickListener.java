/*
 * Handles two kinds of click, chosen by which constructor built the listener. The first
 * constructor sets type 0, which opens the lyrics dialog with the two maps it was given. The
 * second sets type 1, which dismisses a dialog and queues an Aria download named by external
 * storage, app name and time. It then shows a Snackbar whose action goes to
 * MultiActionClickListener with code 7. The meaning of extra follows type: a map for 0, the dialog
 * for 1.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.SearchResultCallback;
import com.tortania.plokd.itsjustfun.activity.WallpaperRefreshCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityWallpaperTwoBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import app.activity.holders.AppPaths;
import app.activity.holders.ResponseBodyConverter;

import resources.StringDecoder;
import java.util.Date;

public final class MusicWallpaperClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Both callback types are assigned here, so each must be a ResponseBodyConverter; onClick
     * casts it back to the type its constructor took.
     */
    public final ResponseBodyConverter target;
    public final Object extra;
    /**
     * For type 0 this is the lyrics map; for type 1 it holds the values the download reads.
     */
    public final HashMap map;


    /**
     * Sets type 0 and stores the data map in extra.
     */
    public MusicWallpaperClickListener(SearchResultCallback callback, HashMap lrc, HashMap data) {
        this.type = 0;
        this.target = callback;
        this.map = lrc;
        this.extra = data;
    }

    @Override
    public void onClick(View v) {
        switch (this.type){
            // Goes through the callback's host activity to show the lyrics dialog.
            case 0:{
                ((SearchResultCallback) this.target).host.activity.showLrcDialog(this.map, (HashMap) this.extra);
                break;
            }
            default:{
                WallpaperRefreshCallback callback = (WallpaperRefreshCallback) this.target;
                AlertDialog dialog = (AlertDialog) this.extra;
                dialog.dismiss();
                // The extend field joins a map value with a decoded suffix, so a missing key
                // yields the text "null" plus that suffix.
                HttpBuilderTarget builderTarget = Aria.download(callback.wallpaperTwoActivity.context)
                        .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))) //读取下载地址
                        .ignoreCheckPermissions() //忽略权限检查
                        .ignoreFilePathOccupy()
                        .setExtendField(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The time formatted with a decoded pattern keeps names distinct between clicks
                // made at different times.
                StringBuilder sb = new StringBuilder();
                sb.append(AppPaths.getExternalStoragePath());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(callback.wallpaperTwoActivity.getString(R.string.app_name));
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));
                // The path is set before create() so the task is registered with its final
                // location.
                builderTarget.setFilePath(sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString())
                        .create();
                // The binding cast requires the activity to use ActivityWallpaperTwoBinding.
                Snackbar snackbar = Snackbar.make(((ActivityWallpaperTwoBinding) callback.wallpaperTwoActivity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new MultiActionClickListener(callback, 7));
                snackbar.show();
                break;
            }
        }

    }

    /**
     * Sets type 1 and stores the dialog in extra, so onClick can dismiss it before the download
     * starts.
     */
    public MusicWallpaperClickListener(WallpaperRefreshCallback callback, AlertDialog dialog, HashMap map) {
        this.type = 1;
        this.target = callback;
        this.extra = dialog;
        this.map = map;

    }
}
