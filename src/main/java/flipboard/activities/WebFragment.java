package flipboard.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page inside the app. The type tells what the page is (2: a page given by URL); the title,
 * when given, names the screen.
 */
public class WebFragment extends VisibleFragment {
    private final int type;
    private final String url;
    private final String title;

    public WebFragment(int type, String url, String title) {
        this.type = type;
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        return webView;
    }
}
