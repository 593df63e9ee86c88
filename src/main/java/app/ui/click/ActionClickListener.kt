/*
 * Handles clicks for three screens, choosing the action by kind and casting target and payload to
 * the types that action expects. Kind 0 shares the payload text from the adapter's activity
 * through a chooser. Kind 1 copies an edit text's contents into the activity's text sticker,
 * places it, re-adds the sticker view and closes the dialog. Any other kind passes the GIF URL at
 * the pager's current page to AdUtils.showAdThen.
 */
package app.ui.click

import android.content.Intent
import android.graphics.Color
import android.text.Layout
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads2.AdUtils
import app.ads2.StickerTextView
import app.ads2.TextViewRefresh
import com.applovin.exoplayer2.a.ShareFileCallback
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity
import com.zalralix.dailywishesgreeings.home.adapter.viewpager.GifCardsViewpager
import com.zalralix.dailywishesgreeings.home.gif.GifActivity
import kotlin.jvm.internal.Ref

class ActionClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
    @JvmField val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = target as CardAdapter
                val text = payload as String
                val context = adapter.activity
                try {
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.TEXT", text)
                    context.startActivity(Intent.createChooser(intent, "choose one"))
                } catch (e: Exception) {
                    // Failures such as no app accepting the share are shown here instead of
                    // crashing.
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val activity = target as CreateCardActivity
                // The payload is a Ref holder, so the EditText is read from its element at click
                // time.
                val editTextRef = payload as Ref.ObjectRef<*>
                val editText = editTextRef.element as EditText
                activity.textSticker.text = editText.text.toString()
                val stickerView = activity.stickerView
                val textState = activity.textSticker
                // Add right away once laid out, otherwise after the view is posted
                if (ViewCompat.isLaidOut(stickerView)) {
                    stickerView.addSticker(textState, StickerTextView.CENTER)
                } else {
                    stickerView.post(TextViewRefresh(stickerView, textState))
                }
                activity.textSticker.setTextColor(Color.BLACK)
                activity.textSticker.alignment = Layout.Alignment.ALIGN_CENTER
                activity.textSticker.refresh()
                // Removing and then adding the sticker view puts it last among cardLayout's
                // children, so it draws above them.
                activity.binding.cardLayout.removeView(activity.stickerView)
                activity.binding.cardLayout.addView(activity.stickerView)
                activity.binding.controlsView.setVisibility(View.VISIBLE)
                val dialog = activity.dialog
                dialog?.dismiss()
            }
            else -> {
                val activity = target as GifActivity
                // Entries are indexed by the pager's current item, so the list must be longer than
                // that index or the lookup throws.
                val urls = payload as List<Any>
                val holder = ((activity.binding().viewPager as ViewPager2).getChildAt(0) as RecyclerView)
                    .findViewHolderForAdapterPosition((activity.binding().viewPager as ViewPager2).getCurrentItem()) as GifCardsViewpager.ViewHolder
                AdUtils.showAdThen(activity, urls[(activity.binding().viewPager as ViewPager2).getCurrentItem()], ShareFileCallback(activity, 1))
            }
        }
    }
}
