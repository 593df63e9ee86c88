/*
 * Lists the image references in one storage folder and publishes them through a single LiveData
 * that every call on the same view model shares.
 */
package com.zalralix.dailywishesgreeings.frame;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame images stored in one folder, for the frame grids and the preview.
 */
public final class FramesViewModel extends ViewModel {
    public final MutableLiveData<List<StorageReference>> frames = new MutableLiveData<>();

    /** Lists the folder at path in storage; a failed listing gives an empty list. */
    public final LiveData<List<StorageReference>> loadFrames(String path) {
        // Each call starts a new listing and returns the same frames object. Values arrive later,
        // on success or on failure, so observers see nothing until then, and overlapping calls
        // publish whichever finishes last. listAll returns only the items at that level;
        // subfolders come back as prefixes and are left out.
        FirebaseStorage.getInstance().getReference().child(path).listAll()
                .addOnSuccessListener(result -> frames.setValue(result.getItems()))
                .addOnFailureListener(e -> frames.setValue(new ArrayList<>()));
        return frames;
    }
}
