/*
 * Loads the storage references of a section's GIF files into one shared LiveData that observers
 * watch.
 */
package app.gif;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

/**
 * The GIFs of a section, like QuotesViewModel's quotes: every load writes into this one LiveData.
 */
public final class GifViewModel extends ViewModel {
    public final MutableLiveData<List<StorageReference>> gifs = new MutableLiveData<>();

    /** Lists "<path>/gifs" in storage; a failed listing gives an empty list. */
    public final LiveData<List<StorageReference>> getGifs(String path) {
        // Each call starts a new listing and its result lands in the same gifs, so with
        // overlapping calls the one that finishes last wins. Example: path "birthday" lists
        // "birthday/gifs".
        FirebaseStorage.getInstance().getReference().child(path + "/gifs").listAll()
                .addOnSuccessListener(result -> gifs.setValue(result.getItems()))
                .addOnFailureListener(e -> gifs.setValue(new ArrayList<>()));
        return gifs;
    }
}
