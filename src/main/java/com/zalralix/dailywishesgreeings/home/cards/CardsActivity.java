/*
 * Shows cards in a ViewPager2 on a screen inflated from GifsBinding, with its toolbar set as the
 * action bar showing a back arrow and a banner ad below. The start page comes from the
 * "Gif_Position" extra, defaulting to 0, and is copied into both gifPosition and currentPosition.
 * Cards are loaded through CardsViewModel for the path in the "cardpath" extra, and the result is
 * observed with a CardsListObserver that receives this activity.
 */
package com.zalralix.dailywishesgreeings.home.cards;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.AdUtils;
import app.cards.CardsListObserver;
import cards.CardsViewModel;
import app.cards.NoOpPageChangeListener;
import app.ui.GifsBinding;
import app.ui.ToolbarBinding;

import com.applovin.exoplayer2.ui.CardPagerStep;
import com.zalralix.dailywishesgreeings.R;

public final class CardsActivity extends AppCompatActivity {
   public GifsBinding binding;
   /**
    * This is the intent extra key for the card path, not the path itself.
    */
   public String cardPathExtra = "cardpath";
   public CardsViewModel cardsViewModel;
   public static final int DEFAULT_GIF_POSITION = 0;
   /**
    * The position as received from the intent; currentPosition starts from it.
    */
   public int gifPosition;
   // The start page under the name CardsListObserver reads.
   public int currentPosition;
   @SuppressLint("ClickableViewAccessibility")
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = GifsBinding.inflate(this.getLayoutInflater());
      setContentView((LinearLayout)this.getBinding().rootView);
      ViewModelProvider provider = new ViewModelProvider(this);
      this.cardsViewModel = provider.get(CardsViewModel.class);
      setSupportActionBar(((ToolbarBinding) getBinding().toolbarBinding).rootView);
      ActionBar supportActionBar = getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
      }
      supportActionBar = getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
      }
      if (supportActionBar != null) {
         supportActionBar.setHomeAsUpIndicator(R.drawable.arrowback24_white);
      }
      AdUtils.loadBannerAd(this, (LinearLayout) getBinding().gifAddContainer);
      this.gifPosition = getIntent().getIntExtra("Gif_Position", DEFAULT_GIF_POSITION);
      this.currentPosition = this.gifPosition;
      String cardPath = getIntent().getStringExtra(cardPathExtra);

      Animation scaleUp = AnimationUtils.loadAnimation(this, R.anim.scale_up);
      Animation scaleDown = AnimationUtils.loadAnimation(this, R.anim.scale_down);

      ((ViewPager2) this.getBinding().viewPager).postDelayed((Runnable) (new CardPagerStep(this, 1)), 100L);
      // register the page change callback on the pager
      ((ViewPager2) this.getBinding().viewPager).registerOnPageChangeCallback(new NoOpPageChangeListener());
      // Without a "cardpath" extra no cards are loaded and no observer is attached.
      if (cardPath != null) {
         cardsViewModel.loadCards(cardPath).observe(this, new CardsListObserver(this));
      }
   }

   /**
    * Calls onBackPressed before returning the superclass result, so the up arrow leaves the screen
    * the same way the back button does.
    */
   @Override
   public final boolean onSupportNavigateUp() {
      this.onBackPressed();
      return super.onSupportNavigateUp();
   }

   public final GifsBinding getBinding() {
      return this.binding;
   }
}
