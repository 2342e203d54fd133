package com.evdatix.matching_clothes;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.evdatix.matching_clothes.entity.CommentBean;
import com.evdatix.matching_clothes.entity.dao.DaoMaster;
import com.evdatix.matching_clothes.entity.dao.DaoSession;
import com.evdatix.matching_clothes.util.CommentDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up what every screen reads (application context, preferences, the local database with its
 * preset comments) and keeps the open activities so the app can be closed as a whole. Services
 * that need the user's consent wait for initConfig.
 */
public class App extends Application {
    private static final String DB_NAME = "matching_clothes.db";

    /** The application context (set in onCreate). */
    public static Context context;
    private static DaoSession daoSession;
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        activities.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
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
        });
        // Built here, before the seeding below and before any screen reads it.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        // The preset comments are stored once, on the first start with an empty table.
        if (daoSession.queryBuilder(CommentBean.class).count() == 0) {
            CommentDataUtil.insert();
        }
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Runs once the user has accepted the privacy dialog. The consent-gated services (share/login,
     * ads, pay SDKs) are not rebuilt and need no set-up here; what the app starts itself follows in
     * StartActivity.initData (pay registration, logger, login refresh, channel number).
     */
    public static void initConfig() {
    }

    /**
     * Closes the app: finishes every activity still open.
     */
    public static void exitAPP() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
