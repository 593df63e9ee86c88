/*
 * Feeds a RecyclerView with category images from a list of strings. Each row loads its image from
 * that string through AdUtils.loadImageNoCrossFade. Each card is wired to an IndexClickListener
 * built with this adapter, the row position and the value 1. The list starts empty, and nothing in
 * this class adds to it.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.Category;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import app.ads2.AdUtils;
import app.ui.click.IndexClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter {

   /**
    * Created lazily from the first parent's context and reused for every later row.
    */
   public LayoutInflater inflater;
   /**
    * Held for click handling; nothing in this class calls it directly.
    */
   public final Category.OnCatClickListener listener;
   public final ArrayList<String> items;


   public CategoryAdapter(Category.OnCatClickListener listener) {
      super();

      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      this.items = new ArrayList<>();
   }


   // Shows at most six categories.
   @Override
   public int getItemCount() {
      // Example: with 10 items only positions 0 to 5 are bound; with 4 items all 4 are shown.
      return this.items.size() > 6 ? 6 : this.items.size();
   }


   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The position is below getItemCount, which never exceeds the list size, so this get stays
      // in range.
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "list[position]");
      String pic = (String) item;
      AdUtils.loadImageNoCrossFade(holder.imageView, pic);
      // A new listener is made on each bind, so a recycled card carries its current position
      // rather than the one it was first bound with.
      IndexClickListener listener = new IndexClickListener(this, position, 1);
      holder.cardView.setOnClickListener(listener);
   }


   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      if (this.inflater == null) {
         this.inflater = LayoutInflater.from(parent.getContext());
      }

      LayoutInflater inflater = this.inflater;
      View view;
      if (inflater != null) {
         // attachToRoot false lets RecyclerView add the row itself, while parent still supplies
         // the row's layout params.
         view = inflater.inflate(R.layout.category_row, parent, false);
      } else {
         view = null;
      }

      // The inflater is always set just above, so the null branch is not reached; this check only
      // asserts that.
      Intrinsics.checkNotNull(view);
      return new CategoryAdapter.CategoryViewHolder(view);
   }


   public final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public final MaterialCardView cardView;
      public final ImageView imageView;


      public CategoryViewHolder(View itemView) {
         super(itemView);

         this.cardView = (MaterialCardView) itemView.findViewById(R.id.cardView);
         this.imageView = (ImageView) itemView.findViewById(R.id.iv);
      }

   }
}
