package com.applovin.exoplayer2.h;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * AppLovin SDK initialization listener of AdsHandler (an R8-merged lambda class); it only logs.
 */
public final class m0_2 implements AppLovinSdk.SdkInitializationListener {
    public m0_2(Object owner) {
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        System.out.println("Zorvan mylovin onSdkInitialized");
    }
}
