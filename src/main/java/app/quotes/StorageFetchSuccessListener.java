package app.quotes;

import com.google.android.gms.tasks.OnSuccessListener;

import vd.l_2;

import wd.h_2;

/**
 * Forwards the folder-listing result, unchanged, to FetchQuotesFunction.
 */
public final class StorageFetchSuccessListener implements OnSuccessListener {
    public final l_2 task;

    public StorageFetchSuccessListener(FetchQuotesFunction task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object obj) {
        l_2 function = task;
        h_2.f(function, "$tmp0");
        function.invoke(obj);
    }
}
