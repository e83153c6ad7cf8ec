/*
 * Builds a home screen whose toolbar subtitle is fetched over HTTP and whose body holds seven
 * collapsible sections, each a chip group filled from one of the title arrays. onInitView wires
 * the toolbar menu and points Application.sharedPreferences at this screen's preferences file.
 * Then, for each section, it fills the chips, restores the saved expanded state and sets a header
 * click that toggles it. toggleSection and restoreSection share that file, keyed per section, so
 * the expanded state survives restarts. lazyLoad and onShow each reapply the bar styling and
 * refetch the subtitle, and chip clicks are routed by chip text through ActivityRouter.
 */
package com.tortania.plokd.itsjustfun.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import app.activity.holders.ResponseBodyConverter;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.application.Application;
import com.tortania.plokd.itsjustfun.base.BaseFragment;
import com.tortania.plokd.itsjustfun.databinding.FragmentHomeTwoBinding;
import http.HttpRequest;
import resources.StringDecoder;
import app.router.ActivityRouter;
import toast.MessageDialogs;

public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {

    /**
     * Chip labels for the seven sections, one array per section in order. They are public static
     * and mutable but are read only when onInitView runs, so they must hold their labels before
     * the view is built. An empty array leaves its section with no chips.
     */
    public static String[] title1 = {};
    public static String[] title2 = {};
    public static String[] title3 = {};
    public static String[] title4 = {};
    public static String[] title5 = {};
    public static String[] title6 = {};
    public static String[] title7 = {};

    @SuppressLint("NewApi")
    @Override
    public void lazyLoad() {
        ImmersionBar bar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark status-bar text is used unless uiMode equals exactly night-yes combined with normal
        // type. Any other uiMode bits, such as a different UI type, make the comparison unequal
        // and keep dark text.
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        bar.init();
        // The request runs asynchronously, so the subtitle set in onInitView stays until one of
        // the callbacks replaces it.
        HttpRequest request = new HttpRequest();
        request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.build().enqueue(new ResponseBodyConverter<String>(1) {
            @Override
            public void onFailure(Exception e) {
                // On failure the subtitle becomes a decoded prefix followed by the localized menu
                // title.
                binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getString(R.string.homemenu));
            }

            @Override
            public void onSuccess(Object subtitle, int code) {
                // The response body is cast to String, so the converter must deliver a String
                // here.
                binding.toolbar.setSubtitle((String) subtitle);
            }
        });
    }

    @Override
    public void onInitView(Bundle saved, FragmentHomeTwoBinding binding, FragmentActivity activity) {
        binding.toolbar.setTitle(R.string.homemenu);
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> { });
        // The two title checks are independent ifs. The listener returns false, so the click is
        // not reported as handled.
        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (((String) menuItem.getTitle()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
			}
            if (((String) menuItem.getTitle()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				startActivity(new Intent(context, DownloadActivity.class));
			}
			return false;
		});
        // Assigned before any restoreSection call because restoreSection and toggleSection read
        // and write through this shared field. All seven section keys live in this one private
        // preferences file.
        Application.sharedPreferences = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
		// Each section follows the same three steps: add chips, restore the saved state without
		// animation, then bind the header to toggle it.
		initChipGroup(binding.oneGroup, title1);
		restoreSection(binding.oneCard, binding.oneGo, StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.one.setOnClickListener(view -> toggleSection(binding.oneCard, binding.oneGo, StringDecoder.decode(new byte[]{}, new byte[]{})));
		initChipGroup(binding.twoGroup, title2);
		restoreSection(binding.twoCard, binding.twoGo, StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.two.setOnClickListener(view -> toggleSection(binding.twoCard, binding.twoGo, StringDecoder.decode(new byte[]{}, new byte[]{})));
		initChipGroup(binding.threeGroup, title3);
		restoreSection(binding.threeCard, binding.threeGo, StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.three.setOnClickListener(view -> toggleSection(binding.threeCard, binding.threeGo, StringDecoder.decode(new byte[]{}, new byte[]{})));
		initChipGroup(binding.fourGroup, title4);
		restoreSection(binding.fourCard, binding.fourGo, StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.four.setOnClickListener(view -> toggleSection(binding.fourCard, binding.fourGo, StringDecoder.decode(new byte[]{}, new byte[]{})));
		initChipGroup(binding.fiveGroup, title5);
		restoreSection(binding.fiveCard, binding.fiveGo, StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.five.setOnClickListener(view -> toggleSection(binding.fiveCard, binding.fiveGo, StringDecoder.decode(new byte[]{}, new byte[]{})));
		initChipGroup(binding.sixGroup, title6);
		restoreSection(binding.sixCard, binding.sixGo, StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.six.setOnClickListener(view -> toggleSection(binding.sixCard, binding.sixGo, StringDecoder.decode(new byte[]{}, new byte[]{})));
		initChipGroup(binding.sevenGroup, title7);
		restoreSection(binding.sevenCard, binding.sevenGo, StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.seven.setOnClickListener(view -> toggleSection(binding.sevenCard, binding.sevenGo, StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    // Static forms of the chip, section-header and menu handlers, called by the listeners in app.click and app.dispatch.
    public static void onChipClick(HomeTwoFragment fragment, Chip chip, View v) {
        // Same routing as the per-chip listener set in initChipGroup: the chip's current text
        // picks the activity.
        ActivityRouter.launchMatchingActivity(fragment.context, String.valueOf(chip.getText()), v);
    }

    /**
     * Static entry points exist only for sections three, five and six. Each forwards to
     * toggleSection with the binding the caller passes in.
     */
    public static void toggleThreeSection(HomeTwoFragment fragment, FragmentHomeTwoBinding binding, View view) {
        fragment.toggleSection(binding.threeCard, binding.threeGo, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void toggleFiveSection(HomeTwoFragment fragment, FragmentHomeTwoBinding binding, View view) {
        fragment.toggleSection(binding.fiveCard, binding.fiveGo, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void toggleSixSection(HomeTwoFragment fragment, FragmentHomeTwoBinding binding, View view) {
        fragment.toggleSection(binding.sixCard, binding.sixGo, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike the listener in onInitView, this handles only the branch that opens DownloadActivity.
     * It also returns false.
     */
    public static boolean onToolbarMenuItemClick(HomeTwoFragment fragment, MenuItem menuItem) {
        if (((String) menuItem.getTitle()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fragment.startActivity(new Intent(fragment.context, DownloadActivity.class));
        }
        return false;
    }

    /**
     * 初始化ChipGroup
     * @param group ChipGroup
     * @param title 标签的名字数组
     */
    private void initChipGroup(ChipGroup group, String[] title) {
        for (String text : title) {
            // Inflated with attachToRoot false so the chip gets the group's layout params but is
            // added explicitly below. The listener reads the chip text at click time, so a later
            // setText changes where the chip routes.
            final Chip chip = (Chip) getLayoutInflater().inflate(R.layout.layout_class_item, group, false);
            chip.setText(text);
            chip.setOnClickListener(v -> ActivityRouter.launchMatchingActivity(context, String.valueOf(chip.getText()), v));
            group.addView(chip);
        }
    }
    
    /**
     * 切换控件的显示和隐藏与展开和收缩，并记录状态
     * @param View card，是展开和收缩的控件，View go，是展开和收缩的图标，String key，是记录展开和收缩的键
     */
    private void toggleSection(View card, View go, String key) {
        // Visibility itself is the current state: a visible card collapses, and a GONE or
        // INVISIBLE card expands.
        if (card.getVisibility() == View.VISIBLE) {
            // The delayed transition must begin before setVisibility so that ChangeBounds captures
            // the old bounds and animates the whole root's layout as the card disappears.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
            // The icon's decoded property animates from 90 to 0 over 400 ms, the reverse of the
            // expand branch, so toggling twice returns it to 90.
            ObjectAnimator anim = ObjectAnimator.ofFloat(go, StringDecoder.decode(new byte[]{}, new byte[]{}), 90f, 0f);
            anim.setDuration(400);
            anim.start();
            card.setVisibility(View.GONE);
            // apply writes asynchronously. This false is what restoreSection reads the next time
            // the view is created.
            Application.sharedPreferences.edit().putBoolean(key, false).apply();
        } else {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
            ObjectAnimator anim = ObjectAnimator.ofFloat(go, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 90f);
            anim.setDuration(400);
            anim.start();
            card.setVisibility(View.VISIBLE);
            Application.sharedPreferences.edit().putBoolean(key, true).apply();
        }
    }

    /**
     * 按记录恢复控件的显示和隐藏与展开和收缩(默认显示)
     * @param View card，是展开和收缩的控件，View go，是展开和收缩的图标，String key，是记录展开和收缩的键
     */
    private void restoreSection(View card, View go, String key) {
        // A missing key defaults to true, so any section without a saved value opens expanded, and
        // that true is then written back to record the key.
        if (Application.sharedPreferences.getBoolean(key, true)) {
            card.setVisibility(View.VISIBLE);
            ObjectAnimator anim = ObjectAnimator.ofFloat(go, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 90f);
            // Zero duration sets the icon straight to its end value, 90 when expanded and 0 when
            // collapsed, with no visible motion. These match where toggleSection's animations
            // finish.
            anim.setDuration(0);
            anim.start();
            Application.sharedPreferences.edit().putBoolean(key, true).apply();
        } else {
            card.setVisibility(View.GONE);
            ObjectAnimator anim = ObjectAnimator.ofFloat(go, StringDecoder.decode(new byte[]{}, new byte[]{}), 90f, 0f);
            anim.setDuration(0);
            anim.start();
            Application.sharedPreferences.edit().putBoolean(key, false).apply();
        }
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onShow() {
        // Same as lazyLoad: restyles the bars and refetches the subtitle each time the fragment is
        // shown again.
        ImmersionBar bar = ImmersionBar.with(this).titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        bar.init();
        HttpRequest request = new HttpRequest();
        request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.build().enqueue(new ResponseBodyConverter<String>(1) {
            @Override
            public void onFailure(Exception e) {
                binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getString(R.string.homemenu));
            }

            @Override
            public void onSuccess(Object subtitle, int code) {
                binding.toolbar.setSubtitle((String) subtitle);
            }
        });
    }
}
