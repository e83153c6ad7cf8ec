package com.tortania.plokd.itsjustfun.fragment;

import java.util.HashMap;

import typeref.TypeReference;

public final class JsonMapTypeToken extends TypeReference<HashMap<String, Object>> {}
