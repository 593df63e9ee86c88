/*
 * It has a single method, so a lambda can serve as one.
 */
package assetpacks;

/** A check or change run on the asset-pack sessions; create() gives its result. */
public interface SessionAction {
    Object create();
}
