/*
 * Drives a WebView that shows the privacy policy. Links whose URL starts with the
 * privacy_policy_link string stay in the WebView, and every other link is handed to the system as
 * an ACTION_VIEW intent. The progress bar is hidden when a page finishes loading.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.blogspot.calvotro.colorpalette.R;
import com.blogspot.calvotro.colorpalette.activities.PrivacyPolicy;

/** WebViewClient that keeps matching policy URLs in the WebView and opens other URLs externally. */
public final class PrivacyPolicyWebClient extends WebViewClient {
  
  public final PrivacyPolicy activity;
  public final ProgressBar progressBar;
  
  public PrivacyPolicyWebClient(PrivacyPolicy activity, ProgressBar progressBar) {
    this.activity = activity;
    this.progressBar = progressBar;
  }
  
  @Override public final void onPageFinished(WebView view, String url) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(url, "url");
    // Runs for every finished page, so after the first load the bar stays hidden unless other code
    // shows it.
    this.progressBar.setVisibility(View.GONE);
  }
  
  @Override public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(request, "request");
    String urlString = request.getUrl().toString();
    Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
    String policyUrl = this.activity.getString(R.string.privacy_policy_link);
    Intrinsics.checkNotNullExpressionValue(policyUrl, "getString(...)");
    // The match is a startsWith test of the full URL string against the string resource.
    if (kotlin.text.StringsKt.startsWith(urlString, policyUrl, false)) {
      view.loadUrl(request.getUrl().toString());
    } else {
      this.activity.startActivity(new Intent("android.intent.action.VIEW", request.getUrl()));
    }
    // Returning true cancels the WebView's own handling in both branches; the first branch loads
    // the URL itself instead.
    return true;
  }
}
