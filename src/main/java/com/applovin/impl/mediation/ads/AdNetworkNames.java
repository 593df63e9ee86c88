/*
 * Maps the numeric network types to display strings in two forms: name for callbacks and logName
 * for logs.
 */
package com.applovin.impl.mediation.ads;

/**
 * The app's ad network type (1 AdMob, 2 Facebook, 3 AppLovin, 4 Unity, 5 in-house) as a name.
 */
public final class AdNetworkNames {
    /** The network's name, as passed to AdCallback.onAdFinished. */
    public static String name(int type) {
        switch (type) {
            case 1:
                return "Admob";
            case 2:
                return "Fb";
            case 3:
                return "Applovin";
            case 4:
                return "Unity";
            case 5:
                return "Inhouse";
            default:
                // Any type outside 1 to 5, 0 included, throws here, which is why logName checks 0
                // before delegating; logName(3) and name(3) give the same string.
                throw null;
        }
    }

    /** The same name for logs, where 0 (no network) reads "null". */
    public static String logName(int type) {
        return type == 0 ? "null" : name(type);
    }
}
