package app.quotes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import wd.h_2;

import xa.d_2;

/**
 * Every load writes into this one LiveData, so observers see the result of each fetch.
 */
public final class QuotesViewModel extends ViewModel {
    public MutableLiveData<List<String>> quotes = new MutableLiveData<>();

    public final LiveData<List<String>> loadQuotes(String catName) {
        h_2.f(catName, "catName");
        // Lists "<catName>/quotes", for example "family/a/b/quotes". On success the first entry is
        // downloaded; on failure an empty list is posted.
        d_2.a().c().a(catName + "/quotes").b()
                .addOnSuccessListener(new StorageFetchSuccessListener(new FetchQuotesFunction(this)))
                .addOnFailureListener(new QuotesFailureListener(this));
        return quotes;
    }
}
