package app.card.listeners;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.y_2;

import java.util.ArrayList;
import java.util.List;

import models.ColorItem;
import models.StickerItem;
import models.TextItem;

/**
 * Holds the card editor's state. Each list has a holder plus a second field that refers to the
 * same holder, for observers.
 */
public final class CreateCardViewModel extends p0_2 {
    public y_2<List<xa.k_2>> quotesLiveData;
    public y_2<List<xa.k_2>> quotesSource;
    public ArrayList<StickerItem> savedStickers = new ArrayList<>();
    public final y_2<ArrayList<StickerItem>> stickersLiveData = new y_2<>();
    public final y_2 stickersView = this.stickersLiveData;
    public ArrayList<TextItem> textItems = new ArrayList<>();
    public final y_2<ArrayList<TextItem>> textItemsLiveData = new y_2<>();
    public final y_2 textItemsView = this.textItemsLiveData;
    public ArrayList<ColorItem> colorItems = new ArrayList<>();
    public final y_2<ArrayList<ColorItem>> colorItemsLiveData = new y_2<>();
    public final y_2 colorItemsView = this.colorItemsLiveData;
    /**
     * Quote and author start empty, never null.
     */
    public String quoteText = "";
    public String authorText = "";
    /**
     * QuotesLoadFunction and FileReadFunction also publish the loaded text list here, and failures
     * post an empty list.
     */
    public y_2<List<String>> frameLiveData = new y_2<>();
}
