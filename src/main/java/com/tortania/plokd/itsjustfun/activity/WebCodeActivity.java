/*
 * Fetches the source text of a typed address. The end icon of the input field is wired through
 * ActivityClickDispatcher to onWebCodeClick, which calls fetchSource. fetchSource checks the
 * field, starts the refresh animation and sends a request to the trimmed address. An inline
 * ResponseBodyConverter then puts the body into the text view or shows the error in a message.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityWebCodeBinding;

import app.activity.holders.ResponseBodyConverter;
import app.click.ActivityClickDispatcher;
import http.HttpRequest;
import resources.StringDecoder;

// Web page source: the end icon of the address field fetches the typed URL and shows the page's source in text.
public class WebCodeActivity extends BaseActivity<ActivityWebCodeBinding> {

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
        // The custom end-icon mode is needed before the drawable and click listener below take
        // effect as a button.
        binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        binding.textInputLayout.setEndIconDrawable(R.drawable.search_white);
        binding.textInputLayout.setEndIconOnClickListener(new ActivityClickDispatcher(this, 12));
    }

    /**
     * Static entry point that takes the activity as an argument, so a shared click dispatcher can
     * reach the private fetchSource.
     */
    public static void onWebCodeClick(WebCodeActivity target, View view) {
        target.fetchSource();
    }

    private void fetchSource() {
        // An empty field shows an error and sends nothing. A field of only spaces passes this
        // check and is trimmed to an empty address below.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Clears an error shown by an earlier empty submit.
        binding.textInputLayout.setErrorEnabled(false);
        // The animation marks the pending request; both callbacks finish it.
        binding.srl.autoRefresh();
        HttpRequest request = new HttpRequest();
        request.url = String.valueOf(binding.textInputEditText.getText()).trim();
        request.build().enqueue(new ResponseBodyConverter<String>(1) {
            @Override
            public void onSuccess(Object response, int code) {
                binding.srl.finishRefresh(true);
                // String.valueOf also turns a null body into the text "null".
                binding.text.setText(String.valueOf(response));
            }

            @Override
            public void onFailure(Exception e) {
                binding.srl.finishRefresh(false);
                // The exception's text is appended to the fixed message.
                toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + e).show();
            }
        });
    }
}
