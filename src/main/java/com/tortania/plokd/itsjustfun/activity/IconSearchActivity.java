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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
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
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> nextPage = new ArrayList<>();
    private int pageIndex = 1;
    private String svgcode;
    private int color = Color.BLACK;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        boolean notNight = getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL);
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(notNight);
        immersionBar.navigationBarDarkIcon(notNight);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new NavigationListener(this, 1));
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputLayout.setEndIconOnClickListener(new ActivityNavClickListener(this, 2));
        binding.srl.setOnLoadMoreListener(new ListenerDispatcher(this, 8));
    }

    private void onSearchClick(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
        } else if (!UiUtils.isNetworkInterfaceUp()) {
            UiUtils.showLoadingDialog(context);
            pageIndex = 1;
            final HttpRequest requestBuilder = new HttpRequest();
            // 请求URL
            requestBuilder.url = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 请求头
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 请求体中的参数
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText()));
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(pageIndex));
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 发送请求
            requestBuilder.build().enqueue(new IconSearchCallback(this));
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void onLoadMore(RefreshLayout callback) {
        if (!UiUtils.isNetworkInterfaceUp()) {
            final HttpRequest requestBuilder = new HttpRequest();
            // 请求URL
            requestBuilder.url = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 请求头
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 请求体中的参数
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText()));
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(++pageIndex));
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 发送请求
            requestBuilder.build().enqueue(new ResponseBodyConverter(1) {
                @Override
                public void onSuccess(Object response, int code) {
                    String jsonString = (String) response;
                    try {
                        HashMap<String, Object> map = new JsonParser().fromJson(jsonString, new LoadMoreResponseType().getType());
                        HashMap<String, Object> m = new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new LoadMoreDataType().getType());
                        nextPage = new JsonParser().fromJson(new JsonParser().toJson(m.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new LoadMoreListType().getType());
                        binding.srl.finishLoadMore(true);
                        listmap.addAll(nextPage);
                        RecyclerView rv = binding.rv;
                        TransitionManager.beginDelayedTransition(rv, new AutoTransition());
                        RecyclerView.Adapter<?> adapter = rv.getAdapter();
                        Objects.requireNonNull(adapter).notifyItemRangeInserted(listmap.size() - nextPage.size(), nextPage.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                        pageIndex--;
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishLoadMore(false);
                    pageIndex--;
                }

            });
        }
    }

    public final void exportImage(HashMap<String, Object> dataMap) {
        color = Color.BLACK;
        final DialogIconSearchBinding binding = DialogIconSearchBinding.inflate(LayoutInflater.from(context));
        final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setView(binding.getRoot());
        dialog.setOnShowListener(di -> {
            final View positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            final View negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            positive.setOnClickListener(v -> {
                dialog.dismiss();
                try {
                    final PictureDrawable pictureDrawable;
                    if (binding.checkbox.isChecked()) {
                        pictureDrawable = new PictureDrawable(SVG.getFromString(svgcode).renderToPicture(Integer.parseInt(String.valueOf(binding.size.getText())), Integer.parseInt(String.valueOf(binding.size.getText())), null));
                    } else {
                        pictureDrawable = new PictureDrawable(SVG.getFromString(String.valueOf(dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).renderToPicture(Integer.parseInt(String.valueOf(binding.size.getText())), Integer.parseInt(String.valueOf(binding.size.getText())), null));
                    }
                    UiUtils.showLoadingDialog(context);
                    new Thread(() -> {
                        final Paint paint = new Paint();
                        paint.setColor(Color.TRANSPARENT);
                        final Bitmap bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        final Canvas canvas = new Canvas(bitmap);
                        canvas.drawRect(0.0f, 0.0f, (float) (bitmap.getWidth() + 50), (float) (bitmap.getHeight() + 50), paint);
                        pictureDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        pictureDrawable.draw(canvas);
                        final String file = UiUtils.saveBitmapToFile(bitmap, MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getString(R.string.main_icon_search_toolbar_subtitle))), binding.name.getText() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (file != null) {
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
        lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogStyler.apply(dialog, lp, R.style.DialogAnimation);
        svgcode = MapEntryText.format(new byte[]{}, new byte[]{}, dataMap);
        try {
            binding.icon.setSVG(SVG.getFromString(String.valueOf(dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
        binding.name.setText(String.valueOf(dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        binding.selectColor.setOnClickListener(new AtlasDownloadClickListener(this, binding, dataMap, 1));
    }

    private void onColorPickClick(DialogIconSearchBinding it, HashMap dataMap, View v) {
        final ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.dialogType = 0;
        builder.allowPresets = false;
        builder.color = color;
        builder.showAlphaSlider = true;
        final ColorPickerDialog colorPickerDialog = builder.create();
        colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                IconSearchActivity.this.color = color;
                it.color.setBackgroundColor(color);
                if (it.checkbox.isChecked()) {
                    String[] parts = MapEntryText.format(new byte[]{}, new byte[]{}, dataMap).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    StringBuilder contentBuilder = new StringBuilder();
                    for (int i = 1; i < parts.length; i++) {
                        String str;
                        if (parts[i].contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            contentBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            str = parts[i].replaceAll(UiUtils.extractBetween(parts[i], StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(color | 0xff000000).substring(2));
                        } else {
                            contentBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            contentBuilder.append(parts[i].replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(color | 0xff000000).substring(2)));
                            str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        contentBuilder.append(str);
                    }
                    try {
                        it.icon.setSVG(SVG.getFromString(parts[0] + contentBuilder));
                    } catch (SVGParseException e) {
                        e.printStackTrace();
                    }
                    svgcode = parts[0] + contentBuilder;
                    it.name.setText(String.valueOf(dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                }
            }

            @Override
            public void onDialogDismissed(int dialogId) {

            }
        });

        // 显示 ColorPickerDialog
        final FragmentManager fragmentManager = getSupportFragmentManager();
        colorPickerDialog.show(fragmentManager, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showSavedResult(String str) {
        MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + UiUtils.extractBetween(str, AppPaths.getExternalStoragePath(), ""))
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

    public static void callShowSavedResult(IconSearchActivity activity, String s) {
        activity.showSavedResult(s);
    }

    public static void callLoadMore(IconSearchActivity activity, RefreshLayout callback) {
        activity.onLoadMore(callback);
    }

    public static void callNavigationClick(IconSearchActivity activity, View view) {
        activity.onNavigationClick(view);
    }
}
