/*
 * Runs one of two click actions, picked by the constructor index. For the home screen it builds an
 * intent for GreetingsActivity and passes it, wrapped in an IntentStarter, to
 * AdUtils.showInterstitialAd. For the frame preview it attaches a ScaleRotateTouchListener to the
 * touch area and launches TakeImageCoroutine in the activity's lifecycle scope. It then dismisses
 * the activity's dialog if there is one.
 */
package app.home.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalralix.dailywishesgreeings.greetings.GreetingsActivity;
import com.zalralix.dailywishesgreeings.home.HomeActivity;
import com.zalralix.dailywishesgreeings.home.IntentStarter;
import com.zalralix.dailywishesgreeings.frame.FramesPreviewActivity;

import frames.TakeImageCoroutine;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads2.AdUtils;
import app.ads2.ScaleRotateTouchListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 requires a HomeActivity and any other index a FramesPreviewActivity; the casts fail otherwise.
 */
public final class NavigationClickListener implements View.OnClickListener {

   public final AppCompatActivity activity;
   public final int index;

   public NavigationClickListener(AppCompatActivity activity, int index) {
      super();

      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {

      switch (this.index) {
         case 0:
            HomeActivity home = (HomeActivity) this.activity;
            Intrinsics.checkNotNullParameter(home, "this$0");
            Intent intent = new Intent(home, GreetingsActivity.class);
            // The greetings screen is opened through IntentStarter, which is handed to
            // showInterstitialAd rather than started directly.
            AdUtils.showInterstitialAd(home, new IntentStarter(home, intent));
            return;
         default:
            FramesPreviewActivity framesActivity = (FramesPreviewActivity) this.activity;
            Intrinsics.checkNotNullParameter(framesActivity, "this$0");
            framesActivity.getBinding().touchArea.setOnTouchListener(new ScaleRotateTouchListener());
            // launchWhenStarted holds the coroutine until the activity is at least STARTED and
            // suspends it while the activity is below that state.
            LifecycleOwnerKt.getLifecycleScope(framesActivity).launchWhenStarted(new TakeImageCoroutine(framesActivity, null));
            Dialog dialog = framesActivity.dialog;
            // dialog may be null; the touch listener and the coroutine are set up either way.
            if (dialog != null) {
               dialog.dismiss();
            }

            return;
      }
   }
}
