/*
 * Runs after the quotes folder has been listed. When the listing is empty, it posts an empty list
 * to frameLiveData. Otherwise it downloads the first item into a temporary file, and the
 * download's success is passed to FileReadFunction through CallbackSuccessListener while a failure
 * posts an empty list through ClearListFailureListener. SuccessDispatcher mode 0 calls it with the
 * ListResult.
 */
package app.card.listeners;

import android.net.Uri;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuotesLoadFunction extends Lambda implements Function1 {
    public final CreateCardViewModel viewModel;

    public QuotesLoadFunction(CreateCardViewModel createCardViewModel) {
        super(1);
        this.viewModel = createCardViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            ListResult listResult = (ListResult) value;
            // The temporary file is created before the emptiness check, so an IOException here
            // ends the call before anything is posted.
            File file = File.createTempFile("quotes", "txt");
            if (listResult.getItems().isEmpty()) {
                this.viewModel.frameLiveData.postValue(new ArrayList<>());
            } else {
                // Only the first listed item is downloaded; other files in the folder are ignored.
                StorageReference reference = listResult.getItems().get(0);
                Uri uri = Uri.fromFile(file);
                // getFile writes the download into the temporary file, which FileReadFunction
                // later reads and deletes.
                FileDownloadTask downloadTask = reference.getFile(uri);
                FileReadFunction readFunction = new FileReadFunction(file, this.viewModel);
                CallbackSuccessListener successListener = new CallbackSuccessListener(readFunction);
                downloadTask.addOnSuccessListener(successListener);
                CreateCardViewModel model = this.viewModel;
                ClearListFailureListener failureListener = new ClearListFailureListener(model);
                downloadTask.addOnFailureListener(failureListener);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Exceptions such as an IOException from createTempFile leave invoke unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
