/*
 * Read-only view with two getters; implementations supply both values.
 */
package d6;

/** A reward as an ad hands it out: its type and amount. */
public interface RewardItem {
    String getType();

    int getAmount();
}
