/*
 * Runs after the quotes file has downloaded. It reads the temporary file as UTF-8, deletes it,
 * parses the text as a JSON array and publishes the elements as strings to the view model's
 * frameLiveData. It is wrapped in CallbackSuccessListener, which passes it the download snapshot;
 * the snapshot itself is not used.
 */
package app.card.listeners;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import org.json.JSONArray;

public final class FileReadFunction extends Lambda implements Function1 {
    public final File localFile;
    public final CreateCardViewModel viewModel;

    public FileReadFunction(File file, CreateCardViewModel createCardViewModel) {
        // The 1 declares that this function takes one argument.
        super(1);
        this.localFile = file;
        this.viewModel = createCardViewModel;
    }

    @Override
    public final Object invoke(Object snapshot) {
        try {
            String text = FilesKt.readText(this.localFile, Charsets.UTF_8);
            // The file is deleted right after reading and before parsing, so malformed JSON still
            // leaves no temporary file behind.
            this.localFile.delete();
            JSONArray array = new JSONArray(text);
            ArrayList<String> list = new ArrayList<>();
            int length = array.length();
            for (int index = 0; index < length; index++) {
                // Elements that are not strings become their text form; for example, the number 5
                // becomes "5" and a nested array becomes its JSON text.
                list.add(array.get(index).toString());
            }
            this.viewModel.frameLiveData.setValue(list);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // A read or parse failure leaves invoke as the original exception and frameLiveData is
            // not updated.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so a checked exception can leave invoke
        // even though invoke declares none.
        throw (T) thrown;
    }
}
