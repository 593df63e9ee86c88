/*
 * Defines the keyed read and write calls that concrete parcels implement, plus three reflection
 * caches of read methods, write methods and classes that are handed in and kept by reference.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the keyed parcel readers and writers (androidx.versionedparcelable's VersionedParcel
 * under its own member names): an entry is opened with startEntry(key) before it is written and
 * found with seekTo(key) before it is read. The three caches are shared with every fork.
 */
public abstract class ParcelBase {
    /**
     * These maps are the constructor's own arguments, so every instance built with the same maps
     * shares and fills one cache.
     */
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Class> classes;

    public ParcelBase(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
            ArrayMap<String, Class> classes) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classes = classes;
    }

    /** A reader/writer over the same data, starting at the current position. */
    public abstract ParcelBase fork();

    /** Moves to the entry with this key; false if there is none. */
    public abstract boolean seekTo(int key);

    /** Opens the entry with this key; what is written next is its payload. */
    public abstract void startEntry(int key);

    /**
     * Each read call must match the type of the entry it reads: an entry written with writeBytes
     * is read back with readBytes after seekTo on the same key.
     */
    public abstract byte[] readBytes();

    public abstract void writeBytes(byte[] data);

    public abstract boolean readBoolean();

    public abstract void writeBoolean(boolean val);

    public abstract CharSequence readCharSequence();

    public abstract void writeCharSequence(CharSequence val);

    public abstract int readInt();

    public abstract void writeInt(int val);

    public abstract <T extends Parcelable> T readParcelable();

    public abstract void writeParcelable(Parcelable val);

    public abstract String readString();

    public abstract void writeString(String val);
}
