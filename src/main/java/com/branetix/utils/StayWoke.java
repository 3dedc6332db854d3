/*
 * Registers, at most once per activity class, an application-wide lifecycle listener that sets the
 * keep-screen-on window flag on a matching activity when it resumes and clears it when it pauses.
 * The static set is shared by all calls and is only ever added to, so each listener stays
 * registered for the life of the process.
 */
package com.branetix.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the screen on while an activity of the given class is resumed, and lets it sleep again
 * when that activity pauses.
 */
public class StayWoke {

    // Callers run init in every onCreate; one registration per class is enough.
    private static final Set<Class<? extends Activity>> registered = new HashSet<>();

    public static void init(Application application, final Class<? extends Activity> activityClass) {
        // Set.add returns false for a class already present, so a repeat call returns before
        // adding a second listener for the same class.
        if (!registered.add(activityClass)) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Every activity of the app reaches this listener, and isInstance also matches
                // subclasses, so only the chosen class and its subclasses get the flag.
                if (activityClass.isInstance(activity)) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clearing here mirrors the add on resume, so the flag holds only between those
                // two events.
                if (activityClass.isInstance(activity)) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
