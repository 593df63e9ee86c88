/*
 * It has a single abstract method, so a lambda taking the position can serve as the listener.
 */
package app.ads2;

/**
 * A tap on a list row, given as the row's adapter position.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
