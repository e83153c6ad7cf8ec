package com.tortania.plokd.itsjustfun.activity;

import com.google.gson.reflect.TypeToken;
import java.util.HashMap;

public final class GsonMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
