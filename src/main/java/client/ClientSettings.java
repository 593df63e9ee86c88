/*
 * A process-wide map, created once through instance; its constructor fills the three flags with
 * their starting values. Values are stored as Object, so readers must cast them.
 */
package client;

import java.util.HashMap;
import java.util.Map;

import ads.AdFlags;

/** The ad client's flags by key (ads.AdFlags), each set to its default until changed. */
public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Map<String, Object> flags = new HashMap<>();

    public ClientSettings() {
        flags.put(AdFlags.altSignalTypeEnabled, Boolean.FALSE);
        flags.put(AdFlags.signalLookupEnabled, Boolean.FALSE);
        flags.put(AdFlags.signalLookupTimeout, 1000);
    }
}
