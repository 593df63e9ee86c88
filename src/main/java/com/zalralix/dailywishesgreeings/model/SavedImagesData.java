/*
 * The path is fixed at construction, while the selection flag starts false and is changed by the
 * screen. DeleteClickListener deletes only entries whose flag is set.
 */
package com.zalralix.dailywishesgreeings.model;

/**
 * One saved file of the Collection folder, with its selection state on the saved items screen.
 */
public class SavedImagesData {
    private final String fPath;
    private boolean selected;

    public SavedImagesData(String path) {
        this.fPath = path;
    }

    public String getfPath() {
        return fPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
