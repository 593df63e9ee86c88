/*
 * Reads the quote file that FetchQuotesFunction downloaded into a temporary file, deletes the
 * file, parses its text as a JSON array and publishes the string form of each element as the new
 * quote list.
 */
package app.quotes;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

import com.google.firebase.storage.FileDownloadTask;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReadQuotesFileFunction extends Lambda implements Function1 {
    public final File file;
    public final QuotesViewModel viewModel;

    public ReadQuotesFileFunction(File file, QuotesViewModel viewModel) {
        super(1);
        this.file = file;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object it) {
        try {
            FileDownloadTask.TaskSnapshot result = (FileDownloadTask.TaskSnapshot) it;
            File file = this.file;
            Intrinsics.checkNotNullExpressionValue(file, "localFile");
            // The whole file is read into memory as UTF-8 before it is deleted, so the parsing
            // below works only on the string.
            String json = FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
            this.file.delete();
            JSONArray array = new JSONArray(json);
            ArrayList<String> list = new ArrayList<>();
            int length = array.length();
            for (int index = 0; index < length; index++)
                list.add(array.get(index).toString());
            // setValue is used here because a task success listener registered without an executor
            // runs on the main thread.
            this.viewModel.quotes.setValue(list);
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
