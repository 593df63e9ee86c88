package q4;

import java.util.concurrent.atomic.AtomicReference;

/**
 * app.core.AppHelper's byte-buffer helpers: a shared scratch-array slot, and an array read with an
 * offset and limit.
 */
public final class a_2 {
    public static final AtomicReference<byte[]> a = new AtomicReference<>();

    /** A buffer's backing array c, read from offset a up to limit b. */
    public static final class b_2 {
        public final int a;
        public final int b;
        public final byte[] c;

        public b_2(byte[] c, int a, int b) {
            this.c = c;
            this.a = a;
            this.b = b;
        }
    }
}
