/*
 * Builds a horizontal list with one GIF per category from the stored content JSON and opens
 * GifCatActivity at the tapped category.
 */
package app.ui.click;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.CategoryAdapter;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.activity.GifCatActivity;
import com.zalralix.dailywishesgreeings.model.Category;

import java.util.ArrayList;

import parser.CategoryParser;

/**
 * Carousel page 2: the first GIF of each category; a tap opens the GIF categories screen.
 */
public final class GifFragment extends Fragment implements Category.OnCatClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_gif_page, container, false);
        // The JSON is reparsed on each onCreateView, so the page follows the current preference
        // value whenever its view is rebuilt.
        ArrayList<Category> categories = CategoryParser.parseCategories(PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("data", ""));
        CategoryAdapter adapter = new CategoryAdapter(this);
        for (Category category : categories) {
            // Every category needs at least one GIF, since get(0) throws on an empty list. One
            // item per category, in order, keeps tile index equal to category index.
            adapter.items.add(category.getGifs().get(0));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onCatClick(View v, String imageUrl, int position) {
        // position is passed as the category index, which holds because of the one-to-one fill
        // above.
        startActivity(new Intent(requireContext(), GifCatActivity.class).putExtra("position", position));
    }
}
