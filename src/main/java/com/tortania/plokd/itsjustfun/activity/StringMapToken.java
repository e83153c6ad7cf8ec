package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import typeref.TypeReference;

public final class StringMapToken extends TypeReference<HashMap<String, String>> {
}
