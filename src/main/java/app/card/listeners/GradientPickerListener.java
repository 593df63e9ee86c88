/*
 * Handles taps in the gradient list for the card background. Position 0 builds a gradient picker
 * dialog from a layout, first checking that every required child view exists. It then wires the
 * cancel and OK buttons and the color listener, shows the dialog and closes the gradient list
 * dialog. Other positions paint the card background with a top-to-bottom gradient made from the
 * tapped item's colors. The binding, the dialog and the picked color reach the listeners through
 * Ref.ObjectRef holders, so each listener sees what its holder contains when it runs.
 */
package app.card.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.flag.FlagView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;

import java.util.ArrayList;

import app.ads2.ItemClickListener;
import app.card.model.GradientItem;
import app.ui.GradientBinding;
import kotlin.jvm.internal.Ref;

public final class GradientPickerListener implements ItemClickListener {
    public final CreateCardActivity activity;
    /**
     * The same list the adapter shows. Entry 0 stands for the custom picker, and its colors are
     * not read here.
     */
    public final ArrayList<GradientItem> colors;

    @Override
    public final void onItemClick(int position) {
        // The image is cleared in both branches, so even opening the picker removes a chosen
        // background image.
        this.activity.getBinding().cardBackground.setImageDrawable(null);
        if (position == 0) {
            CreateCardActivity cardActivity = this.activity;
            cardActivity.getClass();
            // Filled only after every child view is found. Listeners set later reach the binding
            // through this holder.
            Ref.ObjectRef pickerBinding = new Ref.ObjectRef();
            // Inflated without attaching to a parent, so the root can be handed to the dialog as
            // its content.
            View root = cardActivity.getLayoutInflater().inflate(R.layout.gradentpicklayout, null, false);
            // Each required child is looked up in turn; the first missing one is reported below.
            int missingId = R.id.alphatileView;
            AlphaTileView alphaTileView = (AlphaTileView) ViewBindings.findChildViewById(root, R.id.alphatileView);
            if (alphaTileView != null) {
                missingId = R.id.cancelbtnid;
                ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(root, R.id.cancelbtnid);
                if (cancelButton != null) {
                    missingId = R.id.colorPickerViewgr1;
                    ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(root, R.id.colorPickerViewgr1);
                    if (colorPickerView != null) {
                        missingId = R.id.colorPickerViewgr2;
                        // This second picker, and the done, arrow and percentage views below, must
                        // exist but are not kept in the binding.
                        if ((ColorPickerView) ViewBindings.findChildViewById(root, R.id.colorPickerViewgr2) != null) {
                            missingId = R.id.donelayout;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.donelayout) != null) {
                                missingId = R.id.gokid;
                                TextView okButton = (TextView) ViewBindings.findChildViewById(root, R.id.gokid);
                                if (okButton != null) {
                                    missingId = R.id.graalphaSlideBar;
                                    AlphaSlideBar alphaSlideBar = (AlphaSlideBar) ViewBindings.findChildViewById(root, R.id.graalphaSlideBar);
                                    if (alphaSlideBar != null) {
                                        missingId = R.id.gradentselectarrow;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.gradentselectarrow) != null) {
                                            missingId = R.id.percentage;
                                            if ((TextView) ViewBindings.findChildViewById(root, R.id.percentage) != null) {
                                                missingId = R.id.selectarrow1;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.selectarrow1) != null) {
                                                    // The root is cast to ConstraintLayout, so a layout
                                                    // with another root type would throw here.
                                                    pickerBinding.element = new GradientBinding((ConstraintLayout) root, alphaTileView,
                                                            cancelButton, colorPickerView, okButton, alphaSlideBar);
                                                    // The dialog is kept in a holder that is passed to
                                                    // the cancel and OK listeners.
                                                    Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                                                    Dialog dialog = new Dialog(cardActivity, R.style.WideDialog);
                                                    dialogRef.element = dialog;
                                                    dialog.setContentView(((GradientBinding) pickerBinding.element).root);
                                                    Dialog cancelableDialog = (Dialog) dialogRef.element;
                                                    if (cancelableDialog != null) {
                                                        cancelableDialog.setCancelable(true);
                                                    }
                                                    Dialog transparentDialog = (Dialog) dialogRef.element;
                                                    if (transparentDialog != null) {
                                                        Window window = transparentDialog.getWindow();
                                                        if (window != null) {
                                                            // The transparent window background leaves only the
                                                            // layout's own drawing visible.
                                                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        }
                                                    }
                                                    Dialog centeredDialog = (Dialog) dialogRef.element;
                                                    if (centeredDialog != null) {
                                                        Window window = centeredDialog.getWindow();
                                                        if (window != null) {
                                                            window.setGravity(Gravity.CENTER_HORIZONTAL);
                                                        }
                                                    }
                                                    ((GradientBinding) pickerBinding.element).cancelButton.setOnClickListener(new ShareClickListener(dialogRef, 1));
                                                    FlagView flagView = new BubbleFlag(cardActivity);
                                                    flagView.setFlagMode(FlagMode.ALWAYS);
                                                    // One holder is shared by the color listener, which
                                                    // also gets the binding holder, and the OK listener,
                                                    // which also gets the activity and the dialog
                                                    // holder.
                                                    Ref.ObjectRef colorEnvelope = new Ref.ObjectRef();
                                                    ((GradientBinding) pickerBinding.element).colorPickerView.setFlagView(flagView);
                                                    ((GradientBinding) pickerBinding.element).colorPickerView.setColorListener(new EnvelopeColorPickListener(colorEnvelope, pickerBinding));
                                                    GradientBinding gradientBinding = (GradientBinding) pickerBinding.element;
                                                    // Only an alpha slider is attached, because this
                                                    // binding holds no brightness bar.
                                                    gradientBinding.colorPickerView.attachAlphaSlider(gradientBinding.alphaSlideBar);
                                                    ((GradientBinding) pickerBinding.element).colorPickerView.setLifecycleOwner(cardActivity);
                                                    ((GradientBinding) pickerBinding.element).okButton.setOnClickListener(new ResetBackgroundClickListener(cardActivity, colorEnvelope, dialogRef));
                                                    Dialog pickerDialog = (Dialog) dialogRef.element;
                                                    if (pickerDialog != null) {
                                                        pickerDialog.show();
                                                    }

                                                    // The list dialog closes after the picker is shown,
                                                    // and the return skips the missing-view error below.
                                                    Dialog colorListDialog = this.activity.colorListDialog;
                                                    if (colorListDialog != null) {
                                                        colorListDialog.dismiss();
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null. For example, a layout with every
            // earlier view but no gokid reports gokid.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else {
            // The item's colors are spread from top to bottom, so with two colors the first fills
            // the top and blends into the second at the bottom.
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, this.colors.get(position).colors);
            // A zero radius keeps the corners square.
            gd.setCornerRadius(0.0F);
            this.activity.getBinding().cardBackground.setBackgroundDrawable(gd);
            Dialog colorListDialog = this.activity.colorListDialog;
            if (colorListDialog != null) {
                colorListDialog.dismiss();
            }
        }
    }

    public GradientPickerListener(CreateCardActivity activity, ArrayList<GradientItem> colors) {
        this.activity=activity;
        this.colors = colors;
    }
}
