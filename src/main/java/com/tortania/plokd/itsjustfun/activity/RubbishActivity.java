/*
 * Shows a collapsing-toolbar screen whose text field runs a lookup from its end icon. initActivity
 * sets the bar styling and titles, wires the navigation button to a NavigationClickListener and
 * the end icon to an ActivityClickListener. onSearchClick puts the typed text into a request URL
 * and sends it with HttpRequest behind a loading dialog. It then parses the JSON reply into nested
 * maps and fills a card with a heading and a block of lines.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityRubbishBinding;

import java.util.ArrayList;
import java.util.HashMap;

import json.JsonParser;
import json.JsonParseException;
import app.click.ActivityClickListener;
import app.click.NavigationClickListener;
import http.HttpRequest;
import resources.StringDecoder;
import app.util.MessageUtils;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;

public class RubbishActivity extends BaseActivity<ActivityRubbishBinding> {
	
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
		// Dark status-bar text and navigation icons are used unless uiMode equals exactly
		// night-yes combined with the normal UI type. Any other mix of bits counts as light.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		immersionBar.init();
		
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 5));
		
		binding.textInputLayout.setEndIconOnClickListener(new ActivityClickListener(this, 7));
		
	}
	
	public static void navigateBack(RubbishActivity rubbishActivity, View view) {
		rubbishActivity.onBackPressed();
	}
	
	public static void onSearchClick(RubbishActivity rubbishActivity, View view) {
		
		// Empty input shows a message and returns before any dialog or network work.
		if (TextUtils.isEmpty(rubbishActivity.binding.textInputEditText.getText())) {
			MessageUtils.showMessage(new byte[]{}, new byte[]{}, rubbishActivity.context);
			return;
		}
		
		if (!UiUtils.isNetworkInterfaceUp()) {
			// Both onSuccess and onFailure dismiss UiUtils.progressDialog, so every outcome closes
			// the dialog shown here.
			UiUtils.showLoadingDialog(rubbishActivity.context);
			
			HttpRequest httpRequest = new HttpRequest();
			StringBuilder urlText = new StringBuilder();
			String urlPartOne = StringDecoder.decode(new byte[]{}, new byte[]{});
			
			CharSequence searchText = rubbishActivity.binding.textInputEditText.getText();
			String urlPartTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
			// The URL is built from decoded parts and the field's current text, then passed
			// through MessageUtils.appendDecoded to set httpRequest.url.
			urlText.append(urlPartOne).append(searchText).append(urlPartTwo).append(rubbishActivity.binding.textInputEditText.getText());
			
			httpRequest.url = MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, urlText);
			
			httpRequest.build().enqueue(new ResponseBodyConverter(1) {
				@Override
				public final void onSuccess(Object data, int code) {
					String jsonStr = (String) data;
					// Dismissing before parsing means a parse failure still leaves no spinner on
					// screen.
					UiUtils.progressDialog.dismiss();
					try {
						JsonParser gson = new JsonParser();
						HashMap<String, Object> map = gson.fromJson(jsonStr, new MapTypeToken().getType());
						// The nested value is serialized back to JSON and parsed again with the
						// map type, which turns it into a HashMap of the expected type.
						HashMap<String, Object> textmap = new JsonParser().fromJson(
								new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{79, 108, -32, -45, -38, 31, -118}, new byte[]{}))), new MapTypeToken().getType());
						
						// Animates the card as it becomes visible.
						TransitionManager.beginDelayedTransition(rubbishActivity.binding.getRoot(), new AutoTransition());
						rubbishActivity.binding.cardview.setVisibility(View.VISIBLE);
						
						rubbishActivity.binding.textview1.setText((CharSequence) textmap.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
						
						// The same round trip turns another nested entry into a list of strings.
						ArrayList<String> stringArrayList = new JsonParser().fromJson(new JsonParser().toJson(
								textmap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new StringListTypeToken().getType());
						
						String[] lines = stringArrayList.toArray(new String[0]);
						StringBuilder buffer = new StringBuilder();
						
						// Each line gets a blank line after it, and trim removes the trailing
						// pair, so the list [a, b] shows as "a\n\nb".
						for (String line : lines) {
							buffer.append(line).append("\n\n");
						}
						
						rubbishActivity.binding.textview2.setText(buffer.toString().trim());
						
					} catch (JsonParseException | NullPointerException e) {
						e.printStackTrace();
						toast.MessageDialogs.makeText(rubbishActivity.context, String.valueOf(e)).show();
					}
				}
				
				@Override
				public final void onFailure(Exception e) {
					// On failure only the dialog closes; no message is shown to the user.
					UiUtils.progressDialog.dismiss();
				}
			});
		}
	}
	
}
