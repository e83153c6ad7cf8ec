/*
 * Runs a music screen: the user searches through a dialog, plays a chosen track in a bottom bar,
 * opens a lyrics dialog that follows playback, and picks one of a track's listed options to
 * download. Searches, play URLs and download URLs go out as queued HttpRequest calls, and each
 * callback (MusicSearchCallback, MusicPlayUrlCallback, MusicDownloadUrlCallback) is handed this
 * activity. A single MediaPlayer made in initActivity is shared by playback, the lyrics seek bar
 * and a Handler runnable that pushes the play position to the LrcView and seek bar once a second.
 * The runnable starts when the lyrics dialog opens and stops on dismiss or in onDestroy, which
 * also releases the player.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import static resources.StringDecoder.byteDecode;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityMusicSearchBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogEditBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogMusicLrcBinding;

import java.util.ArrayList;
import java.util.HashMap;

import me.wcy.lrcview.LrcView;

import app.activity.holders.UiUtils;
import app.click.DialogSubmitClickListener;
import app.click.MusicSearchClickListener;
import app.dispatch.DialogStyler;
import app.dispatch.ImageHelper;
import app.dispatch.MapEntryText;
import http.HttpRequest;
import json.JsonParser;
import app.util.MessageUtils;
import theme.ThemeAttrs;
import view.NavigationClickListener;

public class MusicSearchActivity extends BaseActivity<ActivityMusicSearchBinding> {

    /**
     * Created in initActivity and released in onDestroy; the runnable and the seek bar listener
     * both read it, so neither may run after release.
     */
    MediaPlayer mediaPlayer;
    /**
     * Reassigned on every showLrcDialog call before the runnable is posted, so the runnable and
     * dismiss listener always act on the newest dialog's view.
     */
    public LrcView lrcView;
    private SeekBar seekBar;

    /**
     * Holds the most recently shown lyrics dialog; each showLrcDialog call replaces it.
     */
    public AlertDialog lrcDialog;

    HashMap<String, Object> music = new HashMap<>();

    /**
     * A field initializer of an activity runs on the main thread, so this Handler posts to the UI
     * looper and the runnable may touch views.
     */
    private final Handler handler=new Handler(Looper.myLooper());

    /**
     * Polls every 1000 ms and copies the position in milliseconds to the lyrics view and seek bar
     * only while playing; it reposts itself even when paused, so it keeps ticking until
     * removeCallbacks.
     */
    private final Runnable runnable=new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()){
                long time = mediaPlayer.getCurrentPosition();
                lrcView.updateTime(time);
                // The int cast matches the seek bar range, whose max comes from the int
                // getDuration in milliseconds.
                seekBar.setProgress((int) time);
            }
            handler.postDelayed(this,1000);
        }
    };

    @Override
    @SuppressLint("ResourceAsColor")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(MusicSearchActivity.this).titleBar(binding.toolbar);
        // Bar icons turn dark unless uiMode equals exactly night-yes combined with the normal UI
        // type; any other UI type bits make the comparison false and give dark icons even at
        // night.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();

        // Making the toolbar the action bar is what lets the search item from onCreateOptionsMenu
        // appear on it.
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(byteDecode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(byteDecode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(MusicSearchActivity.this,2));

        // The bottom player bar takes the theme's colorBackground, with silver as the fallback
        // color.
        UiUtils.applyRoundedBackground(context, binding.bottom, ThemeAttrs.getColor(context, android.R.attr.colorBackground, R.color.silver),4,20,20,0);

        mediaPlayer=new MediaPlayer();

        binding.rv.setItemViewCacheSize(9999);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Id 0 is the search item added in onCreateOptionsMenu; every other item goes straight to
        // super.
        if (menuItem.getItemId() == 0) {
            final DialogEditBinding editBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
            // The buttons get null listeners here and are rewired once shown, so a positive click
            // no longer dismisses by default and the dialog closes only when submitSearch accepts
            // the input.
            final AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                    .setTitle(byteDecode(new byte[]{}, new byte[]{}))
                    .setMessage(byteDecode(new byte[]{}, new byte[]{}))
                    .setView(editBinding.getRoot())
                    .setPositiveButton(byteDecode(new byte[]{}, new byte[]{}), null)
                    .setNegativeButton(byteDecode(new byte[]{}, new byte[]{}), null)
                    .create();
            // Dialog buttons exist only after show, which is why the listeners are attached in the
            // show callback.
            alertDialog.setOnShowListener(dialog -> {
                final View positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                final View negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positive.setOnClickListener(new DialogSubmitClickListener(MusicSearchActivity.this, editBinding, alertDialog));
                negative.setOnClickListener(new MusicSearchClickListener(alertDialog, 0));
            });
            alertDialog.show();
            // The width is integer-divided before multiplying: a 1085 px screen gives 1085 / 10 *
            // 9 = 972 px, about 90 percent.
            final WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            DialogStyler.apply(alertDialog, layoutParams, R.style.DialogAnimation);
            editBinding.textInputLayout.setHint(byteDecode(new byte[]{}, new byte[]{}));
        }

        return super.onOptionsItemSelected(menuItem);
    }

    public static void navigateBack(MusicSearchActivity musicSearchActivity, View view) {
        musicSearchActivity.onBackPressed();
    }

    public static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Empty input shows a message and keeps the dialog open; otherwise the dialog closes and,
     * depending on UiUtils.isNetworkInterfaceUp, a loading dialog appears and a search URL built
     * from the typed text is queued.
     */
    public static void submitSearch(MusicSearchActivity musicSearchActivity, DialogEditBinding dialogEditBinding, AlertDialog alertDialog, View view) {

        // TextUtils.isEmpty is true for null or zero length, so input made only of spaces passes.
        if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, musicSearchActivity.context);
        }
        else {

            alertDialog.dismiss();

            if (!UiUtils.isNetworkInterfaceUp()) {

                UiUtils.showLoadingDialog(musicSearchActivity.context);

                HttpRequest request=new HttpRequest();
                StringBuilder s=new StringBuilder()
                        .append(byteDecode(new byte[]{}, new byte[]{}))
                        .append(dialogEditBinding.textInputEditText.getText());
                request.url= MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, s);
                request.build().enqueue(new MusicSearchCallback(musicSearchActivity));
            }
        }
    }

    /**
     * Shows a dialog at 80 percent of the screen width, fills it with lyrics from data and a title
     * and cover from music, ties its seek bar to the shared player and starts the polling
     * runnable.
     */
    public void showLrcDialog(HashMap<String, Object> data, HashMap<String, Object> music){

        final DialogMusicLrcBinding lrcBinding= DialogMusicLrcBinding.inflate(LayoutInflater.from(context));
        lrcDialog =new MaterialAlertDialogBuilder(context).create();

        lrcDialog.setView(lrcBinding.getRoot());
        lrcDialog.show();

        final WindowManager.LayoutParams layoutParams = lrcDialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
        lrcDialog.getWindow().setAttributes(layoutParams);
        lrcDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        // Dismissal resets the lyrics to time 0 and stops polling; the player itself keeps
        // playing.
        lrcDialog.setOnDismissListener(dialog -> {
            lrcView.updateTime(0L);
            handler.removeCallbacks(runnable);
        });

        lrcView=lrcBinding.lrcview;
        seekBar=lrcBinding.seekbar;

        // Lyrics are parsed only when the formatted entry of data differs from one particular
        // decoded value.
        if (!MapEntryText.format(new byte[]{},new byte[]{},data).equals(byteDecode(new byte[]{},new byte[]{}))){
            JsonParser gson=new JsonParser();
            // The untyped map value is turned into JSON and back so Gson can rebuild it as a list
            // of maps through ListMapTypeToken.
            ArrayList<HashMap<String,Object>> lrc=gson.fromJson(gson.toJson(data
                    .get(byteDecode(new byte[]{},new byte[]{})))
                    ,new ListMapTypeToken().getType());
            // An empty list leaves the lyrics view without loaded text.
            if (lrc.size()!=0){
                StringBuilder stringBuilder=new StringBuilder();
                for (int x=0;x<lrc.size();x++){
                    stringBuilder.append(byteDecode(new byte[]{}, new byte[]{}));
                    // The time value is parsed as seconds, multiplied by 1000 and truncated to int
                    // milliseconds: 83.6 gives 83600 ms, min 1, remainder 23600 and sec
                    // round(23.6) = 24.
                    long time =Long.parseLong(String.valueOf((int) (Double.parseDouble( String.valueOf(lrc.get(x).get(byteDecode( new byte[]{},new byte[]{} )))) * 1000)));
                    long min =  time / (60 * 1000 );
                    float remainder =  time % (60 * 1000 );
                    long sec = Math.round((remainder / 1000 ));
                    // Minutes and seconds, each padded to two digits
                    String minutePad = "";
                    if (min<10) {
                        minutePad = MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(""));
                    }
                    String stamp = MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(minutePad).append(min));
                    // Seconds under 10 pass once more through appendDecoded before the digit is
                    // appended, mirroring the minute padding.
                    if (sec<10) {
                        stamp = MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(stamp));
                    }
                    stringBuilder.append(stamp+sec);
                    stringBuilder.append(byteDecode(new byte[]{}, new byte[]{}));
                    stringBuilder.append(lrc.get(x).get(byteDecode(new byte[]{}, new byte[]{})));
                    // Each entry becomes one newline-ended line, and the whole text goes to
                    // loadLrc in a single call.
                    stringBuilder.append("\n");
                }
                lrcView.loadLrc(stringBuilder.toString());
            }
        }

        // HashMap.get gives null for a missing key, and string concatenation prints it as "null"
        // in the title.
        lrcBinding.title.setText(music
                .get(byteDecode(new byte[]{},new byte[]{}))+byteDecode(new byte[]{},new byte[]{})+music
                .get(byteDecode(new byte[]{},new byte[]{}))
        );
        // String.valueOf turns a missing cover entry into the text "null" before Glide loads it.
        ImageHelper.setup(300, true,Glide.with(context)
                .load(String.valueOf(music.get(byteDecode(new byte[]{}, new byte[]{}))))
                .centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
        ).into(lrcBinding.icon);

        // The duration is read when the dialog opens, so the player needs its track ready by then
        // for the bar to span the song.
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only releasing the thumb seeks; lyrics and player both jump to the chosen
            // millisecond position, and drags in between do nothing.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                lrcView.updateTime(seekBar.getProgress());
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });

        handler.post(runnable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Group 0, id 0, order 0; onOptionsItemSelected matches this id, and the item always shows
        // on the bar.
        menu.add(0, 0, 0, byteDecode(new byte[]{},new byte[]{})).setIcon(R.drawable.search_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reads a list of strings from music and offers them as single-choice options; confirming
     * builds a URL from a music field and the chosen option and queues MusicDownloadUrlCallback
     * with music, the list and the index.
     */
    public void downMusic(HashMap<String,Object> music){

        final JsonParser gson=new JsonParser();
        final String content=gson.toJson(music.get(byteDecode(new byte[]{},new byte[]{})));
        // StringListTypeToken makes Gson rebuild the value as an ArrayList of strings, which is
        // then copied to an array for the dialog.
        final String[] list = ((ArrayList<String>) gson.fromJson(content, new StringListTypeToken().getType())).toArray(new String[0]);

        final AlertDialog materialAlertDialog=new MaterialAlertDialogBuilder(context)
                .setPositiveButton(byteDecode(new byte[]{},new byte[]{}), (dialog, which) -> {

                    final ListView listView=((AlertDialog)dialog).getListView();
                    final int index=listView.getCheckedItemPosition();

                    // Item 0 is preselected, so INVALID_POSITION only arises when the list is
                    // empty and nothing can be checked.
                    if (index!=ListView.INVALID_POSITION){
                        UiUtils.showLoadingDialog(context);

                        final HttpRequest request=new HttpRequest();
                        StringBuilder s=new StringBuilder();
                        s.append(byteDecode(new byte[]{},new byte[]{}));
                        s.append(music.get(byteDecode(new byte[]{}, new byte[]{})));
                        s.append(byteDecode(new byte[]{},new byte[]{}));
                        s.append(list[index]);
                        request.url= MessageUtils.appendDecoded(new byte[]{},new byte[]{},s);
                        request.build().enqueue(new MusicDownloadUrlCallback(MusicSearchActivity.this, music, list, index));
                    }
                })
                .setNegativeButton(byteDecode(new byte[]{},new byte[]{}), null)
                .setSingleChoiceItems(list,0, null)
                .create();

        materialAlertDialog.setTitle(byteDecode(new byte[]{},new byte[]{}));
        materialAlertDialog.show();
        final WindowManager.LayoutParams layoutParams=materialAlertDialog.getWindow().getAttributes();
        layoutParams.width=context.getResources().getDisplayMetrics().widthPixels/10*9;
        DialogStyler.apply(materialAlertDialog, layoutParams, R.style.DialogAnimation);
    }

    void playMusic(HashMap<String,Object> data,HashMap<String,Object> music){
        // Fills the bottom bar's two name fields and cover from music, then asks for a play URL;
        // MusicPlayUrlCallback receives only this activity.
        binding.nameOne.setText(String.valueOf(music
                .get(byteDecode(new byte[]{},new byte[]{}))));
        binding.nameTwo.setText(String.valueOf(music
                .get(byteDecode(new byte[]{},new byte[]{}))));
        ImageHelper.setup(300, true,Glide.with(context)
                .load(String.valueOf(music.get(byteDecode(new byte[]{},new byte[]{}))))
                .centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
        ).into(binding.icon);

        HttpRequest request=new HttpRequest();
        StringBuilder s=new StringBuilder()
                .append(byteDecode(new byte[]{},new byte[]{}))
                .append(music.get(byteDecode(new byte[]{},new byte[]{})));
        request.url= MessageUtils.appendDecoded(new byte[]{},new byte[]{},s);
        request.build().enqueue(new MusicPlayUrlCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The runnable is removed before release so no pending tick calls isPlaying on a released
        // player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }
}
