/*
 * A click handler chosen by an int type, whose target and data are untyped and cast per branch.
 * Type 0 expects an OnItemClickListener and a FrameViewHolder. Any other type expects a
 * MainActivity and an ArrayList of GIFs, which are handed to a GifListCallback behind an
 * interstitial ad step.
 */
package frames;

import android.view.View;

import app.ads2.AdUtils;
import ads.OnItemClickListener;

import com.zalralix.dailywishesgreeings.home.GifListCallback;
import com.zalralix.dailywishesgreeings.home.MainActivity;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public ItemClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                onHolderClick(target, data, view);
                break;
            default:
                onMainClick(target, data, view);
                break;
        }
    }

    private static void onMainClick(Object target, Object data, View view) {
        MainActivity mainActivity = (MainActivity) target;
        ArrayList gifs = (ArrayList) data;

        AdUtils.showInterstitialAd(mainActivity, new GifListCallback(mainActivity, gifs));
    }

    private static void onHolderClick(Object target, Object data, View view) {
        OnItemClickListener onItemClickListener = (OnItemClickListener) target;
        FrameAdapter.FrameViewHolder frameViewHolder = (FrameAdapter.FrameViewHolder) data;

        // The position is read at click time, so it reflects where the holder's item is now; it is
        // RecyclerView.NO_POSITION (-1) when the holder has no valid adapter position.
        onItemClickListener.onItemClick(frameViewHolder.getAdapterPosition());
    }
}
