/*
 * Shows a scrolling list of quotes for one type, category and optional subcategory. onCreateView
 * inflates the layout, requires the ad container, the progress include and the RecyclerView to
 * exist, and loads a banner ad. It then builds the storage path from the names and asks
 * QuotesViewModel for that path's quotes. QuotesListObserver fills the list when data arrives, and
 * QuotesItemListener reads path and extraKey to open QuotesActivity at the tapped position.
 */
package app.quotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ads2.AdUtils;
import app.ui.ListSheetBinding;
import app.ui.ProgressTask;

import com.zalralix.dailywishesgreeings.R;


import kotlin.jvm.internal.Intrinsics;

public final class QuotesFragment extends Fragment {
    public ListSheetBinding binding;
    public QuotesViewModel viewModel;

    /**
     * The constructor overwrites these, and onCreateView overwrites them again from the "names"
     * argument.
     */
    public String type = "";
    public String category = "";
    public String subcategory = "";
    /**
     * QuotesItemListener uses this as the intent extra key that carries path.
     */
    public String extraKey = "path";
    public String path = "";

    public static final int DEFAULT_INDEX = 0;

    /** The system's, when it makes the fragment again: the three names come from the arguments. */
    public QuotesFragment() {
        this(null, null, null);
    }

    /**
     * The names also go into the arguments bundle, because onCreateView reads them back from
     * there, and a fragment the system recreates through the no-argument constructor keeps its
     * arguments.
     */
    public QuotesFragment(String type, String category, String subcategory) {
        this.type = type;
        this.category = category;
        this.subcategory = subcategory;
        Bundle arguments = new Bundle();
        arguments.putStringArray("names", new String[]{type, category, subcategory});
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_quotes, container, false);
        // id always holds the view currently being looked up, so if a lookup returns null, the
        // exception at the end names the resource that is missing.
        int id = R.id.gif_addid;
        LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gif_addid);
        if (adContainer != null) {
            id = R.id.includeid;
            View include = ViewBindings.findChildViewById(view, R.id.includeid);
            if (include != null) {
                ProgressTask progressTask = ProgressTask.bind(include);
                id = R.id.quote_Recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.quote_Recyclerview);
                if (recyclerView != null) {
                    binding = new ListSheetBinding(adContainer, (ConstraintLayout) view, recyclerView, progressTask);
                    viewModel = new ViewModelProvider(this).get(QuotesViewModel.class);
                    // Indices 0, 1 and 2 hold the type, category and subcategory that the
                    // constructor wrote.
                    String[] names = requireArguments().getStringArray("names");
                    type = names[0];
                    category = names[1];
                    subcategory = names[2];
                    // Only the "family" type uses three segments: type "family", category "a" and
                    // subcategory "b" give "family/a/b", while type "x" and category "y" give
                    // "x/y".
                    path = Intrinsics.areEqual(this.type, "family") ? this.type + "/" + this.category + "/" + this.subcategory : this.type + "/" + category;
                    FragmentActivity activity = requireActivity();
                    ListSheetBinding bannerBinding = binding;
                    if (bannerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout gif_addid = bannerBinding.container;
                    AdUtils.loadBannerAd(activity, gif_addid);
                    ListSheetBinding listBinding = binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView quote__Recyclerview = listBinding.recyclerView;
                    QuotesViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        // Each call to onCreateView starts a new storage listing, and the observer
                        // is bound to the view lifecycle, so it stops once the view is destroyed.
                        LiveData data = viewModel.loadQuotes(path);
                        if (data != null) {
                            data.observe(getViewLifecycleOwner(), new QuotesListObserver(quote__Recyclerview, this));
                        }
                    }
                    ListSheetBinding rootBinding = binding;
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return rootBinding.root;
                }
            }
        }
        // Reached when one of the three required child views is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
