/*
 * Handles taps in the background color list. Position 0 opens a custom color picker dialog built
 * from a layout, wiring its flag, alpha and brightness bars, and its cancel and OK buttons. It
 * stores that dialog on the activity so that other listeners can reach it. Any other position
 * paints the card background with that item's color. In both cases the activity's color list
 * dialog is dismissed. The picker's color listener and the OK button share one Ref.ObjectRef
 * envelope.
 */
package app.card.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.flag.FlagView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.util.ArrayList;

import app.ads2.ItemClickListener;
import app.card.model.ColorItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ColorPickerDialogListener implements ItemClickListener {
    public final CreateCardActivity activity;
    /**
     * The same list the adapter shows. Entry 0 is treated as the custom-picker entry, so its color
     * is never applied here.
     */
    public final ArrayList<ColorItem> colors;

    @Override
    public final void onItemClick(int position) {
        if(position == 0) {
            // Inflated with no parent, so the layout becomes the dialog's content view as it is.
            View colorpiclayout = activity.getLayoutInflater().inflate(R.layout.colorpicklayout, null);
            Dialog dialog = new Dialog(activity, R.style.WideDialog);
            // The dialog is stored on the activity first, and the steps below read it back from
            // there, hence their null guards.
            activity.colorPickerDialog = dialog;
            dialog.setContentView(colorpiclayout);
            Dialog cancelableDialog = activity.colorPickerDialog;
            if (cancelableDialog != null) {
                cancelableDialog.setCancelable(true);
            }
            Dialog transparentDialog = activity.colorPickerDialog;
            if (transparentDialog != null) {
                Window window = transparentDialog.getWindow();
                if (window != null) {
                    // A transparent background, so only the layout's own drawing shows.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            Dialog centeredDialog = activity.colorPickerDialog;
            if (centeredDialog != null) {
                Window window = centeredDialog.getWindow();
                if (window != null) {
                    // Only the horizontal position is set, and the vertical placement is left to
                    // the window's default.
                    window.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }
            ImageView cancel = (ImageView)colorpiclayout.findViewById(R.id.cancelbtnid);
            // Each lookup fails with an exception naming the view if the layout lacks it.
            Intrinsics.checkNotNullExpressionValue(cancel, "colorpiclayout.findViewById(R.id.cancelbtnid)");
            View pickerView = colorpiclayout.findViewById(R.id.colorPickerView);
            Intrinsics.checkNotNullExpressionValue(pickerView, "colorpiclayout.findViewById(R.id.colorPickerView)");
            ColorPickerView colorPickerView = (ColorPickerView)pickerView;
            View foundView = colorpiclayout.findViewById(R.id.alphaSlideBar);
            Intrinsics.checkNotNullExpressionValue(foundView, "colorpiclayout.findViewById(R.id.alphaSlideBar)");
            AlphaSlideBar alphaSlideBar = (AlphaSlideBar)foundView;
            foundView = colorpiclayout.findViewById(R.id.brightnessSlide);
            Intrinsics.checkNotNullExpressionValue(foundView, "colorpiclayout.findViewById(R.id.brightnessSlide)");
            BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar)foundView;
            // The preview tile goes onto the activity rather than into a local, and this lookup is
            // not checked for null.
            activity.colorPreviewTile = (AlphaTileView)colorpiclayout.findViewById(R.id.alphatileView);
            foundView = colorpiclayout.findViewById(R.id.okid);
            Intrinsics.checkNotNullExpressionValue(foundView, "colorpiclayout.findViewById(R.id.okid)");
            TextView okbtn;
            okbtn = (TextView)foundView;
            foundView = colorpiclayout.findViewById(R.id.percentage);
            Intrinsics.checkNotNullExpressionValue(foundView, "colorpiclayout.findViewById(R.id.percentage)");
            TextView percentage = (TextView)foundView;
            View seekbarView = colorpiclayout.findViewById(R.id.seekbar);
            Intrinsics.checkNotNullExpressionValue(seekbarView, "colorpiclayout.findViewById(R.id.seekbar)");
            SeekBar seekbar = (SeekBar)seekbarView;
            cancel.setOnClickListener(new PickImageClickListener(activity, 1));
            FlagView flagview = new BubbleFlag(activity);
            // ALWAYS keeps the bubble flag showing, not only while the picker is touched.
            flagview.setFlagMode(FlagMode.ALWAYS);
            // One holder is shared by the picker's color listener and the OK button's listener, so
            // both work on the same envelope.
            Ref.ObjectRef colorenvelop = new Ref.ObjectRef();
            colorPickerView.setFlagView(flagview);
            colorPickerView.setColorListener(new EnvelopeColorSelectListener(colorenvelop, activity));
            colorPickerView.attachAlphaSlider(alphaSlideBar);
            colorPickerView.attachBrightnessSlider(brightnessSlideBar);
            // The brightness bar only takes a preference name when the picker has one, and the
            // alpha bar is given none here.
            if (colorPickerView.getPreferenceName() != null) {
                brightnessSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
            }
            // Ties the picker to the activity's lifecycle.
            colorPickerView.setLifecycleOwner(activity);
            okbtn.setOnClickListener(new DialogClickListener(activity, 0, colorenvelop));
            // The seek bar is hidden, but it still gets a listener that shows its progress as a
            // percent label.
            seekbar.setVisibility(View.GONE);
            seekbar.setOnSeekBarChangeListener(new PercentLabelListener(percentage));
            Dialog pickerDialog = activity.colorPickerDialog;
            if (pickerDialog != null) {
                pickerDialog.show();
            }
            // The picker is shown first, and only then is the color list closed.
            Dialog listDialog = this.activity.colorListDialog;
            if (listDialog != null) {
                listDialog.dismiss();
            }
        } else {
            // Clearing the image lets the background color show, because an image drawable is
            // drawn over the view's background.
            this.activity.getBinding().cardBackground.setImageDrawable(null);
            // For position 2, the color of colors.get(2) is applied, and an index past the end of
            // the list throws.
            this.activity.getBinding().cardBackground.setBackgroundColor(this.colors.get(position).color);
            Dialog colorListDialog = this.activity.colorListDialog;
            if (colorListDialog != null) {
                colorListDialog.dismiss();
            }
        }
    }

    public ColorPickerDialogListener(CreateCardActivity activity, ArrayList<ColorItem> colors) {
        this.activity=activity;
        this.colors = colors;
    }
}
