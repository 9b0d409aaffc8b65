/*
 * Shows a web page inside the activity: onCreate inflates the layout, attaches an insets listener
 * to the root, makes the toolbar the action bar with a back-arrow icon handled by a
 * ClickDispatcher, then configures a WebView and loads the address held in the privacy_policy_link
 * string resource. A PrivacyPolicyWebClient is given the activity and the progress bar.
 */
package com.blogspot.calvotro.colorpalette.activities;

import listeners.SimpleListener;

import app.callbacks.ClickDispatcher;
import app.callbacks.PrivacyPolicyWebClient;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.blogspot.calvotro.colorpalette.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy Policy
 * <p>
 * Used to display Privacy Policy
 */
@SuppressWarnings("unused")
public final class PrivacyPolicy extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);

        View root = findViewById(R.id.privacy_policy_layout);
        ViewCompat.setOnApplyWindowInsetsListener(root, new SimpleListener(5)); //pass callback

        Toolbar toolbar = findViewById(R.id.toolbar_privacy_policy);
        WebView webView = findViewById(R.id.web_view_pp);
        ProgressBar progressBar = findViewById(R.id.pp_progress);

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        toolbar.setNavigationOnClickListener(new ClickDispatcher(3, this));


        WebSettings webSettings = webView.getSettings();
        // JavaScript is off by default in a WebView, so without this the loaded page would run no
        // scripts.
        webSettings.setJavaScriptEnabled(true);

        // Set before loadUrl so the client is already in place for the first load.
        webView.setWebViewClient(new PrivacyPolicyWebClient(this, progressBar));

        webView.loadUrl(getString(R.string.privacy_policy_link));


    }

    public static final int defaultValue = 0;

}
