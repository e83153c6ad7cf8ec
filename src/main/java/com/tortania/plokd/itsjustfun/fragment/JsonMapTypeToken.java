package com.tortania.plokd.itsjustfun.fragment;

import java.util.HashMap;

import reflect.TypeCapture;

public final class JsonMapTypeToken extends TypeCapture<HashMap<String, Object>> {}
