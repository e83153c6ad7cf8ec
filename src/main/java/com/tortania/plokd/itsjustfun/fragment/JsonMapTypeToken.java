/*
 * Captures the generic type HashMap of String to Object so JSON objects can be parsed.
 */
package com.tortania.plokd.itsjustfun.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class JsonMapTypeToken extends TypeToken<HashMap<String, Object>> {}
