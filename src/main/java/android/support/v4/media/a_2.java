package android.support.v4.media;

/** A shared string step: a builder that starts with the given text. */
public final class a_2 {
    public static StringBuilder e(String text) {
        return new StringBuilder(text);
    }
}
