/*
 * Gson type token that lets the parser build one map keyed by strings.
 */
package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ConfigMapToken extends TypeToken<HashMap<String, Object>> {}
