/*
 * One object that serves four callback interfaces. Each method casts owner to the type its caller
 * needs: the card editor for a camera result, an event store for a database function, a work
 * initializer for a critical section, and a token-provider holder for a deferred handler. The
 * object must be built with the owner that matches the interface it is registered under; otherwise
 * the cast throws ClassCastException.
 */
package app.card.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.List;

import transport.TransportContext;

public final class ResultCallbackAdapter implements ActivityResultCallback, l5.SynchronizationGuard.CriticalSection, k5.EventStoreClock.Function, oa.Deferred.DeferredHandler {
    public final Object owner;

    public ResultCallbackAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        CreateCardActivity activity = (CreateCardActivity) this.owner;
        // The result must be a non-null Boolean; unboxing a null would throw.
        Boolean isSuccess = (Boolean) result;
        if (isSuccess) {
            // cameraImageUri must have been set before the camera was launched; a null URI leaves
            // the background unchanged.
            Uri uri = activity.cameraImageUri;
            if (uri != null) {
                activity.getBinding().cardBackground.setImageURI(uri);
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        k5.EventStoreClock eventStore = (k5.EventStoreClock) this.owner;
        SQLiteDatabase database = (SQLiteDatabase) value;
        // All dropped-event rows are removed first. Then last_metrics_upload_ms is set to the
        // store's current wall-clock time, which is concatenated into the SQL as a number.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.wallClock.getTime()).execute();
        return null;
    }

    @Override
    public final Object execute() {
        j5.WorkInitializer initializer = (j5.WorkInitializer) this.owner;
        // Every context that the store reports as active is handed to the scheduler, with 1 passed
        // as the second argument.
        for (TransportContext entry : (List<TransportContext>) initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(entry, 1);
        }
        return null;
    }

    /**
     * Here owner must be a q9.TokenProviderHolder; the provided value is stored in its provider field.
     */
    @Override
    public final void handle(oa.Provider provider) {
        ((q9.TokenProviderHolder) this.owner).provider.set((k9.AppCheckTokenProvider) provider.get());
    }
}
