/*
 * Routes a free-text selection to the app's tools. One static method tests the given content
 * against a fixed sequence of decoded labels. For each label the content contains, it starts the
 * matching activity, shows a dialog, or fetches text over HTTP and shows it. Every check is a
 * separate if, so the checks run top to bottom and one string can trigger several actions in that
 * order. A single ActivityOptions built from the passed view is shared by the transition-enabled
 * launches, while the dialogs pass their input binding and context to show listeners.
 */
package app.router;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.AbbreviationActivity;
import com.tortania.plokd.itsjustfun.activity.ApkActivity;
import com.tortania.plokd.itsjustfun.activity.AtlasParseActivity;
import com.tortania.plokd.itsjustfun.activity.AvatarOneActivity;
import com.tortania.plokd.itsjustfun.activity.CompassActivity;
import com.tortania.plokd.itsjustfun.activity.DecibelActivity;
import com.tortania.plokd.itsjustfun.activity.DrawActivity;
import com.tortania.plokd.itsjustfun.activity.ExtractAudioActivity;
import com.tortania.plokd.itsjustfun.activity.FontSizeActivity;
import com.tortania.plokd.itsjustfun.activity.GameSearchActivity;
import com.tortania.plokd.itsjustfun.activity.HistoryActivity;
import com.tortania.plokd.itsjustfun.activity.HuluxiaActivity;
import com.tortania.plokd.itsjustfun.activity.IconSearchActivity;
import com.tortania.plokd.itsjustfun.activity.IptvActivity;
import com.tortania.plokd.itsjustfun.activity.LanzouUrlActivity;
import com.tortania.plokd.itsjustfun.activity.LedActivity;
import com.tortania.plokd.itsjustfun.activity.LevelActivity;
import com.tortania.plokd.itsjustfun.activity.MetalDetectingActivity;
import com.tortania.plokd.itsjustfun.activity.MorseActivity;
import com.tortania.plokd.itsjustfun.activity.MusicSearchActivity;
import com.tortania.plokd.itsjustfun.activity.NewsActivity;
import com.tortania.plokd.itsjustfun.activity.PianoActivity;
import com.tortania.plokd.itsjustfun.activity.PictureClarityActivity;
import com.tortania.plokd.itsjustfun.activity.PictureColorActivity;
import com.tortania.plokd.itsjustfun.activity.PictureColorMakeActivity;
import com.tortania.plokd.itsjustfun.activity.PictureHideActivity;
import com.tortania.plokd.itsjustfun.activity.PictureUrlActivity;
import com.tortania.plokd.itsjustfun.activity.PictureWaterActivity;
import com.tortania.plokd.itsjustfun.activity.ProtractorActivity;
import com.tortania.plokd.itsjustfun.activity.RubbishActivity;
import com.tortania.plokd.itsjustfun.activity.SearchPictureActivity;
import com.tortania.plokd.itsjustfun.activity.SgameImageActivity;
import com.tortania.plokd.itsjustfun.activity.SgameQueryActivity;
import com.tortania.plokd.itsjustfun.activity.ShortVideoActivity;
import com.tortania.plokd.itsjustfun.activity.StickerSearchActivity;
import com.tortania.plokd.itsjustfun.activity.TranslationActivity;
import com.tortania.plokd.itsjustfun.activity.VipVideoParseActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperOneActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity;
import com.tortania.plokd.itsjustfun.activity.WebCodeActivity;
import com.tortania.plokd.itsjustfun.databinding.DialogEditBinding;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;

import app.dispatch.DialogStyler;

import app.click.DialogShowListener;

import resources.StringDecoder;

import http.HttpRequest;

import toast.MessageDialogs;

/**
 * Holds no state. All work happens in the static router method, and the class is final so it
 * cannot be subclassed.
 */
public final class ActivityRouter {
    // Opens every tool whose label is contained in content; the shared view drives the scene transition.
    public static void launchMatchingActivity(Context context, String content, View view) {
        // The same decoded name is set on the view here and passed as the shared-element name on
        // the next line. Android pairs the view with a view of that transition name in the started
        // activity, so changing one string without the other loses the shared-element animation.
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Context is cast to Activity, so callers must pass an Activity; any other Context throws
        // ClassCastException before any check runs. The options object is built once, and its
        // bundle is reused by each transition launch below.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // These checks are independent ifs rather than else-ifs. If content contains several
        // labels, each matching action runs in turn in this order instead of stopping at the first
        // match.
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Passing options.toBundle() makes the shared view animate into the new activity;
            // launches that omit it get no shared-element transition.
            context.startActivity(new Intent(context, HistoryActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, NewsActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, IptvActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, CompassActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, DecibelActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, LedActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, TranslationActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, LevelActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, DrawActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The protractor and the piano below start without the options bundle, so they open
            // with the default activity animation rather than the shared-element transition.
            context.startActivity(new Intent(context, ProtractorActivity.class));
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, PianoActivity.class));
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, ApkActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, FontSizeActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // This branch starts no activity. It shows the text returned by UiUtils.getDeviceInfo
            // in a message dialog under a decoded title, so the transition options go unused.
            UiUtils.showMessageDialog(context, StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.getDeviceInfo());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Launches a component named by decoded package and class strings, with an explicit
            // action. The try/catch means a failed launch, such as a component that cannot be
            // resolved, only prints a stack trace instead of aborting the remaining checks.
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // setFlags replaces any earlier flags with FLAG_ACTIVITY_NEW_TASK so the target
                // starts in its own task. No options bundle is passed, so there is no
                // shared-element transition here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Builds a single-choice dialog from an empty item array with index 0 preselected. The
            // positive button is handled by SnackbarListener, which receives the context. The
            // negative button has a null listener, so clicking it only dismisses the dialog.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new SnackbarListener(context)).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setSingleChoiceItems(new CharSequence[0], 0, null).create();
            dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialog.show();
            // The window attributes are read after show(); the width is then adjusted, and
            // DialogStyler applies the attributes together with the DialogAnimation style.
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Sets the width to nine tenths of the screen, dividing first in integer math. For
            // 1080 px wide, 1080 / 10 = 108 and 108 * 9 = 972. For 1085 px the remainder is
            // dropped, so the result is still 972.
            attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
            DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, WallpaperOneActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, AvatarOneActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, PictureColorActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, PictureHideActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, PictureColorMakeActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, PictureWaterActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, PictureUrlActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, SgameImageActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, MusicSearchActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, StickerSearchActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, WallpaperSearchActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, GameSearchActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, IconSearchActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, AbbreviationActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, RubbishActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, SgameQueryActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, HuluxiaActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, SearchPictureActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, PictureClarityActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Inflates the shared text-input layout. The same binding object is handed to the show
            // handler, so the handler works on the very input views displayed in this dialog.
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            // Both buttons are created with null listeners here, leaving any further button
            // behaviour to the show handler attached next.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(StringDecoder.decode(new byte[]{}, new byte[]{})).setView(binding.getRoot()).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
            // This show handler is the only one here that also receives the scene-transition
            // options, along with the dialog, binding and context.
            dialog.setOnShowListener(new DialogShowOptionsHandler(dialog, binding, context, options));
            dialog.show();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
            DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
            // The hint is set after show() on the binding's layout. That layout is the dialog's
            // content view, so the hint shows on the displayed field.
            binding.textInputLayout.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, ShortVideoActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, AtlasParseActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, ExtractAudioActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, LanzouUrlActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, VipVideoParseActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, WebCodeActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!UiUtils.isNetworkInterfaceUp()) {
                // Fetch the text and show it in a message dialog once loaded
                UiUtils.showLoadingDialog(context);
                // A fresh request object per branch. It takes the decoded URL and one header whose
                // value is the WebView default user agent for this context; build().enqueue then
                // hands the result to one of the two callbacks.
                HttpRequest httpRequest = new HttpRequest();
                httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{});
                httpRequest.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
                // The anonymous ResponseBodyConverter captures the context parameter for use
                // inside both callbacks.
                httpRequest.build().enqueue(new ResponseBodyConverter(1) {
                    @Override
                    public final void onSuccess(Object response, int code) {
                        // Each callback dismisses UiUtils.progressDialog before showing anything
                        // else, so the loading indicator closes on success and on failure alike.
                        UiUtils.progressDialog.dismiss();
                        // The response object is cast to String and shown as the dialog body under
                        // a decoded title; the status code argument is not used.
                        UiUtils.showMessageDialog(context, StringDecoder.decode(new byte[]{}, new byte[]{}), (String) response);
                    }

                    @Override
                    public final void onFailure(Exception error) {
                        UiUtils.progressDialog.dismiss();
                        // The failure is shown as String.valueOf(error). For a non-null exception
                        // that is its toString text, and for a null error it is the text "null".
                        MessageDialogs.makeText(context, String.valueOf(error)).show();
                    }
                });
            }
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Follows the same flow as the branch above, with its own decoded URL, header name and
            // dialog title. It shares the same UiUtils.progressDialog handling in its callbacks.
            if (!UiUtils.isNetworkInterfaceUp()) {
                UiUtils.showLoadingDialog(context);
                HttpRequest httpRequest = new HttpRequest();
                httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{});
                httpRequest.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
                httpRequest.build().enqueue(new ResponseBodyConverter(1) {
                    @Override
                    public final void onSuccess(Object response, int code) {
                        UiUtils.progressDialog.dismiss();
                        UiUtils.showMessageDialog(context, StringDecoder.decode(new byte[]{}, new byte[]{}), (String) response);
                    }

                    @Override
                    public final void onFailure(Exception error) {
                        UiUtils.progressDialog.dismiss();
                        MessageDialogs.makeText(context, String.valueOf(error)).show();
                    }
                });
            }
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            context.startActivity(new Intent(context, MorseActivity.class), options.toBundle());
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            // Unlike the earlier input dialog, the title, message and view are set on the created
            // dialog rather than on the builder. All three are set before show(), so they appear
            // on first display.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
            dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialog.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The numeric input type makes the soft keyboard offer digits for this field.
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Turns off the layout's error state on every text change, so an error message
                    // set for an earlier value does not stay visible while the user edits.
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public final void afterTextChanged(Editable editable) {
                }
            });
            // DialogShowListener receives the dialog, binding and context but not the transition
            // options. Attaching it before show() makes sure it runs when the dialog first
            // appears.
            dialog.setOnShowListener(new DialogShowListener(dialog, binding, context));
            dialog.show();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Uses the same nine-tenths width as the other dialogs, again computed after show()
            // and applied with the DialogAnimation style.
            attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
            DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Starts an implicit intent built from a decoded action and a parsed decoded URI, with
            // no options bundle. Unlike the component launch above, it is not wrapped in
            // try/catch, so an exception from startActivity reaches the caller and the final check
            // is skipped.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        }
        if (content.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // This is the last check. The method then returns nothing, having run every branch
            // whose label the content contained.
            context.startActivity(new Intent(context, MetalDetectingActivity.class), options.toBundle());
        }
    }
}
