/*
 * Handles the reply to the hero list request. The refresh layout is stopped with a success or
 * failure flag, and then the JSON array of objects becomes a SgameQueryAdapter on the activity's
 * rv. Each item click builds a new dialog, titled with one field of the clicked map, whose
 * positive button hands this callback and the item to ChoiceDialogClickListener.
 */
package com.tortania.plokd.itsjustfun.activity;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.adapter.SgameQueryAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.click.ChoiceDialogClickListener;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// The hero list callback of SgameQueryActivity: shows the heroes; a hero click shows
// the choice dialog (ChoiceDialogClickListener: choice 0 the hero's details, choice 1 its data).
public final class SgameHeroListCallback extends ResponseBodyConverter {
    /**
     * Public so that follow-up callbacks such as SgameQueryDetailCallback can reach the activity's
     * context through this object.
     */
    public final SgameQueryActivity sgameQueryActivity;

    public SgameHeroListCallback(SgameQueryActivity sgameQueryActivity) {
        super(1);
        this.sgameQueryActivity = sgameQueryActivity;
        this.activity = sgameQueryActivity;
    }

    @Override
    public final void onFailure(Exception e) {
        sgameQueryActivity.binding.srl.finishRefresh(false);
    }

    @Override
    public final void onSuccess(Object response, int status) {
        String content = (String) response;
        // The indicator is finished before parsing, so it stops even when the body fails to parse.
        sgameQueryActivity.binding.srl.finishRefresh(true);
        try {
            ArrayList<HashMap<String, Object>> listmap = new JsonParser().fromJson(content, new ListMapTypeToken().getType());
            // Begins before setAdapter, so the swap to the new list is animated.
            TransitionManager.beginDelayedTransition(sgameQueryActivity.binding.rv, new AutoTransition());
            //创建Adapter
            BaseAdapter adapter = new SgameQueryAdapter(listmap);
            // With a null listener on the single-choice list, a tap only moves the check mark and
            // the dialog stays open; index 0 starts out checked.
            adapter.setOnItemClickListener((view, item, position) -> new MaterialAlertDialogBuilder(sgameQueryActivity.context)
                    .setTitle(String.valueOf(((HashMap) item).get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                    .setSingleChoiceItems(new CharSequence[]{StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})}, 0, null)
                    .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new ChoiceDialogClickListener(this, item, 1))
                    .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                    .show());
            //设置适配器
            sgameQueryActivity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            // A parse error or NullPointerException is only printed, and rv keeps whatever adapter
            // it had before.
            e.printStackTrace();
        }
    }
}
