/*
 * Returns any non-null argument unchanged, so a call's result can be wrapped inline; null throws.
 */
package ads;

/** Argument checks. */
public final class Checks {
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable method");
        }
        return value;
    }
}
