/*
 * One observer class serves two lists, picked by mode: mode 0 fills the background color list in
 * the card editor, and any other mode fills the card grid in a fragment. host and target are
 * untyped and are cast inside each branch. A caller must therefore pair mode 0 with a
 * CreateCardActivity and a Ref.ObjectRef holding a RecyclerView, and other modes with a
 * CardsFragment and a RecyclerView. Each change of the observed data builds a new adapter that
 * replaces the old one.
 */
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

public final class CardListObserver implements androidx.lifecycle.Observer {
    /**
     * 0 selects the color-list branch, and every other value selects the card-grid branch.
     */
    public final int mode;
    public final Object host;
    public final Object target;

    @Override
    public final void onChanged(Object value){
        switch (mode) {
            case 0: {
                CreateCardActivity activity = (CreateCardActivity) this.host;
                // The recycler is read out of the holder on each change, so the holder may be
                // filled after this observer is created.
                Ref.ObjectRef recyclerRef = (Ref.ObjectRef) this.target;
                int i = CreateCardActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(recyclerRef, "$dilogrecycler1");
                ArrayList<ColorItem> bgcolorlist = (ArrayList<ColorItem>) value;
                Intrinsics.checkNotNullExpressionValue(bgcolorlist, "bgcolorlist");
                // The listener keeps the same list as the adapter so positions match. In that
                // listener, position 0 opens the custom picker instead of applying a color.
                ColorPickerDialogListener colorPickerDialogListener = new ColorPickerDialogListener(activity, bgcolorlist);
                ColorAdapter adapter = new ColorAdapter(bgcolorlist, activity, colorPickerDialogListener);
                ((RecyclerView) recyclerRef.element).setAdapter(adapter);
                break;
            }
            default: {
                CardsFragment fragment = (CardsFragment) this.host;
                RecyclerView recyclerView = (RecyclerView) this.target;
                int i = CardsFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
                List cardlist = (List) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardlist, "cardlist");
                // The adapter is given the recycler's own context rather than the fragment's.
                Context context = recyclerView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                CardClickListener cardClickListener = new CardClickListener(recyclerView, fragment);
                GifsAdapter gifadapter = new GifsAdapter(cardlist, context, cardClickListener);
                recyclerView.setAdapter(gifadapter);
                FragmentBinding fragmentBinding = fragment.binding;
                // If the fragment's binding was never set, Kotlin's uninitialized-property
                // exception is thrown, so the statement after that call is not reached.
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
