/*
 * Shows subcategory rows from SubCatModels. Every row is tinted with one shared category color and
 * shows one shared icon URL. The row body uses SubCatItemClickListener and the posts button uses
 * PositionClickListener in mode 1. Both call the adapter's SubCatListener.onItemClick with the
 * position and the item, so the two areas lead to the same callback.
 */
package app.ui.click;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.SubCatModel;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public final class SubCatAdapter extends RecyclerView.Adapter {
    /**
     * Each bind parses this with Color.parseColor, so it must be a form that method accepts, such
     * as "#RRGGBB" or "#AARRGGBB". Anything else makes binding throw IllegalArgumentException.
     */
    public String color;
    /**
     * Every row loads this same icon URL; rows have no per-item image.
     */
    public String iconUrl;
    public SubCatListener listener;
    public List<SubCatModel> items = null;


    /**
     * Caches the sub_cat_row views that binding uses, looked up once when the row is inflated.
     */
    public static final class SubCatViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView likeButton;
        public ConstraintLayout rowLayout;
        public ImageView postsButton;
        public TextView subTitle;
        public TextView title;
        public MaterialCardView cardView;
        public SubCatViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.imageView7);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv);
            this.title = view.findViewById(R.id.mTitle);
            this.subTitle = (TextView) view.findViewById(R.id.subTitle);
            this.postsButton = view.findViewById(R.id.posts_btn);
            this.likeButton = (ImageView) view.findViewById(R.id.vl);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            this.rowLayout = (ConstraintLayout) view.findViewById(R.id.sub_row_main_lay);
            this.cardView = (MaterialCardView) view.findViewById(R.id.cv);
        }
    }

    public SubCatAdapter(List<SubCatModel> items, SubCatListener listener, String color, String iconUrl) {
        this.items = items;
        this.listener = listener;
        this.color = color;
        this.iconUrl = iconUrl;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder hViewHolder, int position) {
        SubCatViewHolder subCatViewHolder = (SubCatViewHolder) hViewHolder;
        SubCatModel model = this.items.get(position);
        Glide.with(subCatViewHolder.icon.getContext()).load(iconUrl).into(subCatViewHolder.icon);
        subCatViewHolder.title.setText(model.getTitle());
        // The color is parsed once for each view it tints, four times per bind on API 28 and up.
        subCatViewHolder.subTitle.setTextColor(Color.parseColor(color));
        subCatViewHolder.subTitle.setText(model.getSubTitle());
        subCatViewHolder.postsButton.setImageTintList(ColorStateList.valueOf(Color.parseColor(color)));
        subCatViewHolder.likeButton.setImageTintList(ColorStateList.valueOf(Color.parseColor(color)));
        // setOutlineSpotShadowColor exists only from API 28 (Android P). Older devices skip it and
        // keep the default shadow color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            subCatViewHolder.cardView.setOutlineSpotShadowColor(Color.parseColor(color));
        }
        // Both listeners are created anew on every bind, so a recycled row reports its new
        // position.
        subCatViewHolder.rowLayout.setOnClickListener(new SubCatItemClickListener(this, position));
        subCatViewHolder.postsButton.setOnClickListener(new PositionClickListener(this,position,1));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SubCatViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_cat_row, viewGroup, false));
    }
}
