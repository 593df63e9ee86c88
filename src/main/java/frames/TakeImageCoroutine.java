/*
 * A coroutine body that prepares a camera capture for a frames preview screen. It creates an empty
 * PNG file in the app cache and turns it into a content URI through a FileProvider. It stores that
 * URI on the activity, then launches the camera launcher with it. The URI is set on the activity
 * before launch, so the target is recorded there while the camera writes to the file.
 */
package frames;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zalralix.dailywishesgreeings.frame.FramesPreviewActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zalralix.dailywishesgreeings.frame.FramesPreviewActivity$takeImage$1", f = "FramesPreviewActivity.kt", l = {}, m = "invokeSuspend")
public final class TakeImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FramesPreviewActivity activity;

    public TakeImageCoroutine(FramesPreviewActivity framesPreviewActivity, Continuation<? super TakeImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = framesPreviewActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TakeImageCoroutine(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TakeImageCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the coroutine resumed with a failure, before any file is created.
            ResultKt.throwOnFailure(result);
            File tempFile = File.createTempFile("tmp_image_file", ".png", activity.getCacheDir());
            tempFile.createNewFile();
            tempFile.deleteOnExit();
            // The authority is the package name plus ".provider"; it must match a FileProvider
            // declared for the app, or getUriForFile throws IllegalArgumentException.
            Uri fileUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", tempFile);

            activity.imageUri = fileUri;
            activity.cameraLauncher.launch(fileUri);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any failure, such as an IOException from creating the file, is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
