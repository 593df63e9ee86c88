package w;

/**
 * Ordinal of an enum that R8 turned into an int (value - 1; 0 stands for null).
 */
public final class g {
    public static int c(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
