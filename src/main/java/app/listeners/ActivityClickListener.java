package app.listeners;

import android.view.View;

import com.zalralix.dailywishesgreeings.preview.SavedCardsPreviewActivity;

/**
 * Click handler shared by several screens; mode picks the branch and the class of the target.
 * Mode 2: the delete button of the saved-card confirmation, which deletes the shown file.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ActivityClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 2: {
                SavedCardsPreviewActivity activity = (SavedCardsPreviewActivity) target;
                activity.new DeleteFileTask(activity.imageUrl).execute();
                break;
            }
            default:
                break;
        }
    }
}
