/*
 * Gson type token for a map from strings to objects.
 */
package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class LoadMoreDataType extends TypeToken<HashMap<String, Object>> {
}
