/*
 * Runs when the sticker list has loaded. It wraps the list in a StickerAdapter whose item clicks
 * go to a StickerPlacementClickListener for the same activity, installs that adapter on the given
 * RecyclerView and hides the loading ProgressBar in the activity's sticker binding. As a
 * one-argument Kotlin function it returns Unit.
 */
package app.card.listeners;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.StickerBinding;

import tornero.StickerAdapter;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StickerListLoadedCallback extends Lambda implements Function1 {

    public final CreateCardActivity activity;
    public final RecyclerView recyclerView;

    @Override
    public final Object invoke(Object object) {
        List datalist = (List) object;
        // A null list throws NullPointerException before any adapter is made.
        Intrinsics.checkNotNullExpressionValue(datalist, "datalist");
        StickerAdapter stickerAdapter = new StickerAdapter(datalist, this.activity, new StickerPlacementClickListener(this.activity));
        this.recyclerView.setAdapter(stickerAdapter);
        StickerBinding binding = this.activity.stickerBinding;
        // stickerBinding is a late-initialised property, so it must be set before the list arrives
        // or UninitializedPropertyAccessException is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerBinding");
            throw null;
        }
        ((ProgressBar) binding.content.second).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public StickerListLoadedCallback(CreateCardActivity activity, RecyclerView recyclerView) {
        super(1);
        this.activity = activity;
        this.recyclerView = recyclerView;
    }
}
