package app.card.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import app.binding.FragmentBinding;
import app.card.model.ColorItem;
import app.cards.CardsFragment;
import app.cards.CardsFragment.CardClickListener;
import app.gallery.GifsAdapter;
import app.ui.ProgressTask;
import tornero.ColorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer shared by two screens. The mode selects the branch, and host and target must have the
 * types that branch casts to, or a ClassCastException is thrown.
 */
public final class CardListObserver implements androidx.lifecycle.z_2 {
    public final int mode;
    public final Object host;
    public final Object target;

    @Override
    public final void b(Object it){
        // Mode 0 fills the create-card colour list. Any other value is handled as the cards list.
        switch (mode) {
            case 0: {
                CreateCardActivity this$0 = (CreateCardActivity) this.host;
                wd.o_2 dilogrecycler1 = (wd.o_2) this.target;
                int i = CreateCardActivity.STATIC_INIT;
                wd.h_2.f(this$0, "this$0");
                wd.h_2.f(dilogrecycler1, "$dilogrecycler1");
                // The observed value must be an ArrayList of ColorItem. The listener and the
                // adapter get the same list, so a tapped position indexes the shown colour.
                ArrayList<ColorItem> bgcolorlist = (ArrayList<ColorItem>) it;
                wd.h_2.e(bgcolorlist, "bgcolorlist");
                ColorPickerDialogListener colorPickerDialogListener = new ColorPickerDialogListener(this$0, bgcolorlist);
                ColorAdapter adapter1 = new ColorAdapter(bgcolorlist, this$0, colorPickerDialogListener);
                ((RecyclerView) dilogrecycler1.c).setAdapter(adapter1);
                break;
            }
            default: {
                CardsFragment this$0 = (CardsFragment) this.host;
                RecyclerView this_apply = (RecyclerView) this.target;
                int i = CardsFragment.DEFAULT_INDEX;
                wd.h_2.f(this$0, "this$0");
                wd.h_2.f(this_apply, "$this_apply");
                List cardlist = (List) it;
                wd.h_2.e(cardlist, "cardlist");
                Context ctx2 = this_apply.getContext();
                wd.h_2.e(ctx2, "context");
                CardClickListener cardClickListener = new CardClickListener(this_apply, this$0);
                // The adapter and the click listener are built over the same cardlist instance.
                GifsAdapter gifadapter = new GifsAdapter(cardlist, ctx2, cardClickListener);
                this_apply.setAdapter(gifadapter);
                // The progress bar is hidden only after the adapter is set. A null binding does
                // not skip the step: it ends in a NullPointerException.
                FragmentBinding fragmentBinding = this$0.binding;
                if (fragmentBinding != null) {
                    ((ProgressBar) ((ProgressTask) fragmentBinding.progressLayout).second).setVisibility(View.GONE);
                } else {
                    wd.h_2.k("binding");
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
