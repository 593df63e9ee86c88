/*
 * Supplies the home pager's four fragments in a fixed order: home, categories, GIFs and the user's
 * own items.
 */
package app.ui.click;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import category.CategoryFragment;

import com.zalralix.dailywishesgreeings.home.HomeActivity;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final int pageCount;
    public HomePagerAdapter(HomeActivity homeActivity) {
        super(homeActivity);
        // The page count is fixed at four, so createFragment needs a case for each index from 0 to
        // 3.
        this.pageCount = 4;
    }

    @Override
    public final int getItemCount() {
        return this.pageCount;
    }
    @Override
    public final Fragment createFragment(int i) {
        if (i == 0) {
            return new HomeFragment();
        }
        if (i == 1) {
            return new CategoryFragment();
        }
        if (i == 2) {
            return new GifFragment();
        }
        // Any index outside 0 to 3 falls back to a new HomeFragment instead of throwing.
        if (i != 3) {
            return new HomeFragment();
        }
        return new MyStuffFragment();
    }
}
