package q9;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the app check token provider once it is available.
 */
public class b_2 {
    public final AtomicReference<k9.b_2> b = new AtomicReference<>();
}
