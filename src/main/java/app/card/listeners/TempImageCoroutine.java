package app.card.listeners;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import e1.FileUtils;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Creates a temp PNG in the cache dir, gets a content URI for it and passes that URI to
 * takeImageLauncher.
 */
@qd.e_2(c = "com.zalralix.dailywishesgreeings.createCard.CreateCardActivity$takeImage$1", f = "CreateCardActivity.kt", l = {}, m = "invokeSuspend")
public final class TempImageCoroutine extends qd.h_2 implements vd.p_2 {

    public final CreateCardActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            FileUtils.o(result);
            int i = CreateCardActivity.INIT_MARKER;
            File tmpFile = File.createTempFile("tmp_image_file", ".png", this.activity.getCacheDir());
            tmpFile.createNewFile();
            tmpFile.deleteOnExit();
            // The authority is the package name plus ".provider". The file must lie under a path
            // that provider exposes.
            Uri uri = FileProvider.a(this.activity.getApplicationContext(), this.activity.getApplicationContext().getPackageName() + ".provider").b(tmpFile);
            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(applicatio\u2026Name}.provider\", tmpFile)");
            // Stored before launching, so the URI is already set when the launcher's result
            // arrives.
            this.activity.imageUri = uri;
            this.activity.takeImageLauncher.a(uri);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from createTempFile, propagates
            // unchanged.
            throw rethrow(thrown);
        }
    }

    public TempImageCoroutine(CreateCardActivity activity, od.d_2<? super TempImageCoroutine> completion) {
        super(2, (od.d_2) completion);
        this.activity = activity;
    }

    @Override
    public final od.d_2<kd.j_2> create(Object value, od.d_2<?> completion) {
        return (od.d_2<kd.j_2>) (od.d_2) new TempImageCoroutine(this.activity, (od.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance and runs the body once.
        return ((TempImageCoroutine) (Object) create((ee.a0_2) scope, (od.d_2) continuation)).invokeSuspend(kd.j_2.a);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is. Nothing is
        // ever returned; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
