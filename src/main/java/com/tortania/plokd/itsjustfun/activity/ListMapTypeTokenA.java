package com.tortania.plokd.itsjustfun.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

public final class ListMapTypeTokenA extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
