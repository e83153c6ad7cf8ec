/*
 * Gson type token for reading a JSON object into HashMap<String, Object>.
 */
package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class NewsResponseTypeToken extends TypeToken<HashMap<String, Object>> {
}
