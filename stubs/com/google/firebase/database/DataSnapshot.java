// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database, not
// served): a copy of one node of the in-memory tree, taken when the listener was called.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(node);
    }

    /** Long, Double, String, Boolean, Map of children, or null when the node is absent. */
    public Object getValue() {
        // Children keyed 0, 1, 2 stay a Map here; Firebase's getValue returns them as a List.
        return value;
    }
}
