package app.click;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.activity.holders.UiUtils;
import app.dispatch.MediaRefreshRunnable;

import com.tortania.plokd.itsjustfun.activity.PictureHideClickListener;

import resources.StringDecoder;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final String path;
    public final PictureHideClickListener activity;

    public ScanCompletedListener(PictureHideClickListener activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent broadcast = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        broadcast.setData(uri);
        activity.pictureHideActivity.context.sendBroadcast(broadcast);
        UiUtils.progressDialog.dismiss();
        // 调用Activity方法更新UI
        activity.pictureHideActivity.runOnUiThread(new MediaRefreshRunnable(activity, this.path, 1));
    }
}
