package app.quotes;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import vd.l_2;

import wd.i_2;

import xa.c_2;
import xa.f_2;
import xa.k_2;

/**
 * Given the folder listing, downloads its first entry into a temp file and attaches the parse and
 * failure handlers.
 */
public final class FetchQuotesFunction extends i_2 implements l_2 {
    public final QuotesViewModel viewModel;

    public FetchQuotesFunction(QuotesViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            f_2 result = (f_2) obj;
            File tempFile = File.createTempFile("quotes", "txt");
            // An empty folder publishes an empty list instead of starting a download.
            if (result.b.isEmpty()) {
                viewModel.quotes.i(new ArrayList<>());
            } else {
                // Only the first listed entry is fetched; any others are ignored.
                k_2 item = result.b.get(0);
                item.getClass();
                Uri uri = Uri.fromFile(tempFile);
                c_2 task = new c_2(item, uri);
                if (task.k(2)) {
                    task.n();
                }
                task.b.a(null, null, new DownloadSuccessListener(new ReadQuotesFileFunction(tempFile, viewModel)));
                task.c.a(null, null, new QuotesFallbackFailureListener(viewModel));
            }
            return kd.j_2.a;
        } catch (Throwable thrown) {
            // IOException from creating the temp file is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
