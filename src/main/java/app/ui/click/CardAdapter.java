/*
 * Shows card rows, each with an image and a message taken from a SubCatModel's data list. Each row
 * has four buttons: share image, copy text, share text and save image. Each button gets its own
 * listener, which holds this adapter plus either the row index or the text. When tapped, the
 * listener reads activity and items back from this adapter's public fields.
 */
package app.ui.click;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.Datum;
import com.zalralix.dailywishesgreeings.model.SubCatModel;

import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public Activity activity;
    /**
     * The constructor fills this from the model. getItemCount and onBindViewHolder read it
     * directly, so it must not be null by then.
     */
    public List<Datum> items = null;
    /**
     * Each bind overwrites this with the image of the row just bound, so it holds the last bound
     * row, not necessarily a visible one.
     */
    public String currentImage = "";

    @Override
    public void onClick(View view) {
    }

    /**
     * Looks up card_row's views once per inflated row, so each bind only sets content.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView messageText;
        public TextView shareImageButton;
        public TextView shareTextButton;
        public TextView copyTextButton;
        public TextView saveImageButton;

        public CardViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.cardImg);
            this.messageText = view.findViewById(R.id.cardMsg);
            this.shareImageButton = view.findViewById(R.id.share_img);
            this.shareTextButton = view.findViewById(R.id.share_text);
            this.copyTextButton = view.findViewById(R.id.copy_text);
            this.saveImageButton = view.findViewById(R.id.save_img);
            CardView cardView = (CardView) view.findViewById(R.id.cv);
        }
    }

    public CardAdapter(SubCatModel subCatModel, Activity activity) {
        this.items = subCatModel.getData();
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder hViewHolder, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) hViewHolder;
        Datum datum = this.items.get(i);
        currentImage = datum.getImage();
        String text = datum.getText();
        AdUtils.loadImage(cardViewHolder.image, currentImage);
        cardViewHolder.messageText.setText(text);
        // The share-image and save-image listeners get the index and look the image up again on
        // click. The copy and share-text listeners get the text itself, captured now.
        cardViewHolder.shareImageButton.setOnClickListener(new CardImageClickListener(this, i));
        cardViewHolder.copyTextButton.setOnClickListener(new CopyTextClickListener(this, text));
        cardViewHolder.shareTextButton.setOnClickListener(new ActionClickListener(this, 0, text));
        // The last argument is the mode. For PositionClickListener, mode 0 casts the adapter to
        // CardAdapter and saves that item's image.
        cardViewHolder.saveImageButton.setOnClickListener(new PositionClickListener(this, i, 0));

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_row, viewGroup, false));
    }

}
