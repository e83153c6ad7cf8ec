/*
 * Gson type token that lets the parser build a list of string-keyed maps.
 */
package com.tortania.plokd.itsjustfun.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MoviesApiListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
