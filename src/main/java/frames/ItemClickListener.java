package frames;

import android.view.View;

import app.ads2.AdUtils;
import ads.OnItemClickListener;

import com.zalralix.dailywishesgreeings.home.GifListCallback;
import com.zalralix.dailywishesgreeings.home.MainActivity;

import java.util.ArrayList;

/**
 * One click listener for two targets, chosen by type: 0 for a frame holder, any other value for
 * MainActivity.
 */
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
        // target and data must match the type. Type 0 needs an OnItemClickListener and a
        // FrameViewHolder, any other type a MainActivity and an ArrayList. A mismatch throws
        // ClassCastException.
        switch (type) {
            case 0:
                onHolderClick(target, data, view);
                break;
            default:
                onMainClick(target, data, view);
                break;
        }
    }

    private static void onMainClick(Object obj, Object obj2, View view) {
        MainActivity mainActivity = (MainActivity) obj;
        ArrayList arrayList = (ArrayList) obj2;

        AdUtils.showInterstitialAd(mainActivity, new GifListCallback(mainActivity, arrayList));
    }

    private static void onHolderClick(Object obj, Object obj2, View view) {
        OnItemClickListener onItemClickListener = (OnItemClickListener) obj;
        FrameAdapter.FrameViewHolder frameViewHolder = (FrameAdapter.FrameViewHolder) obj2;

        // The position is read at click time, so it stays right after rows move. It is
        // RecyclerView.NO_POSITION (-1) while a layout is pending.
        onItemClickListener.onItemClick(frameViewHolder.getAdapterPosition());
    }
}
