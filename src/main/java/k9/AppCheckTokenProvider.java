package k9;

/**
 * The app check token provider used inside the SDK.
 */
public interface AppCheckTokenProvider {
}
