/*
 * Application subclass that builds the Repository instance and a UserInteractionImpl when the
 * process starts and hands them to the rest of the app. Both getters return null until onCreate
 * has run.
 */
package com.dorvara.greenDriverApp.util;

import android.app.Application;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.logic.UserInteractionImpl;

public class MyApplicationContext extends Application {

    protected static final String LOG_TAG = MyApplicationContext.class.getName();

    protected Repository repository = null;
    protected UserInteraction userInteraction = null;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(LOG_TAG, "onCreate");

        repository = Repository.getInstance(this);
        userInteraction = new UserInteractionImpl(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        Log.i(LOG_TAG, "onTerminate");
    }

    public Repository getRepository() {
        return this.repository;
    }

    public UserInteraction getUserInteraction() {
        return this.userInteraction;
    }
    /**
     * Replaces the current UserInteraction with a fresh instance; callers that still hold the old
     * object keep using it.
     */
    public void clearUserInteraction() {
        this.userInteraction = null;
        this.userInteraction = new UserInteractionImpl(this);
    }
}
