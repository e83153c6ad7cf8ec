package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import typeref.TypeReference;

public final class RootMapToken extends TypeReference<HashMap<String, Object>> {}
