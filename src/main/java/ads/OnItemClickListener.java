package ads;

/**
 * The frame screens' position click listener. It is the editor's app.ads2.ItemClickListener, so
 * one listener serves both the frames adapters and tornero.HolderClickListener.
 */
public interface OnItemClickListener extends app.ads2.ItemClickListener {
}
