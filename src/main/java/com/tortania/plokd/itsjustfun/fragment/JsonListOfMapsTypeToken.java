/*
 * Captures the generic type ArrayList of String-to-Object HashMaps so JSON arrays can be parsed.
 */
package com.tortania.plokd.itsjustfun.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class JsonListOfMapsTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
