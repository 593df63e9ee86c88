/*
 * Robolectric tests of small shared pieces: the piecewise interpolator's table lookup, reading
 * keyed entries back from a Parcel, the ViewPager insets listener that merges its children's
 * insets, and SessionManager passing the device volume to registered ad sessions. Only the session
 * test touches a shared singleton, and it clears that singleton afterwards.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import app.animation.PiecewiseInterpolator;
import app.parcel.ParcelAccessor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import web.tracker.ObserverRegistry;
import web.tracker.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void interpolatorGivesTheTableAtItsStepsAndALineBetweenThem() {
        // The five values split the input into four steps of 0.25, so input k*0.25 gives the k-th
        // value.
        PiecewiseInterpolator interpolator = new PiecewiseInterpolator(new float[] {0f, 0.1f, 0.4f, 0.9f, 1f}) {};
        assertEquals(0.1f, interpolator.getInterpolation(0.25f), 1e-5f);
        assertEquals(0.4f, interpolator.getInterpolation(0.5f), 1e-5f);
        // 0.125 is halfway to 0.25, giving halfway to 0.1. 0.6 is 40% of the way from 0.5 to 0.75,
        // giving 0.4 + 0.4 * 0.5 = 0.6.
        assertEquals(0.05f, interpolator.getInterpolation(0.125f), 1e-5f);
        assertEquals(0.6f, interpolator.getInterpolation(0.6f), 1e-5f);
        // Inputs outside 0 to 1 clamp exactly to the first and last values.
        assertEquals(0f, interpolator.getInterpolation(-1f), 0f);
        assertEquals(1f, interpolator.getInterpolation(2f), 0f);
    }

    @Test
    public void keyedEntriesWrittenToAParcelAreFoundAndReadBack() {
        Parcel parcel = Parcel.obtain();
        ParcelAccessor out = new ParcelAccessor(parcel);
        out.startEntry(1);
        out.writeString("hello");
        out.startEntry(2);
        out.writeInt(42);
        out.startEntry(3);
        out.writeBytes(new byte[] {7, 8});
        out.finishEntry();

        parcel.setDataPosition(0);
        ParcelAccessor in = new ParcelAccessor(parcel);
        assertTrue(in.seekTo(2));
        assertEquals(42, in.readInt());
        assertTrue(in.seekTo(3));
        assertArrayEquals(new byte[] {7, 8}, in.readBytes());
        assertFalse(in.seekTo(9));

        // Entry 1 lies before the position the earlier seeks left behind, so the parcel is rewound
        // and read with a new accessor.
        parcel.setDataPosition(0);
        in = new ParcelAccessor(parcel);
        assertTrue(in.seekTo(1));
        assertEquals("hello", in.readString());
        parcel.recycle();
    }

    @Test
    public void pagerInsetsListenerKeepsTheSmallestInsetOfItsChildren() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        pager.addView(child(context, 0, 10, 30, 40));
        pager.addView(child(context, 20, 5, 30, 50));
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(40, 20, 30, 60)).build();

        // On each side the result is the smallest inset any child reported: left min(0, 20) = 0,
        // top min(10, 5) = 5, right 30, bottom min(40, 50) = 40. The pager's own 40, 20, 30, 60 do
        // not survive.
        WindowInsetsCompat result = new b2.PagerInsetsListener(pager).onApplyWindowInsets(pager, insets);

        assertEquals(Insets.of(0, 5, 30, 40), result.getSystemWindowInsets());
    }

    private static View child(Context context, int left, int top, int right, int bottom) {
        View child = new View(context);
        ViewCompat.setOnApplyWindowInsetsListener(child,
                (v, insets) -> insets.replaceSystemWindowInsets(left, top, right, bottom));
        return child;
    }

    @Test
    public void sessionManagerHandsTheVolumeToTheRegisteredSessions() {
        // ObserverRegistry.instance is shared by the whole process, so the sessions added here are
        // removed in the finally block.
        ObserverRegistry registry = ObserverRegistry.instance;
        nb.AdSession first = new nb.AdSession();
        nb.AdSession second = new nb.AdSession();
        registry.registeredObservers.add(first);
        registry.registeredObservers.add(second);
        try {
            SessionManager manager = SessionManager.getInstance();
            assertSame(manager, SessionManager.getInstance());
            manager.onVolumeChanged(0.5f);
            assertEquals(0.5f, first.deviceVolume, 0f);
            assertEquals(0.5f, second.deviceVolume, 0f);

            nb.AdSession later = new nb.AdSession();
            registry.registeredObservers.add(later);
            // A session added after the volume change gets 0 when the app leaves the foreground
            // and the remembered 0.5 when it returns.
            manager.onForegroundChanged(false);
            assertEquals(0f, later.deviceVolume, 0f);
            manager.onForegroundChanged(true);
            assertEquals(0.5f, later.deviceVolume, 0f);
        } finally {
            registry.registeredObservers.clear();
        }
    }
}
