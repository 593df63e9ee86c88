/*
 * A callback that a sub-category list calls with the tapped row's index and model.
 */
package app.ui.click;

import com.zalralix.dailywishesgreeings.model.SubCatModel;

/**
 * Receives a sub-category row tap with its position and item.
 */
public interface SubCatListener {
    void onItemClick(int position, SubCatModel subCatModel);
}
