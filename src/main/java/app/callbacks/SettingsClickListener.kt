/*
 * Runs one of several settings-screen actions when a view is clicked, chosen by the integer action
 * fixed at construction. Each instance serves one purpose, such as drafting an email, showing a
 * dialog, opening the privacy screen, the store listing or an external link, sharing, or closing
 * the screen. Every branch reads only the Settings instance and action, so a click leaves no state
 * behind and may be repeated. Any action outside 0 to 8 falls through to the feature-request
 * email.
 */
package app.callbacks

import app.util.VibrationUtil
import android.graphics.text.LineBreaker
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import com.blogspot.calvotro.colorpalette.R
import com.blogspot.calvotro.colorpalette.activities.PrivacyPolicy
import com.blogspot.calvotro.colorpalette.activities.Settings
import app.util.DialogUtils

/**
 * settings supplies the Context for intents, toasts, strings and system services, and action picks
 * the branch in onClick; neither is reassigned after construction.
 */
class SettingsClickListener(
    val settings: Settings,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored, so the same listener behaves identically whatever view it is
     * attached to.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                 // Starting a mailto intent throws ActivityNotFoundException when no installed app
                 // handles it; the catch turns that into a short vibration plus a toast instead of
                 // a crash.
                 try {
                     val emailIntent = Intent(
                         Intent.ACTION_VIEW,
                         Uri.parse("mailto:" + settings.getString(R.string.dev_mail))
                     )

                     // The subject is the only difference between this bug-report email and the
                     // feature-request email in the else branch; the body is left empty.
                     emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Color Palette : Report Bug")
                     emailIntent.putExtra(
                         Intent.EXTRA_TEXT, ""
                     )
                     settings.startActivity(emailIntent)
                 } catch (e: ActivityNotFoundException) {
                     val vibrator = settings.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                     // From API 26 the VibrationEffect overload is used; older releases only have
                     // the deprecated millisecond overload, here 50 ms.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                         vibrator.vibrate(VibrationUtil.createEffect())
                     } else {
                         @Suppress("DEPRECATION")
                         vibrator.vibrate(50)
                     }

                     Toast.makeText(
                         settings,
                         "Something went wrong!",
                         Toast.LENGTH_SHORT
                     ).show()
                 }
            }

            1 -> {
                val dialog = Dialog(settings.activity)
                DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimationSlideUpDown
                // The view returned for the given id is cast to TextView, so the cast throws
                // ClassCastException if that id resolves to another view type.
                val okButton = DialogUtils.setUpDialog(
                    dialog, R.drawable.dialog_background, Window.FEATURE_NO_TITLE,
                    R.layout.dialog_support_layout, R.id.hyperLinkBuyCoffee
                ) as TextView
                okButton.setOnClickListener(
                    DialogDismissListener(
                        dialog,
                        4
                    )
                )
            }

            2 -> {
                settings.startActivity(
                    Intent(settings.activity, PrivacyPolicy::class.java)
                )
            }

            3 -> {
                // This action only shows a short toast and starts nothing else.
                Toast.makeText(settings, "Hold on...", Toast.LENGTH_SHORT).show()
            }

            4 -> {
                // Closing the Settings activity returns the user to whatever screen is beneath it
                // on the back stack.
                settings.finish()
            }


            5 -> {
                val context: Context = settings.activity

                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                // NO_HISTORY drops the store screen from the back stack once the user leaves it,
                // while NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                try {
                    settings.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: fall back to the web listing
                    settings.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                        )
                    )
                }
            }

            6 -> {
                val aboutIntent = Intent()
                aboutIntent.action = Intent.ACTION_VIEW
                // CATEGORY_BROWSABLE limits the match to activities that accept links opened from
                // a browser.
                aboutIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                aboutIntent.data =
                    Uri.parse(settings.getString(R.string.about_link))
                settings.startActivity(aboutIntent)
            }


            7 -> {
                val share = Intent()
                // ACTION_SEND with type text/plain lets any text-sharing app receive the store
                // link built from the package name.
                share.action = Intent.ACTION_SEND
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + settings.packageName
                )
                share.type = "text/plain"
                // Wrapping the intent in a chooser shows the app picker on every click, even when
                // the user has set a default share target.
                settings.startActivity(
                    Intent.createChooser(
                        share,
                        "Share using"
                    )
                )
            }

            8 -> {
                val dialog = Dialog(settings.activity)
                DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimationSlideUpDown
                val okButton = DialogUtils.setUpDialog(
                    dialog, R.drawable.dialog_background, Window.FEATURE_NO_TITLE,
                    R.layout.dialog_about_layout, R.id.tv_dismiss_ad
                ) as TextView
                okButton.setOnClickListener(
                    DialogDismissListener(
                        dialog,
                        0
                    )
                )
                val version = dialog.findViewById<TextView>(
                    R.id.tvAboutVersionText
                )
                // TextView.justificationMode with LineBreaker only exists from API 29, so older
                // releases keep the default alignment for the version text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    version.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
                }
            }

            else -> {
                // Reached for every action other than 0 to 8, including negative values; it
                // mirrors branch 0, with its own subject and the same vibration and toast
                // fallback.
                try {
                    val emailIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("mailto:" + settings.getString(R.string.dev_mail))
                    )

                    emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "Color Palette : Request Feature"
                    )
                    emailIntent.putExtra(
                        Intent.EXTRA_TEXT, ""
                    )
                    settings.startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    val vibrator = settings.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(50)
                    }

                    Toast.makeText(
                        settings,
                        "Something went wrong!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
