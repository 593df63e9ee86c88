package app.fid;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/* Generates random 22-character IDs from a UUID. */

public final class FidGenerator {
    public static final byte headerBits = Byte.parseByte("01110000", 2);
    public static final byte lowNibbleMask = Byte.parseByte("00001111", 2);

    public static String generateFid() {
        UUID uuid = UUID.randomUUID();
        // 17 bytes: 16 for the UUID plus one extra slot that receives the original first byte.
        ByteBuffer buf = ByteBuffer.wrap(new byte[17]);
        buf.putLong(uuid.getMostSignificantBits());
        buf.putLong(uuid.getLeastSignificantBits());

        byte[] uuidBytes = buf.array();

        byte[] fidByteArray = uuidBytes;

        // Keep the original first byte at the end, then put the header bits before its low 4 bits.
        fidByteArray[16] = fidByteArray[0];
        // The first byte becomes 0111 followed by the UUID's low nibble, so the ID always starts
        // with 'c', 'd', 'e' or 'f'.
        byte c = (byte) ((byte) (fidByteArray[0] & lowNibbleMask) | headerBits);
        fidByteArray[0] = c;

        String encoded =
                new String(Base64.encode(fidByteArray, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                        Charset.defaultCharset());
        // 17 bytes encode to 23 characters without padding; the first 22 characters keep 132 bits.
        return encoded.substring(0, 22);
    }
}
