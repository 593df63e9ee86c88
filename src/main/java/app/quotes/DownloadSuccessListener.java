package app.quotes;

import com.google.android.gms.tasks.OnSuccessListener;

import vd.l_2;

import wd.h_2;

/**
 * Forwards the download result to ReadQuotesFileFunction, which reads and parses the downloaded
 * file.
 */
public final class DownloadSuccessListener implements OnSuccessListener {
    public final l_2 task;

    public DownloadSuccessListener(ReadQuotesFileFunction task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object obj) {
        l_2 function = task;
        h_2.f(function, "$tmp0");
        function.invoke(obj);
    }
}
