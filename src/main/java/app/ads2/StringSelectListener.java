/*
 * Has the same single method as ItemClickListener but is a separate type, so one cannot be passed
 * where the other is expected.
 */
package app.ads2;

/**
 * A tap on a row of a quotes list, given as the row's adapter position.
 */
public interface StringSelectListener {
    void onItemClick(int position);
}
