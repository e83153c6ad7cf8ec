/*
 * An Android screen that translates text into a result view. Text comes from the input field, from
 * the clipboard, or from an intent extra when the screen opens. Two popup lists set the source and
 * target language codes kept in left and right. A worker thread passes the text and both codes to
 * TranslationData.buildBody, pulls one string out of the JSON it returns, and posts that string to
 * the UI thread. The result can then be copied or spoken aloud. Static forwarders at the end give
 * the listeners and the task and runnable classes access to the private handlers, so initActivity
 * must run first, because it creates the popups and the speech engine they use.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityTranslationBinding;

import app.activity.holders.CutoutEdgeTreatment;
import app.activity.holders.UiUtils;

import translate.TranslationData;
import json.JsonParseException;
import json.JsonParser;
import theme.ThemeAttrs;
import com.google.gson.reflect.TypeToken;
import app.util.MessageUtils;
import ui.ShowResultRunnable;
import callbacks.UpdateTextRunnable;
import tasks.TranslateInputTask;
import workers.TranslateIntentTask;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The generic argument gives the inherited binding field its typed views, which every handler
 * below reads.
 */
public class TranslationActivity extends BaseActivity<ActivityTranslationBinding> {
    /**
     * Created in initActivity and released in onDestroy; onSpeakText depends on it existing.
     */
    private TextToSpeech tts;
    /**
     * Source language code passed to every request; replaced when a source popup item is picked,
     * and read later on the worker threads.
     */
    private String left = resources.StringDecoder.decode(new byte[] {}, new byte[] {});
    private String right = resources.StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * froms and lefts are paired by index, with labels in froms and codes in lefts; a click at
     * position p reads both, so they must stay the same length. tos and rights follow the same
     * rule for the target side.
     */
    private String[] froms = {};
    private String[] lefts = {};
    private String[] tos = {};
    private String[] rights = {};

    /**
     * Built once in initActivity and only shown by the button handlers.
     */
    private ListPopupWindow sourcePopupWindow;
    private ListPopupWindow targetPopupWindow;

    @Override
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark status-bar text is used unless uiMode equals exactly night-yes combined with normal
        // type; a day-mode configuration therefore gets dark text.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        // The settings above take effect only when init is called.
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(resources.StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.ctl.setSubtitle(resources.StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.toolbar.setNavigationOnClickListener(v ->
                TranslationActivity.navigateBack(this, v));
        // One instance is shared by the translate button and the intent-triggered task, so both
        // build requests the same way.
        TranslationData translationData = new TranslationData(resources.StringDecoder.decode(new byte[] {}, new byte[] {}), resources.StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Builds a background with 12dp rounded corners and a custom top edge, filled with the
        // inverse surface colour, or the dark default surface colour if that attribute is
        // unresolved.
        CutoutEdgeTreatment cutoutEdgeTreatmentTopEnd = new CutoutEdgeTreatment(getResources());
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        builder.setTopLeftCornerSize(UiUtils.dpToPx(this.context, 12));
        builder.setTopRightCornerSize(UiUtils.dpToPx(this.context, 12));
        builder.setBottomRightCornerSize(UiUtils.dpToPx(this.context, 12));
        builder.setBottomLeftCornerSize(UiUtils.dpToPx(this.context, 12));
        builder.setTopEdge(cutoutEdgeTreatmentTopEnd);
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(builder.build());
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(ThemeAttrs.getColor(this.context, R.attr.colorSurfaceInverse, R.color.design_dark_default_color_surface)));
        ViewCompat.setBackground(binding.linear, materialShapeDrawable);

        // A null init listener means the engine's readiness is never checked before speak is
        // called.
        tts=new TextToSpeech(getApplicationContext(), null );
        binding.textInputLayout.setEndIconOnClickListener(v ->
                TranslationActivity.pasteClipboard(this, v));
        binding.fab.setOnClickListener(v -> TranslationActivity.startTranslation(this, translationData, v));
        // String.valueOf turns a missing extra into the text "null", so that text is compared as
        // well. On a mismatch, the extra is placed in the field and translated straight away on a
        // worker thread.
        if(!String.valueOf(getIntent().getCharSequenceExtra(resources.StringDecoder.decode(new byte[] {}, new byte[] {}))).equals(resources.StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            binding.textInputEditText.setText(String.valueOf(getIntent().getCharSequenceExtra(resources.StringDecoder.decode(new byte[] {}, new byte[] {}))));
            new Thread(new TranslateIntentTask(this, translationData, 1)).start();
        }
        binding.volume.setOnClickListener(v ->
                TranslationActivity.speakText(this, v));
        binding.copy.setOnClickListener(v ->
                TranslationActivity.copyResult(this, v));
        sourcePopupWindow = new ListPopupWindow(context);
        // The adapter shows froms as it is at this point; later changes to the field would not
        // reach it.
        ArrayAdapter<String> sourceAdapter = new ArrayAdapter<String>(context, R.layout.spinner_popup_item, froms);
        sourcePopupWindow.setAdapter(sourceAdapter);
        sourcePopupWindow.setAnchorView(binding.button1);
        // Dismisses the list, shows the chosen label on the button, and stores the matching code
        // for the next request.
        sourcePopupWindow.setOnItemClickListener(((parent, view, position, id) -> {
            sourcePopupWindow.dismiss();
            binding.button1.setText(froms[position]);
            left = lefts[position];
        }));
        binding.button1.setOnClickListener(v ->
                TranslationActivity.showSourceLanguageMenu(this, v));
        targetPopupWindow = new ListPopupWindow(context);
        ArrayAdapter<String> targetAdapter = new ArrayAdapter<String>(context, R.layout.spinner_popup_item, tos);
        targetPopupWindow.setAdapter(targetAdapter);
        targetPopupWindow.setAnchorView(binding.button2);
        targetPopupWindow.setOnItemClickListener(((parent, view, position, id) -> {
            targetPopupWindow.dismiss();
            binding.button2.setText(tos[position]);
            right = rights[position];
        }));
        binding.button2.setOnClickListener(v ->
                TranslationActivity.showTargetLanguageMenu(this, v));
    }

    /**
     * Replaces the whole field with the first clip item's text, or with an empty string when there
     * is no clipboard service, no primary clip, or no items.
     */
    private void onPasteClicked(View view) {
        TextView contentEditText = binding.textInputEditText;
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(resources.StringDecoder.decode(new byte[] {}, new byte[] {}));
        contentEditText.setText(clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0 ? String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()) : "");
    }

    /**
     * Results go back through runOnUiThread, so this is meant to run off the UI thread. The built
     * body is parsed into a map. One entry is serialized again and parsed as a list of maps, and
     * one field of its first element becomes the translation.
     */
    private void onTranslateInput(TranslationData translationData) {
        try {
            HashMap<String, Object> map = new JsonParser().fromJson(translationData.buildBody(String.valueOf((binding.textInputEditText.getText())), left, right), new TypeToken<HashMap<String, Object>>(){}.getType());
            String translated = String.valueOf(((ArrayList<HashMap<String, Object>>) new JsonParser().fromJson(new JsonParser().toJson(map.get(resources.StringDecoder.decode(new byte[] {}, new byte[] {}))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType())).get(0).get(resources.StringDecoder.decode(new byte[] {}, new byte[] {})));
            runOnUiThread(new ShowResultRunnable(this, translated, 1));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                UiUtils.progressDialog.dismiss();
                toast.MessageDialogs.makeText(context, String.valueOf(e)).show();
            });
        }
    }

    /**
     * Empty input only shows a message and sends no request. Otherwise the loading dialog is shown
     * before the thread starts, because onShowResult or the error path later dismisses it.
     */
    private void onStartTranslation(TranslationData translationData, View view) {
        if(TextUtils.isEmpty(binding.textInputEditText.getText())) {
            MessageUtils.showMessage(new byte[] {}, new byte[] {}, this.context);
        } else {
            UiUtils.showLoadingDialog(this.context);
            new Thread(new TranslateInputTask(this, translationData, 2)).start();
        }
    }

    /**
     * Same parsing as onTranslateInput but reads the intent extra. Failures are only logged, since
     * this path opens no loading dialog.
     */
    private void onTranslateIntentText(TranslationData translationData) {
        try {
            HashMap<String, Object> map = new JsonParser().fromJson(translationData.buildBody(String.valueOf(getIntent().getCharSequenceExtra(resources.StringDecoder.decode(new byte[] {}, new byte[] {}))), left, right), new TypeToken<HashMap<String, Object>>(){}.getType());
            String translated = String.valueOf(((ArrayList<HashMap<String, Object>>) new JsonParser().fromJson(new JsonParser().toJson(map.get(resources.StringDecoder.decode(new byte[] {}, new byte[] {}))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType())).get(0).get(resources.StringDecoder.decode(new byte[] {}, new byte[] {})));
            // Uses UpdateTextRunnable rather than ShowResultRunnable, because there is no dialog
            // to dismiss here.
            runOnUiThread(new UpdateTextRunnable(this, translated, 1));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the currently shown result as a plain-text clip, then shows a confirmation message.
     */
    private void onCopyResult(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(resources.StringDecoder.decode(new byte[] {}, new byte[] {}));
        ClipData clipData = ClipData.newPlainText(resources.StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(binding.textview.getText()));
        clipboardManager.setPrimaryClip(clipData);
        MessageUtils.showMessage(new byte[] {}, new byte[] {}, this.context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop halts any speech in progress before shutdown releases the engine.
        tts.stop();
        tts.shutdown();
    }

    private void onNavigateBack(View view) {
        super.onBackPressed();
    }

    private void onShowSourceLanguageMenu(View view) {
        sourcePopupWindow.show();
    }

    private void onShowTargetLanguageMenu(View view) {
        targetPopupWindow.show();
    }

    /**
     * Reached after the typed-input path; it closes the dialog opened in onStartTranslation before
     * showing the text.
     */
    private void onShowResult(String translatedText) {
        UiUtils.progressDialog.dismiss();
        binding.textview.setText(translatedText);
    }

    /**
     * Reached after the intent path, so it only sets the text.
     */
    private void onUpdateText(String translatedText) {
        binding.textview.setText(translatedText);
    }

    private void onSpeakText(View view) {
        // QUEUE_ADD appends rather than interrupts, so tapping twice plays the result twice in a
        // row.
        tts.speak(binding.textview.getText().toString(),TextToSpeech.QUEUE_ADD,null);
    }


    /**
     * Each static forwarder just passes its arguments to the matching private handler on the given
     * activity.
     */
    public static void showTargetLanguageMenu(TranslationActivity translationActivity, View view) {
        translationActivity.onShowTargetLanguageMenu(view);
    }

    public static void showResult(TranslationActivity translationActivity, String result) {
        translationActivity.onShowResult(result);
    }

    public static void speakText(TranslationActivity translationActivity, View view) {
        translationActivity.onSpeakText(view);
    }

    public static void translateIntentText(TranslationActivity translationActivity, TranslationData translationData) {
        translationActivity.onTranslateIntentText(translationData);
    }

    public static void updateText(TranslationActivity translationActivity, String result) {
        translationActivity.onUpdateText(result);
    }

    public static void copyResult(TranslationActivity translationActivity, View view) {
        translationActivity.onCopyResult(view);
    }

    public static void translateInput(TranslationActivity translationActivity, TranslationData translationData) {
        translationActivity.onTranslateInput(translationData);
    }

    public static void showSourceLanguageMenu(TranslationActivity translationActivity, View view) {
        translationActivity.onShowSourceLanguageMenu(view);
    }

    public static void startTranslation(TranslationActivity translationActivity, TranslationData translationData, View view) {
        translationActivity.onStartTranslation(translationData, view);
    }

    public static void pasteClipboard(TranslationActivity translationActivity, View view) {
        translationActivity.onPasteClicked(view);
    }

    public static void navigateBack(TranslationActivity translationActivity, View view) {
        translationActivity.onNavigateBack(view);
    }


}
