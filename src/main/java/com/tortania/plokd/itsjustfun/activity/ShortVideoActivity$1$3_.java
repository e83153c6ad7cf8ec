package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import reflect.TypeToken;

public final class ShortVideoActivity$1$3_ extends TypeToken<HashMap<String, Object>> {
    }
