package h9;

/**
 * The result of an app check: its token.
 */
public abstract class b_2 {
    public abstract String b();
}
