/*
 * Runs a game search screen: the query typed into the text field is URL-encoded and appended to a
 * decoded prefix, and that address is loaded in an HtmlWebView. The returned HTML can be handed to
 * a SearchTask on a new thread, and parseSearchResults cuts it into one map per game in the shared
 * listmap. showResultList then binds a GameSearchAdapter over that same list, so a tapped position
 * indexes listmap directly when opening GameBrowserActivity. Static forwarding methods let the
 * numbered listener objects created in initActivity reach the private instance methods.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.MessageUtils;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.click.ClickRouter;
import app.click.TransitionClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.GameSearchAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivityGameSearchBinding;
import app.activity.holders.UiUtils;
import movie.HtmlCallbackListener;
import app.dispatch.GameIptvItemClickListener;
import resources.StringDecoder;
import search.SearchTask;
import ui.ResultRunnable;
import view.NavigationClickListener;
import web.HtmlWebView;

import java.util.ArrayList;
import java.util.HashMap;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {
    /**
     * Created in initActivity, so onSearchClick only works after initActivity has run.
     */
    private HtmlWebView webView;
    /**
     * Holds one map per parsed game; the adapter and openGameDetail read this same list, so
     * adapter positions line up with its indexes.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    private void onSearchClick(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            // An empty or null query only shows a message and loads nothing.
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
        } else {
            UiUtils.showLoadingDialog(context);
            // Uri.encode escapes the query before it is appended; for example, the input a b is
            // appended as a%20b.
            webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Uri.encode(String.valueOf(binding.textInputEditText.getText())));
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark status bar text is used unless uiMode equals exactly the night-yes bit combined
        // with the normal type; any other uiMode value gets dark text.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(
                new NavigationClickListener(this, 3));
        webView = new HtmlWebView(this);
        binding.textInputLayout.setEndIconOnClickListener(
                new TransitionClickListener(this, 2));
        // The callback is set right after the web view exists, before any search can load a page.
        webView.setHtmlCallback(new HtmlCallbackListener(this, 4));
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    private void openGameDetail(View view, HashMap item, int position) {
        Intent intent = new Intent();
        // The extra's value is a decoded prefix plus the entry found under a decoded key in
        // listmap at this position; the item argument is not read. A position outside listmap
        // throws, and a missing key appends the text null.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + listmap.get(position)
                        .get(StringDecoder.decode(new byte[]{}, new byte[]{})));
        intent.setClass(context, GameBrowserActivity.class);
        startActivity(intent);
    }

    private void showResultList() {
        BaseAdapter adapter = new GameSearchAdapter(listmap);
        adapter.setOnItemClickListener(new GameIptvItemClickListener(this, 3));
        // Starting the delayed transition before swapping the adapter lets the list change
        // animate.
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        // The cache size matches the result count, so with 12 results up to 12 row views stay
        // cached.
        binding.rv.setItemViewCacheSize(listmap.size());
        binding.rv.setAdapter(adapter);
    }

    public static void onIgnoredClick(View v) {
    }

    // Rebuilds the result list from the loaded page and shows it on the UI thread
    private void parseSearchResults(String html) {
        try {
            // Clearing first keeps results from earlier searches out of the new list.
            listmap.clear();

            // The page is narrowed twice, each time to the text between two decoded markers,
            // before it is split into one piece per game.
            String gameBlock = UiUtils.extractBetween(html,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            gameBlock = UiUtils.extractBetween(gameBlock,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            String[] games = gameBlock.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // String.split keeps a leading empty piece, so text before the first separator also
            // becomes a map.
            for (String game : games) {
                HashMap<String, Object> gameMap = new HashMap<>();
                String directValue = UiUtils.extractBetween(game,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                gameMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), directValue);
                // The inner cut takes a region of the piece, the outer cut narrows it further, and
                // a decoded replacement is then applied to the result.
                String cleanedValue = UiUtils.extractBetween(UiUtils.extractBetween(game,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                gameMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cleanedValue);

                String nestedValue = UiUtils.extractBetween(UiUtils.extractBetween(game,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                gameMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nestedValue);

                listmap.add(gameMap);
            }

            // The list is displayed through a runnable posted to the UI thread, because this
            // method may run off it.
            runOnUiThread(new ResultRunnable(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure listmap keeps any entries added before the exception, and the snackbar
            // action routes through ClickRouter.gameSearch.
            Snackbar snackbar = Snackbar.make(binding.getRoot(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
            snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ClickRouter.gameSearch);
            snackbar.show();
        }
    }

    private boolean parseResultsInBackground(String html) {
        // The progress dialog is dismissed before parsing starts, so it closes even if starting
        // the thread fails.
        UiUtils.progressDialog.dismiss();
        try {
            new Thread(new SearchTask(this, html, 1)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true whether or not the thread was started.
        return true;
    }

    // Entry points used by the shared listener classes
    public static void onSearchClick(GameSearchActivity activity, View view) {
        // Each static method below calls the private method of the same name on the given
        // activity.
        activity.onSearchClick(view);
    }

    public static void onNavigateBack(GameSearchActivity activity, View view) {
        activity.onNavigateBack(view);
    }

    public static void openGameDetail(GameSearchActivity activity, View view, HashMap item, int position) {
        activity.openGameDetail(view, item, position);
    }

    public static void showResultList(GameSearchActivity activity) {
        activity.showResultList();
    }

    public static void parseSearchResults(GameSearchActivity activity, String html) {
        activity.parseSearchResults(html);
    }

    public static boolean parseResultsInBackground(GameSearchActivity activity, String html) {
        return activity.parseResultsInBackground(html);
    }
}
