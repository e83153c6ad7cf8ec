package com.tortania.plokd.itsjustfun.activity;

import typeref.TypeReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTypeToken14 extends TypeReference<ArrayList<HashMap<String, Object>>> {
}
