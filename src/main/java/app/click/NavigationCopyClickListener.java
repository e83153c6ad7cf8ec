package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.AtlasParseActivity$2;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.HistoryActivity;
import com.tortania.plokd.itsjustfun.activity.MorseActivity;
import com.tortania.plokd.itsjustfun.activity.PictureUrlActivity;
import com.tortania.plokd.itsjustfun.activity.TranslationActivity;

import java.util.Objects;

import parse.ParseResult;
import resources.StringDecoder;
import toast.MessageDialogs;

public final class NavigationCopyClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public NavigationCopyClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                AtlasParseActivity$2 a = (AtlasParseActivity$2) owner;
                Objects.requireNonNull(a);
                v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) a.this$0.context,
                        v,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                a.this$0.startActivity(new Intent(a.this$0.context, DownloadActivity.class), options.toBundle());
                break;
            }
            case 1:
                HistoryActivity.dispatchBack((HistoryActivity) owner, v);
                break;
            case 2:
                MorseActivity.onCopyClick((MorseActivity) owner, v);
                break;
            case 3:
                PictureUrlActivity.onViewClicked((PictureUrlActivity) owner, v);
                break;
            case 4:
                TranslationActivity.navigateBack((TranslationActivity) owner, v);
                break;
            default:
                parse.ParseResult bean = (parse.ParseResult) owner;
                try {
                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) v.getContext().getSystemService(resources.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    android.content.ClipData mClipData = android.content.ClipData.newPlainText(resources.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getText());
                    cmb.setPrimaryClip(mClipData);
                    toast.MessageDialogs.create(v.getContext(), resources.StringDecoder.decode(new byte[]{}, new byte[]{})).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
