/*
 * Sets up the screen from activity_quotes, with the toolbar as action bar and a back arrow, and
 * loads a banner ad into the gif_addid box. It then asks QuotesViewModel for the quotes under the
 * intent's path. The returned LiveData is observed with this activity as lifecycle owner, and a
 * QuotesPagerObserver fills binding.viewPager. That is why binding must exist before the observe
 * call. A missing "Quote_position" extra gives 0, the first page.
 */
package com.zalralix.dailywishesgreeings.home.quotes;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.AdUtils;
import app.quotes.QuotesPagerObserver;
import app.quotes.QuotesViewModel;

import com.zalralix.dailywishesgreeings.R;

/**
 * The quote pager of a section ("path"), opened at "Quote_position", with copy and share buttons.
 */
public final class QuotesActivity extends AppCompatActivity {
    public static final int CLASS_INIT = 0;
    /**
     * Null until onCreate builds it from the layout's views.
     */
    public Binding binding;
    public QuotesViewModel viewModel;
    /** The quote tapped in the list, where the pager opens. */
    public int quotePosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        // Argument order matters: quotes_loading becomes loadingView, copy_btn navigationButton,
        // share_btn actionButton, and quotes_viewpager viewPager, matching the constructor's
        // parameters.
        binding = new Binding(findViewById(R.id.quotes_loading), findViewById(R.id.copy_btn),
                findViewById(R.id.share_btn), findViewById(R.id.quotes_viewpager));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when a bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.arrowback24_white);
        }
        AdUtils.loadBannerAd(this, (LinearLayout) findViewById(R.id.gif_addid));
        quotePosition = getIntent().getIntExtra("Quote_position", 0);
        // A ViewModelProvider owned by this activity hands back the same QuotesViewModel across
        // configuration changes such as rotation.
        viewModel = new ViewModelProvider(this).get(QuotesViewModel.class);
        // A missing "path" extra is passed on as null.
        viewModel.loadQuotes(getIntent().getStringExtra("path")).observe(this, new QuotesPagerObserver(this, binding.viewPager));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up acts like Back: the back press is handled first, then the superclass result is
        // returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public final Binding getBinding() {
        return binding;
    }

    /** The views of activity_quotes the pager observer and the buttons use. */
    public static final class Binding {
        public final View loadingView;
        public final TextView navigationButton;
        public final TextView actionButton;
        public final ViewPager2 viewPager;

        public Binding(View loadingView, TextView navigationButton, TextView actionButton, ViewPager2 viewPager) {
            this.loadingView = loadingView;
            this.navigationButton = navigationButton;
            this.actionButton = actionButton;
            this.viewPager = viewPager;
        }
    }
}
