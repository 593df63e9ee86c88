/*
 * Declares a paged adapter's contract as abstract methods and supplies one concrete part, the
 * DataSetObservable through which observers are registered and notified. Subclasses implement
 * every abstract method; the single-letter names stand as they are.
 */
package b2;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for paged adapters; the observable is created once per instance, so every registered
 * observer lives as long as the adapter does.
 */
public abstract class PagedAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int c();

    public abstract void a(int i, Object obj);

    public abstract void b();

    public abstract void i(Object obj);

    public abstract Object e(ViewGroup viewGroup, int i);

    public abstract boolean f(View view, Object obj);

    public abstract CharSequence d(int i);

    public abstract Parcelable h();

    public abstract void j(ViewGroup viewGroup);

    public abstract void g(Parcelable parcelable, ClassLoader classLoader);
}
