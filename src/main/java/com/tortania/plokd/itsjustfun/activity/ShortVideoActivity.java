/*
 * Searches for and plays short videos in an embedded player, using endpoint entries held in the
 * shared list FirstActivity.shortvideo_api. Setup attaches a standard controller to the video view
 * and reads the first entry's base URL. When launched by a matching shared-text intent, it also
 * downloads a configuration, decrypts the nested list, replaces the shared list and starts a
 * search. Searches from that intent and from the search icon both go through getVideoUrl, which
 * picks one of two request callbacks by the entry's tag. The options menu lets the user switch
 * entries, and lifecycle methods pause, resume and release the player.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityShortVideoBinding;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import app.click.ActivityOpenClickListener;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import crypto.CryptoUtil;
import app.dispatch.DialogStyler;
import app.dispatch.MapEntryText;
import json.JsonParser;
import json.JsonParseException;
import http.HttpRequest;
import listener.SearchClickListener;
import app.util.MessageUtils;
import resources.StringDecoder;
import toast.MessageDialogs;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.TextMatcher;
import app.activity.holders.UiUtils;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {

	/**
	 * Base URL of the chosen entry; it stays null if the shared list cannot be read during setup.
	 */
	private String api;
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private Boolean play = false;
	private StandardVideoController controller;
	/**
	 * Index into FirstActivity.shortvideo_api of the chosen entry. The picker dialog uses it as
	 * its preselected row and searchVideo uses it to build requests.
	 */
	private int position = 0;
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
		// Dark status bar text is used unless uiMode equals exactly night plus normal type, so any
		// other combination of bits also gives dark text.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(StringDecoder.decode(new byte[]{},
				new byte[]{}));
		binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{},
				new byte[]{}));
		binding.toolbar.setNavigationOnClickListener(new ActivityOpenClickListener(this, 4));
		 // The player backend and the controller are both set up here, before any URL can be
		 // played.
		 binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());

		 // Each component added here puts its own overlay on the controller, which is then
		 // attached to the view below.
		 controller = new StandardVideoController(this);
		 controller.addControlComponent(new CompleteView(this));
		 controller.addControlComponent(new ErrorView(this));
		 controller.addControlComponent(new PrepareView(this));
		 controller.addControlComponent(new TitleView(this));
		 controller.addControlComponent(new VodControlView(this));
		 controller.addControlComponent(new GestureView(this));

		 binding.videoview.setVideoController(controller);
		// Reading entry 0 throws if the list is null or empty. The exception is only printed, and
		// api keeps its earlier value.
		try {
			api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(StringDecoder.decode(new byte[]{},
					new byte[]{})));
		} catch (Exception e) {
			e.printStackTrace();
		}
		binding.textInputLayout.setEndIconOnClickListener(new SearchClickListener(this, 3));
		// Only a shared-text launch whose action and MIME type prefix both match goes on.
		// String.valueOf turns a missing extra into the text "null".
		if (StringDecoder.decode(new byte[]{},
				new byte[]{}).equals(getIntent().getAction())) {
			if ( getIntent().getType() != null) {
				if ( getIntent().getType().startsWith(StringDecoder.decode(new byte[]{},
						new byte[]{}))) {
					binding.textInputEditText.setText(String.valueOf(getIntent().getStringExtra(StringDecoder.decode(new byte[]{},
									new byte[]{}))));
					// The configuration request is sent only when UiUtils.isNetworkInterfaceUp
					// returns false.
					if (!UiUtils.isNetworkInterfaceUp()) {
						HttpRequest request = new HttpRequest();
						request.url = StringDecoder.decode(new byte[]{},
								new byte[]{});
						request.build().enqueue(new ResponseBodyConverter(1) {
									@Override
									public final void onSuccess(Object response, int code) {
										String data = (String) response;
										try {
											// Each level is written back with toJson and parsed
											// again, so a generic nested value becomes a HashMap.
											// The third level holds an encrypted string, which
											// CryptoUtil.decrypt turns into the JSON read next.
											HashMap<String, Object> api_list = new JsonParser().fromJson(data, new MapTypeToken().getType());
											HashMap<String, Object> api_list_object = new JsonParser().fromJson(new JsonParser().toJson(api_list.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MapTypeToken().getType());
											HashMap<String, Object> api_list_object_with_shopVideo = new JsonParser().fromJson(new JsonParser().toJson(api_list_object.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MapTypeToken().getType());
											HashMap<String, Object> main_api_list_object = new JsonParser().fromJson(CryptoUtil.decrypt(String.valueOf(api_list_object_with_shopVideo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).trim(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), new MapTypeToken().getType());
											// Overwrites the shared static list, so other code
											// reading it afterwards sees the downloaded entries.
											FirstActivity.shortvideo_api = new JsonParser().fromJson(new JsonParser().toJson(main_api_list_object.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new ListMapTypeToken().getType());
											api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
											// Entry 0 supplies the tag, params and headers. A
											// placeholder in the headers text is replaced by the
											// first match found in the search field's text.
											getVideoUrl(api, String.valueOf(FirstActivity.shortvideo_api.get(0).get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new JsonParser().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(0).get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new StringMapToken().getType()), new JsonParser().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(0).get(StringDecoder.decode(new byte[]{}, new byte[]{}))).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), TextMatcher.findFirstMatch(String.valueOf(binding.textInputEditText.getText()))), new StringMapToken().getType()), String.valueOf(binding.textInputEditText.getText()));
										}catch(JsonParseException | UnsupportedEncodingException | NullPointerException e){
											e.printStackTrace();
											MessageDialogs.makeText(context, String.valueOf(e)).show();
										}
									}

									@Override
									public final void onFailure(Exception e) {
										// A failed configuration download closes this activity
										// together with the others in its task.
										finishAffinity();
									}
								});
					}
				}
			}
		}
	}

	private void goBack(View view) {
		onBackPressed();
	}
	
	private void searchVideo(View v) {

		// An empty field shows a message and sends no request.
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
		} else {
			// Builds the same arguments as the intent path, but from the entry at position, so the
			// picker's choice decides the request.
			getVideoUrl(api,
					MapEntryText.format(new byte[]{},
							new byte[]{}, FirstActivity.shortvideo_api.get(position)), new JsonParser().fromJson(MapEntryText.format(new byte[]{},
									new byte[]{}, FirstActivity.shortvideo_api.get(position)),
									new StringMapToken().getType()),
					new JsonParser().fromJson(MapEntryText.format(new byte[]{},
							new byte[]{}, FirstActivity.shortvideo_api.get(position)).replace(StringDecoder.decode(new byte[]{},
									new byte[]{}),
							TextMatcher.findFirstMatch(String.valueOf(binding.textInputEditText.getText()))),
							new StringMapToken().getType()),
					String.valueOf(binding.textInputEditText.getText()));
		}
	}

	// Entry points used by the toolbar navigation and search icon click listeners.
	public static void handleNavigationClick(ShortVideoActivity activity, View view) {
		// Goes through onBackPressed, so a full-screen player leaves full screen instead of
		// closing the activity.
		activity.goBack(view);
	}

	public static void handleSearchClick(ShortVideoActivity activity, View view) {
		activity.searchVideo(view);
	}
	

	/**
	 * Releases the current video and shows a loading dialog before requesting. The tag is compared
	 * with two decoded strings. The query form appends the first match of query to url and is
	 * handled by ShortVideoQueryCallback. The link form sends url unchanged and is handled by
	 * ShortVideoLinkCallback. Both forms send the same params and headers, and a tag matching
	 * neither string sends nothing.
	 */
	private void getVideoUrl(String url, String tag, HashMap<String, String> params, HashMap<String, String> headers, String query) {
		if (!UiUtils.isNetworkInterfaceUp()) {
			binding.videoview.release();
			UiUtils.showLoadingDialog(context);
			if (tag.equals(StringDecoder.decode(new byte[]{},
					new byte[]{}))) {
				HttpRequest request = new HttpRequest();
				request.params = params;
				request.headers = headers;
				request.url = new StringBuilder().append(url)
						.append(TextMatcher.findFirstMatch(query)).toString();
				request.build().enqueue(new ShortVideoQueryCallback(this));
			}
			if (tag.equals(StringDecoder.decode(new byte[]{},
					new byte[]{}))) {
				HttpRequest request = new HttpRequest();
				request.url = url;
				request.headers = headers;
				request.params = params;
				request.build()
						.enqueue(new ShortVideoLinkCallback(this));
			}
		}
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the id that onOptionsItemSelected checks to open the picker.
		menu.add(0, 0, 0, StringDecoder.decode(new byte[]{},
				new byte[]{})).setIcon(R.drawable.ic_format_list_bulleted_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == 0) {
			// One label per shared list entry, in list order, so a row index equals a list index.
			String[] apiList = new String[FirstActivity.shortvideo_api.size()];
			for (int i = 0; i < FirstActivity.shortvideo_api.size(); i++) {
				apiList[i] = MapEntryText.format(new byte[]{}, new byte[]{}, FirstActivity.shortvideo_api.get(i));
			}
			AlertDialog dialog = new MaterialAlertDialogBuilder(context)
					.setPositiveButton(StringDecoder.decode(new byte[]{},
							new byte[]{}), (DialogInterface dialogInterface, int which) -> {
								AlertDialog ad = (AlertDialog)dialogInterface;
								// The dialog's list view reports the checked row. INVALID_POSITION
								// means no row was checked, and nothing changes.
								int selected = ad.getListView().getCheckedItemPosition();
								if (selected != ListView.INVALID_POSITION) {
									// api becomes the chosen entry's formatted field. position is
									// kept so the next search and the next dialog use the same
									// entry.
									api = MapEntryText.format(new byte[]{}, new byte[]{}, FirstActivity.shortvideo_api.get(selected));
									position = selected;
									MessageUtils.showMessage(new byte[]{},
											new byte[]{}, context);
								}
							}).setNegativeButton(StringDecoder.decode(new byte[]{},
									new byte[]{}), null).setSingleChoiceItems(apiList, position, null)
					.create();
			dialog.setTitle(StringDecoder.decode(new byte[]{},
					new byte[]{}));
			dialog.show();
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// The division is done first: a 1080 px wide screen gives 108 * 9 = 972 px, and a 1085
			// px screen also gives 972.
			params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
			DialogStyler.apply(dialog, params, R.style.DialogAnimation);
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	@SuppressLint("SourceLockedOrientationActivity")
	public void onBackPressed() {
		// Outside full screen, back closes the activity. In full screen, it forces portrait and
		// leaves full screen while keeping the activity open.
		if (!binding.videoview.isFullScreen()) finish();
		else {
			Activity activity = PlayerUtils.scanForActivity(context);
			if (activity == null || !binding.videoview.isFullScreen()) return;
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			binding.videoview.stopFullScreen();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The player follows the activity lifecycle: it resumes here, pauses in onPause and is
		// released in onDestroy.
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
		binding.videoview.release();
	}

}
