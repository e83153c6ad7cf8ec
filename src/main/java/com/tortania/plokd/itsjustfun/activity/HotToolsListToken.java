/*
 * Gson type token that lets the parser build a list of strings.
 */
package com.tortania.plokd.itsjustfun.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class HotToolsListToken extends TypeToken<ArrayList<String>> {}
