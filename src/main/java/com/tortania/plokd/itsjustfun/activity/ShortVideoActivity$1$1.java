package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import reflect.TypeToken;

public final class ShortVideoActivity$1$1 extends TypeToken<HashMap<String, Object>> {
    }
