package com.welveza.application;

import android.app.Application;
import android.util.Log;

/**
 * The app's Application class. tracker is a stand-in for the analytics service, which is not
 * rebuilt here: it only writes each event to the log.
 */
public class MyApplication extends Application {

    public static void tracker(String category, String action, String label, String value) {
        Log.i("MyApplication", category + " " + action + " " + label + " " + value);
    }
}
