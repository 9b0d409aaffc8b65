/*
 * Shows a bottom sheet with five purchase tiles and six icon buttons, and starts an in-app
 * purchase for a product id. onCreateView inflates the layout, binds the views, gives each one a
 * SocialLinkClickListener with its own integer code, and tints each tile. launchPurchase looks up
 * the id in the product list passed to the constructor and hands the match to the BillingClient.
 * The caller supplies both the client and the product list, so they are ready before any tile can
 * be tapped.
 */
package app.donate

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.Locale

class DonateBottomSheet(
    @JvmField val context: Context,
    private val client: BillingClient,
    private val products: List<ProductDetails>
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading these earlier throws an uninitialized-property error.
     */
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.donateview, container, false)

        // In landscape the sheet is forced fully expanded; the safe cast leaves it unchanged when
        // no BottomSheetDialog is attached.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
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

        // Each code is unique across all eleven views, so the listener can tell which one was
        // tapped from the number alone.
        facebook.setOnClickListener(SocialLinkClickListener(this, 6))
        linkedin.setOnClickListener(SocialLinkClickListener(this, 0))
        github.setOnClickListener(SocialLinkClickListener(this, 3))
        instagram.setOnClickListener(SocialLinkClickListener(this, 4))
        twitter.setOnClickListener(SocialLinkClickListener(this, 5))
        portfolio.setOnClickListener(SocialLinkClickListener(this, 7))

        buyCookie.setOnClickListener(SocialLinkClickListener(this, 8))
        buyPepsi.setOnClickListener(SocialLinkClickListener(this, 9))
        buyCoffee.setOnClickListener(SocialLinkClickListener(this, 10))
        buyMeal.setOnClickListener(SocialLinkClickListener(this, 1))
        buyShirt.setOnClickListener(SocialLinkClickListener(this, 2))

        // Each background must be a GradientDrawable, or the cast throws.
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
            // mutate gives this view its own drawable state, so recoloring does not alter other
            // views that share the same background resource.
            drawable.mutate()
            // The 22 prefix is a hex alpha of 34 out of 255, about 13% opacity: "F44336" becomes
            // "#22F44336", a faint fill of the same hue.
            drawable.setColor(Color.parseColor(String.format(Locale.US, "#22%s", colorHex)))
            // The border uses the full-opacity color, for example "#F44336", at a 3-pixel width.
            drawable.setStroke(3,Color.parseColor(String.format(Locale.US, "#%s", colorHex)))
        }
    }

    /**
     * The sku is matched exactly against productId; if several products share it, findAny may
     * return any of them.
     */
    fun launchPurchase(sku: String) {
        val productDetails = products.stream()
            .filter { p: ProductDetails -> p.productId.equals(sku) }
            .findAny().orElse(null)

        if (productDetails != null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // The billing flow needs an Activity, so the context passed in must be a Settings
            // instance, or this cast throws.
            val settings = context as Settings
            client.launchBillingFlow(settings, billingFlowParams)

        } else {
            // When the id is not in the product list, no purchase starts and only this toast is
            // shown.
            Toast.makeText(context, "Thank you!", Toast.LENGTH_SHORT).show()
        }
    }
}
