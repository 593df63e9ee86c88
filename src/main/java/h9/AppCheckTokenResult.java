package h9;

/**
 * The result of an app check: its token.
 */
public abstract class AppCheckTokenResult {
    public abstract String getToken();
}
