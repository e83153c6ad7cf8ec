package com.tortania.plokd.itsjustfun.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

public final class ShortVideoActivity$1$1_ extends TypeToken<ArrayList<HashMap<String, Object>>> {
    }
