/*
 * Compares two SavedImagesData by their files' lastModified times, b against a, so larger times
 * sort first. A missing file reports time 0 and sorts last.
 */
package util;

import com.zalralix.dailywishesgreeings.model.SavedImagesData;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved files by last-modified time, newest first. Used as a stable sort after
 * ImageComparator, so files with the same time keep their name order.
 */
public final class ImageSorter<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return Long.compare(new File(((SavedImagesData) b).getfPath()).lastModified(),
                new File(((SavedImagesData) a).getfPath()).lastModified());
    }
}
