/*
 * A listener passed to the AppLovin SDK's initialization. When initialization completes, it prints
 * one line to standard output and ignores the configuration.
 */
package com.applovin.exoplayer2.h;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * AppLovin SDK initialization listener of AdsHandler; it only logs.
 */
public final class SdkInitLogger implements AppLovinSdk.SdkInitializationListener {
    public SdkInitLogger(Object owner) {
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        System.out.println("Zorvan mylovin onSdkInitialized");
    }
}
