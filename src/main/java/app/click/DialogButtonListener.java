/*
 * Handles a click on a dialog button, choosing its action by the integer type fixed at
 * construction. For type 0 it casts target to AvatarAlbumCallback and entity to a map, dismisses
 * the dialog, and queues an Aria HTTP download built from map values. It then shows a Snackbar
 * whose action hands the callback to a TransitionClickListener. Any other type forwards the click
 * to DownAdapter.onCancelClick, with target as the adapter and entity as the Aria entity.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.AvatarAlbumCallback;
import com.tortania.plokd.itsjustfun.adapter.DownAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivityAvatarTwoBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import app.activity.holders.AppPaths;

import resources.StringDecoder;
import java.util.Date;

public final class DialogButtonListener implements View.OnClickListener{
    /**
     * 0 selects the download branch; every other value selects the cancel branch.
     */
    public final  int type;
    /**
     * Untyped so one class can serve both branches; its runtime class must match type or the cast
     * in onClick throws ClassCastException.
     */
    public final Object target;
    public final AlertDialog dialog;
    public final Object entity;

    public DialogButtonListener(Object target, AlertDialog dialog, Object entity, int type) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
        this.entity = entity;
    }


    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:{
                AvatarAlbumCallback callback = (AvatarAlbumCallback) this.target;
                HashMap<String, Object> data = (HashMap<String, Object>) this.entity;
                // Dismissing first closes the dialog even if building the download task later
                // throws.
                dialog.dismiss();
                HttpBuilderTarget builderTarget = Aria.download(callback.activity.context)
                        .load(String.valueOf(data.get(StringDecoder.decode(new byte[]{}, new byte[]{})))) //读取下载地址
                        .ignoreCheckPermissions() //忽略权限检查
                        .ignoreFilePathOccupy() //忽略文件名已存在
                        .setExtendField(String.valueOf(data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                // The save path joins the external storage root, decoded fragments, the app name
                // and the current time, so the file name changes with the moment of the click.
                StringBuilder sb = new StringBuilder();
                sb.append(AppPaths.getExternalStoragePath());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(callback.activity.getString(R.string.app_name));
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));
                // The file path has to be set before create() registers and starts the task.
                builderTarget.setFilePath(sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString())
                        .create();
                // Casting the binding means this branch works only when the callback's activity
                // uses ActivityAvatarTwoBinding.
                Snackbar snackbar = Snackbar.make(((ActivityAvatarTwoBinding) callback.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new TransitionClickListener(callback, 1));
                snackbar.show();
                break;
            }
            default:{
                // The clicked view is passed on along with the dialog and entity.
                DownAdapter.onCancelClick((DownAdapter) target, dialog, (AbsEntity) entity, v);
                break;
            }
        }

    }
}
