/*
 * One listener class switches on mode; only mode 1 acts, and any other mode does nothing. For mode
 * 1 the activity must be a CardsActivity, or the cast throws ClassCastException.
 */
package frames;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.adapter.viewpager.GifCardsViewpager;
import com.zalralix.dailywishesgreeings.home.cards.CardsActivity;

/**
 * Mode 1 (the card pager's second button) saves the card shown into the Collection folder.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int mode;

    public NavigateClickListener(AppCompatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1: {
                CardsActivity cardsActivity = (CardsActivity) activity;
                ViewPager2 pager = (ViewPager2) cardsActivity.getBinding().viewPager;
                // ViewPager2 keeps its pages in an inner RecyclerView, its child 0. Asking that
                // for the holder at the current item gives the page on screen, or null if that
                // page is not laid out.
                GifCardsViewpager.ViewHolder holder = (GifCardsViewpager.ViewHolder) ((RecyclerView) pager.getChildAt(0))
                        .findViewHolderForAdapterPosition(pager.getCurrentItem());
                // With no holder, nothing is saved and no toast appears.
                if (holder != null) {
                    AdUtils.saveImage(cardsActivity, holder.imageView, cardsActivity.getString(R.string.app_name));
                    Toast.makeText(cardsActivity, "saved successfully", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}
