// Stand-in for the maker's ad library model com.sm.newadlib.model.Inhousead (not served): one
// in-house ad as read by Gson from the in-house ad list, {"pkg": "<package>", "image": "<image URL>"}.
package com.sm.newadlib.model;

public class Inhousead {
    private String pkg;
    private String image;

    /** The advertised app's package, opened as market://details?id=<pkg>. */
    public String getPkg() {
        return pkg;
    }

    /** The URL of the ad's image. */
    public String getImage() {
        return image;
    }
}
