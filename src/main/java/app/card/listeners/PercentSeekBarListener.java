/*
 * Shows a seek bar's progress in a label with a percent sign; for example, progress 40 shows
 * "40%". The raw progress is used without scaling, so the number is a true percentage only when
 * the bar's max is 100.
 */
package app.card.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

public final class PercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView percentLabel;

    public PercentSeekBarListener(TextView textView) {
        this.percentLabel = textView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.percentLabel.setText(progress + "%");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
