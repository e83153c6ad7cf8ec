package com.tortania.plokd.itsjustfun.application;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import com.tortania.plokd.itsjustfun.activity.DebugActivity;

import resources.StringDecoder;

/**
 * The app's Application: holds the preferences that the screens share (MainActivity, LanzouActivity,
 * HomeTwoFragment: the file HomeTwoFragment opens), and hands an uncaught error to DebugActivity, which shows its text.
 */
public class Application extends android.app.Application {

    /**
     * Static and set in onCreate, so it is null until the Application has been created.
     */
    public static SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        // Replaces the default handler, so the system crash dialog does not appear. The stack
        // trace text travels to DebugActivity as an extra.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            // NEW_TASK is needed because this starts an activity from the application context.
            startActivity(new Intent(this, DebugActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), Log.getStackTraceString(error)));
            // The process is killed right after the start request; DebugActivity comes up in a new
            // process.
            Process.killProcess(Process.myPid());
        });
    }
}
