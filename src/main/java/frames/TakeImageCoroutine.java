package frames;

import android.content.Context;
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
        // Arity 2 matches Function2, which takes a CoroutineScope and a Continuation.
        super(2, (Continuation) continuation);
        this.activity = framesPreviewActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TakeImageCoroutine(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TakeImageCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Context baseContext = activity;
            // createTempFile already creates an empty file with a unique name, for example
            // tmp_image_file plus random digits plus .png, in the cache directory.
            File createTempFile = File.createTempFile("tmp_image_file", ".png", baseContext.getCacheDir());
            // The file already exists, so this returns false and changes nothing.
            createTempFile.createNewFile();
            // deleteOnExit removes the file only when the VM ends normally.
            createTempFile.deleteOnExit();
            // The authority is the package name plus ".provider" and must match a provider
            // declared for the app.
            Uri uriForFile = FileProvider.getUriForFile(baseContext.getApplicationContext(), baseContext.getApplicationContext().getPackageName() + ".provider", createTempFile);

            FramesPreviewActivity previewActivity = activity;
            // imageUri is set before the launch, so it already points at the target file when the
            // camera result comes back.
            previewActivity.imageUri = uriForFile;
            previewActivity.cameraLauncher.launch(uriForFile);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any Throwable reaches the coroutine unchanged and is not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
