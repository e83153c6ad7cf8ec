package com.tortania.plokd.itsjustfun.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeCapture;

public final class JsonMapListTypeToken extends TypeCapture<ArrayList<HashMap<String, Object>>> {}
