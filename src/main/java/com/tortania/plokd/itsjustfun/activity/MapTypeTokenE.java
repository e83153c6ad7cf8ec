package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import typeref.TypeReference;

public final class MapTypeTokenE extends TypeReference<HashMap<String, Object>> {
}
