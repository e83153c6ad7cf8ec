package com.tortania.plokd.itsjustfun.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's Application: holds the preferences that the screens share (LanzouActivity, HomeTwoFragment).
 */
public class Application extends android.app.Application {

    public static SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }
}
