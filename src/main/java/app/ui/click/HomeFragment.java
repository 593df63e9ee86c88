/*
 * Shows the home activity's popular items as a horizontal list; the list is copied into a new
 * adapter whenever the page's view is created.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.HomeActivity;

/**
 * Carousel page 0: the current popular items, in date order; an item opens its section screen.
 */
public final class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_home_page, container, false);
        PopularAdapter adapter = new PopularAdapter();
        // requireActivity must be a HomeActivity or the cast throws; addAll copies popularList
        // once, so later changes to it stay unseen until the view is rebuilt.
        adapter.popularModels.addAll(((HomeActivity) requireActivity()).popularList);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
