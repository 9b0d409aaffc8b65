package app.donate

import D0.b_2
import D0.c_2
import D0.d_2
import D0.h_2
import K1.l_2
import K1.m_2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.blogspot.calvotro.colorpalette.R
import com.blogspot.calvotro.colorpalette.activities.Settings
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import r1.e_2
import java.util.ArrayList
import java.util.Locale

class DonateBottomSheet(
    private val context: Context,
    private val client: b_2,
    private val products: List<h_2>
) : m_2() {

    lateinit var buyCookie: ConstraintLayout
    lateinit var buyPepsi: ConstraintLayout
    lateinit var buyCoffee: ConstraintLayout
    lateinit var buyMeal: ConstraintLayout
    lateinit var buyShirt: ConstraintLayout
    lateinit var github: ImageView
    lateinit var linkedin: ImageView
    lateinit var instagram: ImageView
    lateinit var portfolio: ImageView
    lateinit var facebook: ImageView
    lateinit var twitter: ImageView

    override fun s(savedInstanceState: Bundle?) {
        super.s(savedInstanceState)
        O()
    }

    override fun t(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.donateview, container, false)

        // In landscape the sheet is forced to STATE_EXPANDED.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (d0 as? l_2)?.let { bottomSheetDialog ->
                // The dialog creates its behavior lazily
                if (bottomSheetDialog.f == null) {
                    bottomSheetDialog.g()
                }
                bottomSheetDialog.f?.I(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        buyCookie = view.findViewById(R.id.buyCookie)
        buyPepsi = view.findViewById(R.id.buyPepsi)
        buyCoffee = view.findViewById(R.id.buyCoffee)
        buyMeal = view.findViewById(R.id.buyMeal)
        buyShirt = view.findViewById(R.id.buyShirt)
        github = view.findViewById(R.id.github)
        linkedin = view.findViewById(R.id.linkedin)
        instagram = view.findViewById(R.id.instagram)
        portfolio = view.findViewById(R.id.portfolio)
        facebook = view.findViewById(R.id.facebook)
        twitter = view.findViewById(R.id.twitter)

        facebook.setOnClickListener(i(this, 6))
        linkedin.setOnClickListener(i(this, 0))
        github.setOnClickListener(i(this, 3))
        instagram.setOnClickListener(i(this, 4))
        twitter.setOnClickListener(i(this, 5))
        portfolio.setOnClickListener(i(this, 7))

        buyCookie.setOnClickListener(i(this, 8))
        buyPepsi.setOnClickListener(i(this, 9))
        buyCoffee.setOnClickListener(i(this, 10))
        buyMeal.setOnClickListener(i(this, 1))
        buyShirt.setOnClickListener(i(this, 2))

        // Each button's background must be a GradientDrawable, or these casts throw
        // ClassCastException.
        applyColorScheme(buyCookie.background as GradientDrawable, "F44336")
        applyColorScheme(buyPepsi.background as GradientDrawable, "2196F3")
        applyColorScheme(buyCoffee.background as GradientDrawable, "4CAF50")
        applyColorScheme(buyMeal.background as GradientDrawable, "9C27B0")
        applyColorScheme(buyShirt.background as GradientDrawable, "FFB300")

        return view
    }

    companion object {
        @JvmStatic
        fun applyColorScheme(drawable: GradientDrawable, colorHex: String) {
            // Without mutate(), views that share this drawable's constant state would all take on
            // the new colours.
            drawable.mutate()
            // The fill uses the same hex with alpha 0x22 in front, for example "F44336" becomes
            // "#22F44336", which is about 13% opaque. The stroke is the same colour, fully opaque
            // and 3 px wide.
            drawable.setColor(Color.parseColor(String.format(Locale.US, "#22%s", colorHex)))
            drawable.setStroke(3,Color.parseColor(String.format(Locale.US, "#%s", colorHex)))
        }
    }

    fun launchPurchase(sku: String) {
        // If several products match, findAny() may return any one of them. If none match, the
        // result is null and no purchase starts.
        val productDetails = products.stream()
            .filter { p: h_2 -> p.h().equals(sku) }
            .findAny().orElse(null)

        if (productDetails != null) {
            val productDetailsParamsList = listOf(
                c_2(
                    e_2(2, false)
                        .apply {
                            b = productDetails
                            // c is set only when a()?.a is non-null. Otherwise it keeps the value
                            // it had after construction.
                            productDetails.a()?.a?.let { c = it }
                        }
                )
            )

            val paramsList = ArrayList(productDetailsParamsList)
            // The list built above always holds exactly one non-null entry, so neither check below
            // can throw here.
            val empty = paramsList.isEmpty()
            if (empty) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            for (singleParams in paramsList) {
                if (singleParams == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
            }

            val billingFlowParams = d_2()
            // optString returns "" for a missing key, so this is true only when the first entry
            // has a non-empty packageName.
            billingFlowParams.a = !empty && !paramsList[0].a.b.optString("packageName").isEmpty()
            // No old purchase or external transaction id is ever passed here
            val hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
            val noExternalTransactionId = TextUtils.isEmpty(null)
            if (hasOldPurchase && !noExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            billingFlowParams.b = z2.b_2(1)
            billingFlowParams.d = ArrayList()
            billingFlowParams.c = r_2.q(paramsList)

            // This throws ClassCastException unless the sheet was built with a Settings activity
            // as its context.
            val settings = context as Settings
            client.b(settings, billingFlowParams)

        } else {
            // An unknown sku still gets a thank-you toast instead of an error.
            Toast.makeText(context, "Thank you!", Toast.LENGTH_SHORT).show()
        }
    }
}
