/*
 * Forwards every click, together with the clicked view, to addBg on the card-editing activity it
 * was built with.
 */
package app.card.listeners;

import android.view.View;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

public final class AddBackgroundClickListener implements View.OnClickListener {
    public final CreateCardActivity createCardActivity;

    public AddBackgroundClickListener(CreateCardActivity createCardActivity) {
        this.createCardActivity = createCardActivity;
    }

    @Override
    public final void onClick(View view) {
        this.createCardActivity.addBg(view);
    }
}
