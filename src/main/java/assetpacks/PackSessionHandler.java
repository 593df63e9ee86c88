/*
 * Gathers four collaborators into final fields. The constructor only stores them, so nothing here
 * checks them for null or starts any work.
 */
package assetpacks;

import tasks.TaskRunner;

/** Handles the asset-pack sessions; built from its parts by app.ui.SignalTask's factory half. */
public final class PackSessionHandler {
    public final SessionRegistry registry;
    public final PackStore store;
    public final PackExtractor extractor;
    public final TaskRunner taskRunner;

    public PackSessionHandler(SessionRegistry registry, PackStore store, PackExtractor extractor,
            TaskRunner taskRunner) {
        this.registry = registry;
        this.store = store;
        this.extractor = extractor;
        this.taskRunner = taskRunner;
    }
}
