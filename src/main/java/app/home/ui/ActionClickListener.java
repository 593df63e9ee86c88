/*
 * Runs one of two click actions, picked by the index given at construction. For the home screen it
 * opens a store page in whatever app can view it. For the frame preview it shows a save toast,
 * then hands the frame card and the app name to AdUtils.saveViewImage. The listener only keeps the
 * activity and index from its constructor, and reads both on each click.
 */
package app.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.HomeActivity;
import com.zalralix.dailywishesgreeings.frame.FramesPreviewActivity;
import com.google.android.material.card.MaterialCardView;

import app.ads2.AdUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 requires a HomeActivity and any other index a FramesPreviewActivity; a mismatched activity
 * fails with ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {

   public final AppCompatActivity activity;
   public final int index;

   public ActionClickListener(AppCompatActivity activity, int index) {
      super();

      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            HomeActivity homeActivity = (HomeActivity) this.activity;

            Intrinsics.checkNotNullParameter(homeActivity, "this$0");
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // resolveActivity returns null when no installed app handles the VIEW intent; skipping
            // startActivity then avoids ActivityNotFoundException, and the click does nothing.
            if (intent.resolveActivity(homeActivity.getPackageManager()) != null) {
               homeActivity.startActivity(intent);
            }

            return;
         default:
            FramesPreviewActivity framesActivity = (FramesPreviewActivity) activity;
            Intrinsics.checkNotNullParameter(framesActivity, "this$0");
            // The toast is shown before saveViewImage is called, so it does not depend on that
            // call's outcome.
            Toast.makeText(framesActivity, "Save Successfuly", Toast.LENGTH_SHORT).show();
            MaterialCardView cardLayout = framesActivity.getBinding().framecardlayout;
            Intrinsics.checkNotNullExpressionValue(cardLayout, "binding.framecardlayout");
            String appName = framesActivity.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
            AdUtils.saveViewImage(framesActivity, cardLayout, appName);
            return;
      }
   }
}
