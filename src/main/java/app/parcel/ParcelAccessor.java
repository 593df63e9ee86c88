/*
 * Reads and writes keyed fields over an android.os.Parcel. Each field is an entry headed by two
 * ints, its total length and its key. Writing opens entries with startEntry, which first
 * back-fills the length of any entry still open. Reading uses seekTo to skip whole entries until
 * the wanted key turns up. fork makes a nested accessor over the same parcel, limited to the
 * current entry and sharing the method and class maps.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public final class ParcelAccessor extends ParcelBase {

    public final int startPosition;
    /**
     * The region this accessor walks; seekTo stops once position reaches endPosition.
     */
    public final int endPosition;
    public final String indent;
    public final Parcel parcel;
    /**
     * The parcel offset of each entry's length slot, by key, used by finishEntry to back-fill the
     * length.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Offset of the next unread entry header; after a match it points just past the matched entry.
     */
    public int position;
    /**
     * Key of the entry being written whose length slot still holds 0; -1 means none is open.
     */
    public int pendingKey = -1;
    /**
     * Key from the header seekTo read last; -1 before any read.
     */
    public int nextKey = -1;

    public ParcelAccessor(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    @Override
    public ParcelAccessor fork() {
        // The child starts at the parcel's current position, inside the entry just found, and ends
        // where that entry ends; with nothing found yet it keeps the parent's end. It indents two
        // more spaces and shares the parent's maps.
        return new ParcelAccessor(parcel, parcel.dataPosition(), (position == startPosition ? endPosition : position), indent + "  ", readMethods, writeMethods, classes);
    }

    @Override
    public byte[] readBytes() {
        int length = parcel.readInt();
        // A negative length stands for null, matching the -1 that writeBytes writes; 0 gives an
        // empty array.
        if (length < 0) {
            return null;
        } else {
            byte[] result = new byte[length];
            parcel.readByteArray(result);
            return result;
        }
    }

    @Override
    public boolean seekTo(int key) {
        int nextKey;

        // Entries must be in ascending order of their keys as decimal strings, since the loop
        // gives up once the next key compares greater. For example, seeking 5 and meeting 7
        // returns false at once; in this order 10 sorts before 9.
        while (true) {
            if (position >= endPosition) {
                // At the region's end, only a match with the last header read counts.
                return this.nextKey == key;
            }

            nextKey = this.nextKey;

            // nextKey came from the previous pass, so a match leaves the parcel just after that
            // header, at the entry's data.
            if (nextKey == key) {
                return true;
            }

            if (String.valueOf(nextKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }

            parcel.setDataPosition(position);

            int length = parcel.readInt();

            this.nextKey = parcel.readInt();

            // The length includes the two header ints, so position lands exactly on the next
            // header.
            position += length;
        }
    }

    @Override
    public void startEntry(int key) {
        // Closes the previous entry first; the caller must call finishEntry after the last entry,
        // or its length stays 0.
        finishEntry();
        pendingKey = key;
        // The length slot's offset is recorded before the placeholder is written over it.
        offsets.put(key, parcel.dataPosition());
        writeInt(0);
        writeInt(key);
    }

    @Override
    public void writeBytes(byte[] data) {
        if (data != null) {
            parcel.writeInt(data.length);
            parcel.writeByteArray(data);
        } else {
            parcel.writeInt(-1);
        }
    }

    public ParcelAccessor(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    @Override
    public boolean readBoolean() {
        // Any non-zero int reads as true, matching the 1 and 0 that writeBoolean writes.
        return parcel.readInt() != 0;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // This class's loader instantiates the Parcelable, so only classes it can see load.
        return parcel.readParcelable(ParcelAccessor.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);

    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);

    }

    @Override
    public void writeParcelable(Parcelable val) {
        parcel.writeParcelable(val, 0);

    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);

    }

    // Writes the length of the entry that is still open in front of it
    public void finishEntry() {
        if (pendingKey >= 0) {
            // Example: an entry opened at offset 40 that holds one int ends at 52, so 12 is
            // written at 40 and the position returns to 52 for further writes.
            int prevOffset = offsets.get(pendingKey);
            int nextOffset = parcel.dataPosition();

            parcel.setDataPosition(prevOffset);
            parcel.writeInt(nextOffset - prevOffset);
            parcel.setDataPosition(nextOffset);
        }
    }
}
