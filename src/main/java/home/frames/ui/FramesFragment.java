/*
 * The path lives both in the field and in the fragment arguments: the constructor writes both, and
 * onCreateView reloads the field from the arguments before using it. The view inflates
 * fragment_frames, binds it in an ActivityBinding and asks FramesViewModel for the frames under
 * path. A ListObserver, given this fragment and the grid, fills the grid when the LiveData emits.
 * FrameClickListener reads fragment.path at click time, so it sees the value set in onCreateView.
 */
package home.frames.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ItemClickListener;
import app.card.listeners.ListObserver;
import app.ui.ProgressTask;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.frame.FramesPreviewActivity;
import com.zalralix.dailywishesgreeings.frame.FramesViewModel;

import layouts.ActivityBinding;

/**
 * The frames stored under path, as a grid; a tapped frame opens the photo-in-frame preview.
 */
public final class FramesFragment extends Fragment {
    public String path;
    public ActivityBinding binding;

    /** The system's, when it makes the fragment again: the path comes from the arguments. */
    public FramesFragment() {
        this(null);
    }

    public FramesFragment(String path) {
        this.path = path;
        Bundle arguments = new Bundle();
        arguments.putString("path", path);
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The path is read from the arguments, not the field, because the no-argument constructor
        // leaves the field null.
        path = requireArguments().getString("path");
        View view = inflater.inflate(R.layout.fragment_frames, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.frames_recyclerview);
        binding = new ActivityBinding((ConstraintLayout) view, recyclerView, ProgressTask.bind(view.findViewById(R.id.frames_progress)));
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, even
        // while the fragment lives, so a dead view's grid is never filled.
        new ViewModelProvider(this).get(FramesViewModel.class).loadFrames(path)
                .observe(getViewLifecycleOwner(), new ListObserver(this, recyclerView, 1));
        return binding.root;
    }

    /** Opens the preview with the tapped frame of this fragment's folder. */
    public static final class FrameClickListener implements ItemClickListener {
        public final RecyclerView recyclerView;
        public final FramesFragment fragment;

        public FrameClickListener(RecyclerView recyclerView, FramesFragment fragment) {
            this.recyclerView = recyclerView;
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(int position) {
            // Launched through the grid's own context; the preview gets the folder path and the
            // tapped index, for example position 3 of "a/b/frames".
            Intent intent = new Intent(recyclerView.getContext(), FramesPreviewActivity.class);
            intent.putExtra("path", fragment.path);
            intent.putExtra("position", position);
            recyclerView.getContext().startActivity(intent);
        }
    }
}
