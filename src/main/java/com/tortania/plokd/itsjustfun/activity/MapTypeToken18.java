package com.tortania.plokd.itsjustfun.activity;

import typeref.TypeReference;
import java.util.HashMap;

public final class MapTypeToken18 extends TypeReference<HashMap<String, Object>> {
}
