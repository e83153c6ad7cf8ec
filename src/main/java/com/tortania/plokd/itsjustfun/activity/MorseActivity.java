/*
 * Converts between plain text and Morse code with MorseCode, shows the result in one text view,
 * and can copy that result to the clipboard. The static handlers take the activity and the clicked
 * view, and they are reached through click listeners that initActivity attaches to the toolbar,
 * both buttons and the copy control. Both conversions read the same input field and write to the
 * same output view.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.NavigationClickListener;
import app.click.NavigationCopyClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityMorseBinding;
import resources.StringDecoder;
import app.activity.holders.MorseCode;
import toast.MessageDialogs;
import app.util.MessageUtils;

public class MorseActivity extends BaseActivity<ActivityMorseBinding>{

    /**
     * Empty or null input only shows a message. Otherwise the decoded text is shown, and any
     * exception from decoding puts a fixed message in the output view, so an earlier result never
     * stays there after a failure.
     */
    public static void onMorseToTextClick(MorseActivity activity,View v)
    {
        if(TextUtils.isEmpty(activity.binding.textInputEditText.getText()))MessageUtils.showMessage(new byte[]{}, new byte[]{}, activity.context);else {
            // beginDelayedTransition has to run before setText so that the change in the output
            // view's size is animated.
            TransitionManager.beginDelayedTransition(activity.binding.getRoot(),new AutoTransition());
            try {
                activity.binding.textview.setText(new MorseCode().decode(String.valueOf(activity.binding.textInputEditText.getText())));
            }catch (Exception e){
                e.printStackTrace();
                activity.binding.textview.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
    
    public static void onBackClick(MorseActivity activity,View v) {activity.onBackPressed();
    }

    /**
     * Works like onMorseToTextClick but encodes, with the same handling of empty input and
     * failures.
     */
    public static void onTextToMorseClick(MorseActivity activity,View v) {
        
        if(TextUtils.isEmpty(activity.binding.textInputEditText.getText()))MessageUtils.showMessage(new byte[]{}, new byte[]{}, activity.context);else {
            TransitionManager.beginDelayedTransition(activity.binding.getRoot(),new AutoTransition());
            try {
                activity.binding.textview.setText(new MorseCode().encode(String.valueOf(activity.binding.textInputEditText.getText())));
            }catch (Exception e){
                e.printStackTrace();
                activity.binding.textview.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        
        
    }

    /**
     * Copies whatever the output view shows at that moment, which may be the failure message or
     * empty text if no conversion has run yet.
     */
    public static void onCopyClick(MorseActivity activity,View v)
    {
        ClipboardManager clipboard = (ClipboardManager) activity.context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{},new byte[]{}), activity.binding.textview.getText().toString());
        clipboard.setPrimaryClip(clip);
        MessageDialogs.makeText(activity,StringDecoder.decode(new byte[]{},new byte[]{})).show();
    }


    
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // The status-bar text and navigation icons are dark unless uiMode is exactly night mode
        // combined with the normal UI type; any other combination counts as light.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this,4));
        binding.button1.setOnClickListener(new ActivityClickListener(this,3));
        binding.button2.setOnClickListener(new ActionClickListener(this,2));
        binding.copy.setOnClickListener(new NavigationCopyClickListener(this,2));

    }

}
