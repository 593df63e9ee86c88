/*
 * Starts the activity for the Intent held in a shared ObjectRef once an ad flow reports it has
 * finished, shown or not. The reference is read only at that moment, so its element may be set
 * after construction.
 */
package com.zalralix.dailywishesgreeings.home;

import android.content.Intent;

import callbacks.AdCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ActivityResultIntentStarter implements AdCallback {
    public final HomeActivity activity;
    public final ObjectRef<Intent> result;

    public ActivityResultIntentStarter(HomeActivity homeActivity, ObjectRef<Intent> intentRef) {
        this.activity = homeActivity;
        this.result = intentRef;
    }

    @Override
    public final void onAdFinished(String which, boolean adShown) {
        Intrinsics.checkNotNullParameter(which, "which");
        this.activity.startActivity(this.result.element);
    }
}
