/*
 * Handles the confirm button of two kinds of dialog, choosing its behavior from a mode fixed at
 * construction. Modes 0 to 4 read a name from the dialog's text field and wrap it with the
 * scheme's colors in a model object. They append that object's Gson JSON to a string-set
 * preference keyed by scheme type, refusing blank names and names already stored. Mode 5 parses a
 * typed HEX or comma-separated RGB/ARGB code and pushes the result into a ColorPickerFragment's
 * color value, sliders, labels and preview. Every failure vibrates, shows a toast and leaves the
 * dialog open, and every success dismisses it.
 */
package app.saving

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.colorpicker.ColorPickerFragment
import app.palette.models.AnalogousColor
import app.palette.models.ColorGroup
import app.palette.models.ComplementColor
import app.palette.models.TetradicPalette
import app.palette.models.TriadicPalette
import app.util.DialogUtils
import com.google.gson.Gson
import java.io.Serializable
import java.util.Locale

/**
 * The public constructors fill this one in one of two shapes. For modes 0 to 4, target is a
 * Context and value is the IntArray of colors. For mode 5, target is a ColorPickerFragment and
 * value is the input-type String. onClick casts both back according to mode.
 */
class ColorDialogClickListener private constructor(private val mode: Int, private val target: Any, private val editText: EditText, private val value: Serializable, private val dialog: Dialog) : View.OnClickListener {

	// Saves a named color scheme (modes 0 to 4)
	constructor(context: Context, editText: EditText, colors: IntArray, dialog: Dialog, mode: Int) : this(mode, context, editText, colors, dialog)

	// Applies a typed HEX or RGB code to the color picker
	constructor(editText: EditText, colorFragment: ColorPickerFragment, inputType: String, dialog: Dialog) : this(5, colorFragment, editText, inputType, dialog)

	override fun onClick(view: View) {
		// Branches 0 to 4 repeat one pattern with a different model class, preference key and
		// message text, so a change to one usually belongs in all five.
		when (mode) {
			0 -> {
				val ctx = target as Context
				// The ad call comes before any validation, so in these modes it runs on every
				// click, including clicks rejected for an empty or duplicate name; in the picker
				// branch it runs only after a successful parse.
				showInterstitialAd(ctx)
				// The trim drops every character at or below the space character from both ends,
				// so a name made only of spaces or control characters counts as empty; for
				// example, "  Sunset " is stored as "Sunset".
				val keyName = editText.text.toString().trim { it <= ' ' }
				// These branches read fixed positions of the color array: two entries here, three
				// for modes 1, 3 and 4, and four for mode 2, so the caller's array must be at
				// least that long.
				val primaryColor = (value as IntArray)[0]
				val complementaryColor = value[1]
				if (keyName.isNotEmpty()) {
					val complementColor = ComplementColor(keyName, primaryColor, complementaryColor)
					var exists = false
					val complementColors = getStringSetPref(ctx, "com.example.colorpalette.complementcolors") as HashSet<String>
					// Duplicate detection decodes every stored JSON entry and compares only the
					// name, with exact case-sensitive equality. So "Sunset" and "sunset" can both
					// be saved, and two schemes with identical colors but different names are both
					// kept.
					for (json in complementColors) {
						if (DialogUtils.fromJson(ComplementColor::class.java, json).name == complementColor.name) {
							exists = true
							break
						}
					}
					if (exists) {
						vibrate(ctx)
						showToast(ctx, "Complement already saved!")
					} else {
						// The new entry is added to the set just read, and that whole set is
						// written back under the same key, so the saved set holds the earlier
						// entries plus this one.
						complementColors.add(Gson().toJson(complementColor))
						saveStringSet(ctx, "com.example.colorpalette.complementcolors", complementColors)
						showToast(ctx, "Complement saved.")
						vibrate(ctx)
						dialog.dismiss()
					}
				} else {
					vibrate(ctx)
					showToast(ctx, "Complement name cannot be empty!")
				}
			}
			1 -> {
				val ctx = target as Context
				showInterstitialAd(ctx)
				val keyName = editText.text.toString().trim { it <= ' ' }
				val colorOne = (value as IntArray)[0]
				val colorTwo = value[1]
				val colorThree = value[2]
				if (keyName.isNotEmpty()) {
					val triadicPalette = TriadicPalette(keyName, colorOne, colorTwo, colorThree)
					var exists = false
					val triadicColors = getStringSetPref(ctx, "com.example.colorpalette.triadiccolors") as HashSet<String>
					for (json in triadicColors) {
						if (DialogUtils.fromJson(TriadicPalette::class.java, json).name == triadicPalette.name) {
							exists = true
							break
						}
					}
					if (exists) {
						vibrate(ctx)
						showToast(ctx, "Triadic already saved!")
					} else {
						triadicColors.add(Gson().toJson(triadicPalette))
						saveStringSet(ctx, "com.example.colorpalette.triadiccolors", triadicColors)
						showToast(ctx, "Triadic saved.")
						vibrate(ctx)
						dialog.dismiss()
					}
				} else {
					vibrate(ctx)
					showToast(ctx, "Triadic name cannot be empty!")
				}
			}
			2 -> {
				val ctx = target as Context
				showInterstitialAd(ctx)
				val keyName = editText.text.toString().trim { it <= ' ' }
				val colorOne = (value as IntArray)[0]
				val colorTwo = value[1]
				val colorThree = value[2]
				val colorFour = value[3]
				if (keyName.isNotEmpty()) {
					val tetradicPalette = TetradicPalette(keyName, colorOne, colorTwo, colorThree, colorFour)
					var exists = false
					val tetradicColors = getStringSetPref(ctx, "com.example.colorpalette.tetradiccolors") as HashSet<String>
					for (json in tetradicColors) {
						if (DialogUtils.fromJson(TetradicPalette::class.java, json).name == tetradicPalette.name) {
							exists = true
							break
						}
					}
					if (exists) {
						vibrate(ctx)
						showToast(ctx, "Tetradic already saved!")
					} else {
						tetradicColors.add(Gson().toJson(tetradicPalette))
						saveStringSet(ctx, "com.example.colorpalette.tetradiccolors", tetradicColors)
						showToast(ctx, "Tetradic saved.")
						vibrate(ctx)
						dialog.dismiss()
					}
				} else {
					vibrate(ctx)
					showToast(ctx, "Tetradic name cannot be empty!")
				}
			}
			3 -> {
				val ctx = target as Context
				showInterstitialAd(ctx)
				val keyName = editText.text.toString().trim { it <= ' ' }
				val colorOne = (value as IntArray)[0]
				val colorTwo = value[1]
				val colorThree = value[2]

				if (keyName.isNotEmpty()) {
					val analogousColor = AnalogousColor(keyName, colorOne, colorTwo, colorThree)
					var exists = false
					val analogousColors = getStringSetPref(ctx, "com.example.colorpalette.analogouscolors") as HashSet<String>
					for (json in analogousColors) {
						if (DialogUtils.fromJson(AnalogousColor::class.java, json).name == analogousColor.name) {
							exists = true
							break
						}
					}
					if (exists) {
						vibrate(ctx)
						showToast(ctx, "Analogous already saved!")
					} else {
						analogousColors.add(Gson().toJson(analogousColor))
						saveStringSet(ctx, "com.example.colorpalette.analogouscolors", analogousColors)
						showToast(ctx, "Analogous saved.")
						vibrate(ctx)
						dialog.dismiss()
					}
				} else {
					vibrate(ctx)
					showToast(ctx, "Analogous name cannot be empty!")
				}
			}
			4 -> {
				val ctx = target as Context
				showInterstitialAd(ctx)
				val keyName = editText.text.toString().trim { it <= ' ' }
				val primary = (value as IntArray)[0]
				val color1 = value[1]
				val color2 = value[2]
				if (keyName.isNotEmpty()) {
					// Split complements reuse the generic ColorGroup model, with the primary color
					// first and the two split colors after it, stored under their own preference
					// key.
					val splitComplementColor = ColorGroup(keyName, primary, color1, color2)
					var exists = false
					val splitComplementColors = getStringSetPref(ctx, "com.example.colorpalette.splitcomplementcolors") as HashSet<String>
					for (json in splitComplementColors) {
						if (DialogUtils.fromJson(ColorGroup::class.java, json).name == splitComplementColor.name) {
							exists = true
							break
						}
					}
					if (exists) {
						vibrate(ctx)
						showToast(ctx, "Split Complement already saved!")
					} else {
						splitComplementColors.add(Gson().toJson(splitComplementColor))
						saveStringSet(ctx, "com.example.colorpalette.splitcomplementcolors", splitComplementColors)
						showToast(ctx, "Split Complement saved.")
						vibrate(ctx)
						dialog.dismiss()
					}
				} else {
					vibrate(ctx)
					showToast(ctx, "Split Complement name cannot be empty!")
				}
			}
			else -> {
				// Any mode other than 0 to 4 lands here; the second public constructor always
				// passes 5.
				val colorFragment = target as ColorPickerFragment
				val inputType = value as String // Hex or Rgb
				val textInput = editText.text.toString()
				// A blank code is rejected before parsing with its own message, distinct from the
				// "Invalid color code!" shown for malformed input.
				if (textInput.trim { it <= ' ' }.isEmpty()) {
					val vibrator = colorFragment.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

					// VibrationEffect exists only from API 26 (Oreo), so older devices fall back
					// to the duration-only vibrate call; both paths vibrate for 50 ms.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
					} else {
						vibrator.vibrate(50)
					}

					Toast.makeText(colorFragment.appContext, "Color code can't be empty!", Toast.LENGTH_SHORT).show()
				} else {
					// Any parse failure inside this block is caught below and reported as an
					// invalid code, such as an unknown color string, too few comma-separated parts
					// or a non-numeric part.
					try {
						if (inputType == "HEX") {
							// Color.parseColor accepts #RRGGBB and #AARRGGBB as well as some color
							// names; a six-digit code gets full alpha, so "#FF0000" becomes
							// 0xFFFF0000.
							colorFragment.argb = Color.parseColor(editText.text.toString())
							// The four channels are unpacked by shifting and masking the packed
							// int; for "#80FF0000" this gives alpha 0x80 = 128, red 255, green 0
							// and blue 0.
							val alpha = colorFragment.argb shr 24 and 0xFF
							val red = colorFragment.argb shr 16 and 0xFF
							val green = colorFragment.argb shr 8 and 0xFF
							val blue = colorFragment.argb and 0xFF
							colorFragment.alphaBar.progress = alpha
							colorFragment.redBar.progress = red
							colorFragment.greenBar.progress = green
							colorFragment.blueBar.progress = blue
							if (colorFragment.alphaEnabled) {
								// With alpha enabled, the hex label is rebuilt from the parsed
								// value as eight uppercase digits, so "#80ff0000" shows as
								// "#80FF0000"; without alpha, the typed text is shown exactly as
								// entered.
								colorFragment.hexView.text = String.format(Locale.US, "#%08X", colorFragment.argb)
								colorFragment.rgbView.text = StringBuilder("$alpha,$red,$green,$blue")
							} else {
								colorFragment.hexView.text = editText.text.toString()
								colorFragment.rgbView.text = StringBuilder("$red,$green,$blue")
							}
							colorFragment.colorBackground.setBackgroundColor(colorFragment.argb)
							showInterstitialAd(colorFragment.appContext)
							dialog.dismiss()
						} else {
							// Rgb

							if (colorFragment.alphaEnabled) {
								// Splitting on commas and dropping trailing empty parts lets
								// "128,255,0,0," pass. Inner spaces are not trimmed, though, so
								// "128, 255,0,0" fails in toInt and ends in the catch.
								val codes = editText.text.toString().trim { it <= ' ' }.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
								val a = codes[0].toInt()
								val r = codes[1].toInt()
								val g = codes[2].toInt()
								val b = codes[3].toInt()

								// Each channel must lie in 0..255; toInt accepts values such as
								// 300 or -1, and this check turns them into the invalid-code toast
								// instead of passing them to Color.argb.
								if (0 <= a && a <= 255 && 0 <= r && r <= 255 && 0 <= g && g <= 255 && 0 <= b && b <= 255) {
									colorFragment.argb = Color.argb(a, r, g, b)
									colorFragment.alphaBar.progress = a
									colorFragment.redBar.progress = r
									colorFragment.greenBar.progress = g
									colorFragment.blueBar.progress = b
									colorFragment.rgbView.text = StringBuilder("$a,$r,$g,$b")
									// The hex label is built from the four channels as two
									// uppercase digits each, so 128,255,0,0 gives "#80FF0000".
									colorFragment.hexView.text = String.format(Locale.US, "#%02X%02X%02X%02X", a, r, g, b)
									colorFragment.colorBackground.setBackgroundColor(colorFragment.argb)
									showInterstitialAd(colorFragment.appContext)
									dialog.dismiss()
								} else {
									val vibrator = colorFragment.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
										vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
									} else {
										vibrator.vibrate(50)
									}

									Toast.makeText(colorFragment.appContext, "Invalid color code!", Toast.LENGTH_SHORT).show()
								}
							} else {
								// Without alpha, exactly the first three parts are read: a fourth
								// part is ignored, and fewer than three throw an index error that
								// the catch reports.
								val codes = editText.text.toString().trim { it <= ' ' }.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

								val r = codes[0].toInt()
								val g = codes[1].toInt()
								val b = codes[2].toInt()

								if (0 <= r && r <= 255 && 0 <= g && g <= 255 && 0 <= b && b <= 255) {
									// Alpha is forced to 255 and the alpha slider is left
									// untouched; for example, 12,34,56 gives 0xFF0C2238 and the
									// label "#0C2238".
									colorFragment.argb = Color.argb(255, r, g, b)
									colorFragment.redBar.progress = r
									colorFragment.greenBar.progress = g
									colorFragment.blueBar.progress = b
									colorFragment.rgbView.text = StringBuilder("$r,$g,$b")
									colorFragment.hexView.text = String.format(Locale.US, "#%02X%02X%02X", r, g, b)
									colorFragment.colorBackground.setBackgroundColor(colorFragment.argb)
									showInterstitialAd(colorFragment.appContext)
									dialog.dismiss()
								} else {
									val vibrator = colorFragment.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
										vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
									} else {
										vibrator.vibrate(50)
									}

									Toast.makeText(colorFragment.appContext, "Invalid color code!", Toast.LENGTH_SHORT).show()
								}

							}
						}
					} catch (e: Exception) {
						// The catch repeats the same 50 ms vibration and message as the range
						// check, so the user sees no difference between an out-of-range value and
						// a badly formed code.
						val vibrator = colorFragment.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
						} else {
							vibrator.vibrate(50)
						}

						Toast.makeText(colorFragment.appContext, "Invalid color code!", Toast.LENGTH_SHORT).show()
					}
				}
			}
		}
	}
}
