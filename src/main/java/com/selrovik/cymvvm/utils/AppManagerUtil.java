package com.selrovik.cymvvm.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities; the last one added is the current one. Entries leave when their
 * activity is destroyed, so finishing ones are skipped.
 */
public class AppManagerUtil {

    private static volatile AppManagerUtil sInstance;

    private final Stack<Activity> mActivities = new Stack<>();

    public static AppManagerUtil getInstance() {
        if (sInstance == null) {
            synchronized (AppManagerUtil.class) {
                if (sInstance == null) {
                    sInstance = new AppManagerUtil();
                }
            }
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The last added activity that is not finishing, or null.
     */
    public Activity currentActivity() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (!mActivities.get(i).isFinishing()) {
                return mActivities.get(i);
            }
        }
        return null;
    }

    public void finishAllActivity() {
        for (Activity activity : mActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
