package app.donate;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blogspot.calvotro.colorpalette.R;

import androidx.fragment.app.Fragment;

/**
 * Mode 0, 3, 4 and 5 open a profile link, preferring its app. Mode 6 tries a custom-scheme profile
 * first. Mode 7 opens the website. Modes 1, 2, 8, 9 and any other value start a purchase.
 */
public final class SocialLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final DonateBottomSheet host;

    public SocialLinkClickListener(DonateBottomSheet donateBottomSheet, int i) {
        this.mode = i;
        this.host = donateBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                DonateBottomSheet host = this.host;
                String string = host.context.getString(R.string.linkedIn_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Uri parse = Uri.parse(string);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // Setting the package sends the link to that app. If the app is not installed,
                // startActivity throws ActivityNotFoundException and the catch below retries.
                intent.setPackage("com.linkedin.android");
                try {
                    host.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // The retry has no package set, so any app able to view the URL may handle it.
                    host.startActivity(new Intent("android.intent.action.VIEW", parse));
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
                String string2 = host2.context.getString(R.string.github_link);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                Uri parse2 = Uri.parse(string2);
                Intent intent2 = new Intent("android.intent.action.VIEW", parse2);
                // Same pattern as mode 0: the named app first, then any viewer.
                intent2.setPackage("com.github.android");
                try {
                    host2.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException unused2) {
                    host2.startActivity(new Intent("android.intent.action.VIEW", parse2));
                    return;
                }
            case 4:
                DonateBottomSheet host3 = this.host;
                String string3 = host3.context.getString(R.string.instagram_link);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                Uri parse3 = Uri.parse(string3);
                Intent intent3 = new Intent("android.intent.action.VIEW", parse3);
                // Same pattern as mode 0: the named app first, then any viewer.
                intent3.setPackage("com.instagram.android");
                try {
                    host3.startActivity(intent3);
                    return;
                } catch (ActivityNotFoundException unused3) {
                    host3.startActivity(new Intent("android.intent.action.VIEW", parse3));
                    return;
                }
            case 5:
                DonateBottomSheet host4 = this.host;
                String string4 = host4.context.getString(R.string.twitter_link);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                Uri parse4 = Uri.parse(string4);
                Intent intent4 = new Intent("android.intent.action.VIEW", parse4);
                // Same pattern as mode 0: the named app first, then any viewer.
                intent4.setPackage("com.twitter.android");
                try {
                    host4.startActivity(intent4);
                    return;
                } catch (ActivityNotFoundException unused4) {
                    host4.startActivity(new Intent("android.intent.action.VIEW", parse4));
                    return;
                }
            case 6:
                Fragment host5 = this.host;
                try {
                    // The custom scheme resolves only if an app registers it. Any exception in
                    // this block, not just ActivityNotFoundException, falls back to the web link.
                    Uri parse5 = Uri.parse("fb://profile/"+ host5.requireContext().getResources().getString(R.string.facebook_id));
                    host5.startActivity(new Intent("android.intent.action.VIEW", parse5));
                    return;
                } catch (Exception unused5) {
                    String string5 = host5.requireContext().getResources().getString(R.string.facebook_link);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    Uri parse6 = Uri.parse(string5);
                    host5.startActivity(new Intent("android.intent.action.VIEW", parse6));
                    return;
                }
            case 7:
                Fragment host6 = this.host;
                String string6 = host6.requireContext().getResources().getString(R.string.website_link);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                Uri parse7 = Uri.parse(string6);
                // No package and no catch here, so whatever handles VIEW for the URL opens it.
                host6.startActivity(new Intent("android.intent.action.VIEW", parse7));
                return;
            case 8:
                this.host.launchPurchase("buy_me_cookie");
                return;
            case 9:
                this.host.launchPurchase("buy_me_pepsi");
                return;
            default:
                // Negative modes and modes above 9 all end here. Product ids are literal strings,
                // so renaming one changes what launchPurchase is asked for.
                this.host.launchPurchase("buy_me_coffee");
                return;
        }
    }
}
