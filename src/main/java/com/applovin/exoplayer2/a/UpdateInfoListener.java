/*
 * Adapts a Kotlin Function1 into a Tasks success listener. It passes the AppUpdateInfo through
 * unchanged and drops the function's return value.
 */
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.functions.Function1;

/**
 * Hands the update info of a finished task to a function.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final Function1 function;

    public UpdateInfoListener(Function1 function) {
        this.function = function;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        function.invoke(info);
    }
}
