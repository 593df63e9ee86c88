/*
 * Contains only a nested immutable holder. The array is kept by reference, not copied, so later
 * writes to it show through. Offset and limit are stored without range checks.
 */
package q4;


/**
 * app.core.AppHelper's byte-buffer helper: an array read with an offset and limit.
 */
public final class ByteBufferUtil {
    /** A buffer's backing array, read from offset up to limit. */
    public static final class SafeArray {
        public final int offset;
        public final int limit;
        public final byte[] data;

        public SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
