/*
 * Nothing is escaped, so a colon inside either part is kept as is.
 */
package text;

/** Bundle keys of one pack: the base key, a colon, then the pack name (e.g. "status:pack"). */
public final class Keys {
    public static String build(String key, String packName) {
        return key + ":" + packName;
    }
}
