/*
 * Lets the user search remote icons by keyword, page through the results, and export a chosen SVG
 * icon as a bitmap file at a chosen size and, optionally, a chosen color. initActivity wires the
 * toolbar, the search end icon and the load-more gesture to listener objects, which call back into
 * the private handlers through the static call* methods at the bottom. A search resets pageIndex
 * to 1 and hands the response to IconSearchCallback, while load-more asks for the next page and
 * appends it to listmap. exportImage opens a dialog whose color picker rewrites svgcode; its
 * confirm button renders either svgcode or the unmodified SVG, saves the bitmap on a worker thread
 * and then runs a media scan.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import colorpicker.ColorPickerDialogListener;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityIconSearchBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogIconSearchBinding;
import com.tortania.plokd.itsjustfun.widget.ColorPickerDialog;
import toast.MessageDialogs;
import app.dispatch.DialogStyler;
import app.dispatch.ListenerDispatcher;
import app.dispatch.MediaRefreshRunnable;
import app.dispatch.MapEntryText;
import app.activity.holders.AppPaths;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import http.HttpRequest;
import json.JsonParseException;
import json.JsonParser;
import app.click.ActivityNavClickListener;
import app.click.AtlasDownloadClickListener;
import app.click.DialogDismissClickListener;
import app.util.MessageUtils;
import navigation.NavigationListener;
import resources.StringDecoder;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class IconSearchActivity extends BaseActivity<ActivityIconSearchBinding> {
    /**
     * Accumulated result rows; load-more appends each page here and reports the inserted range to
     * the list adapter by position, so this list must stay in step with the adapter's items.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows from the latest load-more response; its size is needed after the append to work out
     * where the inserted range starts.
     */
    private ArrayList<HashMap<String, Object>> nextPage = new ArrayList<>();
    /**
     * 1-based page number last requested; search resets it to 1, and load-more pre-increments it
     * and rolls it back on any failure, so a retry asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * SVG text that is exported when the dialog checkbox is ticked; exportImage seeds it through
     * MapEntryText and the color picker replaces it with recolored markup.
     */
    private String svgcode;
    /**
     * Last picked color; it seeds the picker's starting color, and exportImage resets it to black
     * so a choice made for one icon does not carry over to the next.
     */
    private int color = Color.BLACK;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar and navigation icons are used unless the whole uiMode value equals
        // night-yes combined with the normal UI type.
        boolean notNight = getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL);
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(notNight);
        immersionBar.navigationBarDarkIcon(notNight);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new NavigationListener(this, 1));
        // Keeps up to 9999 off-screen item views cached, so scrolling back reuses the bound views
        // instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputLayout.setEndIconOnClickListener(new ActivityNavClickListener(this, 2));
        binding.srl.setOnLoadMoreListener(new ListenerDispatcher(this, 8));
    }

    private void onSearchClick(View view) {
        // An empty query only shows a message and sends no request.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
        } else if (!UiUtils.isNetworkInterfaceUp()) {
            UiUtils.showLoadingDialog(context);
            // A new search always starts again from the first page, whatever load-more had
            // reached.
            pageIndex = 1;
            final HttpRequest request = new HttpRequest();
            // 请求URL
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 请求头
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The User-Agent header is taken from the device's default WebView user agent rather
            // than a fixed string.
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 请求体中的参数
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText()));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(pageIndex));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 发送请求
            request.build().enqueue(new IconSearchCallback(this));
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Fetches the page after pageIndex for the current query and appends it to the list; success
     * and failure both end the refresh layout's load-more state.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (!UiUtils.isNetworkInterfaceUp()) {
            final HttpRequest request = new HttpRequest();
            // 请求URL
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 请求头
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 请求体中的参数
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText()));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Pre-increment: after page 3 has loaded this sends 4 and pageIndex is already 4 when
            // the response arrives.
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(++pageIndex));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 发送请求
            request.build().enqueue(new ResponseBodyConverter(1) {
                @Override
                public void onSuccess(Object response, int code) {
                    String jsonString = (String) response;
                    try {
                        // Parsed in three steps: the whole body into a map, one entry of it
                        // re-serialized and parsed as a map, and one entry of that parsed as the
                        // row list; the toJson round trip turns the loosely typed map values into
                        // the requested types.
                        HashMap<String, Object> map = new JsonParser().fromJson(jsonString, new LoadMoreResponseType().getType());
                        HashMap<String, Object> data = new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new LoadMoreDataType().getType());
                        nextPage = new JsonParser().fromJson(new JsonParser().toJson(data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new LoadMoreListType().getType());
                        // Ends the load-more animation as successful before the rows are inserted.
                        binding.srl.finishLoadMore(true);
                        listmap.addAll(nextPage);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The inserted range starts at the old size: with 20 rows and 10 new ones,
                        // listmap grows to 30 and rows 20 to 29 are reported as inserted.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - nextPage.size(), nextPage.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                        pageIndex--;
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // Rolling back keeps pageIndex on the last page that actually loaded, so the
                    // next pull asks for the same page again.
                    binding.srl.finishLoadMore(false);
                    pageIndex--;
                }

            });
        }
    }

    /**
     * Shows the export dialog for one result row; a preview, name and size field, a color picker
     * and a checkbox choose what the confirm button renders and saves.
     */
    public final void exportImage(HashMap<String, Object> dataMap) {
        color = Color.BLACK;
        final DialogIconSearchBinding dialogBinding = DialogIconSearchBinding.inflate(LayoutInflater.from(context));
        final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setView(dialogBinding.getRoot());
        // Button click handlers are attached only once the dialog is shown, because getButton has
        // no button views before then; setting the view's listener directly replaces the builder's
        // handler, which is why the code dismisses the dialog itself.
        dialog.setOnShowListener(di -> {
            final View positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            final View negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            positive.setOnClickListener(v -> {
                dialog.dismiss();
                try {
                    final PictureDrawable pictureDrawable;
                    if (dialogBinding.checkbox.isChecked()) {
                        // The size field is used for both width and height, so the output is
                        // square; text that is not an integer throws NumberFormatException and the
                        // export is dropped after the dialog has closed.
                        pictureDrawable = new PictureDrawable(SVG.getFromString(svgcode).renderToPicture(Integer.parseInt(String.valueOf(dialogBinding.size.getText())), Integer.parseInt(String.valueOf(dialogBinding.size.getText())), null));
                    } else {
                        pictureDrawable = new PictureDrawable(SVG.getFromString(String.valueOf(dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).renderToPicture(Integer.parseInt(String.valueOf(dialogBinding.size.getText())), Integer.parseInt(String.valueOf(dialogBinding.size.getText())), null));
                    }
                    // The loading dialog opens only after parsing succeeds, so a bad SVG or size
                    // never leaves it showing.
                    UiUtils.showLoadingDialog(context);
                    // Rasterizing and writing the file happen off the UI thread; only the final
                    // result message is posted back with runOnUiThread.
                    new Thread(() -> {
                        final Paint paint = new Paint();
                        paint.setColor(Color.TRANSPARENT);
                        // The bitmap takes the picture's size: a size of 512 gives 512 by 512
                        // ARGB_8888 pixels, which is 512 * 512 * 4 = 1,048,576 bytes.
                        final Bitmap bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        final Canvas canvas = new Canvas(bitmap);
                        canvas.drawRect(0.0f, 0.0f, bitmap.getWidth() + 50, bitmap.getHeight() + 50, paint);
                        pictureDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        pictureDrawable.draw(canvas);
                        // The file name is the name field's text plus a decoded suffix; a null
                        // return means the save failed.
                        final String file = UiUtils.saveBitmapToFile(bitmap, MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getString(R.string.main_icon_search_toolbar_subtitle))), dialogBinding.name.getText() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (file != null) {
                            // The media scan registers the new file, and its callback broadcasts
                            // the file's Uri, closes the loading dialog and shows where the file
                            // was saved.
                            MediaScannerConnection.scanFile(context, new String[]{file}, null, (String filePath, Uri uri) -> {
                                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                intent.setData(uri);
                                context.sendBroadcast(intent);
                                UiUtils.progressDialog.dismiss();
                                runOnUiThread(new MediaRefreshRunnable(this, file, 2));
                            });
                        } else {
                            // 如果保存文件失败，也关闭加载对话框
                            UiUtils.progressDialog.dismiss();
                        }
                    }).start();
                } catch (final SVGParseException | NumberFormatException e) {
                    e.printStackTrace();
                }
            });
            negative.setOnClickListener(new DialogDismissClickListener(dialog, 1));
        });
        dialog.show();
        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Divides before multiplying, so a 1080-pixel-wide screen gives 1080 / 10 * 9 = 972
        // pixels, nine tenths of the width.
        lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogStyler.apply(dialog, lp, R.style.DialogAnimation);
        // Seeds svgcode so that ticking the checkbox without picking a color still has markup to
        // export.
        svgcode = MapEntryText.format(new byte[]{}, new byte[]{}, dataMap);
        try {
            dialogBinding.icon.setSVG(SVG.getFromString(String.valueOf(dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
        dialogBinding.name.setText(String.valueOf(dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        // The color button gets this row's dataMap, so the picker recolors the same icon that is
        // previewed here.
        dialogBinding.selectColor.setOnClickListener(new AtlasDownloadClickListener(this, dialogBinding, dataMap, 1));
    }

    /**
     * Opens a custom color picker starting at the current color; a picked color updates the
     * swatch, and when the checkbox is ticked it also rebuilds svgcode and the preview with that
     * color.
     */
    private void onColorPickClick(DialogIconSearchBinding dialogBinding, HashMap dataMap, View v) {
        final ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.dialogType = ColorPickerDialog.TYPE_CUSTOM;
        builder.allowPresets = false;
        builder.color = color;
        // The alpha slider is shown, but the alpha channel is discarded when the color is written
        // into the SVG below.
        builder.showAlphaSlider = true;
        final ColorPickerDialog colorPickerDialog = builder.create();
        colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                IconSearchActivity.this.color = color;
                dialogBinding.color.setBackgroundColor(color);
                // Without the checkbox only the swatch and the color field change; svgcode and the
                // preview stay as they were.
                if (dialogBinding.checkbox.isChecked()) {
                    // Everything before the first delimiter, parts[0], is kept unchanged; each
                    // later piece gets the new color written into it before the pieces are joined
                    // again.
                    String[] parts = MapEntryText.format(new byte[]{}, new byte[]{}, dataMap).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    StringBuilder contentBuilder = new StringBuilder();
                    for (int i = 1; i < parts.length; i++) {
                        String str;
                        if (parts[i].contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            contentBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // OR-ing with 0xff000000 forces full alpha, so toHexString always
                            // yields eight digits and substring(2) keeps six: 0x80123456 gives
                            // "ff123456" and then "123456", and black gives "000000". The
                            // extracted text is passed to replaceAll as a regular expression.
                            str = parts[i].replaceAll(UiUtils.extractBetween(parts[i], StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(color | 0xff000000).substring(2));
                        } else {
                            contentBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            contentBuilder.append(parts[i].replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(color | 0xff000000).substring(2)));
                            str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        contentBuilder.append(str);
                    }
                    try {
                        // The recolored markup is parsed for the preview; on a parse error the
                        // preview keeps the old image, but svgcode is still replaced on the next
                        // step.
                        dialogBinding.icon.setSVG(SVG.getFromString(parts[0] + contentBuilder));
                    } catch (SVGParseException e) {
                        e.printStackTrace();
                    }
                    svgcode = parts[0] + contentBuilder;
                    dialogBinding.name.setText(String.valueOf(dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                }
            }

            @Override
            public void onDialogDismissed(int dialogId) {

            }
        });

        // 显示 ColorPickerDialog
        colorPickerDialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showSavedResult(String path) {
        // The message shows only the part of the saved path that UiUtils.extractBetween cuts out
        // relative to the external storage path.
        MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + UiUtils.extractBetween(path, AppPaths.getExternalStoragePath(), ""))
                .show();
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    // Entry points called by the listener and runnable classes
    public static void callDismissDialog(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void callSearchClick(IconSearchActivity activity, View view) {
        activity.onSearchClick(view);
    }

    public static void callColorPickClick(IconSearchActivity activity, DialogIconSearchBinding binding, HashMap map, View view) {
        activity.onColorPickClick(binding, map, view);
    }

    public static void callShowSavedResult(IconSearchActivity activity, String path) {
        activity.showSavedResult(path);
    }

    public static void callLoadMore(IconSearchActivity activity, RefreshLayout refreshLayout) {
        activity.onLoadMore(refreshLayout);
    }

    public static void callNavigationClick(IconSearchActivity activity, View view) {
        activity.onNavigationClick(view);
    }
}
