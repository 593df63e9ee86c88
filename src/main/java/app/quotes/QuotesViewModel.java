/*
 * Holds the quote list as LiveData and fills it from Firebase Storage. loadQuotes lists the folder
 * "<catName>/quotes", and then either FetchQuotesFunction followed by ReadQuotesFileFunction, or
 * one of the failure listeners, sets quotes.
 */
package app.quotes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.storage.FirebaseStorage;

public final class QuotesViewModel extends ViewModel {
    public MutableLiveData<List<String>> quotes = new MutableLiveData<>();

    public final LiveData<List<String>> loadQuotes(String catName) {
        Intrinsics.checkNotNullParameter(catName, "catName");
        FirebaseStorage.getInstance().getReference().child(catName + "/quotes").listAll()
                .addOnSuccessListener(new StorageFetchSuccessListener(new FetchQuotesFunction(this)))
                .addOnFailureListener(new QuotesFailureListener(this));
        // Returned at once, before the listing finishes, and values arrive later.
        return quotes;
    }
}
