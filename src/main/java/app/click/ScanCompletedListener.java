package app.click;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.activity.holders.UiUtils;
import app.dispatch.MediaRefreshRunnable;

import com.tortania.plokd.itsjustfun.activity.PictureHideClickListener;

import resources.StringDecoder;

/**
 * When a media scan finishes, sends a broadcast carrying the scanned URI and closes the shared
 * progress dialog. It then posts a MediaRefreshRunnable of type 1 through runOnUiThread.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final String path;
    public final PictureHideClickListener listener;

    public ScanCompletedListener(PictureHideClickListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent broadcast = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        broadcast.setData(uri);
        listener.pictureHideActivity.context.sendBroadcast(broadcast);
        // UiUtils.progressDialog is static, so it must have been set before the scan was started.
        UiUtils.progressDialog.dismiss();
        // 调用Activity方法更新UI
        listener.pictureHideActivity.runOnUiThread(new MediaRefreshRunnable(listener, this.path, 1));
    }
}
