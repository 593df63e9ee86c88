/*
 * Only mode 1 has a name; any other value reaches throw null, which raises NullPointerException.
 */
package androidx.recyclerview.widget;

/**
 * Name of PlacementConfig's ad iteration mode, an enum value kept as an int (1 walks the priority
 * list).
 */
public final class AdIterationModes {
    public static String name(int mode) {
        if (mode == 1) {
            return "PRIORITY";
        }
        throw null;
    }
}
