/*
 * An observer of a HomeModel that shows its daily-wishes list in the activity's RecyclerView
 * through a CategoryAdapter. Taps are handled by a FrameActivity.CategoryClickListener over that
 * same list and view.
 */
package frames;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.frame.FrameActivity;
import com.zalralix.dailywishesgreeings.model.createCardModel.DailyWishesModel;
import com.zalralix.dailywishesgreeings.model.createCardModel.HomeModel;

import java.util.ArrayList;

public final class FrameListObserver implements Observer {
    public final FrameActivity activity;

    public FrameListObserver(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        FrameActivity frameActivity = this.activity;
        HomeModel homeModel = (HomeModel) o;
        ArrayList<DailyWishesModel> listing = null;
        System.out.println("Sam framelist" + (homeModel != null ? homeModel.getDailywishes() : null));
        if (homeModel != null) {
            listing = homeModel.getDailywishes();
        }

        RecyclerView recyclerView = frameActivity.getBinding().recyclerView;
        // A null model or a null list sets a null adapter, which clears what the view showed
        // before instead of leaving the previous categories in place.
        CategoryAdapter adapter = listing != null ? new CategoryAdapter(listing, frameActivity, new FrameActivity.CategoryClickListener(frameActivity, listing, recyclerView)) : null;
        recyclerView.setAdapter(adapter);
    }
}
