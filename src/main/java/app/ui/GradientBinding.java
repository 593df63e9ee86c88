/*
 * Holds the gradient picker's views so the picker can read a colour and alpha and react to ok and
 * cancel; it has no bind method, so the caller looks up each view and passes it in.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;

/**
 * The views of gradentpicklayout that the gradient picker uses.
 */
public final class GradientBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * The alpha tile previews the picked colour with its alpha, and alphaSlideBar sets the alpha
     * it previews.
     */
    @NonNull
    public final AlphaTileView alphaTileView;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final ColorPickerView colorPickerView;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final AlphaSlideBar alphaSlideBar;

    public GradientBinding(@NonNull ConstraintLayout root,
            @NonNull AlphaTileView alphaTileView,
            @NonNull ImageView cancelButton,
            @NonNull ColorPickerView colorPickerView,
            @NonNull TextView okButton,
            @NonNull AlphaSlideBar alphaSlideBar) {
        this.root = root;
        this.alphaTileView = alphaTileView;
        this.cancelButton = cancelButton;
        this.colorPickerView = colorPickerView;
        this.okButton = okButton;
        this.alphaSlideBar = alphaSlideBar;
    }
}
