/*
 * onCreate lays out the editor. It binds the views and gets the view model, then wires the buttons
 * and builds every dialog once. It also observes the view model's font, colour, background,
 * gradient, quote and sticker lists. The dialogs live in nullable fields and are shown both from
 * buttons here and from listener classes that receive this activity. Text flows one way: typing in
 * the edit field writes into the selected text sticker, while setInputText fills the field without
 * writing back. The textSticker property decides which sticker a font or colour change applies to.
 */
package com.zalralix.dailywishesgreeings.createCard

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.ItemClickListener
import app.ads2.StickerImageView
import app.ads2.StickerTextView
import app.ads2.TextStyleState
import app.card.listeners.AddBackgroundClickListener
import app.card.listeners.BackgroundListCallback
import app.card.listeners.CardListObserver
import app.card.listeners.CreateCardActionListener
import app.card.listeners.CreateCardViewModel
import app.card.listeners.DismissDialogClickListener
import app.card.listeners.FontListObserver
import app.card.listeners.GradientListObserver
import app.card.listeners.ListObserver
import app.card.listeners.PickImageClickListener
import app.card.listeners.ResultCallbackAdapter
import app.card.listeners.ShareClickListener
import app.card.listeners.StickerListLoadedCallback
import app.card.listeners.StickerTextListener
import app.card.listeners.TempImageCoroutine
import app.card.listeners.TextColorListObserver
import app.card.model.ColorItem
import app.ui.CardListBinding
import app.ui.QuotesBinding
import app.ui.StickerBinding
import com.skydoves.colorpickerview.AlphaTileView
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.zalralix.dailywishesgreeings.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import models.TextItem
import app.card.listeners.ActionClickListener as CancelTextClickListener
import app.ui.click.ActionClickListener as AddTextClickListener

/** The child view with this id, which the layout always holds. */
private fun <T : View> View.child(id: Int): T = findViewById<T>(id)!!

/**
 * The card editor: a background (gallery or camera photo, online image, colour or gradient), text
 * stickers from typed text or quotes with a font and a colour, and image stickers. Next draws the
 * card to a file and opens CardpreviewActivity.
 */
class CreateCardActivity : AppCompatActivity() {
    /**
     * binding and viewModel are set at the start of onCreate; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    lateinit var viewModel: CreateCardViewModel

    /**
     * This is the add-text dialog. It and the other dialog fields are filled by the setup
     * functions, so each stays null until onCreate has run, and the ?.show() calls do nothing
     * before that.
     */
    @JvmField var dialog: Dialog? = null
    @JvmField var quotesDialog: Dialog? = null
    @JvmField var popupDialog: Dialog? = null
    @JvmField var imageDialog: Dialog? = null
    @JvmField var backgroundDialog: Dialog? = null
    @JvmField var colorListDialog: Dialog? = null
    @JvmField var colorPickerDialog: Dialog? = null
    @JvmField var stickerDialog: Dialog? = null
    @JvmField var colorPreviewTile: AlphaTileView? = null
    @JvmField var backgroundListBinding: CardListBinding? = null
    @JvmField var quotesbinding: QuotesBinding? = null
    /**
     * Set in setupStickerDialog; the add-sticker button reads it, so that setup must run before
     * the first tap.
     */
    lateinit var stickerBinding: StickerBinding
    lateinit var stickerImageView: StickerImageView
    @JvmField var editView: EditText? = null
    @JvmField var cameraImageUri: Uri? = null
    /**
     * Registered as a field initialiser, during construction, because the activity-result API
     * requires registration before the activity is started. The cast to a Boolean callback matches
     * TakePicture, whose result tells whether a photo was saved.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val takeImageLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture(), ResultCallbackAdapter(this) as ActivityResultCallback<Boolean>)

    /** The text sticker that the next add or the next style change applies to. */
    private var newSticker: TextStyleState? = null

    /** True while the code, not the user, sets the edit field's text. */
    private var settingInput = false

    val stickerView: StickerTextView
        get() = binding.stickerView

    /** The selected text sticker, or a new one that is not on the card yet. */
    val textSticker: TextStyleState
        get() {
            // The order of checks matters. A selected text sticker wins. Otherwise the pending new
            // sticker is reused as long as it is not yet on the card. Once it has been added,
            // contains is true, and a fresh sticker takes its place. For example, picking a font
            // and then a colour before adding any text styles the same pending sticker.
            val current = stickerView.currentSticker
            if (current is TextStyleState) return current
            val pending = newSticker
            if (pending != null && !stickerView.stickers.contains(pending)) return pending
            // also stores the new sticker as pending, so the next call returns it instead of
            // creating another.
            return TextStyleState(this).also { newSticker = it }
        }

    /** The views of activity_createcard. */
    class Binding(root: View) {
        /**
         * Each lookup goes through child's !!, so a layout missing one of these ids fails here,
         * during onCreate, with a NullPointerException.
         */
        @JvmField val cardsharesaveid: FrameLayout = root.child(R.id.cardsharesaveid)
        @JvmField val cardLayout: FrameLayout = root.child(R.id.cardlayout)
        @JvmField val cardBackground: ImageView = root.child(R.id.cardbackground)
        @JvmField val cardFrame: View = root.child(R.id.cardframe)
        @JvmField val frameOverlay: View = root.child(R.id.frameoverlay)
        @JvmField val hintView: View = root.child(R.id.hintview)
        @JvmField val stickerView: StickerTextView = root.child(R.id.stickerview)
        @JvmField val controlsView: View = root.child(R.id.controlsview)
        @JvmField val editTools: View = root.child(R.id.edittools)
        @JvmField val stickerControls: View = root.child(R.id.stickercontrols)
        @JvmField val stickerPlaceholder: View = root.child(R.id.stickerplaceholder)
        @JvmField val editView: EditText = root.child(R.id.editview)
        @JvmField val fontRecycler: RecyclerView = root.child(R.id.fontrecycler)
        @JvmField val textColorRecycler: RecyclerView = root.child(R.id.textcolorrecycler)
        @JvmField val addBackgroundButton: View = root.child(R.id.addbgbtn)
        @JvmField val addTextButton: View = root.child(R.id.addtextbtn)
        @JvmField val addStickerButton: View = root.child(R.id.addstickerbtn)
        @JvmField val nextButton: View = root.child(R.id.nextbtn)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_createcard)
        binding = Binding(findViewById<View>(R.id.createcardroot)!!)
        // ViewModelProvider returns the same CreateCardViewModel across configuration changes, so
        // its LiveData keep the lists they have loaded.
        viewModel = ViewModelProvider(this)[CreateCardViewModel::class.java]
        // The nullable editView field mirrors binding.editView, so that hideKeyboard and
        // setInputText can reach it.
        editView = binding.editView
        stickerView.setOnStickerOperationListener(StickerTextListener(this))
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val current = stickerView.currentSticker
                // settingInput skips changes the code made itself, so only typed changes rewrite
                // the selected text sticker. With no text sticker selected, typing changes nothing
                // on the card.
                if (!settingInput && current is TextStyleState) {
                    current.text = s.toString()
                    current.refresh()
                    stickerView.invalidate()
                }
            }
        })
        binding.addBackgroundButton.setOnClickListener(AddBackgroundClickListener(this))
        binding.addTextButton.setOnClickListener { popupDialog?.show() }
        // The list shown again lays its rows out again, so that a tapped row can be drawn.
        binding.addStickerButton.setOnClickListener {
            stickerBinding.recyclerView.adapter?.notifyDataSetChanged()
            stickerDialog?.show()
        }
        binding.nextButton.setOnClickListener(ShareClickListener(this, 0))
        // The listeners above read the dialog fields only at tap time, so filling those fields in
        // these three calls, after the listeners are set, is enough.
        setupBackgroundDialogs()
        setupTextDialogs()
        setupStickerDialog()

        binding.fontRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewModel.loadFonts(assets).observe(this, FontListObserver(this, binding.fontRecycler))
        binding.textColorRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewModel.colorItemsLiveData.observe(this, TextColorListObserver(this, binding.textColorRecycler))
        // colorItemsLiveData feeds both this strip and the colour dialog's grid. loadColors is
        // called after both observers are attached, and LiveData delivers only once the activity
        // is started, so both receive the list.
        viewModel.loadColors()
    }

    /**
     * Every dialog gets the same setup: a freshly inflated view, the wide style, cancelable with
     * back, and a transparent window so the layout's own background shows. The pair lets callers
     * destructure the dialog and its view.
     */
    private fun dialogOf(layout: Int): Pair<Dialog, View> {
        val view = layoutInflater.inflate(layout, null)
        val dialog = Dialog(this, R.style.WideDialog)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return Pair(dialog, view)
    }

    private fun setupBackgroundDialogs() {
        // The camera, online and colour entries close the chooser before opening their next step,
        // so the next dialog does not open on top of it.
        val (chooser, chooserView) = dialogOf(R.layout.addbglayout)
        backgroundDialog = chooser
        chooserView.child<View>(R.id.galleryid).setOnClickListener(PickImageClickListener(this, 0))
        chooserView.child<View>(R.id.cameraid).setOnClickListener {
            chooser.dismiss()
            takeImage()
        }
        chooserView.child<View>(R.id.onlineid).setOnClickListener {
            chooser.dismiss()
            imageDialog?.show()
        }
        chooserView.child<View>(R.id.colorid).setOnClickListener {
            chooser.dismiss()
            colorListDialog?.show()
        }

        val (images, imagesView) = dialogOf(R.layout.cardlistlayout)
        imageDialog = images
        // The online-image list gets a 3-column grid, and each loaded list is handed to
        // BackgroundListCallback through an Observer lambda.
        val imagesBinding = CardListBinding.bind(imagesView)
        backgroundListBinding = imagesBinding
        imagesBinding.closeButton.setOnClickListener { images.dismiss() }
        imagesBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        val backgroundsLoaded = BackgroundListCallback(this, imagesBinding.recyclerView)
        // Observing with this activity ties the observer to its lifecycle, so it is removed on
        // destroy without manual cleanup.
        viewModel.loadBackgrounds().observe(this, Observer { backgroundsLoaded.invoke(it) })

        val (colors, colorsView) = dialogOf(R.layout.colorlistlayout)
        colorListDialog = colors
        colorsView.child<View>(R.id.closebtn).setOnClickListener { colors.dismiss() }
        val colorList = colorsView.child<RecyclerView>(R.id.colorrecycler)
        colorList.layoutManager = GridLayoutManager(this, 5)
        // CardListObserver takes the recycler through a Ref.ObjectRef, and the ref is filled
        // before the observer is built.
        val colorRecycler = Ref.ObjectRef<RecyclerView>()
        colorRecycler.element = colorList
        viewModel.colorItemsLiveData.observe(this, CardListObserver(this, 0, colorRecycler))
        val gradientRecycler = colorsView.child<RecyclerView>(R.id.gradientrecycler)
        gradientRecycler.layoutManager = GridLayoutManager(this, 5)
        viewModel.loadGradients().observe(this, GradientListObserver(this, gradientRecycler, 0))
    }

    private fun setupTextDialogs() {
        val (popup, popupView) = dialogOf(R.layout.textpopuplayout)
        popupDialog = popup
        popupView.child<View>(R.id.closebtn).setOnClickListener(DismissDialogClickListener(this, 0))
        popupView.child<View>(R.id.writetextid).setOnClickListener {
            popup.dismiss()
            deselectSticker()
            dialog?.show()
        }
        popupView.child<View>(R.id.quotesid).setOnClickListener {
            popup.dismiss()
            deselectSticker()
            quotesDialog?.show()
        }

        val (addText, addTextView) = dialogOf(R.layout.addtextlayout)
        dialog = addText
        // The add dialog's own field, not binding.editView, is the one handed to the OK listener,
        // wrapped in a Ref.
        val input = Ref.ObjectRef<EditText>()
        input.element = addTextView.child(R.id.addtextedit)
        // AddTextClickListener and CancelTextClickListener are import aliases for two different
        // ActionClickListener classes, both used in mode 1.
        addTextView.child<View>(R.id.addtextok).setOnClickListener(AddTextClickListener(this, 1, input))
        addTextView.child<View>(R.id.addtextcancel).setOnClickListener(CancelTextClickListener(this, 1))

        // Quotes and stickers reuse cardlistlayout, like the online-image dialog, each through its
        // own binding class, so the same ids serve three dialogs.
        val (quotes, quotesView) = dialogOf(R.layout.cardlistlayout)
        quotesDialog = quotes
        val quotesList = QuotesBinding.bind(quotesView)
        quotesbinding = quotesList
        quotesList.closeButton.setOnClickListener(CreateCardActionListener(this, 0))
        quotesList.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.loadQuotes().observe(this, ListObserver(this, quotesList.recyclerView, 0))
    }

    private fun setupStickerDialog() {
        val (stickers, stickersView) = dialogOf(R.layout.cardlistlayout)
        stickerDialog = stickers
        stickerBinding = StickerBinding.bind(stickersView)
        stickerBinding.closeButton.setOnClickListener { stickers.dismiss() }
        stickerBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        val stickersLoaded = StickerListLoadedCallback(this, stickerBinding.recyclerView)
        viewModel.loadStickers().observe(this, Observer { stickersLoaded.invoke(it) })
    }

    /** So that the next typed text or quote becomes a new sticker. */
    private fun deselectSticker() {
        // With no current sticker, textSticker falls through to the pending or a new sticker, and
        // the edit-field watcher stops writing to any sticker.
        stickerView.currentSticker = null
        stickerView.invalidate()
    }

    fun addBg(view: View) {
        backgroundDialog?.show()
    }

    /** Takes a camera photo into a cache file; the result sets it as the card background. */
    private fun takeImage() {
        // launchWhenStarted suspends the block while the activity is below STARTED, and the cast
        // lets TempImageCoroutine serve as the suspend block.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launchWhenStarted(TempImageCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK and a URI changes the card; a cancelled or empty
        // result leaves the background and hint as they were.
        if (requestCode == 1 && resultCode == RESULT_OK && data?.data != null) {
            binding.cardBackground.setImageURI(data.data)
            binding.hintView.visibility = View.GONE
        }
    }

    /** Opens the custom colour picker for the text; OK applies the picked colour. */
    fun pickTextColor() {
        // A new picker dialog is built on every call rather than kept in a field. picked starts as
        // Color.BLACK, so pressing OK without moving the picker applies black.
        val (picker, pickerView) = dialogOf(R.layout.colorpicklayout)
        val colorPickerView = pickerView.child<ColorPickerView>(R.id.colorPickerView)
        val tile = pickerView.child<AlphaTileView>(R.id.alphatileView)
        colorPickerView.attachAlphaSlider(pickerView.child(R.id.alphaSlideBar))
        colorPickerView.attachBrightnessSlider(pickerView.child(R.id.brightnessSlide))
        pickerView.child<View>(R.id.seekbar).visibility = View.GONE
        var picked = Color.BLACK
        colorPickerView.setColorListener(ColorEnvelopeListener { envelope, _ ->
            picked = envelope.color
            tile.setPaintColor(envelope.color)
        })
        pickerView.child<View>(R.id.okid).setOnClickListener {
            // The colour goes to textSticker, so with no text selected it styles the pending
            // sticker that the next text will use.
            textSticker.setTextColor(picked)
            stickerView.invalidate()
            picker.dismiss()
        }
        pickerView.child<View>(R.id.cancelbtnid).setOnClickListener { picker.dismiss() }
        picker.show()
    }

    /** Sets the tapped font on the text sticker. */
    class FontClickListener(
        @JvmField val recyclerView: RecyclerView,
        @JvmField val activity: CreateCardActivity,
        @JvmField val fonts: ArrayList<TextItem>
    ) : ItemClickListener {
        /**
         * The font file is loaded from assets on every tap; for example, an item whose font is
         * "a.ttf" loads "fonts/a.ttf", and a missing file makes createFromAsset throw.
         */
        override fun onItemClick(position: Int) {
            val sticker = activity.textSticker
            sticker.setTypeface(Typeface.createFromAsset(activity.assets, "fonts/" + fonts[position].font))
            sticker.refresh()
            activity.stickerView.invalidate()
        }
    }

    /** Sets the tapped colour on the text sticker; position 0 opens the custom picker. */
    class TextColorSelectListener(
        @JvmField val activity: CreateCardActivity,
        @JvmField val colors: ArrayList<ColorItem>
    ) : ItemClickListener {
        override fun onItemClick(position: Int) {
            // Position 0 is the picker entry, so real colours start at index 1 of colors.
            if (position == 0) {
                activity.pickTextColor()
            } else {
                activity.textSticker.setTextColor(colors[position].color)
                activity.stickerView.invalidate()
            }
        }
    }

    companion object {
        @JvmField
        var INIT_MARKER = 0

        @JvmStatic
        fun hideKeyboard(activity: CreateCardActivity) {
            // Uses editView's window token; when editView is null, the token is null and no
            // keyboard is hidden.
            val input = activity.getSystemService(InputMethodManager::class.java)
            input?.hideSoftInputFromWindow(activity.editView?.windowToken, 0)
        }

        @JvmStatic
        fun setInputText(activity: CreateCardActivity, text: String) {
            // settingInput is raised around setText because the TextWatcher runs synchronously
            // inside setText. While the flag is set, the watcher does not copy the text back into
            // the selected sticker. A caller that fills the field with a sticker's text therefore
            // leaves that sticker untouched.
            activity.settingInput = true
            activity.editView?.setText(text)
            activity.settingInput = false
        }
    }
}
