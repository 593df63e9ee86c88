/*
 * Compares two SavedImagesData by the file name at the end of each path, b against a, so sorting
 * gives descending name order. Items of another type fail the cast with ClassCastException.
 */
package util;

import com.zalralix.dailywishesgreeings.model.SavedImagesData;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved files by name, highest first. Saved files are named by their save time in
 * milliseconds, so this puts the newest first.
 */
public final class ImageComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return new File(((SavedImagesData) b).getfPath()).getName()
                .compareTo(new File(((SavedImagesData) a).getfPath()).getName());
    }
}
