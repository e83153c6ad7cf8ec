package com.tortania.plokd.itsjustfun.activity;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTypeToken13 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
