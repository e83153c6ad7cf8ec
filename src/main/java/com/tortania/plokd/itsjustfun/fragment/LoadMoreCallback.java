/*
 * Handles a load-more page response for the fragment reached through the listener. It parses the
 * body, appends the page's items to the shared list and animates their insertion into the
 * RecyclerView. A parse error, a null value or a failed request ends the load-more as failed and
 * steps the fragment's page counter back by one.
 */
package com.tortania.plokd.itsjustfun.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import java.util.Objects;

import app.activity.holders.ResponseBodyConverter;

import json.JsonParseException;
import json.JsonParser;

import resources.StringDecoder;

public final class LoadMoreCallback extends ResponseBodyConverter {
public final AppListLoadMoreListener listener;
public  LoadMoreCallback(AppListLoadMoreListener listener) {
super(1);
this.listener = listener;
}

@Override public final void onSuccess(Object response, int tag)  {
String body = (String) response;
try {
            listener.fragment.responseMap = new JsonParser().fromJson(body, new JsonMapTypeToken().getType());
            // One entry of the parsed map is serialized back to JSON and parsed again as a list of
            // maps.
            listener.fragment.pageItems = new JsonParser().fromJson(new JsonParser().toJson(listener.fragment.responseMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new JsonListOfMapsTypeToken().getType());
            TransitionManager.beginDelayedTransition(listener.binding.rv, new AutoTransition());
            listener.fragment.items.addAll(listener.fragment.pageItems);
			listener.binding.rv.setItemViewCacheSize(listener.fragment.items.size());
            // Inserts at the old size: 20 existing items plus 10 new gives 30, so 10 items are
            // announced starting at position 20.
            Objects.requireNonNull(listener.binding.rv.getAdapter()).notifyItemRangeInserted(listener.fragment.items.size() - listener.fragment.pageItems.size(), listener.fragment.pageItems.size());
            listener.binding.srl.finishLoadMore(true);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
            listener.binding.srl.finishLoadMore(false);
            listener.fragment.page--;
        }
}

@Override public final void onFailure(Exception exception)  {
listener.binding.srl.finishLoadMore(false);
listener.fragment.page--;
}

}
