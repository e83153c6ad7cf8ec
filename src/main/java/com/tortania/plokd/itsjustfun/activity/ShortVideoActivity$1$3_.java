package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import typeref.TypeReference;

public final class ShortVideoActivity$1$3_ extends TypeReference<HashMap<String, Object>> {
    }
