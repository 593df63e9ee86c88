/*
 * Observes the text-colour list. On each change it sets a new TextColorAdapter on the
 * RecyclerView, with a TextColorSelectListener built over the same list, so the listener's
 * positions line up with the adapter's rows.
 */
package app.card.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import tornero.TextColorAdapter;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.ArrayList;

public final class TextColorListObserver implements Observer {
    public final CreateCardActivity createCardActivity;
    public final RecyclerView listView;

    public TextColorListObserver(CreateCardActivity createCardActivity, RecyclerView recyclerView) {
        this.createCardActivity = createCardActivity;
        this.listView = recyclerView;
    }

    @Override
    public final void onChanged(Object value) {
        CreateCardActivity activity = this.createCardActivity;
        ArrayList fonttextcolor = (ArrayList) value;
        CreateCardActivity.TextColorSelectListener clickListener = new CreateCardActivity.TextColorSelectListener(activity, fonttextcolor);
        // A new adapter replaces the previous one on every change instead of updating it.
        this.listView.setAdapter(new TextColorAdapter(fonttextcolor, activity, clickListener));
    }
}
