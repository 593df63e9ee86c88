package app.ads2;

/**
 * The GIF and card lists' row tap: the same position callback as ItemClickListener.
 */
public interface ItemClickListener2 extends ItemClickListener {
}
