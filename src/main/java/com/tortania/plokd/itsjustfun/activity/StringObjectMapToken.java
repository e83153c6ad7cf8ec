package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import typeref.TypeReference;

public final class StringObjectMapToken extends TypeReference<HashMap<String, Object>> {
}
