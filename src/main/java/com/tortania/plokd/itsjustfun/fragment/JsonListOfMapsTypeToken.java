package com.tortania.plokd.itsjustfun.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeCapture;

public final class JsonListOfMapsTypeToken extends TypeCapture<ArrayList<HashMap<String, Object>>> {}
