// Stand-in for AppLovin's AppLovinSdkConfiguration (com.applovin:applovin-sdk): passed to the
// init listener; the app reads nothing from it.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
