package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import typeref.TypeReference;

public final class ShortVideoActivity$3 extends TypeReference<HashMap<String, String>> {
    }
