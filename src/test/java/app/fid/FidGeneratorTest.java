/*
 * Checks over 50 calls that each generated id is 22 URL-safe base64 characters and that its first
 * character is c, d, e or f.
 */
package app.fid;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FidGeneratorTest {
    @Test
    public void generatesUrlSafeIdStartingWithHeaderBits() {
        for (int i = 0; i < 50; i++) {
            String fid = FidGenerator.generateFid();
            assertTrue(fid, fid.matches("[cdef][A-Za-z0-9_-]{21}"));
        }
    }
}
