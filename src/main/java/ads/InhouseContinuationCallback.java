package ads;

import android.view.View;
import android.widget.ImageView;

import com.sm.newadlib.model.Inhousead;

public final class InhouseContinuationCallback implements InhouseAds.ImageReadyCallback {
    public InhouseContinuationCallback(ee.j_2 continuation) {
        this.continuation = continuation;
    }

    public final ee.i_2<View> continuation;

    @Override
    public void onImageReady(ImageView imageView, Inhousead inHouse) {
        // Resumes only when continuation.b() is true. A null imageView from a failed load is
        // passed through unchanged.
        if (continuation.b()) {
            continuation.resumeWith(imageView);
        }
    }
}
