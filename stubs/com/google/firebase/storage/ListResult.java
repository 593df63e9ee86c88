// Stand-in for Firebase Storage's ListResult (com.google.firebase:firebase-storage, not served):
// the result of StorageReference.listAll().
package com.google.firebase.storage;

import java.util.List;

public final class ListResult {
    private final List<StorageReference> items;
    private final List<StorageReference> prefixes;

    ListResult(List<StorageReference> items, List<StorageReference> prefixes) {
        this.items = items;
        this.prefixes = prefixes;
    }

    /** The files, in name order. */
    public List<StorageReference> getItems() {
        return items;
    }

    /** The sub-folders, in name order. */
    public List<StorageReference> getPrefixes() {
        return prefixes;
    }
}
