package v8;

/** The app-update service's stub side; c is read before a binder is wrapped. */
public final class c0_2 {
    public static int c;
}
