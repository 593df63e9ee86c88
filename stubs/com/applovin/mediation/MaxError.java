// Stand-in for AppLovin MAX's MaxError (com.applovin:applovin-sdk): passed to the failure listeners;
// the app reads nothing from it.
package com.applovin.mediation;

public interface MaxError {
}
