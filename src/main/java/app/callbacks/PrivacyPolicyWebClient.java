package app.callbacks;

import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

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
    O3.h_2.e(view, "view");
    O3.h_2.e(url, "url");
    // This runs for every finished load, so the bar stays hidden after the first page.
    this.progressBar.setVisibility(8);
  }
  
  /**
   * This always returns true, so the WebView never follows a link by itself. Matching URLs are
   * loaded here, and others go to an outside app.
   */
  @Override public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    O3.h_2.e(view, "view");
    O3.h_2.e(request, "request");
    String urlString = request.getUrl().toString();
    O3.h_2.d(urlString, "toString(...)");
    String policyUrl = this.activity.getString(2131951842);
    O3.h_2.d(policyUrl, "getString(...)");
    // The match is U3.i.w on the full URL string against the string resource.
    if (U3.i.w(urlString, policyUrl)) {
      view.loadUrl(request.getUrl().toString());
    } else {
      this.activity.startActivity(new Intent("android.intent.action.VIEW", request.getUrl()));
    }
    return true;
  }
}
