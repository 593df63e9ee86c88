/*
 * A javax.inject Provider that returns the shared EventStoreDefaults.CONFIG; InstanceHolder
 * creates its single instance on first access.
 */
package app.eventstore;

import javax.inject.Provider;

public final class DefaultConfigProvider implements Provider {
    public static final class InstanceHolder {
        public static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();
    }
    @Override
    public Object get() {
        return EventStoreDefaults.CONFIG;
    }
}
