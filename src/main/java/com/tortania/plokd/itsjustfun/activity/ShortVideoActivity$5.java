package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import reflect.TypeToken;

public final class ShortVideoActivity$5 extends TypeToken<HashMap<String, String>> {
    }
