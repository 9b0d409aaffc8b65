/*
 * Click handler for the donate sheet, where the int mode picks either an external profile link or
 * an in-app purchase. Link modes read a URL from a string resource and open it with a VIEW intent.
 * Most first limit the intent to one app's package and retry without the package when that app is
 * missing. Purchase modes pass a fixed product id to the sheet's launchPurchase.
 */
package app.donate;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blogspot.calvotro.colorpalette.R;

import androidx.fragment.app.Fragment;

public final class SocialLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final DonateBottomSheet host;

    public SocialLinkClickListener(DonateBottomSheet host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 1, 2, 8 and 9 start purchases, and so does every value not listed. For example, 10
        // or -1 reaches the default branch and launches the buy_me_coffee product id.
        switch (mode) {
            case 0:
                DonateBottomSheet host = this.host;
                // checkNotNullExpressionValue asserts that getString returned a value and throws
                // if it were null, before the string is parsed into a Uri.
                String linkedInLink = host.context.getString(R.string.linkedIn_link);
                Intrinsics.checkNotNullExpressionValue(linkedInLink, "getString(...)");
                Uri linkedInUri = Uri.parse(linkedInLink);
                Intent linkedInIntent = new Intent("android.intent.action.VIEW", linkedInUri);
                // setPackage makes the system resolve the intent only to that package. If it is
                // not installed, startActivity throws ActivityNotFoundException, and the catch
                // retries the same Uri with no package so any matching handler can take it.
                linkedInIntent.setPackage("com.linkedin.android");
                try {
                    host.startActivity(linkedInIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    host.startActivity(new Intent("android.intent.action.VIEW", linkedInUri));
                    return;
                }
            case 1:
                this.host.launchPurchase("buy_me_meal");
                return;
            case 2:
                this.host.launchPurchase("buy_me_shirt");
                return;
            case 3:
                DonateBottomSheet host2 = this.host;
                String githubLink = host2.context.getString(R.string.github_link);
                Intrinsics.checkNotNullExpressionValue(githubLink, "getString(...)");
                Uri githubUri = Uri.parse(githubLink);
                Intent githubIntent = new Intent("android.intent.action.VIEW", githubUri);
                githubIntent.setPackage("com.github.android");
                try {
                    host2.startActivity(githubIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    host2.startActivity(new Intent("android.intent.action.VIEW", githubUri));
                    return;
                }
            case 4:
                DonateBottomSheet host3 = this.host;
                String instagramLink = host3.context.getString(R.string.instagram_link);
                Intrinsics.checkNotNullExpressionValue(instagramLink, "getString(...)");
                Uri instagramUri = Uri.parse(instagramLink);
                Intent instagramIntent = new Intent("android.intent.action.VIEW", instagramUri);
                instagramIntent.setPackage("com.instagram.android");
                try {
                    host3.startActivity(instagramIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    host3.startActivity(new Intent("android.intent.action.VIEW", instagramUri));
                    return;
                }
            case 5:
                DonateBottomSheet host4 = this.host;
                String twitterLink = host4.context.getString(R.string.twitter_link);
                Intrinsics.checkNotNullExpressionValue(twitterLink, "getString(...)");
                Uri twitterUri = Uri.parse(twitterLink);
                Intent twitterIntent = new Intent("android.intent.action.VIEW", twitterUri);
                twitterIntent.setPackage("com.twitter.android");
                try {
                    host4.startActivity(twitterIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    host4.startActivity(new Intent("android.intent.action.VIEW", twitterUri));
                    return;
                }
            case 6:
                // This mode and the next use requireContext(), which throws IllegalStateException
                // when the fragment is not attached; the other link modes read host.context
                // instead.
                Fragment host5 = this.host;
                try {
                    // The app-scheme Uri joins a fixed scheme prefix with the profile id resource.
                    // Any Exception, not only ActivityNotFoundException, falls back to the web
                    // link resource.
                    Uri profileUri = Uri.parse("fb://profile/"+ host5.requireContext().getResources().getString(R.string.facebook_id));
                    host5.startActivity(new Intent("android.intent.action.VIEW", profileUri));
                    return;
                } catch (Exception e) {
                    String facebookLink = host5.requireContext().getResources().getString(R.string.facebook_link);
                    Intrinsics.checkNotNullExpressionValue(facebookLink, "getString(...)");
                    Uri facebookUri = Uri.parse(facebookLink);
                    host5.startActivity(new Intent("android.intent.action.VIEW", facebookUri));
                    return;
                }
            case 7:
                Fragment host6 = this.host;
                // Unlike the other link modes, this one sets no package and has no fallback, so
                // the system picks the handler, and a missing handler is not caught here.
                String websiteLink = host6.requireContext().getResources().getString(R.string.website_link);
                Intrinsics.checkNotNullExpressionValue(websiteLink, "getString(...)");
                Uri websiteUri = Uri.parse(websiteLink);
                host6.startActivity(new Intent("android.intent.action.VIEW", websiteUri));
                return;
            case 8:
                this.host.launchPurchase("buy_me_cookie");
                return;
            case 9:
                this.host.launchPurchase("buy_me_pepsi");
                return;
            default:
                this.host.launchPurchase("buy_me_coffee");
                return;
        }
    }
}
