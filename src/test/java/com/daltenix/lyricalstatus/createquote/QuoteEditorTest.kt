/*
 * Robolectric tests of CreateQuoteActivity: opening it new, from a quote or from a saved edit;
 * changing the background; moving and styling the quote; filters; the watermark; undo and redo;
 * back; save and share; and text edits. Much editor state lives in the static Globals and in
 * AppPreferences, so setUp resets the flags a closed editor leaves, and tests read those statics
 * alongside the views. Helpers drive the UI as a user would: tool clicks a toolbar button and
 * fetches the DialogFragment by tag, drag sets a SeekBar and ends the drag, touch builds
 * multi-pointer MotionEvents, and idle runs the main looper with its clock advanced.
 */
package com.daltenix.lyricalstatus.createquote

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.Looper
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.MotionEvent
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity
import com.daltenix.lyricalstatus.createquote.activity.EditQuoteTextActivity
import com.daltenix.lyricalstatus.createquote.activity.PremiumCategoryActivity
import com.daltenix.lyricalstatus.createquote.fragment.*
import com.daltenix.lyricalstatus.quotes.database.DbHelper
import com.daltenix.lyricalstatus.quotes.database.Globals
import com.daltenix.lyricalstatus.quotes.model.Quotes
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.google.gson.Gson
import jp.co.cyberagent.android.gpuimage.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/** The quote editor as the quotes screens, more tools and the created quotes open it. */
@RunWith(RobolectricTestRunner::class)
class QuoteEditorTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the public Downloads folder under the external storage root as on a device, and no FileProvider roots of an earlier test
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        AppPreferences.setSoundOn(app, false)
        // the editor state a closed editor leaves behind
        Globals.isChangesOccurs = false; Globals.isStrike = false; Globals.isUnderLine = false
        // Granting these up front lets the editor's permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * idleFor moves the paused looper's clock forward by ms and runs delayed posts on the way; 0
     * runs only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each round gives 50 ms of looper time and 10 ms of real time, so both delayed posts and
     * background threads get to finish, for up to 15 s.
     */
    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond() && System.currentTimeMillis() < end) { idle(50); Thread.sleep(10) }
        assertTrue(cond())
    }

    /** Opens the editor and waits for its background and first history entry. */
    private fun open(intent: Intent = Intent(app, CreateQuoteActivity::class.java)): CreateQuoteActivity {
        val a = Robolectric.buildActivity(CreateQuoteActivity::class.java, intent).setup().get()
        // currentPos reaching 0 or more means the opening state is already in the history.
        idleUntil { a.tempBitmap != null && a.currentPos >= 0 }
        // The extra 600 ms lets delayed work after the first load run before a test starts
        // clicking.
        idle(600)
        return a
    }

    /** Waits until a new background replaced [old]. */
    private fun newBackground(a: CreateQuoteActivity, old: Bitmap) { idleUntil { a.storedTempBitmap !== old }; idle(600) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : DialogFragment> tool(a: CreateQuoteActivity, button: View, tag: String): T {
        // idle lets the fragment transaction run, so findFragmentByTag can see the dialog the
        // click added.
        button.performClick(); idle()
        return a.supportFragmentManager.findFragmentByTag(tag) as T
    }

    private fun close(f: DialogFragment) { f.dismiss(); idle() }

    /**
     * Clicks the card inside a sample row; as the tests use them, entry 0 opens the colour picker
     * and the last two are the premium and gallery entries.
     */
    private fun sample(a: CreateQuoteActivity, i: Int) =
        a.mBinding.rvSampleImages.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.cv_sample).performClick()

    /** Clicks a view of the dialog shown last. */
    private fun inDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()

    private fun drag(bar: SeekBar, progress: Int) {
        bar.progress = progress
        // Setting progress does not end a drag, so onStopTrackingTouch is called directly, as a
        // user's release would.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    private fun tapRow(rv: RecyclerView, index: Int) {
        idleUntil { rv.childCount > index }
        val c = rv.getChildAt(index)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Event time is 50 * action, so 0 for DOWN and 50 for UP, both 5 px inside the row's
            // top-left corner.
            rv.dispatchTouchEvent(MotionEvent.obtain(0, 50L * action, action, c.x + 5, c.y + 5, 0))
    }

    /**
     * p holds x, y pairs, one per pointer, so four floats give two fingers with ids 0 and 1.
     */
    private fun touch(v: View, action: Int, vararg p: Float): Boolean {
        val n = p.size / 2
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = p[2 * it]; y = p[2 * it + 1]; pressure = 1f; size = 1f } }
        // Each event is 20 ms after the previous one, kept in time, so gestures spread over
        // several calls have rising timestamps.
        time += 20
        return v.dispatchTouchEvent(MotionEvent.obtain(0, time, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    private var time = 0L

    /**
     * The Quotes object goes in as JSON under "quote", the form in which the quotes screens hand a
     * quote to the editor.
     */
    private fun quoteIntent(text: String) = Intent(app, CreateQuoteActivity::class.java).putExtra("quote", Gson().toJson(Quotes().apply {
        quote = text; textcolor = Color.YELLOW; backgroundType = "image"; background = R.drawable.abc5; backgroundcolorfilter = 1
    }))

    @Test
    fun newQuoteOpensOnASampleBackgroundWithThePlaceholder() {
        val a = open()
        // A new quote has no text, so the placeholder shows.
        assertEquals("Double tap to edit", a.tvQuote.text.toString())
        assertEquals(0, a.currentPos)
        // The background bitmap is scaled to the width of the picture view.
        assertEquals(a.mBinding.ivCreateQuote.width, a.tempBitmap.width)
        assertEquals("image", AppPreferences.getLastBackground(app))
        assertEquals(View.GONE, a.mBinding.llLoading.visibility)
        // the quote sits in the middle of the loaded background, as undo and a later edit restore it
        assertEquals(Gravity.CENTER, a.mBinding.llQuoteFrame.gravity)
        // fonts come from assets/fonts; the saved positions index that list
        assertEquals("Bebas Neue Bold.ttf", a.fontStyleArrayList[13].filePath)
        assertEquals("Black Jack.ttf", a.fontStyleArrayList[AppPreferences.getWMFontID(app)].filePath)
    }

    @Test
    fun quoteFromTheQuotesScreensSetsTextColourAndTint() {
        val a = open(quoteIntent("Stay hungry"))
        assertEquals("Stay hungry", a.tvQuote.text.toString())
        assertEquals(Color.YELLOW, a.tvQuote.currentTextColor)
        // Real text gets a transparent backing, unlike the #66000000 backing the empty text gets
        // later.
        assertEquals(Color.TRANSPARENT, (a.tvQuote.background as ColorDrawable).color)
        // The tint, also kept in Globals, is the alpha of a black overlay: 150 gives argb(150, 0,
        // 0, 0).
        assertEquals(150, Globals.tintLast)
        assertEquals(Color.argb(150, 0, 0, 0), (a.quoteTintView.background as ColorDrawable).color)
        // A quote passed in counts as a change, which makes back ask before closing.
        assertTrue(Globals.isChangesOccurs)
    }

    @Test
    fun sampleStripGalleryAndCropReplaceTheBackground() {
        val a = open()
        val strip = a.mBinding.rvSampleImages
        var old = a.storedTempBitmap
        // Each background change is one history entry, so currentPos goes from 0 to 1.
        sample(a, 2)
        newBackground(a, old)
        assertEquals(1, a.currentPos)
        // the gallery entry opens DF_Image_Picker, whose gallery button asks the system picker
        strip.scrollToPosition(a.sampleImagesList.size - 1); idle()
        sample(a, a.sampleImagesList.size - 1); idle()
        val picker = a.supportFragmentManager.findFragmentByTag("ImagePicker") as DF_Image_Picker
        picker.mBinding.llFromGallery.performClick(); idle()
        val chooser = shadowOf(a).nextStartedActivityForResult
        // The system picker is a chooser whose inner intent is ACTION_GET_CONTENT, started with
        // the picker's own request code.
        assertEquals(picker.REQUEST_SELECT_PICTURE, chooser.requestCode)
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // a picked png goes to the crop screen, whose result becomes the background
        val png = File(app.filesDir, "picked.png")
        png.outputStream().use { Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picked file is handed back as a content Uri from the app's ".provider" FileProvider.
        val uri = FileProvider.getUriForFile(app, app.packageName + ".provider", png)
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
        // An accepted image goes on to UCrop with REQUEST_CROP; the real UCropActivity runs on
        // that intent and its result intent is handed back.
        val crop = shadowOf(a).nextStartedActivityForResult
        assertEquals(com.yalantis.ucrop.UCrop.REQUEST_CROP, crop.requestCode)
        val cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, crop.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        old = a.storedTempBitmap
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        newBackground(a, old)
        assertEquals(a.frameWM.height, a.storedTempBitmap.height)
        // The cropped 60 x 90 image is scaled to the frame's height with its shape kept, so a 900
        // px high frame would give a 600 px wide background.
        assertEquals(a.frameWM.height * 60 / 90, a.storedTempBitmap.width)
        // other file types are refused
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(
            FileProvider.getUriForFile(app, app.packageName + ".provider", File(app.filesDir, "a.gif").apply { writeText("GIF") })))
        assertEquals("Only jpg/png file types are allowed!", ShadowToast.getTextOfLatestToast())
        // A refused file starts no crop, so nothing is queued.
        assertNull(shadowOf(a).nextStartedActivityForResult)
        // the premium entry opens the premium images, whose crop comes back by broadcast
        sample(a, a.sampleImagesList.size - 2)
        assertEquals(PremiumCategoryActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        old = a.storedTempBitmap
        // A file Uri in Image_Uri is enough: the editor loads it when the crop broadcast arrives,
        // and sets flagBRCrop.
        a.sendBroadcast(Intent(a.BROADCAST_CROP).putExtra("Image_Uri", android.net.Uri.fromFile(png).toString()))
        newBackground(a, old)
        assertTrue(a.flagBRCrop)
    }

    @Test
    fun colourAndGradientPickersGiveCroppedBackgrounds() {
        val a = open()
        sample(a, 0); idle()
        // Sample 0 opens the colour picker dialog, tagged "color_picker", whose first tab holds
        // the plain colours.
        val picker = a.supportFragmentManager.findFragmentByTag("color_picker") as DialogFragmentColorPicker
        val options = picker.adapterColorPicker.getFragment(0) as Fragment_Color_Options
        val colours = options.mBinding.rvColorPalates
        idleUntil { colours.childCount > 3 }
        colours.getChildAt(3).performClick(); idle()
        // a code that is no hex is ignored
        val custom = options.mBinding.cpvCustomPicker.color
        options.mBinding.etHashCode.setText("zz")
        assertEquals(custom, options.mBinding.cpvCustomPicker.color)
        picker.mBinding.tvSelect.performClick(); idle()
        var old = a.storedTempBitmap
        // Picking a ratio in the crop dialog the picker leaves builds the coloured background;
        // ll_insta_crop makes the width 4/5 of the height, so 1000 px high gives 800 px wide,
        // checked to within 1 px.
        inDialog(R.id.ll_insta_crop)
        newBackground(a, old)
        assertTrue(Globals.isBackColor)
        assertEquals(Fragment_Color_Options.selectedColor, Globals.lastBackColor)
        assertEquals(a.storedTempBitmap.height * 4 / 5.0, a.storedTempBitmap.width.toDouble(), 1.0)
        // gradients: second tab, a preset, 16:9
        a.openGradientPicker(); idle()
        val picker2 = a.supportFragmentManager.findFragmentByTag("color_picker") as DialogFragmentColorPicker
        picker2.mBinding.tabColorPicker.getTabAt(1)!!.select(); idle()
        val gradient = picker2.adapterColorPicker.getFragment(1) as Fragment_Gradient_Options
        val picked = gradient.mBinding.cpvCustomPicker.color
        gradient.mBinding.etLeftHashCode.setText("zz")
        assertEquals(picked, gradient.mBinding.cpvCustomPicker.color)
        val gradients = gradient.mBinding.rvGradientPalates
        idleUntil { gradients.childCount > 1 }
        gradients.getChildAt(1).performClick(); idle()
        picker2.mBinding.tvSelect.performClick(); idle()
        old = a.storedTempBitmap
        inDialog(R.id.ll_169_crop)
        newBackground(a, old)
        // A gradient replaces the colour: isBackGradient turns on and isBackColor turns off.
        assertTrue(Globals.isBackGradient && !Globals.isBackColor)
        // The 16:9 crop keeps the full frame width.
        assertEquals(a.frameWM.width, a.storedTempBitmap.width)
        assertFalse(picker2.isVisible)
    }

    @Test
    fun dragAndPinchMoveAndResizeTheQuote() {
        val a = open()
        val frame = a.frameQuote
        // The quote frame is dragged by touches on the picture beneath it.
        val (x0, y0) = frame.x to frame.y
        val pos = a.currentPos
        touch(a.framePicture, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(a.framePicture, MotionEvent.ACTION_MOVE, 130f, 150f)
        touch(a.framePicture, MotionEvent.ACTION_UP, 130f, 150f)
        // A finger move of 30, 50 shifts the frame by exactly 30, 50, and the new x is copied to
        // Globals.quoteFrameX.
        assertEquals(x0 + 30, frame.x, 0.01f)
        assertEquals(y0 + 50, frame.y, 0.01f)
        assertEquals(frame.x, Globals.quoteFrameX, 0.01f)
        // A finished drag adds one history entry.
        assertEquals(pos + 1, a.currentPos)
        idle(300)
        val size = a.tvQuote.textSize
        touch(a.framePicture, MotionEvent.ACTION_DOWN, 60f, 100f)
        // ACTION_POINTER_DOWN with index 1 shifted in adds the second finger; the fingers start
        // 200 px apart and move 10 px outward each per step, ending 300 px apart.
        touch(a.framePicture, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60f, 100f, 260f, 100f)
        for (i in 1..5) touch(a.framePicture, MotionEvent.ACTION_MOVE, 60f - 10 * i, 100f, 260f + 10 * i, 100f)
        touch(a.framePicture, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f, 100f, 310f, 100f)
        // Spreading the fingers enlarges the text, the new size is kept in Globals.quoteTextSize,
        // and the pinch is the second history entry.
        assertTrue(a.tvQuote.textSize > size)
        assertEquals(a.tvQuote.textSize, Globals.quoteTextSize, 0.01f)
        assertEquals(pos + 2, a.currentPos)
    }

    @Test
    fun textToolsChangeTheQuote() {
        val a = open()
        val style: DF_Font_Style = tool(a, a.mBinding.llFontStyle, "FontStyle")
        // isShowingDialog is true while a tool dialog is open and false once it is dismissed.
        assertTrue(a.isShowingDialog)
        style.mBinding.ivStrike.performClick()
        // Strike is applied as a StrikethroughSpan on the text, so the text becomes a Spanned.
        assertTrue((a.tvQuote.text as Spanned).getSpans(0, 1, StrikethroughSpan::class.java).isNotEmpty())
        close(style)
        assertFalse(a.isShowingDialog)

        val family: DF_Font_Family = tool(a, a.mBinding.llFontFamily, "FontFamily")
        tapRow(family.mBinding.rvFontType, 1)
        // The tapped font row's index is saved under FontID in the "MP" preferences, and the quote
        // uses the typeface kept in Globals.typeface.
        assertEquals(1, app.getSharedPreferences("MP", 0).getInt("FontID", -1))
        assertEquals(Globals.typeface, a.tvQuote.typeface)
        close(family)

        val rotation: DF_Font_Rotation = tool(a, a.mBinding.llFontRotation, "FontRotation")
        drag(rotation.mBinding.sbFrameRotation, 34)
        // Progress 34 gives a rotation of 10 times rotateMultiplier, and the watermark's 14 below
        // gives -10, so the bar's middle is 24 and each step is one unit.
        assertEquals(10 * Globals.rotateMultiplier, a.frameQuote.rotation, 0.01f)
        close(rotation)

        val stroke: DF_Font_Stroke = tool(a, a.mBinding.llFontStroke, "FontStroke")
        drag(stroke.mBinding.sbStroke, 40)
        // Stroke size is the raw progress, and the history entry is added only when the stroke
        // dialog closes.
        assertEquals(40, Globals.strokeSize)
        val pos = a.currentPos
        close(stroke)
        assertEquals(pos + 1, a.currentPos)

        val colour: DF_Font_Color = tool(a, a.mBinding.llTextColors, "FontColor")
        idleUntil { colour.mBinding.rvColorPalates.childCount > 2 }
        colour.mBinding.rvColorPalates.getChildAt(2).performClick(); idle()
        // Palette rows map by position to the adapter's colours.
        assertEquals((colour.mBinding.rvColorPalates.adapter as com.daltenix.lyricalstatus.createquote.adapter.Adapter_Font_Color_Palates).arrayList[2].color, a.tvQuote.currentTextColor)
        // the far left of the hue bar is red
        touch(colour.mBinding.huePicker, MotionEvent.ACTION_DOWN, 0f, 5f)
        assertEquals(Color.RED, a.tvQuote.currentTextColor)
        close(colour)

        val tint: DF_Background_Tint = tool(a, a.mBinding.llQuoteTint, "BackTint")
        drag(tint.mBinding.sbQuoteTint, 120)
        // Tint progress is the overlay alpha: 120 gives argb(120, 0, 0, 0).
        assertEquals(Color.argb(120, 0, 0, 0), (a.quoteTintView.background as ColorDrawable).color)
        close(tint)

        val shadow: DialogFragmentShadow = tool(a, a.mBinding.llQuoteShadow, "Shadow")
        // The shadow dialog hosts its controls in a single child Fragment_Font_Shadows.
        val shadows = shadow.childFragmentManager.fragments.filterIsInstance<Fragment_Font_Shadows>().single()
        drag(shadows.mBinding.sbBlurShadow, 20)
        assertTrue(Globals.lastRadius > 0f)
        assertEquals(Globals.lastRadius, a.tvQuote.shadowRadius, 0.01f)
        close(shadow)
        // Stroke, colour, tint and shadow each add one entry as their dialog closes, so the
        // history grows by 4.
        assertEquals(pos + 4, a.currentPos)
    }

    @Test
    fun filtersWorkOnTheBackgroundBitmap() {
        val a = open()
        // A 4 x 4 bitmap of one colour makes each filter's effect checkable from a single pixel.
        val source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 100, 50)) }
        // storedTempBitmap is the unfiltered source; filters write to tempBitmap and must leave
        // the source untouched.
        a.storedTempBitmap = source
        val filters: DF_Filters = tool(a, a.mBinding.llFilters, "Filters")
        val names = filters.arrayList.map { it.name }
        // The picker offers 22 filters, looked up here by name, so their order may change.
        assertEquals(22, names.size)
        val rv = filters.mBinding.rvFilterImages
        fun apply(name: String): Int {
            rv.scrollToPosition(names.indexOf(name)); idle()
            rv.findViewHolderForAdapterPosition(names.indexOf(name))!!.itemView.findViewById<View>(R.id.cv_filters).performClick()
            assertEquals(names.indexOf(name), a.selecteFilterPos)
            assertSame(source, a.storedTempBitmap)
            return a.tempBitmap.getPixel(1, 1)
        }
        val grey = apply("Grayscale")
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey))
        // Invert maps each channel c to 255 - c, so (200, 100, 50) becomes (55, 155, 205).
        assertEquals(Color.rgb(55, 155, 205), apply("Invert"))
        val sepia = apply("Sepia")
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia))
        // Normal gives back the source colours, yet isFiltered stays true, with filterName
        // "Normal".
        assertEquals(Color.rgb(200, 100, 50), apply("Normal"))
        assertEquals("Normal", a.filterName)
        assertTrue(a.isFiltered)
        // a preset runs its contrast, brightness and saturation in turn, in the picker and by name
        fun pass(f: GPUImageFilter, b: Bitmap) = GPUImage(app).apply { setImage(b); setFilter(f) }.bitmapWithFilterApplied
        // Amaro must equal contrast 1.8, then brightness 0.55, then saturation 1.5, run in that
        // order with GPUImage.
        val amaro = pass(GPUImageSaturationFilter(1.5f), pass(GPUImageBrightnessFilter().apply { setBrightness(0.55f) },
            pass(GPUImageContrastFilter().apply { setContrast(1.8f) }, source))).getPixel(1, 1)
        assertEquals(amaro, apply("Amaro"))
        // getGPUImage and setFilterToImage apply the same preset by name, outside the picker.
        a.setFilterToImage(a.getGPUImage("Amaro"), "Amaro")
        assertEquals(amaro, a.tempBitmap.getPixel(1, 1))
        close(filters)
        // undo, another filter, undo again: the background the entries share is still there
        val undo = a.mBinding.toolbarParentLayout.ivUndo
        // The history entries share source, so undo must not recycle it: after undo, Grayscale and
        // undo again, the Amaro pixel is back and source is intact.
        undo.performClick(); idle(300)
        a.setFilterToImage(a.getGPUImage("Grayscale"), "Grayscale"); idle(300)
        undo.performClick(); idle(300)
        assertFalse(source.isRecycled)
        assertEquals(amaro, a.tempBitmap.getPixel(1, 1))
    }

    @Test
    fun watermarkToolsAndDoneOrDiscard() {
        val a = open()
        // The watermark button switches the editor into watermark mode, showing its tool bar and
        // the default text.
        a.mBinding.toolbarParentLayout.ivWatermark.performClick(); idle(200)
        assertEquals(View.VISIBLE, a.mBinding.llAddWaterMark.visibility)
        assertEquals("Watermark Text", a.tvAddWM.text.toString())
        // The watermark font style tool opens under the "WMFonts" tag, the same tag the fonts tool
        // uses.
        val style: DF_WM_Font_Style = tool(a, a.mBinding.llWmSize, "WMFonts")
        style.mBinding.ivStrike.performClick()
        // Watermark settings are written to AppPreferences as they change.
        assertTrue(AppPreferences.isWMStrike(app))
        close(style)
        val fonts: DF_WM_Fonts = tool(a, a.mBinding.llWmFonts, "WMFonts")
        tapRow(fonts.mBinding.rvFontType, 2)
        assertEquals(2, AppPreferences.getWMFontID(app))
        close(fonts)
        val colour: DF_WM_Color = tool(a, a.mBinding.llWmColors, "WMColor")
        idleUntil { colour.mBinding.rvColorPalates.childCount > 2 }
        colour.mBinding.rvColorPalates.getChildAt(2).performClick(); idle()
        assertEquals((colour.mBinding.rvColorPalates.adapter as com.daltenix.lyricalstatus.createquote.adapter.Adapter_WM_Color).arrayList[2].color, AppPreferences.getWMColor(app))
        assertEquals(AppPreferences.getWMColor(app), a.tvAddWM.currentTextColor)
        close(colour)
        val opacity: DF_WM_Opacity = tool(a, a.mBinding.llWmOpacity, "WMOpacity")
        drag(opacity.mBinding.sbWmOpacity, 100)
        assertEquals(100, AppPreferences.getWMOpacity(app))
        close(opacity)
        val rotate: DF_WM_Rotate = tool(a, a.mBinding.llWmRotation, "WMRotation")
        drag(rotate.mBinding.sbFrameRotation, 14)
        assertEquals(-10 * Globals.rotateMultiplier, a.tvAddWM.rotation, 0.01f)
        close(rotate)
        val shadow: DialogFragmentWMShadow = tool(a, a.mBinding.llWmShadow, "WMShadow")
        // The watermark shadow dialog holds two child fragments.
        assertEquals(2, shadow.childFragmentManager.fragments.size)
        close(shadow)
        a.mBinding.llEditWm.performClick(); idle()
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<android.widget.EditText>(R.id.et_wm_text).setText("@me")
        // The text dialog's done button puts the typed text on the watermark at once.
        edit.findViewById<View>(R.id.iv_done_wm_change).performClick()
        assertEquals("@me", a.tvAddWM.text.toString())
        val pos = a.currentPos
        // Done leaves watermark mode and records one history entry that carries isWaterMark.
        a.mBinding.toolbarParentLayout.ivAddWmDone.performClick(); idle(600)
        assertTrue(a.isWatermark)
        assertEquals(pos + 1, a.currentPos)
        assertTrue(a.editQuoteArrayList[a.currentPos].isWaterMark)
        // discarding asks first, then empties it
        a.addWatermark(); idle(200)
        a.mBinding.toolbarParentLayout.ivAddWmClose.performClick(); idle()
        inDialog(R.id.btn_back_yes); idle(600)
        assertFalse(a.isWatermark)
        assertEquals("", a.tvAddWM.text.toString())
    }

    @Test
    fun undoAndRedoStayWithinTheHistory() {
        val a = open(quoteIntent("One"))
        val first = a.currentPos
        // Each alignment is one history entry, so two of them take currentPos from first to first
        // + 2.
        for (g in listOf(R.id.iv_left_align, R.id.iv_right_align)) {
            val style: DF_Font_Style = tool(a, a.mBinding.llFontStyle, "FontStyle")
            style.mBinding.root.findViewById<View>(g).performClick()
            close(style)
        }
        val last = a.currentPos
        assertEquals(first + 2, last)
        val undo = a.mBinding.toolbarParentLayout.ivUndo
        val redo = a.mBinding.toolbarParentLayout.ivRedo
        // last + 3 clicks is three more than needed to reach 0, so this shows undo stops there and
        // its icon turns grey.
        repeat(last + 3) { undo.performClick(); idle(300) }
        assertEquals(0, a.currentPos)
        assertEquals(R.drawable.ic_undo_grey, shadowOf(undo.drawable).createdFromResId)
        // Likewise, redo stops at the last entry and its icon turns grey.
        repeat(last + 3) { redo.performClick(); idle(300) }
        assertEquals(last, a.currentPos)
        assertEquals(R.drawable.ic_redo_grey, shadowOf(redo.drawable).createdFromResId)
        // Moving through the history restores each entry's gravity into
        // Globals.sectionChildGravity.
        assertEquals(a.editQuoteArrayList[last].sectionChildGravity, Globals.sectionChildGravity)
        // a change after an undo drops the redo tail
        undo.performClick(); undo.performClick(); idle(300)
        assertEquals(Globals.sectionChildGravity, a.editQuoteArrayList[last - 2].sectionChildGravity)
        // After two undos currentPos is last - 2, so the new entry takes last - 1 and the two
        // later ones are dropped, leaving last entries.
        a.deployChanges(true)
        assertEquals(last, a.editQuoteArrayList.size)
        assertEquals(last - 1, a.currentPos)
    }

    @Test
    fun backPressAsksWhenChangedAndClosesWhenNot() {
        var a = open()
        // A new quote with nothing changed has isChangesOccurs false, so back closes without
        // asking.
        assertFalse(Globals.isChangesOccurs)
        a.onBackPressed(); idle()
        assertTrue(a.isFinishing)

        a = open(quoteIntent("Changed"))
        // in watermark mode back only leaves that mode
        a.addWatermark(); idle()
        a.onBackPressed(); idle(600)
        assertFalse(a.isFinishing)
        assertEquals(View.GONE, a.mBinding.toolbarParentLayout.rlWmToolbar.visibility)
        a.mBinding.toolbarParentLayout.ivBack.performClick(); idle()
        // btn_no in the asking dialog keeps the editor open.
        inDialog(R.id.btn_no)
        assertFalse(a.isFinishing)
        a.onBackPressed(); idle()
        // lastRotate is set so the test can see that confirming the close resets the editor's
        // Globals, here to 0.
        Globals.lastRotate = 7
        inDialog(R.id.btn_yes)
        assertTrue(a.isFinishing)
        assertEquals(0, Globals.lastRotate)
        assertFalse(Globals.isChangesOccurs)
    }

    @Test
    fun saveSizesFileEditRowAndShare() {
        val a = open(quoteIntent("Saved quote"))
        a.mBinding.toolbarParentLayout.ivMenu.performClick(); idle()
        var save = a.supportFragmentManager.findFragmentByTag("SaveQuote") as DF_Save_Quote
        // The sizes offered are the picture's layout size times 1, 1.5 and 2, with 1.5x cut to
        // whole pixels, so a 321 x 400 frame would offer 481x600.
        val (w, h) = a.framePicture.layoutParams.width to a.framePicture.layoutParams.height
        assertEquals("${w}x$h", save.mBinding.tvSaveDefault.text.toString())
        assertEquals("${(1.5 * w).toInt()}x${(1.5 * h).toInt()}", save.mBinding.tvSave1o5X.text.toString())
        assertEquals("${2 * w}x${2 * h}", save.mBinding.tvSave2X.text.toString())
        save.mBinding.btnSave2X.performClick()
        // The chosen size is saved as the button's view id.
        assertEquals(R.id.btn_save_2_x, AppPreferences.getSaveType(app))
        save.mBinding.btnSaveImage.performClick(); idle(600)
        val name = a.lastSavedImage
        val file = File(a.getAppPath(a), name)
        assertTrue(name.matches(Regex("PictureQuotes\\d+\\.jpg")) && file.length() > 0)
        // the folder that My created quotes lists
        assertEquals(File(com.daltenix.lyricalstatus.globals.Globals.getAppPathFileUtils(app)), file.parentFile)
        val opts = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(file.path, opts)
        // Only the bounds are decoded, which is enough to see that the 2x width was used.
        assertEquals(2 * w, opts.outWidth)
        // Saving clears isChangesOccurs, stores the quote in DbHelper under the file name, and
        // keeps a private copy in filesDir.
        assertFalse(Globals.isChangesOccurs)
        assertEquals("Saved quote", DbHelper(app).getEditedQuote(name).quoteText)
        assertTrue(File(app.filesDir, name).exists())
        // share sends the saved file through the chooser
        a.mBinding.toolbarParentLayout.ivMenu.performClick(); idle()
        save = a.supportFragmentManager.findFragmentByTag("SaveQuote") as DF_Save_Quote
        save.mBinding.btnShareImage.performClick(); idle()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The stream Uri ends with the saved file name.
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith(name))
    }

    @Test
    fun savedEditIsRestoredAndSavedOverItself() {
        val a = open(quoteIntent("Edit me"))
        a.tvQuote.setTextColor(Color.GREEN); Globals.lastTextColor = Color.GREEN; Globals.lastRotate = 5
        a.setFilterToImage(a.getGPUImage("Sepia"), "Sepia")
        a.strClickButton = "save"; a.goNextScreen(); idle(600)
        val name = a.lastSavedImage
        // These extras open the editor on a saved edit by its file name.
        val edit = Intent(app, CreateQuoteActivity::class.java).putExtra("isEdited", true).putExtra("isFromHome", true)
            .putExtra("FileName", name).putExtra("From", "Created")
        // Globals are set back before reopening, so the green colour and rotation 5 can only come
        // from the stored edit.
        Globals.lastTextColor = Color.WHITE; Globals.lastRotate = 0
        val b = open(edit)
        assertEquals("Edit Quote", b.mBinding.toolbarParentLayout.tvAppTitle.text.toString())
        assertEquals("Edit me", b.tvQuote.text.toString())
        assertEquals(Color.GREEN, b.tvQuote.currentTextColor)
        assertEquals(5, Globals.lastRotate)
        assertEquals(5 * Globals.rotateMultiplier, b.frameQuote.rotation, 0.01f)
        // A restored edit is not a template, and its filter comes back by name.
        assertFalse(b.isTemplate)
        assertTrue(b.isFiltered && b.filterName == "Sepia")
        b.strClickButton = "save"; b.goNextScreen(); idle(600)
        assertEquals(name, b.lastSavedImage)
        // Saving a restored edit reuses its file name, so the folder still holds a single file.
        assertEquals(1, File(b.getAppPath(b)).list()!!.size)
    }

    @Test
    fun typedTextComesBackAndEmptyTextShowsThePlaceholder() {
        val a = open()
        // a double tap on the picture opens the text editor
        touch(a.framePicture, MotionEvent.ACTION_DOWN, 50f, 50f)
        touch(a.framePicture, MotionEvent.ACTION_UP, 50f, 50f)
        touch(a.framePicture, MotionEvent.ACTION_DOWN, 50f, 50f)
        val started = shadowOf(a).nextStartedActivity
        assertEquals(EditQuoteTextActivity::class.java.name, started.component!!.className)
        // The placeholder is not passed on: the text editor gets an empty string.
        assertEquals("", started.getStringExtra("Quote"))
        val editor = Robolectric.buildActivity(EditQuoteTextActivity::class.java, started).setup().get()
        editor.mBinding.etQuoteText.setText("  Be kind  ")
        val pos = a.currentPos
        editor.mBinding.ivDoneQuoteChange.performClick(); idle()
        // Leading and trailing spaces are kept, both in the view and in the recent quote DbHelper
        // stores.
        assertEquals("  Be kind  ", a.tvQuote.text.toString())
        assertEquals(Color.TRANSPARENT, (a.tvQuote.background as ColorDrawable).color)
        assertEquals(pos + 1, a.currentPos)
        assertEquals("  Be kind  ", DbHelper(app).getRecentQuotes(1).single().quote)
        // an empty text brings the placeholder back and records nothing
        a.sendBroadcast(Intent(a.BROADCAST_QUOTE_TEXT).putExtra("Quote", "")); idle()
        assertEquals("Double tap to edit", a.tvQuote.text.toString())
        assertEquals(Color.parseColor("#66000000"), (a.tvQuote.background as ColorDrawable).color)
        assertTrue(a.flagNoText)
        assertEquals(pos + 1, a.currentPos)
        assertEquals(1, DbHelper(app).getRecentQuotes(1).size)
        // a second edit is handled once
        a.mBinding.llEditQuote.performClick()
        assertEquals("", shadowOf(a).nextStartedActivity.getStringExtra("Quote"))
        // A single BROADCAST_QUOTE_TEXT with text adds exactly one history entry.
        a.sendBroadcast(Intent(a.BROADCAST_QUOTE_TEXT).putExtra("Quote", "Again")); idle()
        assertEquals("Again", a.tvQuote.text.toString())
        assertEquals(pos + 2, a.currentPos)
    }
}
