package flipboard.activities;

/**
 * Web fragment that loads the given URL. The string constructor passes mode 2 and no third
 * argument to WebFragment.
 */
public final class UrlWebFragment extends WebFragment {
	public UrlWebFragment() {
	}

	public UrlWebFragment(String url) {
		super(2, url, null);
	}
}
