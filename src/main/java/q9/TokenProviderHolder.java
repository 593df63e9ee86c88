/*
 * Starts empty (null); the AtomicReference lets one thread publish the provider while others read
 * it without locks.
 */
package q9;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the app check token provider once it is available.
 */
public class TokenProviderHolder {
    public final AtomicReference<k9.AppCheckTokenProvider> provider = new AtomicReference<>();
}
