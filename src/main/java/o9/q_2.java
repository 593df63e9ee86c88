package o9;

/**
 * Null check of a parameter whose enum R8 turned into an int (0 stands for null).
 */
public final class q_2 {
    public static void b(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
