/*
 * Stores itself as the process-wide context in AppContextHolder after super.onCreate, before any
 * activity is created.
 */
package com.zalralix.dailywishesgreeings;

import android.app.Application;

import core.AppContextHolder;

/**
 * The application: hands its context to the ad layer when the app starts.
 */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.context = this;
    }
}
