/*
 * Plays a video through a parse service. initActivity sets up the toolbar, an ExoPlayer-backed
 * video view with the standard controller components, a default api taken from the first entry of
 * FirstActivity.movies_api, and a two-column list of FirstActivity.movies whose items open
 * VideoParseActivity. parse, reached through onParseClick, appends the typed text to api and
 * starts the shared VideoParser with a VipVideoParseCallback. The options menu offers the other
 * apis; api and position are kept together so the chooser reopens with the current one checked.
 * The lifecycle methods pause, resume and release the player, and onDestroy also clears
 * VideoParser.instance.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.adapter.IptvAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityVipVideoParsseBinding;

import app.activity.holders.UiUtils;
import app.click.ActivityDialogClickListener;
import app.click.ScreenNavClickListener;
import app.click.NavigationClickListener;
import app.dispatch.DialogStyler;
import app.dispatch.MapEntryText;
import app.util.MessageUtils;
import parse.ParseConfig;
import parse.VideoParser;
import resources.StringDecoder;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

/** VIP video parse: a video page URL is parsed through the chosen parse API (FirstActivity.movies_api) and played
 *  inline; the video sites (FirstActivity.movies) open in the video-parse browser. */
public class VipVideoParseActivity extends BaseActivity<ActivityVipVideoParsseBinding> {

	/**
	 * Prefix that the typed text is appended to in parse; it stays null if reading the first
	 * movies_api entry in initActivity throws.
	 */
	private String api;
	/**
	 * Row of the current api in movies_api and the row preselected when the chooser opens; it
	 * starts at 0 to match the default api.
	 */
	private int position = 0;

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar.with(this)
				.titleBar(binding.toolbar)
				.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
				.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
				.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.toolbar.setNavigationOnClickListener(new ScreenNavClickListener(this, 8));
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());

		// A single controller collects the prepare, control, completion, error, title and gesture
		// components and is then attached to the video view.
		StandardVideoController controller = new StandardVideoController(this);
		controller.addControlComponent(new CompleteView(this));
		controller.addControlComponent(new ErrorView(this));
		controller.addControlComponent(new PrepareView(this));
		controller.addControlComponent(new TitleView(this));
		controller.addControlComponent(new VodControlView(this));
		controller.addControlComponent(new GestureView(this));
		binding.videoview.setVideoController(controller);
		// Any exception here is only printed, for instance from get(0) on an empty list, and api
		// then stays null.
		try {
			api = MapEntryText.format(new byte[]{}, new byte[]{}, FirstActivity.movies_api.get(0));
		} catch (Exception e) {
			e.printStackTrace();
		}
		binding.textInputLayout.setEndIconOnClickListener(new NavigationClickListener(this, 8));

		// video sites: each opens in the video-parse browser
		binding.moviesRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		// The adapter and the click handler both read the shared FirstActivity.movies list, and
		// the handler uses the index it receives, so the two must be the same list.
		IptvAdapter adapter = new IptvAdapter(FirstActivity.movies);
		adapter.setOnItemClickListener((view, item, index) -> {
			Intent intent = new Intent(context, VideoParseActivity.class);
			// The formatted entry is passed to VideoParseActivity under a single extra key.
			intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
					MapEntryText.format(new byte[]{}, new byte[]{}, FirstActivity.movies.get(index)));
			startActivity(intent);
		});
		binding.moviesRv.setAdapter(adapter);
	}

	// --------------- Entry points of the shared listeners ---------------

	public static void onBackClick(VipVideoParseActivity activity, View view) {
		// Goes through the overridden onBackPressed rather than finish, so the player handles back
		// first.
		activity.onBackPressed();
	}

	public static void onParseClick(VipVideoParseActivity activity, View view) {
		activity.parse();
	}

	public static void onApiChosen(VipVideoParseActivity activity, DialogInterface dialog, int which) {
		// The which argument is ignored and the list's checked row is read instead;
		// INVALID_POSITION means no row is checked, and then api, position and the message are all
		// skipped.
		int selected = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
		if (selected != ListView.INVALID_POSITION) {
			activity.api = MapEntryText.format(new byte[]{}, new byte[]{}, FirstActivity.movies_api.get(selected));
			// Updated together with api so that the chooser reopens on this row.
			activity.position = selected;
			MessageUtils.showMessage(new byte[]{}, new byte[]{}, activity.context);
		}
	}

	private void parse() {
		// An empty input only shows a message; nothing is released and no request is made.
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
		} else {
			// Any current playback is released before the new parse starts.
			binding.videoview.release();
			UiUtils.showLoadingDialog(context);
			Activity activity = (Activity) context;
			// A single VideoParser is created and reused across parses; onDestroy sets it back to
			// null so that a later screen builds its own.
			if (VideoParser.instance == null) {
				VideoParser.instance = new VideoParser(activity);
			}
			VideoParser parser = VideoParser.instance;
			// The timeouts, callback, config and url are all set again on each parse, because the
			// parser object is shared and reused.
			parser.timeoutMs = 50000L;
			parser.connectTimeoutMs = 15000L;
			VideoParser.userAgent = WebSettings.getDefaultUserAgent(context);
			parser.callback = new VipVideoParseCallback(this);
			parser.config = new ParseConfig();
			// The api prefix and the typed text are joined with nothing between them; for example,
			// "A" and "B" give "AB".
			parser.url = api + binding.textInputEditText.getText();
			parser.start();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the id onOptionsItemSelected checks before opening the api chooser.
		menu.add(0, 0, 0, StringDecoder.decode(new byte[]{}, new byte[]{}))
				.setIcon(R.drawable.ic_format_list_bulleted_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 0) {
			// The labels are rebuilt from movies_api each time, one per entry and in the same
			// order, so a checked row maps straight back to its entry.
			String[] apiList = new String[FirstActivity.movies_api.size()];
			for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
				apiList[i] = MapEntryText.format(new byte[]{}, new byte[]{}, FirstActivity.movies_api.get(i));
			}
			// The single-choice list preselects position; with a null listener, a tap only moves
			// the check mark until the positive button is pressed.
			AlertDialog dialog = new MaterialAlertDialogBuilder(context)
					.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityDialogClickListener(this, 1))
					.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
					.setSingleChoiceItems(apiList, position, null)
					.create();
			dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
			dialog.show();
			// The window attributes are read after show and handed to DialogStyler together with
			// the new width.
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// The division happens first: a 1080 px screen gives 1080 / 10 = 108, times 9 = 972
			// px, and a 1085 px screen also gives 972 because the remainder is dropped.
			params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
			DialogStyler.apply(dialog, params, R.style.DialogAnimation);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// the player's controller leaves full screen (back to portrait) first, as ShortVideoActivity does by hand
		if (!binding.videoview.onBackPressed()) finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Playback resumes with the screen and pauses with it below, so nothing plays while the
		// screen is hidden.
		binding.videoview.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		binding.videoview.pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player is released when the screen is destroyed.
		binding.videoview.release();
		// This drops the shared parser created with this activity, so the next parse from a new
		// screen creates a fresh one.
		VideoParser.instance = null;
	}
}
