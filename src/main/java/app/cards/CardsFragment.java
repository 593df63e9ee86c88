/*
 * Shows the cards of one category as a list with a banner ad. The constructor stores the three
 * names in the arguments, and onCreateView reads them back. From them it builds path, the folder
 * the view model loads cards from, and hands the result to CardListObserver for the recycler view.
 * A tapped card goes through CardClickListener, which opens CardsActivity with the position and
 * path only after an interstitial ad finishes. So path, set in onCreateView, must be in place
 * before any click.
 */
package app.cards;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ads2.AdUtils;
import app.ads2.ItemClickListener;
import callbacks.AdCallback;
import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentBinding;
import app.card.listeners.CardListObserver;
import app.ui.ProgressTask;
import cards.CardsViewModel;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.cards.CardsActivity;

public final class CardsFragment extends Fragment {

    public String category;
    public String subcategory;
    public String item;
    public FragmentBinding binding;

    public String path;
    public String extraKey;

    public static final int DEFAULT_INDEX = 0;

    public CardsViewModel viewModel;

    /** The system's, when it makes the fragment again: the three names come from the arguments. */
    public CardsFragment() {
        this(null, null, null);
    }

    public CardsFragment(String category, String subcategory, String item) {
        this.category = category;
        this.subcategory = subcategory;
        this.item = item;
        // Extra key under which CardClickListener sends path to CardsActivity.
        this.extraKey = "cardpath";
        // Stays empty until onCreateView rebuilds it from the arguments.
        path = "";
        Bundle arguments = new Bundle();
        arguments.putStringArray("names", new String[]{category, subcategory, item});
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_cards, container, false);
        // Holds the ID being looked up, so the exception below names whichever view was missing
        // first.
        int i = R.id.card_recyclerview;
        RecyclerView recyclerViewLayout = (RecyclerView) ViewBindings.findChildViewById(view, R.id.card_recyclerview);
        if (recyclerViewLayout != null) {
            i = R.id.gif_addid;
            LinearLayout adLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gif_addid);
            if (adLayout != null) {
                i = R.id.includecardid;
                View progressLayout = ViewBindings.findChildViewById(view, R.id.includecardid);
                if (progressLayout != null) {
                    final ProgressTask progressTask = ProgressTask.bind(progressLayout);
                    // The manual binding is built only when all three child views were found; any
                    // null falls through to the throw.
                    binding = new FragmentBinding(adLayout, (ConstraintLayout) view, recyclerViewLayout, progressTask);
                    final ConstraintLayout rootView = binding.root;
                    Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                    // Scoped to this fragment, so the same view model is returned after a
                    // configuration change.
                    viewModel = new ViewModelProvider(this).get(CardsViewModel.class);
                    // Fields are overwritten from the arguments, so a fragment built with names
                    // and one rebuilt by the system take the same path.
                    String[] names = requireArguments().getStringArray("names");
                    category = names[0];
                    subcategory = names[1];
                    item = names[2];
                    // Family cards sit one folder deeper than the other categories
                    if (Intrinsics.areEqual(category, "family")) {
                        // A family category gives "family/<subcategory>/<item>"; any other
                        // category drops the item and gives "<category>/<subcategory>".
                        path = category + "/" + subcategory + "/" + item;
                    } else {
                        path = category + "/" + subcategory;
                    }

                    AdUtils.loadBannerAd(this.requireActivity(), binding.gifAddid);
                    RecyclerView recyclerView = binding.cardRecyclerview;
                    // Observing with the view lifecycle owner stops updates once this view is
                    // destroyed, even if the fragment lives on.
                    viewModel.loadCards(path).observe(getViewLifecycleOwner(), new CardListObserver(this, 1, recyclerView));

                    return rootView;
                }
            }
        }

        // getResourceName gives the full "package:type/name" form for the error message.
        String resourceName = view.getResources().getResourceName(i);
        String missingId = "Missing required view with ID: " + resourceName;
        throw new NullPointerException(missingId);
    }

    public static final class CardClickListener implements ItemClickListener {
        public final RecyclerView recyclerView;
        public final CardsFragment fragment;

        public CardClickListener(final RecyclerView recyclerView, final CardsFragment fragment) {
            this.recyclerView = recyclerView;
            this.fragment = fragment;
        }

        @Override
        public final void onItemClick(int position) {
            Intent intent = new Intent(recyclerView.getContext(), (Class<?>) CardsActivity.class);
            intent.putExtra("Gif_Position", position);
            intent.putExtra(fragment.extraKey, fragment.path);
            AdUtils.showInterstitialAd(fragment.requireActivity(), new StartActivityCallback(recyclerView, intent));
        }

        public static final class StartActivityCallback implements AdCallback {
            public final RecyclerView recyclerView;
            public final Intent intent;

            public StartActivityCallback(final RecyclerView recyclerView, final Intent intent) {
                this.recyclerView = recyclerView;
                this.intent = intent;
            }

            @Override
            public final void onAdFinished(String which, boolean isRewarded) {
                Intrinsics.checkNotNullParameter(which, "which");
                recyclerView.getContext().startActivity(intent);
            }
        }
    }
}
