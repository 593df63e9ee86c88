package app.card.listeners;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a listing result. An empty listing posts an empty list; otherwise the first item is
 * downloaded to a temp file, which FileReadFunction then parses.
 */
public final class QuotesLoadFunction extends Lambda implements Function1 {
    public final CreateCardViewModel viewModel;

    public QuotesLoadFunction(CreateCardViewModel createCardViewModel) {
        super(1);
        this.viewModel = createCardViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            xa.f_2 listResult = (xa.f_2) value;
            File file = File.createTempFile("quotes", "txt");
            if (listResult.b.isEmpty()) {
                this.viewModel.frameLiveData.i(new ArrayList<>());
            } else {
                // Only the first listed reference is used; any others are ignored.
                xa.k_2 reference = listResult.b.get(0);
                Uri uri = Uri.fromFile(file);
                xa.c_2 downloadTask = new xa.c_2(reference, uri);
                if (downloadTask.k(2)) {
                    downloadTask.n();
                }
                // Success fills frameLiveData from the file and failure posts an empty list, so
                // observers get a value either way.
                FileReadFunction readFunction = new FileReadFunction(file, this.viewModel);
                CallbackSuccessListener successListener = new CallbackSuccessListener(readFunction);
                downloadTask.b.a(null, null, successListener);
                CreateCardViewModel model = this.viewModel;
                ClearListFailureListener failureListener = new ClearListFailureListener(model);
                downloadTask.c.a(null, null, failureListener);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
