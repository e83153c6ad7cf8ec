package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.AtlasParseActivity$4;
import com.tortania.plokd.itsjustfun.activity.SgameImageActivity$1;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity$4;
import com.tortania.plokd.itsjustfun.adapter.DownAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivityAtlasParseBinding;
import com.tortania.plokd.itsjustfun.databinding.ActivitySgameImageBinding;
import com.tortania.plokd.itsjustfun.databinding.ActivityWallpaperSearchBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.AppPaths;
import resources.StringDecoder;

public final class ImageDownloadClickListener implements View.OnClickListener {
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
                AtlasParseActivity$4 callback = (AtlasParseActivity$4) target;
                HashMap map = (HashMap) data;
                Objects.requireNonNull(callback);
                dialog.dismiss();
                HttpBuilderTarget httpTarget = Aria.download(callback.this$0.context)
                        .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                // assemble the download file path
                StringBuilder builder = new StringBuilder();
                builder.append(AppPaths.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.this$0.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                androidx.core.widget.u62bu64au63au647_2.ﺵﺱﻭع(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                httpTarget.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                Snackbar snackbar = Snackbar.make(((ActivityAtlasParseBinding) callback.this$0.binding).getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ScreenNavClickListener(callback, 0));
                snackbar.show();
                break;
            }
            case 1: {
                SgameImageActivity$1 callback = (SgameImageActivity$1) target;
                HashMap map = (HashMap) data;
                Objects.requireNonNull(callback);
                dialog.dismiss();
                HttpBuilderTarget httpTarget = Aria.download(callback.this$0.context)
                        .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                // assemble the download file path
                StringBuilder builder = new StringBuilder();
                builder.append(AppPaths.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.this$0.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                androidx.core.widget.u62bu64au63au647_2.ﺵﺱﻭع(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                httpTarget.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                Snackbar snackbar = Snackbar.make(((ActivitySgameImageBinding) callback.this$0.binding).getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ScreenNavClickListener(callback, 6));
                snackbar.show();
                break;
            }
            case 2: {
                WallpaperSearchActivity$4 callback = (WallpaperSearchActivity$4) target;
                HashMap map = (HashMap) data;
                Objects.requireNonNull(callback);
                dialog.dismiss();
                HttpBuilderTarget httpTarget = Aria.download(callback.this$0.context)
                        .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // assemble the download file path
                StringBuilder builder = new StringBuilder();
                builder.append(AppPaths.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.this$0.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                androidx.core.widget.u62bu64au63au647_2.ﺵﺱﻭع(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                httpTarget.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                Snackbar snackbar = Snackbar.make(((ActivityWallpaperSearchBinding) callback.this$0.binding).getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ScreenNavClickListener(callback, 9));
                snackbar.show();
                break;
            }
            default:
                DownAdapter.onCancelAndDeleteClick((DownAdapter) target, dialog, (AbsEntity) data, v);
                break;
        }
    }
}
