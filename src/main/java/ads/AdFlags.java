package ads;

/** Keys of the ad client's flags (client.ClientSettings.flags). */
public final class AdFlags {
    /** Boolean: ads may ask for the alternate signal type. */
    public static final String altSignalTypeEnabled = "altSignalTypeEnabled";
    /** Boolean: signals not collected locally are looked up. */
    public static final String signalLookupEnabled = "signalLookupEnabled";
    /** Integer: milliseconds a signal lookup may take. */
    public static final String signalLookupTimeout = "signalLookupTimeout";
}
