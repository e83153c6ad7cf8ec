/*
 * Turns an album page's text into grid items for AvatarTwoActivity. On success it closes the
 * loading dialog, cuts the link block out of the page and splits it into pieces. For each piece it
 * builds a map holding a fixed prefix joined to a part cut from that piece, then shows the maps
 * with AtlasParseAdapter. It also sets the title and subtitle from the page. On failure it only
 * closes the dialog.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.AtlasParseAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import app.dispatch.ImageDialogDispatcher;
import resources.StringDecoder;

// The album page callback of AvatarTwoActivity: cuts the page into image links
// for the grid; an item click opens the image dialog (ImageDialogDispatcher kind 1, AtlasShowListener kind 1).
public final class AvatarAlbumCallback extends ResponseBodyConverter {
    public final AvatarTwoActivity activity;

    public AvatarAlbumCallback(AvatarTwoActivity activity) {
        super(1);
        this.activity = activity;
        super.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        UiUtils.progressDialog.dismiss();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onSuccess(Object response, int code) {
        String page = (String) response;
        UiUtils.progressDialog.dismiss();

        try {
            // Takes the text between two fixed markers in the page, which the next line splits
            // into pieces.
            String links = UiUtils.extractBetween(page, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            activity.list = new ArrayList<>(Arrays.asList(links.split(StringDecoder.decode(new byte[]{}, new byte[]{})))); // 使用split方法将字符串拆分为数组
            // Each piece makes a new map that is stored in activity.map and appended to
            // activity.listmap. The list is not cleared first, so a second load adds to the items
            // already there.
            for (int i = 0; i < activity.list.size(); i++) {
                activity.map = new HashMap<>();
                activity.map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}).concat(UiUtils.extractBetween(activity.list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))));
                activity.listmap.add(activity.map);
            }
            BaseAdapter adapter = new AtlasParseAdapter(activity.listmap);
            adapter.setOnItemClickListener(new ImageDialogDispatcher(this, 1));
            // Begun on the root view before the subtitle, title and adapter change, so they
            // animate together. The grid keeps whatever layout manager it already has.
            TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
            activity.binding.ctl.setSubtitle(UiUtils.extractBetween(page, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            activity.binding.ctl.setTitle(UiUtils.extractBetween(page, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            activity.binding.rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
