/*
 * Routes a click to one of nine actions chosen by an integer selector, casting the stored target
 * to the type that action needs. Selector 0 queues an Aria download for each entry in the atlas
 * parse activity's list and then shows a Snackbar whose action is a NavigationCopyClickListener.
 * Selectors 1 through 7 pass the clicked view to static methods of individual activities, and any
 * other value falls through to the home fragment's IPTV handler. Each selector must be paired with
 * a target of the matching type, or the cast throws ClassCastException.
 */
package app.click;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.AtlasParseCallback;
import com.tortania.plokd.itsjustfun.activity.DebugActivity;
import com.tortania.plokd.itsjustfun.activity.MainActivity;
import com.tortania.plokd.itsjustfun.activity.MorseActivity;
import com.tortania.plokd.itsjustfun.activity.NewsActivity;
import com.tortania.plokd.itsjustfun.activity.PictureColorMakeActivity;
import com.tortania.plokd.itsjustfun.activity.PictureUrlActivity;
import com.tortania.plokd.itsjustfun.activity.RubbishActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityAtlasParseBinding;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.activity.holders.AppPaths;
import resources.StringDecoder;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Typed only as Object because its real type depends on selector, for example an
     * AtlasParseCallback for 0, an AlertDialog for 2 and an ActivityResultLauncher for 6.
     */
    public final Object target;
    public final int selector;

    public ActivityClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0: {
                AtlasParseCallback callback = (AtlasParseCallback) target;
                // Loops by index over listmap, so an empty list queues no download but still shows
                // the Snackbar below. Each element is cast to a raw HashMap and read with a
                // decoded key, and String.valueOf turns a missing entry into the text "null"
                // instead of failing.
                for (int i = 0; i < callback.activity.listmap.size(); i++) {
                    // The save path joins the external storage path, decoded pieces, the app name,
                    // the current time and the loop index i, so two items started within the same
                    // formatted time still get different names.
                    Aria.download(callback.activity.context)
                            .load(String.valueOf(((HashMap) callback.activity.listmap.get(i)).get(StringDecoder.decode(new byte[]{}, new byte[]{})))) //文件下載地址
                            .ignoreCheckPermissions() //忽略權限檢測
                            .ignoreFilePathOccupy() //如果文件路徑被佔用，將自動為路徑重新賦值
                            .setExtendField(String.valueOf(((HashMap) callback.activity.listmap.get(i)).get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                            .setFilePath(AppPaths.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback.activity.getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()) + i + StringDecoder.decode(new byte[]{}, new byte[]{})) //保存路徑
                            .create(); //啟動下載
                }
                Snackbar snackbar = Snackbar.make(((ActivityAtlasParseBinding) callback.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                // Anchoring to the fab makes the Snackbar appear above the floating button instead
                // of covering it.
                snackbar.setAnchorView(((ActivityAtlasParseBinding) callback.activity.binding).fab);
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new NavigationCopyClickListener(callback, 0));
                snackbar.show();
                break;
            }
            case 1: {
                DebugActivity.onDebugClick((DebugActivity) target, v);
                break;
            }
            case 2: {
                MainActivity.dismissUnlessConfigMatches((AlertDialog) target, v);
                break;
            }
            case 3: {
                MorseActivity.onMorseToTextClick((MorseActivity) target, v);
                break;
            }
            case 4: {
                NewsActivity.openDownloadActivity((NewsActivity) target, v);
                break;
            }
            case 5: {
                PictureColorMakeActivity.onColorMakeClick((PictureColorMakeActivity) target, v);
                break;
            }
            case 6: {
                PictureUrlActivity.launchPicker((ActivityResultLauncher) target, v);
                break;
            }
            case 7: {
                RubbishActivity.onSearchClick((RubbishActivity) target, v);
                break;
            }
            // Every selector outside 0 to 7, negatives included, lands here and casts target to
            // HomeThreeFragment.
            default: {
                HomeThreeFragment.onIptvClick((HomeThreeFragment) target, v);
            }
        }
    }
}
