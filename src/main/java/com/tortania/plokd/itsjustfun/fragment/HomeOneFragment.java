/*
 * Sets up a home screen fragment. It styles the status and navigation bars to match night mode and
 * fetches the toolbar subtitle over HTTP. It also fills a banner from the static
 * FirstActivity.banner list and adds one chip for each entry of FirstActivity.hotTools. onInitView
 * sets the toolbar and chips once. lazyLoad does the bar styling and subtitle fetch and also
 * builds the banner, while onShow repeats only the bar styling and subtitle fetch. Chip taps go to
 * ActivityRouter, the navigation icon opens the host's drawer, and one menu title starts
 * DownloadActivity.
 */
package com.tortania.plokd.itsjustfun.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.FirstActivity;
import com.tortania.plokd.itsjustfun.adapter.BannerAdapter;
import com.tortania.plokd.itsjustfun.base.BaseFragment;
import com.tortania.plokd.itsjustfun.databinding.FragmentHomeOneBinding;

import java.util.ArrayList;

import banner.BannerItem;

import app.activity.holders.ResponseBodyConverter;

import http.HttpRequest;

import app.router.ActivityRouter;

import resources.StringDecoder;

public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {

	@Override
	public void lazyLoad() {
		ImmersionBar bar = ImmersionBar.with(this).titleBar(binding.toolbar);
		// Dark icons are kept unless uiMode equals exactly night-yes combined with the normal
		// type, so night mode with any other UI mode type still gets dark icons.
		bar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		bar.init();
		HttpRequest req = new HttpRequest();
		req.url = StringDecoder.decode(new byte[]{}, new byte[]{});
		req.build().enqueue(new ResponseBodyConverter(1) {
			@Override
			public final void onSuccess(Object response, int code) {
				// The response is cast to String, so a body of any other type throws
				// ClassCastException inside the callback.
				binding.toolbar.setSubtitle((String) response);
			}

			@Override
			public final void onFailure(Exception e) {
				// On failure the subtitle becomes a fixed prefix followed by the app_name string.
				binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name));
			}
		});
		// Failures while reading the banner list, such as a null list or a failed lookup, are only
		// logged, and any items added before the failure stay in the list.
		try {
			ArrayList<BannerItem> bannerItems = new ArrayList<>();
			for (int i = 0; i < FirstActivity.banner.size(); i++) {
				BannerItem bean = new BannerItem();
				// String.valueOf turns a missing key into the text "null" rather than throwing.
				bean.image = String.valueOf(FirstActivity.banner.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
				bean.title = String.valueOf(FirstActivity.banner.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
				bean.link = String.valueOf(FirstActivity.banner.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
				bannerItems.add(bean);
				// create runs on every pass with the growing list, so three entries rebuild the
				// banner three times and only the last call holds all three. An empty list sets no
				// adapter at all.
				binding.banner.setAdapter(new BannerAdapter()).setLifecycleRegistry(getLifecycle()).create(bannerItems);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onHidden() {
	}

	@Override
	public void onShow() {
		// Runs each time the fragment is shown, so the subtitle is requested again on every show.
		ImmersionBar bar = ImmersionBar.with(this).titleBar(binding.toolbar);
		bar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		bar.init();
		HttpRequest req = new HttpRequest();
		req.url = StringDecoder.decode(new byte[]{}, new byte[]{});
		req.build().enqueue(new ResponseBodyConverter(1) {
			@Override
			public final void onSuccess(Object response, int code) {
				binding.toolbar.setSubtitle((String) response);
			}

			@Override
			public final void onFailure(Exception e) {
				binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name));
			}
		});
	}

@Override public void onInitView (Bundle savedInstanceState, FragmentHomeOneBinding binding, FragmentActivity activity) {

binding.toolbar.setTitle(R.string.app_name);
// This subtitle is replaced once a lazyLoad or onShow request succeeds or fails.
binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
binding.toolbar.setNavigationOnClickListener(v -> navigationIconClicked(v));
binding.toolbar.setOnMenuItemClickListener(item -> menuItemSelected(item));
// A null hotTools list throws here, since this call is not wrapped in a try like the banner code.
initChipGroup(binding.hotGroup, FirstActivity.hotTools.toArray(new String[0]));

		}


    private void initChipGroup(ChipGroup chipGroup, String[] tags) {
        for (String tag : tags) {
            // With attachToRoot false, inflate returns the Chip itself so it can be configured
            // before addView.
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.chip_suggestion, chipGroup, false);
            chip.setText(tag);
            // The lambda captures this chip, so each listener routes by its own text.
            chip.setOnClickListener(v -> chipClicked(chip, v));
            chipGroup.addView(chip);
        }
    }

    private void chipClicked(Chip chip , View v) {
       ActivityRouter.launchMatchingActivity(context, String.valueOf(chip.getText()), v);
    }

    private void navigationIconClicked(View v) {
        // The host layout must contain a DrawerLayout with id drawer, or openDrawer throws
        // NullPointerException.
        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.drawer);
        drawerLayout.openDrawer(Gravity.START);
    }

    // Static forms of the chip and navigation-icon handlers, called by the click listeners in app.click.
    public static void onChipClick(HomeOneFragment fragment, Chip chip, View v) {
        fragment.chipClicked(chip, v);
    }

    public static void onNavigationIconClick(HomeOneFragment fragment, View v) {
        fragment.navigationIconClicked(v);
    }

    private boolean menuItemSelected(MenuItem menuItem) {
		// A menu title that is not a plain String, such as styled text, throws ClassCastException
		// here.
		if (((String)menuItem.getTitle()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			startActivity(new Intent(context, DownloadActivity.class));
		}
		// Always reports the click as not consumed.
		return false;
	}

}
