package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import types.TypeHolder;

public final class MapTypeTokenC extends TypeHolder<HashMap<String, Object>> {
}
