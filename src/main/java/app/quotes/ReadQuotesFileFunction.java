package app.quotes;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

import vd.l_2;

import wd.h_2;
import wd.i_2;

import xa.c_2;

/**
 * Reads the downloaded file as a JSON array and publishes each element's string form as the quote
 * list.
 */
public final class ReadQuotesFileFunction extends i_2 implements l_2 {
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
            c_2.a_2 result = (c_2.a_2) it;
            File file = this.file;
            h_2.e(file, "localFile");
            String json = e1.a_2.m(file);
            // The file is deleted once read, before parsing, so malformed JSON still leaves no
            // file behind.
            this.file.delete();
            JSONArray array = new JSONArray(json);
            ArrayList<String> list = new ArrayList<>();
            int length = array.length();
            for (int index = 0; index < length; index++)
                list.add(array.get(index).toString());
            this.viewModel.quotes.j(list);
            return kd.j_2.a;
        } catch (Throwable thrown) {
            // Checked errors such as JSONException leave invoke unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
