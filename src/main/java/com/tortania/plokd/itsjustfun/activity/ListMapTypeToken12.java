package com.tortania.plokd.itsjustfun.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

public final class ListMapTypeToken12
    extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
