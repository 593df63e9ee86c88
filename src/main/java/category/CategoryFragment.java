/*
 * Rebuilds the category list each time the view is created, from the string stored under "data" in
 * the default shared preferences, which CategoryParser turns into Category objects. Each category
 * gets one inflated row, and the row's listener keeps the fragment and the category's name.
 */
package category;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.Category;

import parser.CategoryParser;
import tornero.CategoryClickListener;

/**
 * Carousel page 1: a button per category; a tap opens the category's section screen.
 */
public final class CategoryFragment extends Fragment {
    public static int INIT_MARKER;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_page, container, false);
        LinearLayout list = view.findViewById(R.id.category_list);
        String data = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("data", "");
        for (Category category : CategoryParser.parseCategories(data)) {
            // With attachToRoot false, the row gets the list's layout params but is added only
            // once, by addView below.
            TextView item = (TextView) inflater.inflate(R.layout.category_page_item, list, false);
            item.setText(category.getName());
            // Mode 1 is passed, and the listener keeps the name rather than the Category object.
            item.setOnClickListener(new CategoryClickListener(this, 1, category.getName()));
            list.addView(item);
        }
        return view;
    }
}
