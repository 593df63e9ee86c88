package androidx.recyclerview.widget;

/**
 * Name of PlacementConfig's ad iteration mode, an enum that R8 turned into an int (1 walks the
 * priority list). R8 moved this lookup into this package.
 */
public final class n_2 {
    public static String e(int mode) {
        if (mode == 1) {
            return "PRIORITY";
        }
        throw null;
    }
}
