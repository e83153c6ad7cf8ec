package com.tortania.plokd.itsjustfun.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import typeref.TypeReference;

public final class JsonMapListTypeToken extends TypeReference<ArrayList<HashMap<String, Object>>> {}
