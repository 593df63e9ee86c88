/*
 * On a task failure, ignores the exception and posts an empty list to the view model's
 * frameLiveData, so observers of the quotes still receive a result.
 */
package app.card.listeners;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

public final class ClearListFailureListener implements OnFailureListener {
    public final CreateCardViewModel viewModel;

    public ClearListFailureListener(CreateCardViewModel createCardViewModel) {
        this.viewModel = createCardViewModel;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.viewModel.frameLiveData.postValue(new ArrayList<>());
    }
}
