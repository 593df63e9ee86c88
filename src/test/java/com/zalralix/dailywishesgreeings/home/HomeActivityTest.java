/*
 * Tests the home screen under Robolectric. Each test builds HomeActivity through start(), which
 * closes any earlier instance and idles the main looper so the carousel, grid and popular list are
 * filled. open() clicks a view, checks that the started intent names the expected screen, builds
 * that screen from it and then lets the looper run for half a second of real time. Static state is
 * reset around every test: exit ads are switched off before it, and the ManagerFactory.manager
 * override is cleared after it. closeHome destroys the activity so its carousel timer stops. The
 * text helpers walk the view tree to check visible labels in order or to find a button by its
 * label.
 */
package com.zalralix.dailywishesgreeings.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.activity.BannerAllActivity;
import com.zalralix.dailywishesgreeings.activity.GifCatActivity;
import com.zalralix.dailywishesgreeings.activity.SavedGifsActivity;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.zalralix.dailywishesgreeings.frame.FrameActivity;
import com.zalralix.dailywishesgreeings.greetings.GreetingsActivity;
import com.zalralix.dailywishesgreeings.model.createCardModel.PopularModel;

import java.util.ArrayList;
import java.util.List;

import app.ads2.AdUtils;
import app.ui.click.GifFragment;
import app.ui.click.HomeFragment;
import factory.ManagerFactory;
import support.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** S3-S9: the home screen's carousel, grid, tiles, exit dialog, permission, update and menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestSupport {
    /**
     * The latest home screen and its lifecycle controller, kept so closeHome and the tests can
     * pause, stop and destroy it.
     */
    private HomeActivity home;
    private ActivityController<HomeActivity> controller;

    @Before
    public void adsOff() {
        // A static flag, so it is set before every test rather than once.
        AdUtils.exitAdsEnabled = false;
    }

    @After
    public void noFakeManager() {
        // A static override that start() picks up when the update test sets it. Clearing it keeps
        // a fake update manager from reaching the next test.
        ManagerFactory.manager = null;
    }

    /** Closed, a home screen stops its carousel's timer, which would otherwise tick into later tests. */
    @After
    public void closeHome() {
        // Skipped when the test has already destroyed the screen itself, as the carousel test
        // does.
        if (controller != null && !home.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private HomeActivity start() {
        // Closing the previous instance first means only one carousel timer runs at a time.
        closeHome();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Idling runs the posted work, so lists and pager are filled before any assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    /** Clicks the view and returns the screen it starts, opened with the started intent. */
    private <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        // idleUntil's result is ignored here. It only keeps the looper running for 500 ms of
        // wall-clock time so the new screen can load.
        long settled = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > settled);
        return opened;
    }

    /**
     * Appends the text of every shown TextView depth-first, each followed by '|'. A contains check
     * on "A|B|C" therefore proves adjacent labels in that order. isShown leaves out views that are
     * hidden themselves or under a hidden parent.
     */
    static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private int dotRes(int dot) {
        // The shadow records the resource a drawable was created from, so the dot state is
        // compared by resource id.
        return shadowOf(home.slidingImageDots[dot].getDrawable()).getCreatedFromResId();
    }

    @Test
    public void carouselShowsCurrentPopularInDateOrderAndAdvances() {
        start();
        List<String> names = new ArrayList<>();
        for (PopularModel model : home.popularList) {
            names.add(model.getName());
        }
        // 2019 and 2021 are past; the rest come in date order, not in file order.
        assertEquals(List.of("Birthday", "Good Morning", "Love"), names);
        assertEquals(View.GONE, home.findViewById(R.id.shimmer_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.top).getVisibility());
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, ((RecyclerView) page.getView()).getAdapter().getItemCount());
        // Four dots, one per pager page, which matches the % 4 wrap below.
        assertEquals(4, ((ViewGroup) home.findViewById(R.id.slider_dots)).getChildCount());
        ViewPager2 pager = home.findViewById(R.id.pager);
        // Each 3.5 s tick moves to the next page and its dot.
        int page0 = pager.getCurrentItem();
        // The first change can come at any point within the first tick, so the interval is
        // measured from the first seen change to the next one.
        assertTrue(idleUntil(() -> pager.getCurrentItem() != page0));
        long tick = System.currentTimeMillis();
        int page1 = pager.getCurrentItem();
        // Advances by one and wraps, so page 3 is followed by page 0.
        assertEquals((page0 + 1) % 4, page1);
        assertTrue(idleUntil(() -> pager.getCurrentItem() != page1));
        long interval = System.currentTimeMillis() - tick;
        // A 3.5 s tick must land between 3000 and 4500 ms, which leaves room for looper
        // scheduling.
        assertTrue(interval + " ms", interval > 3000 && interval < 4500);
        assertEquals((page1 + 1) % 4, pager.getCurrentItem());
        // Only the current page's dot uses active_dot. Every other dot uses non_active_dot.
        for (int dot = 0; dot < 4; dot++) {
            assertEquals(dot == pager.getCurrentItem() ? R.drawable.active_dot : R.drawable.non_active_dot, dotRes(dot));
        }
        // Once the screen is closed the carousel stays still.
        controller.pause().stop().destroy();
        int last = pager.getCurrentItem();
        // Waits 4 s, longer than one tick, so a timer still running would have moved the pager.
        long closed = System.currentTimeMillis() + 4000;
        idleUntil(() -> System.currentTimeMillis() > closed);
        assertEquals(last, pager.getCurrentItem());
    }

    @Test
    public void categoryTileOpensMainActivityAtItsCategory() {
        RecyclerView grid = start().findViewById(R.id.rv_cat);
        // Four category tiles. Position 1 passes pos=1 to MainActivity, whose title must then read
        // "Good Night Gifs".
        assertEquals(4, grid.getAdapter().getItemCount());
        MainActivity main = open(home, grid.findViewHolderForAdapterPosition(1).itemView, MainActivity.class);
        assertEquals(1, main.getIntent().getIntExtra("pos", -1));
        assertEquals("Good Night Gifs", ((TextView) main.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void tilesOpenTheirScreensWithTheirContent() {
        start();
        FrameActivity frames = open(home, home.findViewById(R.id.fameimg), FrameActivity.class);
        assertEquals(3, frames.getBinding().recyclerView.getAdapter().getItemCount());
        String greetings = texts(open(home, home.findViewById(R.id.fameimg1), GreetingsActivity.class).getWindow().getDecorView());
        // The '|' separators check that these labels sit next to each other in this order.
        assertTrue(greetings, greetings.contains("Good Night|Night Wishes · Night Quotes"));
        String card = texts(open(home, home.findViewById(R.id.createcards), CreateCardActivity.class).getWindow().getDecorView());
        assertTrue(card, card.contains("Background|Text|Stickers"));
        String all = texts(open(home, home.findViewById(R.id.viewall), BannerAllActivity.class).getWindow().getDecorView());
        assertTrue(all, all.contains("Good Morning|Good Night|Birthday"));
    }

    @Test
    public void gifPageOpensTheGifCategories() {
        start();
        ((ViewPager2) home.findViewById(R.id.pager)).setCurrentItem(2, false);
        idleUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GifFragment));
        GifFragment page = (GifFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GifFragment).findFirst().get();
        RecyclerView tiles = (RecyclerView) page.getView();
        GifCatActivity gifs = open(home, tiles.findViewHolderForAdapterPosition(0).itemView, GifCatActivity.class);
        assertEquals(4, ((RecyclerView) gifs.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    private Dialog exitDialog() {
        // Back press must show the exit dialog instead of finishing the activity.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitDialogButtons() {
        start();
        Dialog dialog = exitDialog();
        // Cancel closes the dialog and leaves the screen open. Each later check opens a fresh
        // dialog.
        dialog.findViewById(R.id.canBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        exitDialog().findViewById(R.id.rate_us).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.zalralix.dailywishesgreeings", rate.getDataString());

        Uri developer = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Gives the package manager a handler for the developer-page VIEW intent, so an intent
        // aimed at it resolves.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, developer), browser);
        exitDialog().findViewById(R.id.more).performClick();
        assertEquals(developer, shadowOf(home).getNextStartedActivity().getData());

        exitDialog().findViewById(R.id.yesBtn).performClick();
        // Finishing may happen after posted work, so this waits for it rather than checking at
        // once.
        assertTrue(idleUntil(home::isFinishing));
    }

    @Test
    public void deniedNotificationPermissionOffersAskAgainAndSettings() {
        start();
        // Start-up requests POST_NOTIFICATIONS.
        PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, which makes the screen show the explanation
        // dialog.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button asks again, so a new request object replaces the first one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotSame(request, shadowOf(home).getLastRequestedPermission());

        // The negative button opens the app details settings for this package.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.zalralix.dailywishesgreeings", settings.getDataString());
    }

    @Test
    public void availableUpdateStartsItsFlowAndDownloadedOneOffersRestart() {
        FakeAppUpdateManager fake = new FakeAppUpdateManager(context);
        ManagerFactory.manager = fake;
        // Priority 4, five days stale: the immediate flow.
        fake.setUpdateAvailable(2);
        fake.setUpdatePriority(4);
        fake.setClientVersionStalenessDays(5);
        start();
        assertTrue(fake.isImmediateFlowVisible());
        // A cancelled result for the update's request code must be logged under the ERROR tag as a
        // failed update flow.
        home.onActivityResult(home.inAppUpdate.requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowLog.getLogsForTag("ERROR").get(0).msg.contains("Update flow failed"));

        // Three days stale: the flexible flow; once downloaded, RESTART installs it.
        fake = new FakeAppUpdateManager(context);
        ManagerFactory.manager = fake;
        fake.setUpdateAvailable(2);
        fake.setUpdatePriority(4);
        fake.setClientVersionStalenessDays(3);
        start();
        // The flexible flow shows a confirmation first. The fake then reports acceptance, download
        // start and download completion in that order.
        assertTrue(fake.isConfirmationDialogVisible());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        // The RESTART prompt appears only after the download completes, so the test waits for its
        // text.
        idleUntil(() -> texts(home.getWindow().getDecorView()).contains("RESTART"));
        View restart = findText(home.getWindow().getDecorView(), "RESTART");
        restart.performClick();
        // The install splash shows that RESTART asked the manager to complete the update.
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    private static View findText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too. The search
        // is depth-first, returns the first match and gives null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void menuButtonOpensSavedItems() {
        // The navigation bar button opens a menu dialog. Its saved item must start
        // SavedGifsActivity and close the menu.
        start().findViewById(R.id.navigationBar).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        open(home, menu.findViewById(R.id.menu_saved), SavedGifsActivity.class);
        assertFalse(menu.isShowing());
    }
}
