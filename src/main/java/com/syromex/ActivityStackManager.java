/*
 * Keeps one process-wide list of live activities plus the one currently resumed. unregister drops
 * a list entry and also clears the resumed reference when it held that activity.
 */
package com.syromex;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 存活Activity的登记表(单例): onCreate时登记, onDestroy时注销, 并记录当前处于前台的Activity
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();
    private Activity resumedActivity;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        activities.add(activity);
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    /**
     * Clears only when the paused activity is the one held, so a late pause of an older activity
     * leaves a newer resumed one in place.
     */
    public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }
}
