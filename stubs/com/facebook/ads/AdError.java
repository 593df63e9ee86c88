// Stand-in for Audience Network's AdError (com.facebook.android:audience-network-sdk). The stand-in
// loads never fail, so nothing here makes one.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * There is no getErrorCode here, unlike the real class.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
