package com.tortania.plokd.itsjustfun.activity;

import java.util.ArrayList;
import java.util.HashMap;

import typeref.TypeReference;

public final class StringObjectMapListToken extends TypeReference<ArrayList<HashMap<String, Object>>> {
}
