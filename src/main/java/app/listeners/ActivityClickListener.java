/*
 * Handles two clicks from one class: the mode chooses the action and how activity is cast, so a
 * mismatched pair throws ClassCastException. Mode 1 and any other value do nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.pager.QuotesPagerAdapter;

import com.zalralix.dailywishesgreeings.home.quotes.QuotesActivity;
import com.zalralix.dailywishesgreeings.preview.SavedCardsPreviewActivity;

/**
 * One click listener for several screens, chosen by mode: 2 deletes the saved item shown in
 * SavedCardsPreviewActivity (its delete confirmation), 3 shares the quote shown in the quote pager
 * as text.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object activity;
    public final int mode;

    public ActivityClickListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 2: {
                SavedCardsPreviewActivity savedActivity = (SavedCardsPreviewActivity) activity;
                // DeleteFileTask is an inner class of the activity, so it is built on that
                // instance with the shown item's imageUrl.
                savedActivity.new DeleteFileTask(savedActivity.imageUrl).execute();
                break;
            }
            case 3: {
                QuotesActivity quotesActivity = (QuotesActivity) activity;
                ViewPager2 pager = quotesActivity.getBinding().viewPager;
                // The shared quote is the pager's current page read from the adapter's list, the
                // same lookup the copy action uses.
                String quote = ((QuotesPagerAdapter) pager.getAdapter()).quotes.get(pager.getCurrentItem());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, quote);
                // The chooser lets the user pick the share target each time.
                quotesActivity.startActivity(Intent.createChooser(intent, "choose one"));
                break;
            }
            default:
                break;
        }
    }
}
