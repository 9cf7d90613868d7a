/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, me.jessyan:autosize), which no registry here
 * serves (JCenter/JitPack only). The app only sets it up in MyApplication; this stand-in records
 * the configuration and tells the adapt listener about each activity, without changing the
 * screen density (no real screen-size adaptation is needed here).
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class AutoSize {
    private static Application sApplication;

    private AutoSize() {
    }

    /** Hooks the activity life cycle once, so the adapt listener hears of every new activity. */
    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (sApplication == application) {
            return;
        }
        sApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                notifyAdapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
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

    /** Reports the adaptation of an activity to the listener; the density itself is kept. */
    static void notifyAdapt(Activity activity) {
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
            listener.onAdaptAfter(activity, activity);
        }
    }
}
