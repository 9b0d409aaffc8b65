/*
 * Handles clicks for many screens, with type choosing the branch and fixing what target and
 * argument must be. Types 0 to 10 open the donate sheet, remove a list row, copy a hex code, open
 * a colour or swatch sheet with a save card, start the wallpaper screen after an interstitial, add
 * a typed colour, or load an image from a typed URL into one of three fragments. Any other type
 * opens the naming dialog that saves the share sheet's palette, swatch or custom palette. Bad
 * input gets a vibration and a toast: a VibrationEffect from API 26, a 50 ms pulse below it.
 */
package app.callbacks

import app.util.VibrationUtil

import app.palette.ui.ColorAdapter
import app.palette.ui.ListColorAdapter
import app.palette.ui.PaletteAdapter
import app.palette.ui.ColorsAndPalettesAdapter
import app.palette.ui.SaveDialogClickListener
import app.palette.ui.SwatchAdapter
import app.palette.ui.CustomPaletteClickListener

import app.extract.AutoImageFragment
import app.extract.AutoImageListFragment
import app.extract.CustomColorsFragment
import app.extract.ImageColorFragment

import app.palette.SwatchesFragmentCallback

import app.palette.models.ColorCode
import app.palette.models.Palette
import app.palette.models.Swatch

import app.donate.DonateBottomSheet
import app.donate.PaletteCallback
import app.donate.PaletteShareSheet

import app.saving.CancelListener
import app.saving.ImageSource
import app.saving.PaletteType
import app.saving.copyToClipboard
import app.saving.showInterstitialAd


import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.blogspot.calvotro.colorpalette.R
import com.blogspot.calvotro.colorpalette.activities.Settings
import com.blogspot.calvotro.colorpalette.activities.Wallpaper

import kotlin.jvm.internal.Ref

// Shared click listener: `type` selects which pair of `target` and `argument` is handled.
class SharedClickListener(val target: Any, val type: Int, val argument: Any) : View.OnClickListener {
    /**
     * `target` and `argument` are cast to the types each branch expects. A mismatched pair throws
     * ClassCastException on click, not when the listener is built.
     */
    override fun onClick(v: View?) {
        // Types 0 to 10 have their own branches; every other value, negative ones included, goes
        // to the share-sheet save case.
        when (type) {
            0 -> {
                // Each click opens a new DonateBottomSheet built from the product details already
                // fetched and passed as argument.
                val settings = target as Settings
                @Suppress("UNCHECKED_CAST")
                val productDetailsList = argument as List<ProductDetails>
                // show gets a null tag, so the sheet cannot later be found by tag in the fragment
                // manager.
                DonateBottomSheet(
                    settings.activity,
                    settings.billingClient,
                    productDetailsList
                ).show(settings.supportFragmentManager, null)
            }
            // Branches 1 and 3 delete the clicked row from the list its holder belongs to. They
            // differ only in adapter type and in how the listener is reached.
            1 -> {
                val holder = target as RecyclerView.ViewHolder
                val adapter = argument as ColorsAndPalettesAdapter
                val pos = holder.adapterPosition
                // NO_POSITION means the holder has no row at the moment. The click is then
                // dropped, so removeAt never receives it.
                if (pos == RecyclerView.NO_POSITION) return
                // adapterPosition is read at click time, not bind time, so it already accounts for
                // rows removed since this holder was bound.
                adapter.list.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                // Rebinds every row from pos onward so rows that captured their position when
                // bound pick up the shifted index. Removing index 2 of 5 leaves rows 2 and 3 to
                // rebind.
                adapter.notifyItemRangeChanged(pos, adapter.list.size)
                (adapter.listener as ColorSelectionListener).updateEmptyView()
            }
            // Branch 2 only copies; the list is left unchanged.
            2 -> {
                val adapter = target as SwatchAdapter
                val colorCode = argument as ColorCode
                // The hex string is copied exactly as ColorCode holds it, using the adapter's
                // context.
                copyToClipboard(adapter.context, colorCode.hex)
            }
            3 -> {
                val holder = target as RecyclerView.ViewHolder
                val adapter = argument as ListColorAdapter
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                // The same removal sequence as branch 1, but the adapter's listener is optional,
                // so it is notified with a safe call.
                adapter.items.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                adapter.notifyItemRangeChanged(pos, adapter.items.size)
                val listener = adapter.clickListener
                listener?.updateEmptyView()
            }
            // Branches 4 and 6 open a sheet over the current screen that lists the palette's or
            // swatch's colours, with a card to save them.
            4 -> {
                val adapter = target as ColorsAndPalettesAdapter
                val palette = argument as Palette
                val context = adapter.context
                // Each click builds a new Dialog, and nothing here dismisses an earlier one.
                val dialog = Dialog(context)
                // The animation and transparent background are set on the window before show so
                // the first appearance already uses them.
                dialog.window!!.apply {
                    attributes.windowAnimations = R.style.BottomPaletteDialogAnimation
                    setBackgroundDrawableResource(android.R.color.transparent)
                }
                // requestWindowFeature must run before setContentView, or the framework throws
                // once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.sheet_color_suggestion)
                dialog.show()
                // The views are looked up after show(), once the content is inflated. A missing id
                // gives null, and the first call on that view then throws.
                val pb = dialog.findViewById<ProgressBar>(R.id.pb)
                val palCloseIcon = dialog.findViewById<ImageView>(R.id.closeIcon)
                val rvColors = dialog.findViewById<RecyclerView>(R.id.rvColors)
                val saveCard = dialog.findViewById<CardView>(R.id.saveCard)
                val imageView = dialog.findViewById<ImageView>(R.id.imageView)

                // Converts dp to pixels: 12dp on the sides and bottom, 8dp on top. At density
                // 2.625, 12 * 2.625 = 31.5, which toInt truncates to 31.
                val padding = (context.resources.displayMetrics.density * 12).toInt()
                val paddingTop = (context.resources.displayMetrics.density * 8).toInt()
                rvColors.setPadding(padding, paddingTop, padding, padding)
                // The header shows the palette's own image from loadImage(), set before the list
                // is built.
                imageView.setImageBitmap(palette.loadImage())
                // toMutableList always builds a new list, so edits in this sheet's adapter do not
                // change palette.colors.
                val colorAdapter = ListColorAdapter(context, palette.colors.toMutableList() as ArrayList, true, null)

                rvColors.adapter = colorAdapter
                // Colors are laid out three per row.
                rvColors.layoutManager = GridLayoutManager(context, 3)
                // Mode 0 goes with a Palette here and mode 1 with a Swatch in branch 6; the view
                // arguments are the same in both.
                saveCard.setOnClickListener(
                    SaveDialogClickListener(
                        rvColors,
                        palCloseIcon,
                        pb,
                        adapter,
                        palette,
                        saveCard,
                        0
                    )
                )

            }
            5 -> {
                val adapter = target as ColorAdapter
                val color = argument as String
                val context = adapter.context
                // The ad call comes before the activity starts. Both extras carry the same color.
                showInterstitialAd(context)
                // The colour string goes to Wallpaper as given, with no parsing here.
                context.startActivity(
                    Intent(
                        context,
                        Wallpaper::class.java
                    ).putExtra("left_color", color).putExtra("right_color", color)
                )
            }
            6 -> {
                val adapter = target as PaletteAdapter
                val swatch = argument as Swatch
                val context = adapter.context
                // Builds the same sheet as branch 4, in the same order: window settings, then the
                // feature, then the content.
                val dialog = Dialog(context)
                dialog.window!!.apply {
                    attributes.windowAnimations = R.style.BottomPaletteDialogAnimation
                    setBackgroundDrawableResource(android.R.color.transparent)
                }
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.sheet_color_suggestion)
                dialog.show()
                val pb = dialog.findViewById<ProgressBar>(R.id.pb)
                val palCloseIcon = dialog.findViewById<ImageView>(R.id.closeIcon)
                val rvColors = dialog.findViewById<RecyclerView>(R.id.rvColors)
                val saveCard = dialog.findViewById<CardView>(R.id.saveCard)
                val imageView = dialog.findViewById<ImageView>(R.id.imageView)

                imageView.setImageBitmap(swatch.loadImage())
                // Unlike branch 4, this list uses ColorAdapter, no extra padding and a vertical
                // linear layout, and it needs the adapter's rightCallback to be a
                // SwatchesFragmentCallback.
                val colorAdapter = ColorAdapter(
                    adapter.context,
                    swatch.swatches.toMutableList() as ArrayList,
                    true,
                    null,
                    adapter.rightCallback as SwatchesFragmentCallback
                )
                // The list shown is a copy of swatch.swatches, so edits made in this sheet stay in
                // the copy.
                rvColors.adapter = colorAdapter
                // A vertical, non-reversed layout shows one swatch colour per row.
                rvColors.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Mode 1 marks the swatch save; the remaining arguments line up with branch 4.
                saveCard.setOnClickListener(
                    SaveDialogClickListener(
                        rvColors,
                        palCloseIcon,
                        pb,
                        adapter,
                        swatch,
                        saveCard,
                        1
                    )
                )
            }
            // Branch 7 validates one typed colour and adds it to the fragment's custom list.
            7 -> {
                val editText = target as EditText
                val fragment = argument as CustomColorsFragment
                // The text is read once here, so later edits to the field do not change this
                // click's result.
                val input = editText.text.toString()
                // This trim drops every char up to the space, control characters included, and
                // uppercasing only normalizes case. Bad syntax is reported by parseColor throwing,
                // caught below.
                val hexCode = input.trim { it <= ' ' }.uppercase()
                // An empty entry gets its own message and returns before parsing.
                if (hexCode.isEmpty()) {
                    Toast.makeText(fragment.context, "Color code cannot be empty!", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    // A # followed by 6 or 8 hex digits parses; 6 digits get full alpha, so
                    // #00FF00 becomes 0xFF00FF00. Other forms throw into the catch below.
                    val color = Color.parseColor(hexCode)
                    val colors = fragment.list
                    var exists = false
                    // Duplicates are found by comparing parsed ints, not the typed text. "#FF0000"
                    // and "#FFFF0000" both parse to 0xFFFF0000, so the second counts as already
                    // added.
                    for (code in colors) {
                        // The check is a linear scan over the parsed ints, so its cost grows with
                        // the list.
                        if (code.color == color) {
                            exists = true
                            break
                        }
                    }
                    if (exists) {
                        Toast.makeText(fragment.context, "Color already added!", Toast.LENGTH_SHORT).show()
                    } else {
                        // Only the parsed int is stored, so the typed text and its case are not
                        // kept.
                        colors.add(ColorCode(color))
                        // After add, the new color sits at size - 1.
                        fragment.adapter.notifyItemInserted(colors.size - 1)
                        // The list is never empty after an add, so every insert hides the
                        // empty-state view and shows the sheet button, including the first.
                        if (colors.isNotEmpty()) {
                            fragment.noCustomColorsLayout.visibility = View.GONE
                            fragment.sheetButton.visibility = View.VISIBLE
                        }
                        val vibrator = fragment.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        // API 26 and up vibrates with a VibrationEffect. Older releases use the 50
                        // ms long overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // createEffect comes from VibrationUtil. The VibrationEffect overload
                            // exists only from API 26, which is why the branch is split.
                            vibrator.vibrate(VibrationUtil.createEffect())
                        } else {
                            vibrator.vibrate(50)
                        }
                        // The toast shows the trimmed, uppercased text, so " #ff0000" is reported
                        // as #FF0000.
                        Toast.makeText(fragment.context, "$hexCode added to palette.", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // A parse failure gives the same haptic cue as a success, with an error toast
                    // instead.
                    val vibrator = fragment.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        vibrator.vibrate(50)
                    }
                    Toast.makeText(fragment.context, "Invalid color code!", Toast.LENGTH_SHORT).show()
                }

            }
            // Branches 8 to 10 turn a typed URL into a Uri and hand it to the fragment's image
            // loader.
            8 -> {
                val editText = target as EditText
                val fragment = argument as ImageColorFragment
                val input = editText.text.toString()
                // The URL keeps its case. Only leading and trailing spaces and control characters
                // are trimmed.
                val url = input.trim { it <= ' ' }
                // Blank input after trimming is ignored silently, with no toast or vibration.
                if (!url.isEmpty()) {
                    val uri: Uri
                    try {
                        // On a parse exception the user gets a vibration and a toast, and the
                        // click ends without touching the fragment.
                        uri = Uri.parse(url)
                    } catch (e: Exception) {
                        val vibrator = fragment.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationUtil.createEffect())
                        } else {
                            vibrator.vibrate(50)
                        }
                        Toast.makeText(fragment.context, "Invalid image url!", Toast.LENGTH_SHORT).show()
                        // return leaves onClick entirely, so neither imageUri nor source changes.
                        return
                    }
                    // imageUri is stored before the empty check, so an empty Uri is still saved on
                    // the fragment even though no load follows.
                    fragment.imageUri = uri
                    // Input that parses equal to Uri.EMPTY gets the same vibration and toast as a
                    // parse failure.
                    if (Uri.EMPTY == uri) {
                        val vibrator = fragment.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationUtil.createEffect())
                        } else {
                            vibrator.vibrate(50)
                        }
                        Toast.makeText(fragment.context, "Invalid image url!", Toast.LENGTH_SHORT).show()
                    } else {
                        // source is set before loadImage so it is already in place when the load
                        // runs.
                        fragment.source = ImageSource.URL
                        fragment.loadImage()
                    }
                }

            }
            9 -> {
                val editText = target as EditText
                val fragment = argument as AutoImageFragment
                val input = editText.text.toString()
                val url = input.trim { it <= ' ' }
                // Same checks as branch 8, but nothing is stored on the fragment: an empty Uri
                // just shows the error.
                if (!url.isEmpty()) {
                    val uri: Uri
                    try {
                        uri = Uri.parse(url)
                    } catch (e: Exception) {
                        val vibrator = fragment.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationUtil.createEffect())
                        } else {
                            vibrator.vibrate(50)
                        }
                        Toast.makeText(fragment.context, "Invalid image url!", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (Uri.EMPTY == uri) {
                        val vibrator = fragment.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationUtil.createEffect())
                        } else {
                            vibrator.vibrate(50)
                        }
                        Toast.makeText(fragment.context, "Invalid image url!", Toast.LENGTH_SHORT).show()
                    } else {
                        // This fragment receives the Uri directly instead of storing it first.
                        fragment.loadScaledImage(uri)
                    }
                }
            }
            10 -> {
                val editText = target as EditText
                // Branch 10 repeats branch 9 for AutoImageListFragment; length > 0 is the same
                // test as !isEmpty().
                val fragment = argument as AutoImageListFragment
                val input = editText.text.toString()
                val url = input.trim { it <= ' ' }
                // Same rule as branches 8 and 9: blank input does nothing.
                if (url.length > 0) {
                    val uri: Uri
                    try {
                        uri = Uri.parse(url)
                    } catch (e: Exception) {
                        val vibrator = fragment.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationUtil.createEffect())
                        } else {
                            vibrator.vibrate(50)
                        }
                        Toast.makeText(fragment.context, "Invalid image url!", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (Uri.EMPTY == uri) {
                        val vibrator = fragment.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationUtil.createEffect())
                        } else {
                            vibrator.vibrate(50)
                        }
                        Toast.makeText(fragment.context, "Invalid image url!", Toast.LENGTH_SHORT).show()
                    } else {
                        // The Uri goes straight to loadScaledImage, as in branch 9.
                        fragment.loadScaledImage(uri)
                    }
                }
            }
            else -> {
                val sheet = target as PaletteShareSheet
                // This local `type` shadows the constructor's `type`. It is the Ref.ObjectRef
                // passed as `argument`, and `element` is read at click time, so it picks up whatever
                // PaletteType the ref holds when the user taps.
                val type = argument as Ref.ObjectRef<PaletteType>
                // The sheet's fields are read into locals once, so the size checks and the save
                // listeners work on the same lists.
                val savePalIcon = sheet.savePalIcon
                val colors = sheet.colors
                // bitmap may be null here. Only the PALETTE and SWATCH saves assert it with !!;
                // CUSTOM does not use it.
                val bitmap = sheet.bitmap
                val swatches = sheet.swatches
                val customPalettes = sheet.palettes
                val context = sheet.context
                // The save icon is swapped for the progress bar before any type check.
                savePalIcon.visibility = View.GONE
                val savePalPb = sheet.savePalPb
                savePalPb.visibility = View.VISIBLE
                // element is read now, at tap time. The progress bar is already showing, whichever
                // case runs.
                when (type.element) {
                    PaletteType.PALETTE -> {
                        // Each save type needs at least two entries. Fewer shows the warning and
                        // returns before any dialog is built.
                        if ((colors as ArrayList<*>).size < 2) {
                            // The warning and early return leave no dialog and no save listener,
                            // so a later tap runs the whole branch again.
                            sheet.showMinColorsWarning()
                            return
                        }
                        // Each type pairs its own PaletteCallback code with its own CancelListener
                        // code: 2 and 2 here, 3 and 0 for swatches, 4 and 1 for custom palettes.
                        val callback = PaletteCallback(sheet, 2)
                        val dialog = Dialog(context)
                        dialog.window!!.apply {
                            attributes.windowAnimations = R.style.BottomPaletteDialogAnimation
                            // These dialogs use R.drawable.dialog_background, not the transparent
                            // window of the colour sheets.
                            setBackgroundDrawableResource(R.drawable.dialog_background)
                        }
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.dialog_palette)
                        // The cancel listener is attached in the same main-thread call as show(),
                        // so no user cancel can reach the dialog before it.
                        dialog.show()
                        // Dismissing by cancel reports through the callback, so the sheet hears
                        // about a save that was dropped.
                        dialog.setOnCancelListener(CancelListener(callback, 2))
                        // Only a click listener is set on it, so View is enough.
                        val tvSave: View = dialog.findViewById<TextView>(R.id.tvSave)
                        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
                        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
                        // Held as TextView so that a String can be assigned to text; the
                        // EditText's own text property takes an Editable.
                        val etPaletteTitle: TextView = dialog.findViewById<EditText>(R.id.etPaletteTitle)
                        // Title and message are fixed English strings, not resources.
                        tvTitle.text = "Save Palette"
                        tvMessage.text = "Enter the name you'd like to give this palette."
                        // The default name appends milliseconds since the epoch, so saves made in
                        // different milliseconds get different default titles.
                        val timeStamp = System.currentTimeMillis()
                        // A timestamp of 1234 gives the default name Palette_1234.
                        val title = "Palette_$timeStamp"
                        // The default name sits in an editable field, so the user can change it
                        // before tapping save.
                        etPaletteTitle.text = title
                        // Mode 3 saves the colours with the sheet's bitmap. bitmap!! throws at
                        // this point, while the dialog is being set up, if the sheet has none.
                        tvSave.setOnClickListener(
                            SaveDialogClickListener(
                                context,
                                etPaletteTitle,
                                dialog,
                                colors,
                                callback,
                                bitmap!!,
                                3
                            )
                        )
                    }
                    PaletteType.SWATCH -> {
                        if ((swatches as ArrayList<*>).size < 2) {
                            sheet.showMinColorsWarning()
                            return
                        }
                        val callback = PaletteCallback(sheet, 3)
                        val dialog = Dialog(context)
                        dialog.window!!.apply {
                            attributes.windowAnimations = R.style.BottomPaletteDialogAnimation
                            setBackgroundDrawableResource(R.drawable.dialog_background)
                        }
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.dialog_palette)
                        dialog.show()
                        dialog.setOnCancelListener(CancelListener(callback, 0))
                        val tvSave: View = dialog.findViewById<TextView>(R.id.tvSave)
                        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
                        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
                        val etPaletteTitle: TextView = dialog.findViewById<EditText>(R.id.etPaletteTitle)
                        tvTitle.text = "Save Swatch"
                        tvMessage.text = "Enter the name you'd like to give this swatch."
                        val timeStamp = System.currentTimeMillis()
                        // Swatch names follow the same pattern with a Swatch_ prefix.
                        val title = "Swatch_$timeStamp"
                        etPaletteTitle.text = title
                        // Swatches are saved with mode 2 and need the same bitmap.
                        tvSave.setOnClickListener(
                            SaveDialogClickListener(
                                context,
                                etPaletteTitle,
                                dialog,
                                swatches,
                                callback,
                                bitmap!!,
                                2
                            )
                        )
                    }
                    PaletteType.CUSTOM -> {
                        // Custom palettes use the same two-entry minimum, counted on the sheet's
                        // palettes list.
                        if ((customPalettes as ArrayList<*>).size < 2) {
                            sheet.showMinColorsWarning()
                            return
                        }
                        val callback = PaletteCallback(sheet, 4)
                        val dialog = Dialog(context)
                        dialog.window!!.apply {
                            attributes.windowAnimations = R.style.BottomPaletteDialogAnimation
                            setBackgroundDrawableResource(R.drawable.dialog_background)
                        }
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.dialog_palette)
                        dialog.show()
                        dialog.setOnCancelListener(CancelListener(callback, 1))
                        val tvSave: View = dialog.findViewById<TextView>(R.id.tvSave)
                        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
                        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
                        val etPaletteTitle: TextView = dialog.findViewById<EditText>(R.id.etPaletteTitle)
                        tvTitle.text = "Save Custom Palette"
                        tvMessage.text = "Enter the name you'd like to give this custom palette."
                        val timeStamp = System.currentTimeMillis()
                        val title = "Custom_palette_$timeStamp"
                        etPaletteTitle.text = title
                        // Custom palettes are saved through CustomPaletteClickListener mode 1, without a
                        // bitmap.
                        tvSave.setOnClickListener(
                            CustomPaletteClickListener(
                                context,
                                etPaletteTitle,
                                dialog,
                                customPalettes,
                                callback,
                                1
                            )
                        )
                    }
                    else -> {
                        // Any other PaletteType ends through onSaveFinished with a failure flag
                        // and this message.
                        sheet.onSaveFinished("Minimum 2 colors required to save!", false)
                    }
                }
            }
        }
    }
}
