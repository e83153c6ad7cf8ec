/*
 * Startup screen that fetches a remote JSON payload and drills through nested maps to an encrypted
 * field. It decrypts that field into the configuration and then splits it into typed content
 * lists. The lists are held in public static fields, so later screens read them after this
 * activity moves on. initActivity styles the system bars and then calls init. init enqueues the
 * request, and the response callback either fills every list and opens MainActivity or closes the
 * task.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityFirstBinding;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import crypto.CryptoUtil;
import resources.StringDecoder;
import http.HttpRequest;
import json.JsonParseException;
import json.JsonParser;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
    /** 配置 */
    public static HashMap<String, Object> config = new HashMap<>();
    /** 普通电影 */
    public static ArrayList<HashMap<String, Object>> movies = new ArrayList<>();
    /** 接口电影 */
    public static ArrayList<HashMap<String, Object>> movies_api = new ArrayList<>();
    /** 接口视频 */
    public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();
    /** 接口图集 */
    public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();
    /** 小说 */
    public static ArrayList<HashMap<String, Object>> novels = new ArrayList<>();
    /** 音乐 */
    public static ArrayList<HashMap<String, Object>> music = new ArrayList<>();
    /** 视频 */
    public static ArrayList<HashMap<String, Object>> video = new ArrayList<>();
    /** banner */
    public static ArrayList<HashMap<String, Object>> banner = new ArrayList<>();
    /** HOT TOOL */
    public static ArrayList<String> hotTools = new ArrayList<>();





    /**
     * Builds and enqueues the configuration request, so the method returns before any response
     * arrives and the fields are filled later on the callback.
     */
    public void init(){
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        httpRequest.build().enqueue(new ResponseBodyConverter(1) {
            // Turns the raw response text into the static fields in a fixed chain: root, then
            // result, then detail, then the decrypted config, then each list taken from config.
            public final void onResponse(String str, int code) {
                // str为请求响应的返回值
                try {
                    JsonParser parser = new JsonParser();
                    HashMap<String, Object> root = parser.fromJson(str,new MapTypeToken().getType());
                    // Each nested value is written back to JSON and parsed again, so that an
                    // untyped Object becomes a map whose keys can be looked up.
                    HashMap<String, Object> result = parser.fromJson(parser.toJson(root.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MapTypeToken().getType());
                    HashMap<String, Object> detail = parser.fromJson(parser.toJson(result.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new DetailMapToken().getType());
                    // 解密后的内容才是真正的配置
                    config = parser.fromJson(CryptoUtil.decrypt(String.valueOf(detail.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).trim(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), new ConfigMapToken().getType());
                    // Each list is a fresh value that replaces the field's reference. If a later
                    // step throws, the fields already assigned keep their new values while the
                    // rest keep their old ones.
                    hotTools = parser.fromJson(parser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HotToolsListToken().getType());
                    movies = parser.fromJson(parser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MoviesListToken().getType());
                    movies_api = parser.fromJson(parser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MoviesApiListToken().getType());
                    shortvideo_api = parser.fromJson(parser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new ListMapTypeToken().getType());
                    atlas_api = parser.fromJson(parser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new AtlasListToken().getType());
                    novels = parser.fromJson(parser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new NovelsListToken().getType());
                    video = parser.fromJson(parser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new ListMapTypeToken().getType());
                    music = parser.fromJson(parser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MusicListToken().getType());
                    banner = parser.fromJson(parser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new BannerListToken().getType());
                    // MainActivity is started only after every list has parsed, so it never opens
                    // with a half-read configuration.
                    startActivity(new Intent(context, MainActivity.class));
                } catch (JsonParseException | UnsupportedEncodingException e) {
                    // A parse or decoding error ends the whole task through finishAffinity rather
                    // than showing an empty home screen.
                    e.printStackTrace();
                    finishAffinity();
                }catch (NullPointerException exception){
                    // A NullPointerException, for example from a missing nested value, is handled
                    // the same way as a parse failure.
                    exception.printStackTrace();
                    finishAffinity();
                }
            }

            @Override
            public final void onSuccess(Object response, int code) {
                onResponse((String) response, code);
            }

            @Override
            public final void onFailure(Exception e) {
                // A network failure also closes every activity in the task, leaving no screen
                // without configuration.
                finishAffinity();
            }

        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Makes the bars transparent with the root view padded below the status bar, before any
        // content depends on the layout.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.getRoot());
        immersionBar.transparentStatusBar();
        immersionBar.transparentNavigationBar();
        // Dark icons are used unless uiMode equals exactly NIGHT_YES|TYPE_NORMAL (0x20|0x01 =
        // 0x21). Day mode 0x11 gives dark icons, and 0x21 gives light ones.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        // The request starts only after the bars are configured.
        init();
    }
}
