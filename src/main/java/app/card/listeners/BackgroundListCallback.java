/*
 * Receives the loaded list of background images, builds an adapter and a click listener over that
 * same list, installs the adapter on the given recycler, and then hides the activity's progress
 * bar. The list comes in as one untyped argument and is cast to List. The method returns Kotlin's
 * Unit because the class serves as a one-argument function.
 */
package app.card.listeners;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.List;

import app.ui.CardListBinding;
import app.ui.ProgressTask;
import tornero.BackgroundImageAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BackgroundListCallback extends Lambda implements Function1 {
    public final CreateCardActivity activity;
    public final RecyclerView recycler;

    @Override
    public final Object invoke(Object value){
        List images = (List)value;
        String message = "Alex bg" + images;
        System.out.println((Object)message);
        // A null list fails here with an exception, before any adapter or listener is built.
        Intrinsics.checkNotNullExpressionValue(images, "datalist");
        // The listener and the adapter share one list, so a tapped position indexes the image that
        // was shown.
        BackgroundSelectListener itemClickListener = new BackgroundSelectListener(activity,images);
        BackgroundImageAdapter bgAdapter = new BackgroundImageAdapter(images, activity, itemClickListener);
        // A null recycler skips setting the adapter, but the progress bar below is still hidden.
        if (recycler != null) {
            recycler.setAdapter(bgAdapter);
        }
        CardListBinding cardBinding = activity.backgroundListBinding;
        // Stays null if the binding or its progress layout is missing, and then the spinner is
        // left as it is.
        View progress = null;
        if (cardBinding != null) {
            ProgressTask progressTask = cardBinding.progressLayout;
            if (progressTask != null) {
                progress = (ProgressBar) progressTask.second;
            }
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    public BackgroundListCallback(CreateCardActivity activity, RecyclerView recycler) {
        super(1);
        this.activity = activity;
        this.recycler = recycler;
    }

}
