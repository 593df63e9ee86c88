/*
 * Shows popular-category icons, loaded with Glide from each PopularModel. Each icon gets a
 * PopularCardClickListener, which opens the second screen for that category after an interstitial
 * ad.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PopularRowBinding;

import com.zalralix.dailywishesgreeings.model.createCardModel.PopularModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class PopularAdapter extends RecyclerView.Adapter {
    /**
     * The list starts empty, so no rows show until callers fill or replace it. Callers must then
     * call a notify method themselves.
     */
    public ArrayList<PopularModel> popularModels = new ArrayList<>();

    public final class PopularViewHolder extends RecyclerView.ViewHolder {
        public final PopularRowBinding binding;
        public PopularViewHolder(PopularRowBinding popularRowBinding) {
            super(popularRowBinding.rootView);
            this.binding = popularRowBinding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PopularViewHolder(PopularRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder hViewHolder, int i) {
        PopularViewHolder popularViewHolder = (PopularViewHolder) hViewHolder;
        Glide.with(popularViewHolder.itemView.getContext()).load(this.popularModels.get(i).getIcon()).into(popularViewHolder.binding.image);
        // A fresh listener on every bind carries this row's current index into the click.
        popularViewHolder.binding.image.setOnClickListener(new PopularCardClickListener(popularViewHolder, this, i));
    }

    @Override
    public final int getItemCount() {
        return this.popularModels.size();
    }
}
