package com.tortania.plokd.itsjustfun.activity;

import java.util.ArrayList;

import typeref.TypeReference;

public final class GsonMap extends TypeReference<ArrayList<String>> {
}
