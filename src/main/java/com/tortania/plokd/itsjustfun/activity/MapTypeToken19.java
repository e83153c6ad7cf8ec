package com.tortania.plokd.itsjustfun.activity;

import com.google.gson.reflect.TypeToken;
import java.util.HashMap;

public final class MapTypeToken19 extends TypeToken<HashMap<String, Object>> {
}
