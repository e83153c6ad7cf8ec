/*
 * Handles the download button of a sticker image dialog: it closes the dialog, queues an Aria
 * download of the sticker referenced by the item map and shows a Snackbar whose action is a
 * NavigationClickListener with selector 7. The branch is chosen by whether the dialog's image
 * currently holds a Glide GifDrawable. Each branch sets the source URL, the extended field and a
 * path prefix and picks a suffix, and the shared tail appends that suffix, sets the path and
 * starts the task.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.StickerSearchCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityStickerSearchBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.AppPaths;
import resources.StringDecoder;
import java.util.Date;

public final class DownloadClickListener implements View.OnClickListener {

    public final HashMap map;
    public final AlertDialog dialog;
    public final DialogImageBinding binding;
    public final StickerSearchCallback outer;

    public DownloadClickListener(StickerSearchCallback outer, AlertDialog dialog, DialogImageBinding binding, HashMap map) {
        this.outer = outer;
        this.dialog = dialog;
        this.binding = binding;
        this.map = map;
    }

    @Override
    public final void onClick(View v) {
        // Fails fast with NullPointerException when the callback is missing, before the dialog is
        // dismissed or anything is queued.
        Objects.requireNonNull(outer);
        // The dialog is dismissed first, so it closes even if building the download afterwards
        // throws.
        dialog.dismiss();
        // Declared before the branch so both paths can fill them and a single setFilePath and
        // create call after the if/else can finish the task.
        HttpBuilderTarget target;
        StringBuilder builder;
        String suffix;
        // Tests the drawable actually shown at click time, so the result depends on what Glide has
        // loaded so far; a null drawable is not a GifDrawable and takes the else branch.
        if (binding.image.getDrawable() instanceof GifDrawable) {
            target = Aria.download(outer.stickerSearchActivity.context)
                    .load(StringDecoder.decode(new byte[]{}, new byte[]{}) + map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) //文件下載地址
                    .ignoreCheckPermissions() //忽略權限檢測
                    .ignoreFilePathOccupy() //如果文件路徑被佔用，將自動為路徑重新賦值
                    .setExtendField(StringDecoder.decode(new byte[]{}, new byte[]{}) + map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            builder = new StringBuilder();
            builder.append(AppPaths.getExternalStoragePath());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(outer.stickerSearchActivity.getString(R.string.app_name));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else {
            target = Aria.download(outer.stickerSearchActivity.context)
                    .load(StringDecoder.decode(new byte[]{}, new byte[]{}) + map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) //文件下載地址
                    .ignoreCheckPermissions() //忽略權限檢測
                    .ignoreFilePathOccupy() //如果文件路徑被佔用，將自動為路徑重新賦值
                    .setExtendField(StringDecoder.decode(new byte[]{}, new byte[]{}) + map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            builder = new StringBuilder();
            builder.append(AppPaths.getExternalStoragePath());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(outer.stickerSearchActivity.getString(R.string.app_name));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The finished path is storage path, decoded piece, app name, decoded piece, formatted
        // current time and then the suffix; unlike the atlas download, no index is added.
        target.setFilePath(builder.append(suffix).toString()) //保存路徑
                .create(); //啟動下載
        Snackbar snackbar = Snackbar.make(((ActivityStickerSearchBinding) outer.stickerSearchActivity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
        snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new NavigationClickListener(outer, 7));
        snackbar.show();
    }
}
