/*
 * Sets up each subclass test through JUnit hooks. The @Before runs ahead of the test body, so a
 * screen finds the content JSON already in preferences. The @After first drains the main looper,
 * only then tears Glide down, and finally empties FileProvider's static map. Subclass tests wait
 * for asynchronous results through idleUntil.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/**
 * Base of the screen tests: the content stand-in serving, the content JSON in pref "data" as the
 * splash leaves it, and the static caches that outlive a Robolectric test (Glide, FileProvider)
 * cleared.
 */
public abstract class AppTestSupport {
    /**
     * Resolved against the working directory, which therefore must contain the stubs folder.
     */
    public static final String CONTENT = "stubs/content/json+file/good+morning+message+image.json";

    protected Context context;

    @Before
    public void startContent() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ContentServer.start();
        String json = new String(Files.readAllBytes(new File(CONTENT).toPath()), StandardCharsets.UTF_8);
        // commit() writes synchronously, unlike apply(), so the value is stored before any test
        // code reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("data", json).commit();
    }

    @After
    public void clearStatics() throws Exception {
        // Downloads still in flight land before Glide's executors shut down, not in the next test.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Glide.tearDown();
        // sCache is a private static field, so it is reached by reflection, and get(null) reads it
        // without an instance.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Idles the main looper, letting background work land, until the condition holds (at most ~10 s). */
    public static boolean idleUntil(BooleanSupplier condition) {
        // 500 rounds of idle plus a 20 ms sleep give the limit of about 10 s. The condition is
        // checked right after each idle, so work that lands in the first idle returns true with no
        // sleep at all.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wrapped because idleUntil declares no checked exceptions, which keeps call sites
                // plain.
                throw new RuntimeException(e);
            }
        }
        // The caller decides whether a timeout fails the test.
        return false;
    }
}
