// Stand-in for Audience Network's Ad (com.facebook.android:audience-network-sdk; its POM can't be
// used here): the ad passed to the listeners.
package com.facebook.ads;

public interface Ad {
}
