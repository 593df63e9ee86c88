package l6;

/** What app.core.AppHelper may be built from; the helper keeps nothing of it. */
public interface l1_2 {
}
