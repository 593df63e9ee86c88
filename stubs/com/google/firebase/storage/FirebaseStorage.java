// Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase:firebase-storage, not served).
// Its references read the "storage" folder of the content stand-in (contentserver.ContentServer).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
