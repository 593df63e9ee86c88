/*
 * Lists a storage folder asynchronously and publishes its items into one shared LiveData, which
 * loadCards returns at once, before the listing finishes. Calling it again with another path
 * writes into the same LiveData, so observers see whichever listing finished last.
 */
package cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of a section, like QuotesViewModel's quotes: every load writes into this one LiveData.
 */
public final class CardsViewModel extends ViewModel {
    public final MutableLiveData<List<StorageReference>> cards = new MutableLiveData<>();

    /** Lists "<path>/cards" in storage; a failed listing gives an empty list. */
    public final LiveData<List<StorageReference>> loadCards(String path) {
        FirebaseStorage.getInstance().getReference().child(path + "/cards").listAll()
                .addOnSuccessListener(result -> cards.setValue(result.getItems()))
                .addOnFailureListener(e -> cards.setValue(new ArrayList<>()));
        return cards;
    }
}
