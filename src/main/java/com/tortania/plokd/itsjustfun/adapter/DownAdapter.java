/*
 * Adapts a list of Aria download entities, single downloads and download groups alike, to rows
 * built from ItemDownBinding. Each bind goes through onBindView to handleProgress, which fills the
 * row with state label, progress, icon, name, completion time and size, and wires the row button
 * and a long-press dialog. mPositions maps each entity key to its list index, so updateState and
 * setProgress can replace and refresh one row in place. The row button goes through
 * ButtonClickListener to start, resume or stop a task, or to open the finished file. The dialog
 * buttons reach the cancel methods through the public static helpers.
 */
package com.tortania.plokd.itsjustfun.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.wrapper.ITaskWrapper;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemDownBinding;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import resources.StringDecoder;

import app.activity.holders.MimeTypeMap;
import app.activity.holders.UiUtils;

import app.click.DialogButtonListener;
import app.click.ImageDownloadClickListener;

import theme.ThemeAttrs;

import toast.MessageDialogs;

@SuppressLint("NotifyDataSetChanged")
public class DownAdapter extends BaseAdapter<AbsEntity> {
    /**
     * Key-to-index table, keyed by getKey (URL for a single download, group hash for a group).
     * Later entries overwrite earlier ones, so duplicate keys keep the last index, and entities of
     * neither type all share the empty key. The cancel branch of updateState rebuilds it after a
     * removal.
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    /**
     * The list must really be an ArrayList, because the cast throws ClassCastException otherwise.
     */
    public DownAdapter(List<AbsEntity> data) {
        super((ArrayList<AbsEntity>) data);
        int position = 0;
        for (AbsEntity entity : data) {
            // Records positions in list order, e.g. entities A, B, C map to 0, 1, 2.
            mPositions.put(getKey(entity), position);
            position++;
        }
    }

    // 将字节数转换为可读的文件大小字符串，字节数小于0时返回固定文本。
    private String convertCurrentSize(long length) {
        // A negative byte count gets a fixed decoded text instead of being passed to
        // CommonUtil.formatFileSize.
        if (length < 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return CommonUtil.formatFileSize(length);
    }

    // 根据AbsEntity实体类的实例返回一个字符串键
    private String getKey(AbsEntity entity) {
        if (entity instanceof DownloadEntity) {
            // 如果entity是DownloadEntity的实例，则返回其URL作为键
            return ((DownloadEntity) entity).getUrl();
        } else if (entity instanceof DownloadGroupEntity) {
            // 如果entity是DownloadGroupEntity的实例，则返回其组哈希值作为键
            return ((DownloadGroupEntity) entity).getGroupHash();
        } else {
            // 如果entity既不是DownloadEntity也不是DownloadGroupEntity的实例，则返回空字符串
            return "";
        }
    }

    @SuppressLint("SetTextI18n")
    private void handleProgress(ViewBinding viewBinding, AbsEntity entity) {
        // The cast always holds, because onCreateView always supplies ItemDownBinding.
        ItemDownBinding b = (ItemDownBinding) viewBinding;
        String stateText = "";
        // Picks a decoded label per task state; states not listed here leave stateText as the
        // empty literal.
        switch (entity.getState()) {
            case IEntity.STATE_WAIT:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case IEntity.STATE_OTHER:
            case IEntity.STATE_FAIL:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case IEntity.STATE_STOP:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
            case IEntity.STATE_RUNNING:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case IEntity.STATE_COMPLETE:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                // A finished task shows a full bar and then hides it.
                b.progressBar.setProgress(100);
                b.progressBar.setVisibility(View.INVISIBLE);
                String path;
                // A single download reports its file path and a group reports its directory.
                if (isSimpleDownload(entity)) {
                    path = ((DownloadEntity) entity).getFilePath();
                } else {
                    path = ((DownloadGroupEntity) entity).getDirPath();
                }

                // Runs on every bind of a completed row and needs the context to be an Activity,
                // or the cast throws. The callback sends the scanned URI on in a broadcast built
                // from a decoded action.
                MediaScannerConnection.scanFile(
                        ((Activity) context),
                        new String[]{path},
                        null, (scannedPath, uri) -> {
                            Intent mediaScanIntent = new
                                    Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            mediaScanIntent.setData(uri);
                            context.sendBroadcast(mediaScanIntent);
                        });
                break;
        }

        long size = entity.getFileSize();
        long current = entity.getCurrentProgress();
        // Multiplies before dividing in long arithmetic so small ratios survive, e.g. current 50
        // of size 200 gives 50*100/200 = 25. A size of 0 gives 0 instead of dividing by zero.
        int progress = size == 0 ? 0 : (int) (current * 100 / size);

        b.button.setText(stateText);
        b.progressBar.setProgress(progress);

        // The entity's getStr value picks the icon. Either of two decoded markers selects a
        // built-in drawable with 14dp padding, primary background and gold tint. Any other value
        // is loaded by Glide as an image source. Any exception, such as a null getStr, is only
        // printed, so the icon keeps whatever the recycled view last showed.
        try {
            if (entity.getStr().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                b.imageview1.setPadding(UiUtils.dpToPx(context, 14), UiUtils.dpToPx(context, 14), UiUtils.dpToPx(context, 14), UiUtils.dpToPx(context, 14));
                b.iconCard.setCardBackgroundColor(ThemeAttrs.getColor(context, R.attr.colorPrimary, R.color.md_theme_primary));
                b.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gold)));
                Glide.with(context).load(R.drawable.ic_menu_account_book).into(b.imageview1);
            } else if (entity.getStr().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                b.imageview1.setPadding(UiUtils.dpToPx(context, 14), UiUtils.dpToPx(context, 14), UiUtils.dpToPx(context, 14), UiUtils.dpToPx(context, 14));
                b.iconCard.setCardBackgroundColor(ThemeAttrs.getColor(context, R.attr.colorPrimary, R.color.md_theme_primary));
                b.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gold)));
                Glide.with(context).load(R.drawable.ic_menu_gallery).into(b.imageview1);
            } else {
                // Padding, background and tint are set on every branch because rows are recycled,
                // and settings from a marker row would otherwise leak into an image row.
                b.imageview1.setPadding(UiUtils.dpToPx(context, 0), UiUtils.dpToPx(context, 0), UiUtils.dpToPx(context, 0), UiUtils.dpToPx(context, 0));
                b.iconCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gold));
                b.imageview1.setImageTintList(null);
                Glide.with(context).load(entity.getStr()).into(b.imageview1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each bind makes a fresh listener, so it acts on the entity object bound now, not on one
        // from an earlier bind.
        b.button.setOnClickListener(new ButtonClickListener(entity));

        // 显示文件名（任务组显示别名）
        String information;
        // Groups show their alias because they have no single file name.
        if (isSimpleDownload(entity)) {
            information = ((DownloadEntity) entity).getFileName();
        } else {
            information = ((DownloadGroupEntity) entity).getAlias();
        }

        b.name.setText(information);

        // Formats the completion timestamp with a decoded pattern into the speed view.
        Date date = new Date(entity.getCompleteTime());// 实例化Date对象
        DateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));// 准备待显示的日期格式
        b.speed.setText(format.format(date));

        // When the label equals one decoded label, the row shows the total size and the time.
        // Otherwise it shows current size, a decoded separator and total size, with the time
        // hidden.
        if (stateText.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            b.fileSize.setText(CommonUtil.formatFileSize(entity.getFileSize()));
            b.speed.setVisibility(View.VISIBLE);
        } else {
            b.fileSize.setText(convertCurrentSize(current) + StringDecoder.decode(new byte[]{}, new byte[]{}) + CommonUtil.formatFileSize(size));
            b.speed.setVisibility(View.INVISIBLE);
        }

        // Listeners are attached in the show listener because the dialog buttons can only be
        // fetched once the dialog is shown. Custom button listeners also replace the default
        // dismiss-on-click. Returning false reports the long click as not consumed.
        b.cardview.setOnLongClickListener(view -> {

            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
            dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialog.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialog.setOnShowListener(dialogInterface -> onDialogShow(this, dialog, entity, dialogInterface));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            return false;
        });
    }

    /**
     * Public static entry points that forward to private methods of the given adapter, so listener
     * classes outside it can reach those methods.
     */
    public static void onCancelClick(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        adapter.cancelDownload(dialog, entity, view);
    }

    public static void onCancelAndDeleteClick(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        adapter.cancelAndDeleteDownload(dialog, entity, view);
    }

    public static void onDialogShow(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, DialogInterface dialogInterface) {
        adapter.setDialogButtonListeners(dialog, entity, dialogInterface);
    }

    /**
     * Dismisses, removes the row and refreshes the list before telling Aria to cancel, passing
     * false so the downloaded file is kept.
     */
    private void cancelDownload(AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        data.remove(entity);
        notifyDataSetChanged();
        cancel(entity, false);
    }

    /**
     * Same order as cancelDownload, but passes true so Aria also removes the downloaded file.
     */
    private void cancelAndDeleteDownload(AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        data.remove(entity);
        notifyDataSetChanged();
        cancel(entity, true);
    }

    /**
     * The positive button gets a DialogButtonListener built with code 1, and the negative button
     * gets an ImageDownloadClickListener built with code 3. Both receive this adapter, the dialog
     * and the entity.
     */
    private void setDialogButtonListeners(AlertDialog dialog, AbsEntity entity, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogButtonListener(this, dialog, entity, 1));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ImageDownloadClickListener(this, dialog, entity, 3));
    }


    /**
     * 判断是否为单任务下载
     */
    private boolean isSimpleDownload(AbsEntity entity) {
        return entity instanceof DownloadEntity;
    }


    /**
     * Scans the key set linearly and compares with equals. It returns the stored index, or -1 when
     * the key is absent.
     */
    private synchronized int indexItem(String key) {
        // 遍历mPositions的所有key，看看是否存在与给定key相同的key
        for (String string : mPositions.keySet()) {
            // 如果找到了相同的key，返回它对应的value（即在数据源中的索引）
            if (string.equals(key)) return mPositions.get(string);
        }
        // 如果没有找到相同的key，返回-1表示未找到该key
        return -1;
    }

    /**
     * 更新任务状态
     */
    public synchronized void updateState(AbsEntity entity) {
        // A cancelled entity is removed and every index is reassigned, because later rows shift
        // up. For example, with A, B, C, cancelling B leaves A at 0 and C at 1, and C would
        // otherwise still point at 2.
        if (entity.getState() == IEntity.STATE_CANCEL) {
            // 如果实体的状态是取消状态，则从数据中移除该实体，并更新UI
            data.remove(entity);
            mPositions.clear();
            int position = 0;
            for (AbsEntity item : data) {
                mPositions.put(getKey(item), position);
                position++;
            }
            notifyDataSetChanged();
        } else {
            // 否则，直接更新UI
            int p = indexItem(getKey(entity));
            // Drops updates for unknown keys and for stale indexes past the end of the list.
            if (p == -1 || p >= data.size()) return;
            // Stores the new entity object so the rebind shows its latest state and the new button
            // listener captures it.
            data.set(p, entity);
            notifyItemChanged(p);
        }
    }

    public synchronized void setProgress(AbsEntity entity) {
        // Looks up by the entity's own getKey, so a row is found only when that value equals the
        // key getKey stored in mPositions.
        int p = indexItem(entity.getKey());
        if (p == -1 || p >= data.size()) return;
        data.set(p, entity);
        // Passes the entity as a payload with the change notice.
        notifyItemChanged(p, entity);
    }

    @SuppressLint("SetTextI18n")
    private void resume(AbsEntity entity) {
        // Dispatches on task type to the matching Aria loader and resumes by task id. Any other
        // task type does nothing.
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP:
                Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().resume(true);
                break;
            case ITaskWrapper.D_FTP_DIR:
                Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions().resume(true);
                break;
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context).load(entity.getId()).ignoreCheckPermissions().resume(true);
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().resume(true);
                break;
        }
    }

    /**
     * 停止
     */
    private void stop(AbsEntity entity) {
        // A null entity or an id of -1 is ignored before any Aria call.
        if (entity == null || entity.getId() == -1) return;

        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP:
                Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().stop();
                break;
            case ITaskWrapper.D_FTP_DIR:
                Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions().stop();
                break;
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context).load(entity.getId()).ignoreCheckPermissions().stop();
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().stop();
                break;
        }
    }

    /**
     * 取消下载
     *
     * @param removeFile true表示删除下载的文件
     */
    private void cancel(AbsEntity entity, boolean removeFile) {
        // Skips a null entity or an id of -1, like stop. removeFile is passed straight to Aria's
        // cancel.
        if (entity == null || entity.getId() == -1) return;

        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP:
                Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().cancel(removeFile);
                break;
            case ITaskWrapper.D_FTP_DIR:
                Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions().cancel(removeFile);
                break;
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context).load(entity.getId()).ignoreCheckPermissions().cancel(removeFile);
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().cancel(removeFile);
                break;
        }

    }

    /**
     * 开始
     */
    private void start(AbsEntity entity) {
        // Creates a new task from the entity key. A group is created from its URL list instead.
        // FTP directories do nothing here, and so do unlisted types.
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP:
                Aria.download(context).loadFtp(entity.getKey()).ignoreCheckPermissions().create();
                break;
            case ITaskWrapper.D_FTP_DIR:
                break;
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context).load(entity.getKey()).ignoreCheckPermissions().create();
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context).loadGroup(((DownloadGroupEntity) entity).getUrls()).ignoreCheckPermissions().create();
                break;
        }
    }

    @Override
    public int getItemViewType(int position, AbsEntity item) {
        // Every row uses one view type.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // Returns the binding class for the base adapter to build rows from.
        return ItemDownBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, AbsEntity item, int position, int viewType, ArrayList<AbsEntity> data) {
        // Every bind, whatever the position or view type, goes through handleProgress.
        handleProgress(viewBinding, item);
    }

    // 内部类ButtonClickListener，实现了OnClickListener接口
    public final class ButtonClickListener implements View.OnClickListener {

        /**
         * Entity captured at bind time. Its state decides the click action until a rebind installs
         * a new listener.
         */
        public final AbsEntity entity; // 对应条目的AbsEntity实例

        // 构造函数，接受一个AbsEntity实例作为参数
        public ButtonClickListener(AbsEntity entity) {
            this.entity = entity;
        }

        // 当按钮被点击时，会调用此方法
        @Override
        public final void onClick(View view) {
            // 根据状态进行不同的处理
            switch (entity.getState()) {
                // Any waiting, failed, stopped or preparing state starts a task when the id is
                // negative. Otherwise it resumes the existing task by id.
                case IEntity.STATE_WAIT:
                case IEntity.STATE_OTHER:
                case IEntity.STATE_FAIL:
                case IEntity.STATE_STOP:
                case IEntity.STATE_PRE:
                case IEntity.STATE_POST_PRE:
                    // 如果状态是等待、失败、停止或准备中，则开始下载
                    if (entity.getId() < 0) {
                        start(entity); // 如果实体对象的ID小于0，则从头开始下载
                    } else {
                        resume(entity); // 否则恢复下载
                    }
                    break;
                // A running task is stopped.
                case IEntity.STATE_RUNNING:
                    stop(entity); // 如果正在下载，则停止下载
                    break;
                case IEntity.STATE_COMPLETE:
                    // 如果下载已经完成，则尝试打开下载的文件

                    Context context = DownAdapter.this.context;
                    // Same choice as in handleProgress: file path for a single download, directory
                    // for a group.
                    String path = "";
                    if (isSimpleDownload(entity)) {
                        path = ((DownloadEntity) entity).getFilePath();
                    } else {
                        path = ((DownloadGroupEntity) entity).getDirPath();
                    }

                    try {
                        final File apkFile = new File(path);
                        final Uri apkUri;

                        // From Android N on, the file is exposed through FileProvider under the
                        // package name plus a decoded suffix, which must match a provider
                        // authority the app declares. Older versions use a plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            apkUri = FileProvider.getUriForFile(
                                    context,
                                    context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    apkFile);
                        } else {
                            apkUri = Uri.fromFile(apkFile);
                        }

                        // Grants read access on the URI to the app's own package.
                        context.grantUriPermission(context.getPackageName(), apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The MIME type is derived from the path so another app can be chosen to
                        // open it.
                        intent.setDataAndType(apkUri, MimeTypeMap.getMimeType(path));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MessageDialogs.makeText(context, String.valueOf(e)).show();
                    }


                    break;
            }
        }
    }
}
