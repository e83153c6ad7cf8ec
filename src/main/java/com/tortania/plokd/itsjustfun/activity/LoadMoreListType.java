/*
 * Gson type token capturing the type list of string-keyed maps.
 */
package com.tortania.plokd.itsjustfun.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class LoadMoreListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
