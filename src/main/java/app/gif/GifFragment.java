/*
 * Shows a list of GIFs for a type and category, loaded by path through GifViewModel, and opens
 * GifActivity when an item is tapped. The constructor puts the three names into the fragment's
 * arguments, and onCreateView reads them back. onCreateView then binds the views, builds the path,
 * loads a banner and observes the list. GifListObserver sets the adapter with a GifClickListener.
 * On a tap, that listener fills an intent with the position and path and asks for an interstitial
 * ad, and PermissionCallback starts the intent once the ad call reports back.
 */
package app.gif;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import callbacks.AdCallback;

import app.ads2.AdUtils;
import app.ads2.ItemClickListener;
import app.ui.ProgressTask;
import app.ui.SheetBinding;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.gif.GifActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GifFragment extends Fragment {
    public String category;
    public SheetBinding binding;
    /**
     * The intent extra name under which onItemClick passes path; it is always "path".
     */
    public String extraKey;
    /**
     * Empty until onCreateView builds it from the three names.
     */
    public String path;
    public String subcategory;
    public String type;
    public GifViewModel viewModel;

    /** The system's, when it makes the fragment again: the three names come from the arguments. */
    public GifFragment() {
        this(null, null, null);
    }

    /**
     * The names are stored both in fields and in the arguments bundle. A fragment made again by
     * the system gets only its arguments, and onCreateView reads the bundle, not the fields.
     */
    public GifFragment(String type, String category, String subcategory) {
        this.type = type;
        this.category = category;
        this.subcategory = subcategory;
        this.extraKey = "path";
        this.path = "";
        Bundle arguments = new Bundle();
        arguments.putStringArray("names", new String[]{type, category, subcategory});
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_gif, container, false);
        // viewId holds the id of the view being looked up, so the exception at the end names the
        // first view that is missing.
        int viewId = R.id.gif_addid;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.gif_addid);
        if (linearLayout != null) {
            viewId = R.id.gif_recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.gif_recyclerview);
            if (recyclerView != null) {
                viewId = R.id.inclidegifid;
                View includeView = ViewBindings.findChildViewById(root, R.id.inclidegifid);
                if (includeView != null) {
                    ProgressTask progressBinding = ProgressTask.bind(includeView);
                    ConstraintLayout constraintLayout = (ConstraintLayout) root;
                    SheetBinding binding = new SheetBinding(linearLayout, constraintLayout, recyclerView, progressBinding);
                    this.binding = binding;
                    // ViewModelProvider(this) scopes the view model to this fragment, so the same
                    // instance is returned across configuration changes.
                    this.viewModel = new ViewModelProvider(this).get(GifViewModel.class);
                    // The bundle holds the array of three saved by the constructor, though any
                    // entry may be null, which then shows as the text null in path.
                    String[] names = requireArguments().getStringArray("names");
                    this.type = names[0];
                    this.category = names[1];
                    this.subcategory = names[2];
                    // Only family has a third level. For example, type family, category a and
                    // subcategory b give family/a/b, while type quotes with category a gives
                    // quotes/a and subcategory is ignored.
                    if (Intrinsics.areEqual(this.type, "family")) {
                        this.path = this.type + "/" + this.category + "/" + this.subcategory;
                    } else {
                        this.path = this.type + "/" + this.category;
                    }
                    FragmentActivity activity = requireActivity();
                    SheetBinding sheetBinding = this.binding;
                    if (sheetBinding != null) {
                        // The banner is loaded into the binding's container view before the list
                        // arrives.
                        AdUtils.loadBannerAd(activity, sheetBinding.container);
                        GifViewModel gifViewModel = this.viewModel;
                        if (gifViewModel != null) {
                            // Observing with the view lifecycle owner stops delivery once the view
                            // is destroyed, so a later list does not reach a binding from an old
                            // view.
                            gifViewModel.getGifs(this.path).observe(getViewLifecycleOwner(), new GifListObserver(this));
                        }
                        SheetBinding currentBinding = this.binding;
                        if (currentBinding != null) {
                            return currentBinding.root;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Handles taps on the GIF list. The recycler view gives the context for the intent, and the
     * fragment gives path, extraKey and the activity that shows the ad.
     */
    public static final class GifClickListener implements ItemClickListener {
        public final GifFragment fragment;
        public final RecyclerView recyclerView;

        public GifClickListener(RecyclerView recyclerView, GifFragment gifFragment) {
            this.fragment = gifFragment;
            this.recyclerView = recyclerView;
        }

        /**
         * Starts the stored intent once the interstitial call reports back. The arguments network
         * and shown do not change the outcome.
         */
        public static final class PermissionCallback implements AdCallback {
            public final GifFragment fragment;
            public final Intent intent;

            public PermissionCallback(GifFragment gifFragment, Intent intent) {
                this.fragment = gifFragment;
                this.intent = intent;
            }

            @Override
            public final void onAdFinished(String network, boolean shown) {
                Intrinsics.checkNotNullParameter(network, "which");
                // The fragment may be detached by the time the ad call reports back; then there is
                // no context, and this throws instead of starting the activity.
                Context host = fragment.getContext();
                if (host == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                ContextCompat.startActivity(host, intent, null);
            }
        }

        /**
         * GifActivity gets the tapped position under Gif_Position and the path under extraKey. The
         * intent is not started here; it is handed to PermissionCallback, which starts it when the
         * interstitial call finishes.
         */
        @Override
        public final void onItemClick(int position) {
            Intent intent = new Intent(this.recyclerView.getContext(), GifActivity.class);
            intent.putExtra("Gif_Position", position);
            intent.putExtra(this.fragment.extraKey, this.fragment.path);
            AdUtils.showInterstitialAd(this.fragment.requireActivity(), new PermissionCallback(this.fragment, intent));
        }
    }
}
