/*
 * Prepares a camera capture for the card editor inside a Kotlin coroutine. It creates an empty PNG
 * temp file in the cache directory and exposes it through a FileProvider content URI. It stores
 * that URI in the activity's cameraImageUri, then launches takeImageLauncher with the same URI.
 * create builds a fresh instance for each run, and invoke runs the body at once with Unit.
 */
package app.card.listeners;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zalralix.dailywishesgreeings.createCard.CreateCardActivity$takeImage$1", f = "CreateCardActivity.kt", l = {}, m = "invokeSuspend")
public final class TempImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreateCardActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failure passed in from the previous resume is rethrown before any file work.
            ResultKt.throwOnFailure(result);
            int i = CreateCardActivity.INIT_MARKER;
            // createTempFile already creates the empty file under a unique name, so the following
            // createNewFile returns false.
            File tmpFile = File.createTempFile("tmp_image_file", ".png", this.activity.getCacheDir());
            tmpFile.createNewFile();
            // The file is removed only when the virtual machine exits normally.
            tmpFile.deleteOnExit();
            // The authority is the package name plus ".provider"; it must match a manifest
            // FileProvider whose paths cover the cache directory, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this.activity.getApplicationContext(), this.activity.getApplicationContext().getPackageName() + ".provider", tmpFile);
            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(applicatio\u2026Name}.provider\", tmpFile)");
            this.activity.cameraImageUri = uri;
            // The URI is stored before launch, so cameraImageUri is already set when the capture
            // starts.
            this.activity.takeImageLauncher.launch(uri);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, propagates as the original throwable.
            throw rethrow(thrown);
        }
    }

    public TempImageCoroutine(CreateCardActivity activity, Continuation<? super TempImageCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TempImageCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TempImageCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged and no value is
        // ever returned.
        throw (T) thrown;
    }
}
