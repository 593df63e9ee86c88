/*
 * Inflates fragment_my_stuff and gives its two entries their click handlers: one starts
 * SavedGifsActivity, and the other starts GifActivity in favourites mode with a fixed theme
 * colour. Neither handler keeps state, and each tap builds a fresh Intent from requireContext().
 */
package app.ui.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.activity.GifActivity;
import com.zalralix.dailywishesgreeings.activity.SavedGifsActivity;

/**
 * Carousel page 3: the user's own things, the saved items and the favourite GIFs.
 */
public final class MyStuffFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_stuff, container, false);
        view.findViewById(R.id.my_saved).setOnClickListener(v -> startActivity(new Intent(requireContext(), SavedGifsActivity.class)));
        // These are the same three extras that BaseActivity's menu sends for favourites, so both
        // entries start GifActivity the same way.
        view.findViewById(R.id.my_favorites).setOnClickListener(v -> startActivity(new Intent(requireContext(), GifActivity.class)
                .putExtra("name", "Favorite").putExtra("isFromFav", true).putExtra("theme_col", "#2768FF")));
        return view;
    }
}
