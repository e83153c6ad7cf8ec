/*
 * Lets the user pick one of five text scale presets and write it to a system setting. On start, it
 * reads the current value from Settings.System and checks the matching toggle button, and it hides
 * the permission card if the permission is already held. Toggle events store the chosen preset in
 * textScale. Apply writes that value and reset writes 1.0f, each only when the permission is held.
 * Otherwise each shows a message. The card's button runs the permission request flow, and the card
 * hides itself once everything is granted.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityFontSizeBinding;

import java.util.List;

import toast.MessageDialogs;
import permission.PermissionCallback;
import permission.PermissionRequester;
import permission.PermissionSettings;
import resources.StringDecoder;

public class FontSizeActivity extends BaseActivity<ActivityFontSizeBinding> {

    /**
     * Single slot holding the pending scale, written by onToggleChecked and read by
     * onApplyClicked. It starts at 1.0f.
     */
    private Float[] textScale = {1.0f};

    /**
     * Asks for the decoded permission through PermissionRequester. The callback reacts to a
     * permanent denial or to a full grant, and does nothing for a denial that can be asked again.
     */
    public void onRequestPermissionClicked(View view) {
        PermissionRequester permissionRequester = new PermissionRequester(this);
        permissionRequester.permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionRequester.request(new PermissionCallback() {
            @Override
            public final void onDenied(List<String> permissions, boolean never) {
                // Permanently denied: send the user to the permission settings screen
                if (never) {
                    // The user grants the permission by hand on that screen, and the result
                    // returns under request code 1025.
                    startActivityForResult(PermissionSettings.getSettingsIntent(FontSizeActivity.this, permissions),
                            1025);
                }
            }

            @Override
            public final void onGranted(List<String> permissions, boolean all) {
                // Only a grant of every requested permission hides the card. The delayed
                // transition animates the layout closing the gap it leaves.
                if (all) {
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    binding.qxCard.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark status-bar font and navigation icons are used unless uiMode equals exactly
        // night-yes combined with normal type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);
        // With the permission already held, the request card is never shown.
        if (PermissionRequester.hasPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) binding.qxCard.setVisibility(View.GONE);
        try {
            // Each read is compared by exact float equality with one preset, so a stored value
            // outside the five presets leaves no button checked. A missing setting throws
            // SettingNotFoundException, which is printed, and again nothing is checked.
            if (Settings.System.getFloat(getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0.7f) binding.toggle.check(R.id.b1);
            if (Settings.System.getFloat(getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0.85f) binding.toggle.check(R.id.b2);
            if (Settings.System.getFloat(getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 1.0f) binding.toggle.check(R.id.b3);
            if (Settings.System.getFloat(getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 1.15f) binding.toggle.check(R.id.b4);
            if (Settings.System.getFloat(getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 1.3f) binding.toggle.check(R.id.b5);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        binding.qx.setOnClickListener(this::onRequestPermissionClicked);
        // The listener is added after the preselection above, so those checks do not reach
        // onToggleChecked. textScale stays 1.0f until the user taps a button.
        binding.toggle.addOnButtonCheckedListener(this::onToggleChecked);
        binding.button1.setOnClickListener(this::onResetClicked);
        binding.button2.setOnClickListener(this::onApplyClicked);
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    /**
     * Unchecking the previous button fires with isChecked false and is ignored. Tapping b4, for
     * example, fires (b4, true) and sets 1.15f.
     */
    public void onToggleChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (checkedId == R.id.b1 && isChecked) {
            textScale[0] = 0.7f;
        }
        if (checkedId == R.id.b2 && isChecked) {
            textScale[0] = 0.85f;
        }
        if (checkedId == R.id.b3 && isChecked) {
            textScale[0] = 1.0f;
        }
        if (checkedId == R.id.b4 && isChecked) {
            textScale[0] = 1.15f;
        }
        if (checkedId == R.id.b5 && isChecked) {
            textScale[0] = 1.3f;
        }
    }

    /**
     * Reset always writes 1.0f, whatever is pending in textScale. Any exception from the write is
     * printed and the screen carries on.
     */
    private void onResetClicked(View view) {
        if (PermissionRequester.hasPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                Settings.System.putFloat(getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 1.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MessageDialogs.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        }
    }

    /**
     * Writes the last preset picked, or 1.0f if none was tapped. Without the permission, a message
     * is shown instead of writing.
     */
    private void onApplyClicked(View view) {
        if (PermissionRequester.hasPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                Settings.System.putFloat(getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), textScale[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MessageDialogs.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        }
    }
}
