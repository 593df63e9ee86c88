/*
 * Launches the app from its manifest launcher intent and walks its screens by hand, because
 * Robolectric records started intents instead of opening them. next waits for an activity to ask
 * for another screen. open builds that screen, lets background work land, then prints the visible
 * text and writes a numbered PNG. start chains the two: splash to home, then every tile is opened
 * from home's own started intents. The app's System.out is silenced, so this class prints only
 * through OUT, captured before the swap.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README: mvn -B -Pstart test): the manifest's launcher activity under
 * Robolectric as the host, with the content stand-in serving. It follows the screens the app opens
 * (splash, then home), then opens what the home screen's category tile and tiles open; for each
 * screen it prints the visible text and saves a screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    /**
     * Captured when the class loads, before start replaces System.out, so this runner's own lines
     * still reach the console.
     */
    private static final PrintStream OUT = System.out;
    /**
     * The screens.dir system property overrides the folder; the default is relative to the working
     * directory.
     */
    private final File screens = new File(System.getProperty("screens.dir", "target/screens"));
    /**
     * Counts the screenshots saved so far. Each file name starts with this count, so the files
     * sort in the order the screens opened.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        // The app's own debug prints are left out; errors still reach System.err.
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        ContentServer.start();
        OUT.println("content stand-in: " + System.getProperty(ContentServer.PROPERTY));
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent names its component, which open needs in order to load the activity
        // class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        // next consumes the intent the splash started, and open builds home from it.
        Activity home = open(next(splash));
        RecyclerView grid = home.findViewById(R.id.rv_cat);
        // getChildAt sees only children already laid out, so the grid must have bound at least one
        // category during open's idling. Each click must start an activity, or next throws once
        // its wait runs out.
        for (View tile : new View[] {grid.getChildAt(0), home.findViewById(R.id.fameimg1), home.findViewById(R.id.fameimg),
                home.findViewById(R.id.createcards), home.findViewById(R.id.viewall)}) {
            tile.performClick();
            // Each screen is opened from an intent started by home, not from the screen opened
            // before it.
            open(next(home));
        }
        OUT.println("screenshots: " + screens.getAbsolutePath());
    }

    /** Idles until the activity starts another screen (the splash waits for content, or 7 s). */
    private static Intent next(Activity activity) {
        // 600 rounds of 50 ms looper time come to 30 s of simulated time, well past the splash's 7
        // s fallback. Each round also costs 25 ms of real time.
        for (int i = 0; i < 600; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns. Intents without a component,
            // such as implicit actions, can't be built here, so they are printed and the wait goes
            // on.
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            if (intent != null) {
                OUT.println("   (" + activity.getLocalClassName() + " asks the system: " + intent.getAction() + ")");
            }
            // idleFor advances the main looper's clock, so delayed posts such as a splash timer
            // fire without waiting that long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives threads outside the looper, such as downloads, time to
            // progress.
            pause();
        }
        throw new IllegalStateException(activity.getLocalClassName() + " opened no screen");
    }

    private Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the decor view is
        // attached and laid out before it is drawn.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Content and images arrive from other threads: let them land.
        for (int i = 0; i < 40; i++) {
            // 40 rounds give 800 ms of looper time and about 1 s of real sleep per screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pause();
        }
        View decor = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        texts(decor, text);
        OUT.println("== " + screen.getSimpleName() + ": " + text);
        // The decor spans the configured screen, so the bitmap is about 1233 by 2673 pixels: 411
        // and 891 dp times 3 at xxhdpi. A decor that was never laid out has zero size, and
        // createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        screens.mkdirs();
        // The pre-increment numbers the first file 1, not 0.
        try (FileOutputStream png = new FileOutputStream(new File(screens, ++shown + "-" + screen.getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        return activity;
    }

    /**
     * Walks the tree depth first and appends the text of each shown, non-empty TextView in child
     * order, separated by " | ".
     */
    private static void texts(View view, StringBuilder out) {
        // isShown is false if this view or any ancestor is not visible, so text inside hidden
        // containers is skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void pause() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // Wrapped because next, a caller, declares no checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
