/*
 * Shows a WebView whose URL is read from the fragment's arguments every time its view is created.
 */
package flipboard.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page inside the app. The type tells what the page is (2: a page given by URL); the title,
 * when given, names the screen. All three are kept in the arguments, so the fragment is made again
 * with them after the activity is recreated.
 */
public class WebFragment extends VisibleFragment {
    /**
     * The framework recreates fragments through this no-argument constructor and then restores the
     * saved arguments, so it must stay public and empty.
     */
    public WebFragment() {
    }

    public WebFragment(int type, String url, String title) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("url", url);
        arguments.putString("title", title);
        setArguments(arguments);
    }

    public String getUrl() {
        // requireArguments throws if the fragment has no arguments, so getUrl relies on the
        // three-argument constructor having run.
        return requireArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
        return webView;
    }
}
