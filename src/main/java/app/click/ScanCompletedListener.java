package app.click;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.activity.holders.UiUtils;
import app.dispatch.MediaRefreshRunnable;

import com.tortania.plokd.itsjustfun.activity.PictureHideActivity$1;

import resources.StringDecoder;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final String path;
    public final PictureHideActivity$1 activity;

    public ScanCompletedListener(PictureHideActivity$1 activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent broadcast = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        broadcast.setData(uri);
        activity.this$0.context.sendBroadcast(broadcast);
        UiUtils.progressDialog.dismiss();
        // 调用Activity方法更新UI
        activity.this$0.runOnUiThread(new MediaRefreshRunnable(activity, this.path, 1));
    }
}
