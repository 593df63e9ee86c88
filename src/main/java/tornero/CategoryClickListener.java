/*
 * One View.OnClickListener type serves two click actions, chosen by the type code, with two
 * untyped slots whose meaning depends on that code. Type 0 expects an ItemClickListener and a
 * GradientAdapter holder and forwards the holder's adapter position. Any other type expects a
 * CategoryFragment and a category string, builds an Intent for SecondScreen and passes it to
 * AdUtils.showInterstitialAd inside a CategoryCallback. A caller that pairs the wrong objects with
 * a type gets a ClassCastException only when the view is tapped.
 */
package tornero;

import app.ads2.AdUtils;
import app.ads2.ItemClickListener;
import category.CategoryCallback;
import category.CategoryFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Intent;
import android.view.View;

import com.zalralix.dailywishesgreeings.secondScreen.SecondScreen;

public final class CategoryClickListener implements View.OnClickListener {
    public final Object first;
    public final int type;
    public final Object second;

    /**
     * The constructor stores without checks; correctness depends on first and second matching the
     * type.
     */
    public CategoryClickListener(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // 0: tap on a gradient item; otherwise open the chosen category after the ad callback
        switch (this.type) {
            case 0:
                ItemClickListener itemClickListener = (ItemClickListener) this.first;
                GradientAdapter.GradientViewHolder gradientViewHolder = (GradientAdapter.GradientViewHolder) this.second;
                Intrinsics.checkNotNullParameter(itemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(gradientViewHolder, "this$0");
                // The position is read at click time, so it reflects moves since binding, and it
                // is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                itemClickListener.onItemClick(gradientViewHolder.getAdapterPosition());
                return;
            default:
                CategoryFragment categoryFragment = (CategoryFragment) this.first;
                String category = (String) this.second;
                int i = CategoryFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                Intrinsics.checkNotNullParameter(category, "$cat");
                // The intent is kept in intentRef so CategoryCallback gets it together with the
                // fragment.
                Ref.ObjectRef intentRef = new Ref.ObjectRef<>();
                Intent intent = new Intent(categoryFragment.requireContext(), SecondScreen.class);
                intentRef.element = intent;
                // The tapped category goes in category_name, while section_name is always the
                // fixed popular greetings section.
                intent.putExtra("category_name", category);
                ((Intent) intentRef.element).putExtra("section_name", "dailygreetings/popular");
                // This method never calls startActivity itself; the intent only leaves through the
                // callback given to the interstitial ad call.
                AdUtils.showInterstitialAd(categoryFragment.requireActivity(), new CategoryCallback(categoryFragment, intentRef));
                return;
        }
    }
}
