/*
 * Keeps sessions in a plain HashMap keyed by session id, and reads which pack a session update
 * names.
 */
package assetpacks;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The asset-pack sessions by session id. */
public final class SessionRegistry {
    public final Map<Integer, Session> sessions = new HashMap<>();

    /** The pack a session update is about: the first of its "pack_names". */
    public static String keySuffix(Bundle extras) {
        ArrayList<String> packNames = extras.getStringArrayList("pack_names");
        // An absent or empty list fails at once; for ["a", "b"] the result is "a".
        if (packNames == null || packNames.isEmpty()) {
            throw new IllegalArgumentException("Session without pack received.");
        }
        return packNames.get(0);
    }
}
