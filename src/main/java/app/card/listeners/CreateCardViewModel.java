/*
 * Holds the card editor's list data as LiveData for the screen's observers. Quotes, backgrounds
 * and stickers are listed from Firebase Storage under one folder, fonts are read from the assets,
 * and colours and gradients are built in code. The quote load is a chain of listener objects:
 * SuccessDispatcher mode 0 runs QuotesLoadFunction, which downloads the first file, and
 * FileReadFunction then parses it into frameLiveData. Failure at either step posts an empty list
 * there. Storage task listeners are added without an executor, so they run on the main thread,
 * which is why setValue can be used inside them.
 */
package app.card.listeners;

import android.content.res.AssetManager;
import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.card.model.ColorItem;
import app.card.model.GradientItem;
import models.StickerItem;
import models.TextItem;

public final class CreateCardViewModel extends ViewModel {
    /** The storage folder of the editor's quotes, backgrounds and stickers. */
    public static final String FOLDER = "createcard";
    /**
     * loadBackgrounds sets this field and quotesSource to the same LiveData. Both therefore point
     * at the most recent background load.
     */
    public MutableLiveData<List<StorageReference>> quotesLiveData;
    public MutableLiveData<List<StorageReference>> quotesSource;
    /**
     * On each successful sticker listing this is replaced by a new list rather than cleared, so a
     * list that an observer received earlier is not changed.
     */
    public ArrayList<StickerItem> savedStickers = new ArrayList<>();
    public final MutableLiveData<ArrayList<StickerItem>> stickersLiveData = new MutableLiveData<>();
    /**
     * This is the same object as stickersLiveData under a raw type. The same holds for
     * textItemsView and colorItemsView below.
     */
    public final MutableLiveData stickersView = this.stickersLiveData;
    public ArrayList<TextItem> textItems = new ArrayList<>();
    public final MutableLiveData<ArrayList<TextItem>> textItemsLiveData = new MutableLiveData<>();
    public final MutableLiveData textItemsView = this.textItemsLiveData;
    public ArrayList<ColorItem> colorItems = new ArrayList<>();
    public final MutableLiveData<ArrayList<ColorItem>> colorItemsLiveData = new MutableLiveData<>();
    public final MutableLiveData colorItemsView = this.colorItemsLiveData;
    public String quoteText = "";
    public String authorText = "";
    /**
     * Receives the quote strings from FileReadFunction. On failure, or when the folder is empty,
     * it receives an empty list from the failure listeners and QuotesLoadFunction.
     */
    public MutableLiveData<List<String>> frameLiveData = new MutableLiveData<>();

    /** The quotes: the first file of the quotes folder, a JSON array of strings. */
    public MutableLiveData<List<String>> loadQuotes() {
        // A failure to list the folder goes to FailureDispatcher mode 0, which posts an empty
        // list. A successful listing is passed through SuccessDispatcher mode 0 to
        // QuotesLoadFunction.
        FirebaseStorage.getInstance().getReference().child(FOLDER + "/quotes").listAll()
                .addOnSuccessListener(new SuccessDispatcher(new QuotesLoadFunction(this), 0))
                .addOnFailureListener(new FailureDispatcher(this, 0));
        // Every call returns the same frameLiveData, so repeated loads feed the observers that are
        // already attached.
        return frameLiveData;
    }

    /** The background images of the backgrounds folder; a failure gives an empty list. */
    public MutableLiveData<List<StorageReference>> loadBackgrounds() {
        // Each call makes a new LiveData. Observers of an earlier result do not see later loads.
        MutableLiveData<List<StorageReference>> backgrounds = new MutableLiveData<>();
        quotesLiveData = backgrounds;
        quotesSource = backgrounds;
        FirebaseStorage.getInstance().getReference().child(FOLDER + "/backgrounds").listAll()
                .addOnSuccessListener(result -> backgrounds.setValue(result.getItems()))
                .addOnFailureListener(e -> backgrounds.setValue(new ArrayList<>()));
        return backgrounds;
    }

    /** The sticker images of the stickers folder; a failure gives an empty list. */
    public MutableLiveData<ArrayList<StickerItem>> loadStickers() {
        FirebaseStorage.getInstance().getReference().child(FOLDER + "/stickers").listAll()
                .addOnSuccessListener(result -> {
                    savedStickers = new ArrayList<>();
                    for (StorageReference image : result.getItems()) {
                        savedStickers.add(new StickerItem(image));
                    }
                    stickersLiveData.setValue(savedStickers);
                })
                .addOnFailureListener(e -> stickersLiveData.setValue(new ArrayList<>()));
        return stickersLiveData;
    }

    /** The fonts shipped in assets/fonts. */
    public MutableLiveData<ArrayList<TextItem>> loadFonts(AssetManager assets) {
        // If listing the assets throws IOException, the stack trace is printed and whatever was
        // added so far is still published, possibly an empty list.
        textItems = new ArrayList<>();
        try {
            for (String font : assets.list("fonts")) {
                textItems.add(new TextItem(font));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        textItemsLiveData.setValue(textItems);
        return textItemsLiveData;
    }

    /**
     * The colours of the background and text colour lists. Entry 0 stands for the custom picker,
     * so its colour is never shown.
     */
    public MutableLiveData<ArrayList<ColorItem>> loadColors() {
        // The result has 14 entries: the transparent placeholder at index 0, then 13 colours with
        // white at index 1.
        colorItems = new ArrayList<>();
        colorItems.add(new ColorItem(Color.TRANSPARENT));
        for (String color : new String[] {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
                "#2196F3", "#00BCD4", "#4CAF50", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"}) {
            // parseColor turns "#RRGGBB" into an opaque ARGB int; for example, "#F44336" becomes
            // 0xFFF44336.
            colorItems.add(new ColorItem(Color.parseColor(color)));
        }
        colorItemsLiveData.setValue(colorItems);
        return colorItemsLiveData;
    }

    /** The gradients, top colour first. Entry 0 stands for the picker. */
    public MutableLiveData<ArrayList<GradientItem>> loadGradients() {
        // The result has 7 entries: the placeholder plus six colour pairs.
        ArrayList<GradientItem> gradients = new ArrayList<>();
        gradients.add(new GradientItem(new int[] {Color.TRANSPARENT, Color.TRANSPARENT}));
        String[][] stops = {{"#FF512F", "#F09819"}, {"#2193B0", "#6DD5ED"}, {"#8E2DE2", "#4A00E0"},
                {"#56AB2F", "#A8E063"}, {"#EE9CA7", "#FFDDE1"}, {"#141E30", "#243B55"}};
        for (String[] pair : stops) {
            gradients.add(new GradientItem(new int[] {Color.parseColor(pair[0]), Color.parseColor(pair[1])}));
        }
        // The holder is new on every call and is not stored in a field, so only the caller can
        // observe it.
        MutableLiveData<ArrayList<GradientItem>> holder = new MutableLiveData<>();
        holder.setValue(gradients);
        return holder;
    }
}
