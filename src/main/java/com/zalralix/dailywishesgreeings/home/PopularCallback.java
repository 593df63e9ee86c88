/*
 * Turns each home-data emission into the popular carousel. It keeps the popular items dated today
 * or later, sorts them with DateComparator and stores them on HomeActivity. It then swaps the
 * shimmer placeholder for the carousel, attaches the page listener and builds four indicator dots
 * with the first one active. Finally it restarts a timer that posts a step to the main thread
 * every 3500 ms. A null model or a null popular list leaves the screen unchanged.
 */
package com.zalralix.dailywishesgreeings.home;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.home.ui.DateComparator;
import app.home.ui.PostTask;
import app.ui.click.HomePagerAdapter;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.createCardModel.HomeModel;
import com.zalralix.dailywishesgreeings.model.createCardModel.PopularModel;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Extends Lambda as a Kotlin Function1 so CallbackObserver can wrap it; super(1) declares the
 * arity.
 */
public final class PopularCallback extends Lambda implements Function1 {
    public final HomeActivity homeActivity;

    public PopularCallback(HomeActivity homeActivity) {
        super(1);
        this.homeActivity = homeActivity;
    }

    @Override
    public final Object invoke(Object data) {
        HomeModel homeModel = (HomeModel) data;
        // A null model or popular list returns early, leaving the placeholder and carousel views
        // untouched.
        if (homeModel != null) {
            List<PopularModel> popularModels = homeModel.getPopular();
            if (popularModels != null) {
                HomeActivity homeActivity = this.homeActivity;
                int defaultValue = HomeActivity.DEFAULT_VALUE;
                homeActivity.getClass();
                // The size is read once, and matching items are copied into this fresh list,
                // leaving the model's list unchanged.
                ArrayList currentItems = new ArrayList();
                int size = popularModels.size();
                // keeps only the items whose date is today or later
                for (int i = 0; i < size; i++) {
                    // Each item's udate is turned into a string and must be in dd-MM-yyyy form for
                    // the item to be kept.
                    String udate = String.valueOf(popularModels.get(i).getUdate());
                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
                    // Today is formatted and then parsed back with the same pattern, which drops
                    // the time of day, so an item dated today compares equal and stays.
                    String format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(format, "outFormat.format(calendar.time)");
                    String todayMessage = Intrinsics.stringPlus("Sam todaydate ", format);
                    System.out.println(todayMessage);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    boolean isCurrent = true;
                    try {
                        // compareTo is positive only when today is after the item's date: today
                        // the 10th against an item of the 9th of the same month drops it, while an
                        // item of the 11th stays. A date that fails to parse also drops the item.
                        if (simpleDateFormat.parse(format).compareTo(simpleDateFormat.parse(udate)) > 0) {
                            isCurrent = false;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        isCurrent = false;
                    }
                    if (isCurrent) {
                        currentItems.add(popularModels.get(i));
                    }
                }
                // sortedWith returns a new list and leaves currentItems as built; DateComparator
                // sets its order.
                final List<PopularModel> sortedGifList = CollectionsKt.sortedWith(currentItems, new DateComparator());
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) homeActivity.findViewById(R.id.shimmer_layout);
                // stops the shimmer animation before hiding the placeholder
                shimmerFrameLayout.stopShimmer();
                // GONE rather than INVISIBLE, so the placeholder takes no space once the carousel
                // is shown.
                shimmerFrameLayout.setVisibility(View.GONE);
                ((RelativeLayout) homeActivity.findViewById(R.id.top)).setVisibility(View.VISIBLE);
                String imageList = "Sam imagelist" + sortedGifList;
                System.out.println(imageList);
                // The list is stored before the new adapter is created, so anything that reads
                // popularList while the adapter binds sees the new items.
                homeActivity.popularList = sortedGifList;
                HomePagerAdapter homePagerAdapter = new HomePagerAdapter(homeActivity);
                ViewPager2 viewPager2 = (ViewPager2) homeActivity.findViewById(R.id.pager);
                // Every emission installs a new adapter and registers the activity's single
                // PageChangeListener instance on the pager.
                viewPager2.setAdapter(homePagerAdapter);
                PageChangeListener pageChangeListener = homeActivity.pageChangeListener;
                viewPager2.registerOnPageChangeCallback(pageChangeListener);
                // The dot count is fixed at four whatever the list size, and PageChangeListener
                // walks this many dots.
                homeActivity.dotCount = 4;
                homeActivity.slidingImageDots = new ImageView[4];
                int dot = 0;
                // dotTotal is reset to four on each pass, so the loop runs for dot 0 to 3; dot
                // advances only after a dot with the non-active drawable has been added to
                // slider_dots.
                for (int dotTotal = 4; dot < dotTotal; dotTotal = 4) {
                    ImageView[] dots = homeActivity.slidingImageDots;
                    if (dots != null) {
                        dots[dot] = new ImageView(homeActivity);
                        ImageView[] dotsToStyle = homeActivity.slidingImageDots;
                        if (dotsToStyle != null) {
                            ImageView imageView = dotsToStyle[dot];
                            if (imageView != null) {
                                imageView.setImageDrawable(ContextCompat.getDrawable(homeActivity.getApplicationContext(), R.drawable.non_active_dot));
                            }
                            // The margins are 8 pixels on each horizontal side.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(8, 0, 8, 0);
                            LinearLayout linearLayout = (LinearLayout) homeActivity.findViewById(R.id.slider_dots);
                            ImageView[] dotsToAdd = homeActivity.slidingImageDots;
                            if (dotsToAdd != null) {
                                linearLayout.addView(dotsToAdd[dot], layoutParams);
                                dot++;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("slidingImageDots");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("slidingImageDots");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("slidingImageDots");
                        throw null;
                    }
                }
                // The first dot starts active to match the pager's first page.
                ImageView[] dots = homeActivity.slidingImageDots;
                if (dots != null) {
                    ImageView firstDot = dots[0];
                    if (firstDot != null) {
                        firstDot.setImageDrawable(ContextCompat.getDrawable(homeActivity.getApplicationContext(), R.drawable.active_dot));
                    }
                    Handler handler = new Handler();
                    androidx.activity.PostedStep command = new androidx.activity.PostedStep(homeActivity, 1);
                    // The first run is after 3500 ms, then it repeats every 3500 ms on the timer
                    // thread. PostTask is given the Handler created here, which is bound to the
                    // main thread that delivers observer calls. One timer a screen: a new emission
                    // replaces it, and onDestroy cancels it.
                    if (homeActivity.timer != null) {
                        homeActivity.timer.cancel();
                    }
                    homeActivity.timer = new Timer();
                    homeActivity.timer.schedule(new PostTask(handler, command), 3500L, 3500L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("slidingImageDots");
                    throw null;
                }
            }
        }
        // Unit is returned because Function1 must give back a value, which CallbackObserver
        // ignores.
        return Unit.INSTANCE;
    }
}
