/*
 * Only holds its seven collaborators in final fields; the constructor stores them unchanged and
 * does nothing else.
 */
package assetpacks;

import core.LazyValue;
import tasks.TaskRunner;

/** The asset-pack service, built from its parts by app.ui.GifsBinding's factory half. */
public final class PackService {
    public final PackStore store;
    /**
     * first and second share the LazyValue type, so swapping them in a constructor call still
     * compiles; callers must pass each in its declared place.
     */
    public final LazyValue first;
    public final SessionRegistry registry;
    public final LazyValue second;
    public final PackVerifier verifier;
    public final TaskRunner taskRunner;
    public final PackDownloader downloader;

    public PackService(PackStore store, LazyValue first, SessionRegistry registry, LazyValue second,
            PackVerifier verifier, TaskRunner taskRunner, PackDownloader downloader) {
        this.store = store;
        this.first = first;
        this.registry = registry;
        this.second = second;
        this.verifier = verifier;
        this.taskRunner = taskRunner;
        this.downloader = downloader;
    }
}
