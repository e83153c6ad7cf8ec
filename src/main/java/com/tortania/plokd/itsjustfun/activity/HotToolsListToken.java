package com.tortania.plokd.itsjustfun.activity;

import java.util.ArrayList;

import typeref.TypeReference;

public final class HotToolsListToken extends TypeReference<ArrayList<String>> {}
