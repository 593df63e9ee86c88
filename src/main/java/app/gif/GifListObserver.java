/*
 * Receives each new GIF list observed from the view model and shows it: it sets a new GifsAdapter
 * on the fragment's recycler view, with a GifClickListener for taps, then hides the progress bar.
 */
package app.gif;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GifsAdapter;
import app.ui.SheetBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GifListObserver implements Observer {
    public final GifFragment fragment;

    public GifListObserver(GifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The value must be a List; a null value fails the not-null check below and throws.
        List gifs = (List) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SheetBinding sheetBinding = fragment.binding;
        if (sheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = sheetBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(gifs, "gifdatalist");
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Each change builds a new adapter over the whole list instead of updating the old one. An
        // empty list therefore gives an empty grid and still hides the progress bar.
        recyclerView.setAdapter(new GifsAdapter(gifs, context, new GifFragment.GifClickListener(recyclerView, fragment)));
        SheetBinding currentBinding = fragment.binding;
        // Gone, so the progress bar also gives up its layout space.
        if (currentBinding != null) {
            ((ProgressBar) currentBinding.progressBinding.second).setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
