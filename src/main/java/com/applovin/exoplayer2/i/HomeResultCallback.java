/*
 * A result callback for an activity launched from home; it only logs. A RESULT_OK result is
 * ignored. Any other code, including RESULT_CANCELED from a back press, is logged at error level
 * under the tag "ERROR" with its number.
 */
package com.applovin.exoplayer2.i;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalralix.dailywishesgreeings.home.HomeActivity;

/**
 * Home's activity-result callback: a result other than RESULT_OK is logged.
 */
public final class HomeResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeActivity activity;

    public HomeResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            Log.e("ERROR", "Result code: " + result.getResultCode());
        }
    }
}
