package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import typeref.TypeReference;

public final class LoadMoreResponseType extends TypeReference<HashMap<String, Object>> {
}
