package app.card.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import databinding.FragmentBinding;
import app.card.model.ColorItem;
import app.cards.CardsFragment;
import app.cards.CardsFragment.CardClickListener;
import app.gallery.GifsAdapter;
import tornero.ColorAdapter;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Observer shared by two screens. The mode selects the branch, and host and target must have the
 * types that branch casts to, or a ClassCastException is thrown.
 */
public final class CardListObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final Object host;
    public final Object target;

    @Override
    public final void onChanged(Object it){
        // Mode 0 fills the create-card colour list. Any other value is handled as the cards list.
        switch (mode) {
            case 0: {
                CreateCardActivity this$0 = (CreateCardActivity) this.host;
                Ref.ObjectRef dilogrecycler1 = (Ref.ObjectRef) this.target;
                int i = CreateCardActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dilogrecycler1, "$dilogrecycler1");
                // The observed value must be an ArrayList of ColorItem. The listener and the
                // adapter get the same list, so a tapped position indexes the shown colour.
                ArrayList<ColorItem> bgcolorlist = (ArrayList<ColorItem>) it;
                Intrinsics.checkNotNullExpressionValue(bgcolorlist, "bgcolorlist");
                ColorPickerDialogListener colorPickerDialogListener = new ColorPickerDialogListener(this$0, bgcolorlist);
                ColorAdapter adapter1 = new ColorAdapter(bgcolorlist, this$0, colorPickerDialogListener);
                ((RecyclerView) dilogrecycler1.element).setAdapter(adapter1);
                break;
            }
            default: {
                CardsFragment this$0 = (CardsFragment) this.host;
                RecyclerView this_apply = (RecyclerView) this.target;
                int i = CardsFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                List cardlist = (List) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardlist, "cardlist");
                Context ctx2 = this_apply.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx2, "context");
                CardClickListener cardClickListener = new CardClickListener(this_apply, this$0);
                // The adapter and the click listener are built over the same cardlist instance.
                GifsAdapter gifadapter = new GifsAdapter(cardlist, ctx2, cardClickListener);
                this_apply.setAdapter(gifadapter);
                // The progress bar is hidden only after the adapter is set. A null binding does
                // not skip the step: it ends in a NullPointerException.
                FragmentBinding fragmentBinding = this$0.binding;
                if (fragmentBinding != null) {
                    ((ProgressBar) fragmentBinding.progressLayout.second).setVisibility(View.GONE);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
        }
    }

    public CardListObserver(Object host, int mode, Object target) {
        this.mode = mode;
        this.host=host;
        this.target = target;
    }
}
