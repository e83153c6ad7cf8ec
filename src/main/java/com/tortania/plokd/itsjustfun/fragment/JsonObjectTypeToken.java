package com.tortania.plokd.itsjustfun.fragment;

import java.util.HashMap;

import typeref.TypeReference;

public final class JsonObjectTypeToken extends TypeReference<HashMap<String, Object>> {
}
