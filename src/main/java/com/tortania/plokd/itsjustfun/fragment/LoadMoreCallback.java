package com.tortania.plokd.itsjustfun.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.ResponseBodyConverter;

import json.JsonParseException;
import json.JsonParser;

import resources.StringDecoder;

public final class LoadMoreCallback extends ResponseBodyConverter {
public final AppListFragment$1 listener;
public  LoadMoreCallback(AppListFragment$1 listener) {
super(1);
this.listener = listener;
}

@Override public final void convert(Object response, int tag)  {
String body = (String) response;
try {
            listener.outer.map1 = (HashMap) (new JsonParser()).fromJson(body, new JsonMapTypeToken().type);
            {
				listener.outer.listmap1 =	(ArrayList) (	new JsonParser()).fromJson(	(new JsonParser()).toJson(listener.outer.map1.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new JsonListOfMapsTypeToken().type);
            }
            TransitionManager.beginDelayedTransition(listener.captured.rv, new AutoTransition());
            listener.outer.listmap.addAll(listener.outer.listmap1);
			listener.captured.rv.setItemViewCacheSize(listener.outer.listmap.size());
            Objects.requireNonNull(listener.captured.rv.getAdapter()).notifyItemRangeInserted(listener.outer.listmap.size() - listener.outer.listmap1.size(), listener.outer.listmap1.size());
            listener.captured.srl.finishLoadMore(true);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
            listener.captured.srl.finishLoadMore(false);
            listener.outer.page--;
        }
}

@Override public final void onFailure(Exception exception)  {
listener.captured.srl.finishLoadMore(false);
listener.outer.page--;
}

}
