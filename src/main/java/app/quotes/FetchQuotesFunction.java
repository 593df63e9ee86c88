/*
 * Handles the storage listing that QuotesViewModel.loadQuotes requests. It creates a local
 * temporary file. If the folder is empty, it publishes an empty quote list; otherwise it downloads
 * the first listed item into that file. A successful download hands the file to
 * ReadQuotesFileFunction, and a failed one publishes an empty list through
 * QuotesFallbackFailureListener.
 */
package app.quotes;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchQuotesFunction extends Lambda implements Function1 {
    public final QuotesViewModel viewModel;

    public FetchQuotesFunction(QuotesViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object listing) {
        try {
            ListResult result = (ListResult) listing;
            // The temporary file is made before the emptiness check, so the empty branch has to
            // delete it again.
            File tempFile = File.createTempFile("quotes", "txt");
            if (result.getItems().isEmpty()) {
                tempFile.delete();
                viewModel.quotes.postValue(new ArrayList<>());
            } else {
                // Only the first listed item is downloaded, and any further items in the folder
                // are skipped.
                StorageReference item = result.getItems().get(0);
                item.getClass();
                Uri uri = Uri.fromFile(tempFile);
                FileDownloadTask task = item.getFile(uri);
                task.addOnSuccessListener(new DownloadSuccessListener(new ReadQuotesFileFunction(tempFile, viewModel)));
                task.addOnFailureListener(new QuotesFallbackFailureListener(viewModel));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
