/*
 * Copies a card's message to the system clipboard as plain text labelled "cardText" and shows a
 * confirmation toast.
 */
package app.ui.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

public final class CopyTextClickListener implements View.OnClickListener {
    public final CardAdapter holder;
    public final String text;

    @Override
    public final void onClick(View hView) {
        CardAdapter holder = this.holder;
        String text = this.text;
        Toast.makeText(holder.activity, "Text Copied", Toast.LENGTH_SHORT).show();
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The copied text was captured when
        // the row was bound; it is not read again from the list.
        ClipboardManager clipboardManager = (ClipboardManager) holder.activity.getSystemService("clipboard");
        clipboardManager.setPrimaryClip(ClipData.newPlainText("cardText", text));
    }

    public CopyTextClickListener(CardAdapter holder, String text) {
        this.holder = holder;
        this.text = text;
    }


}
