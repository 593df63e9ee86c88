// Stand-in for AppLovin MAX's MaxAd (com.applovin:applovin-sdk): passed to the listeners; the app
// reads nothing from it.
package com.applovin.mediation;

public interface MaxAd {
}
