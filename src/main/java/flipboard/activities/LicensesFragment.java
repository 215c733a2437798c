/*
 * Shows the bundled licenses page in a WebView that is built in code and loads an HTML file from
 * the app's assets. newInstance goes through the static factory, whose create only calls the
 * no-argument constructor.
 */
package flipboard.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LicensesFragment extends BaseFragment {
    public static final LicensesFragmentFactory FACTORY = new LicensesFragmentFactory(null);

    public static final LicensesFragment newInstance() {
        return FACTORY.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass is still called, but its returned view is not used; the WebView returned
        // below becomes the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState);

        WebView webView = new WebView(inflater.getContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        webView.loadUrl("file:///android_asset/licenses.html");
        return webView;
    }

    public static final class LicensesFragmentFactory {
        private LicensesFragmentFactory() {}

        /**
         * The marker argument is ignored. It only gives this public constructor a signature apart
         * from the private one.
         */
        public LicensesFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final LicensesFragment create() {
            return new LicensesFragment();
        }
    }
}
