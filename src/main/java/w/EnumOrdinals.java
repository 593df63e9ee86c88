/*
 * ordinal(3) gives 2; ordinal(0) throws NullPointerException, as throw null does.
 */
package w;

/**
 * Ordinal of an enum value kept as an int (value - 1; 0 stands for null).
 */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
