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

/**
 * Rebuilds the gif list each time the observed data emits, then hides the progress bar.
 */
public final class GifListObserver implements Observer {
    public final GifFragment fragment;

    public GifListObserver(GifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        GifFragment gifFragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(gifFragment, "this$0");
        SheetBinding sheetBinding = gifFragment.binding;
        // binding is set in onCreateView. An emission that arrives without it ends in an
        // exception.
        if (sheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = sheetBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(list, "gifdatalist");
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Each emission gets a fresh adapter, so the previous adapter is replaced rather than
        // updated.
        recyclerView.setAdapter(new GifsAdapter(list, context, new GifFragment.GifClickListener(recyclerView, gifFragment)));
        SheetBinding sheetBinding2 = gifFragment.binding;
        // 8 is View.GONE, so the progress bar also gives up its layout space.
        if (sheetBinding2 != null) {
            ((ProgressBar) sheetBinding2.progressBinding.second).setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
