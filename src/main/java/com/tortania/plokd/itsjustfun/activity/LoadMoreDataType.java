package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import typeref.TypeReference;

public final class LoadMoreDataType extends TypeReference<HashMap<String, Object>> {
}
