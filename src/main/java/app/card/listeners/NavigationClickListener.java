/*
 * Serves three unrelated clicks from one class: the mode picks the action and how target is cast,
 * so a mode paired with the wrong target type throws ClassCastException on click. Modes outside 1
 * to 3 do nothing.
 */
package app.card.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import app.pager.QuotesPagerAdapter;

import com.zalralix.dailywishesgreeings.home.quotes.QuotesActivity;

/**
 * One listener class for several clicks, chosen by mode: 1 closes a dialog (the exit dialog's
 * cancel), 2 copies the quote shown in the quote pager, 3 goes back (a toolbar's back arrow).
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public NavigationClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1:
                ((Dialog) target).dismiss();
                break;
            case 2: {
                QuotesActivity quotesActivity = (QuotesActivity) target;
                // The quote is found by the pager's current page index into the adapter's quotes
                // list, so that list must stay in page order; an empty list makes get throw.
                ViewPager2 pager = quotesActivity.getBinding().viewPager;
                String quote = ((QuotesPagerAdapter) pager.getAdapter()).quotes.get(pager.getCurrentItem());
                ClipboardManager clipboard = (ClipboardManager) quotesActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label "quote" is only the clip's description; pasting uses the text.
                clipboard.setPrimaryClip(ClipData.newPlainText("quote", quote));
                Toast.makeText(quotesActivity, "Copied", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3:
                ((Activity) target).onBackPressed();
                break;
            default:
                break;
        }
    }
}
