package ads;

import android.view.View;
import android.widget.ImageView;

import com.sm.newadlib.model.Inhousead;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class InhouseContinuationCallback implements InhouseAds.ImageReadyCallback {
    public InhouseContinuationCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    public final CancellableContinuation<View> continuation;

    @Override
    public void onImageReady(ImageView imageView, Inhousead inHouse) {
        // Resumes only when continuation.isActive() is true. A null imageView from a failed load is
        // passed through unchanged.
        if (continuation.isActive()) {
            continuation.resumeWith(imageView);
        }
    }
}
