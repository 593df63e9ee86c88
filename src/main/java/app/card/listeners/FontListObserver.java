/*
 * Observes the font list. On each change it builds a click listener and a FontAdapter for the
 * list, shuffles the list in place, puts the adapter on the RecyclerView and shows the editor's
 * edit tools.
 */
package app.card.listeners;

import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import tornero.FontAdapter;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class FontListObserver implements Observer {
    public final CreateCardActivity createCardActivity;
    public final RecyclerView listView;

    public FontListObserver(CreateCardActivity createCardActivity, RecyclerView recyclerView) {
        this.createCardActivity = createCardActivity;
        this.listView = recyclerView;
    }

    @Override
    public final void onChanged(Object value) {
        CreateCardActivity activity = this.createCardActivity;
        ArrayList fontdatalist = (ArrayList) value;
        CreateCardActivity.FontClickListener clickListener = new CreateCardActivity.FontClickListener(this.listView, activity, fontdatalist);
        FontAdapter adapter = new FontAdapter(fontdatalist, activity, clickListener);
        // The shuffle runs after the listener and adapter were given the list, so they see the new
        // order only if they keep this same list object. When the observed LiveData is the result
        // of loadFonts, the view model's textItems is reordered as well.
        Collections.shuffle(fontdatalist);
        this.listView.setAdapter(adapter);
        // The edit tools become visible only once a font list has arrived.
        activity.getBinding().editTools.setVisibility(View.VISIBLE);
    }
}
