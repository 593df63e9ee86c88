/*
 * Implementers expose three views of one ad web view; Settings and Info are plain mutable holders
 * whose public fields callers read and set directly, with no checks.
 */
package ads;

import android.content.Context;

/** The web view an ad is shown in, with its settings and info. */
public interface AdWebContainer {
    Settings getSettings();

    Info getInfo();

    Context getContext();

    final class Settings {
        /** Signals are kept as local records instead of being looked up. */
        public boolean collectLocally;
        /** The ad asks for the alternate signal type. */
        public boolean altSignalType;
    }

    final class Info {
        public String id;
    }
}
