/*
 * Shows a seek bar's progress in a text label as a percent string, so a progress of 45 becomes
 * "45%". Touch start and stop events do nothing.
 */
package app.card.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

public final class PercentLabelListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView label;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView labelView = this.label;
        // Runs for user and programmatic changes alike, because fromUser is not checked.
        labelView.setText(progress + "%");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public PercentLabelListener(TextView label) {
        this.label = label;
    }
}
