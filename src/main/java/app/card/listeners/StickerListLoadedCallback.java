package app.card.listeners;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.StickerBinding;

import tornero.StickerAdapter;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.List;

/**
 * Receives the loaded sticker list and builds the adapter, whose item clicks place stickers. It
 * then hides the progress bar.
 */
public final class StickerListLoadedCallback extends wd.i_2 implements vd.l_2 {

    public final CreateCardActivity activity;
    public final RecyclerView recyclerView;

    @Override
    public final Object invoke(Object object) {
        List datalist = (List) object;
        wd.h_2.e(datalist, "datalist");
        StickerAdapter stickerAdapter = new StickerAdapter(datalist, this.activity, new StickerPlacementClickListener(this.activity));
        this.recyclerView.setAdapter(stickerAdapter);
        StickerBinding binding = this.activity.stickerBinding;
        // stickerBinding must be set before the list arrives; otherwise this ends in an exception
        // and the progress bar is never hidden.
        if (binding == null) {
            wd.h_2.k("stickerBinding");
            throw null;
        }
        ((ProgressBar) binding.content.progressBar).setVisibility(View.GONE);
        return kd.j_2.a;
    }

    public StickerListLoadedCallback(CreateCardActivity activity, RecyclerView recyclerView) {
        super(1);
        this.activity = activity;
        this.recyclerView = recyclerView;
    }
}
