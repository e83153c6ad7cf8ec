package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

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

public final class DownloadDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;public final HashMap params;public final WallpaperLoadMoreCallback owner;public DownloadDialogClickListener(WallpaperLoadMoreCallback wallpaperTwoActivity3, AlertDialog alertDialog, HashMap params) {this.owner=wallpaperTwoActivity3;this.dialog = alertDialog;this.params = params;}@Override
    public final void onClick(View view) {WallpaperLoadMoreCallback wallpaperTwoActivity$3 = owner;
        AppCompatDialog alertDialog = dialog;
        HashMap params = this.params;
        Objects.requireNonNull(wallpaperTwoActivity$3);
        alertDialog.dismiss();
        HttpBuilderTarget load = Aria.download(wallpaperTwoActivity$3.activity.context).load(String.valueOf(params.get(StringDecoder.decode(new byte[]{},
                new byte[]{})))).ignoreCheckPermissions().ignoreFilePathOccupy();
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        load = load.setExtendField(params.get(str) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        StringBuilder builder = new StringBuilder().append(AppPaths.getExternalStoragePath()).append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(wallpaperTwoActivity$3.activity.getString(R.string.load_data_title)).append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{})).format(new java.util.Date()));
        load.setFilePath(builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).toString()).create();
        Snackbar make = Snackbar.make(((ActivityWallpaperTwoBinding) wallpaperTwoActivity$3.activity.binding).getRoot(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),Snackbar.LENGTH_LONG);
        make.setAction(StringDecoder.decode(new byte[]{},
                new byte[]{}), new ActionClickListener(wallpaperTwoActivity$3, 6));
        make.show();}
}
