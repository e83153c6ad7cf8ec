package com.tortania.plokd.itsjustfun.activity;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

public final class StringListGsonToken extends TypeToken<ArrayList<String>> {
}
