/*
 * Application subclass that the platform creates before any activity. onCreate publishes the
 * instance to the static helpers, turns on XLog at every level, and registers lifecycle callbacks
 * whose start and stop counts feed isRunInBackground.
 */
package com.dalritro.blap.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

/**
 * The app's start: keeps the instance for the static helpers, initialises XLog, and counts the
 * started activities so that isRunInBackground can tell whether the app is out of sight.
 */
public class DalriTroApplication extends Application {
    /**
     * Set in onCreate and null before it, so getInstance and getImei need onCreate to have run
     * first.
     */
    private static DalriTroApplication instance;
    public static boolean mIsLogin;
    /**
     * Goes up on each activity start and down on each stop, so it is 0 exactly when no started
     * activity is left; with one activity set up it is 1, and stopping that activity takes it back
     * to 0.
     */
    private int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XLog.init(LogLevel.ALL);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static DalriTroApplication getInstance() {
        return instance;
    }

    public static String getImei() {
        // Reads through YouRenPreferences with the application as its context.
        return YouRenPreferences.getImei(instance);
    }

    public boolean isRunInBackground() {
        return startedActivities == 0;
    }
}
