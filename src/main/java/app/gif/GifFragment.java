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
import app.ads2.ItemClickListener2;
import app.ui.ProgressTask;
import app.ui.SheetBinding;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.gif.GifActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the gifs of one type and category (plus subcategory for "family"), loads a banner ad, and
 * opens GifActivity when an item is clicked.
 */
public final class GifFragment extends Fragment {
    public String category;
    public SheetBinding binding;
    public String extraKey;
    public String path;
    public String subcategory;
    public String type;
    public GifViewModel viewModel;

    /** The system's, when it makes the fragment again: the three names come from the arguments. */
    public GifFragment() {
        this(null, null, null);
    }

    public GifFragment(String str, String str2, String str3) {
        this.type = str;
        this.category = str2;
        this.subcategory = str3;
        // The intent extra key under which path is passed to GifActivity.
        this.extraKey = "path";
        this.path = "";
        Bundle arguments = new Bundle();
        arguments.putStringArray("names", new String[]{str, str2, str3});
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_gif, viewGroup, false);
        // i holds the id of the view being looked up, so the exception at the end names the first
        // view that is missing.
        int i = R.id.gif_addid;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.gif_addid);
        if (linearLayout != null) {
            i = R.id.gif_recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.gif_recyclerview);
            if (recyclerView != null) {
                i = R.id.inclidegifid;
                View includeView = ViewBindings.findChildViewById(inflate, R.id.inclidegifid);
                if (includeView != null) {
                    ProgressTask bind = ProgressTask.bind(includeView);
                    // The root of the inflated layout must be a ConstraintLayout, or this cast
                    // throws ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    SheetBinding binding = new SheetBinding(linearLayout, constraintLayout, recyclerView, bind);
                    this.binding = binding;
                    this.viewModel = new ViewModelProvider(this).get(GifViewModel.class);
                    String[] names = requireArguments().getStringArray("names");
                    this.type = names[0];
                    this.category = names[1];
                    this.subcategory = names[2];
                    // "family" paths have three segments and all others two. For example, type
                    // "family", category "a", subcategory "b" gives "family/a/b", while type "x",
                    // category "a" gives "x/a".
                    if (Intrinsics.areEqual(this.type, "family")) {
                        this.path = this.type + "/" + this.category + "/" + this.subcategory;
                    } else {
                        this.path = this.type + "/" + this.category;
                    }
                    FragmentActivity activity = requireActivity();
                    SheetBinding sheetBinding = this.binding;
                    if (sheetBinding != null) {
                        AdUtils.loadBannerAd(activity, sheetBinding.container);
                        GifViewModel gifViewModel = this.viewModel;
                        if (gifViewModel != null) {
                            // Each emission reaches GifListObserver, which needs binding. That is
                            // why binding is assigned above, before observation starts.
                            gifViewModel.getGifs(this.path).observe(getViewLifecycleOwner(), new GifListObserver(this));
                        }
                        SheetBinding sheetBinding2 = this.binding;
                        if (sheetBinding2 != null) {
                            return sheetBinding2.root;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Reached only when one of the three required views is absent.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class GifClickListener implements ItemClickListener2 {
        public final GifFragment fragment;
        public final RecyclerView recyclerView;

        public GifClickListener(RecyclerView recyclerView, GifFragment gifFragment) {
            this.fragment = gifFragment;
            this.recyclerView = recyclerView;
        }

        /**
         * Starts the stored intent once the interstitial call reports back. The arguments str and
         * z do not change the outcome.
         */
        public static final class PermissionCallback implements AdCallback {
            public final GifFragment fragment;
            public final Intent intent;

            public PermissionCallback(GifFragment gifFragment, Intent intent) {
                this.fragment = gifFragment;
                this.intent = intent;
            }

            @Override
            public final void onAdFinished(String str, boolean z) {
                Intrinsics.checkNotNullParameter(str, "which");
                Fragment fragment = this.fragment;
                Intent intent = this.intent;
                // The fragment may have lost its host by the time the callback runs. In that case
                // an IllegalStateException is thrown and the activity is not started.
                Context host = fragment.getContext();
                if (host == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                Context context = host;
                ContextCompat.startActivity(context, intent, null);
            }
        }

        @Override
        public final void onItemClick(int i) {
            // The clicked position and the list's path go to GifActivity. The intent is started
            // from PermissionCallback, not here.
            Intent intent = new Intent(this.recyclerView.getContext(), GifActivity.class);
            intent.putExtra("Gif_Position", i);
            intent.putExtra(this.fragment.extraKey, this.fragment.path);
            AdUtils.showInterstitialAd(this.fragment.requireActivity(), new PermissionCallback(this.fragment, intent));
        }
    }
}
