/*
 * Shows one fragment, chosen by the intent's type number, in a frame under a title taken from the
 * intent. Type 2 reads its URL from "extra_url", which newIntent does not set, so callers must add
 * that extra themselves. An unknown type leaves the frame empty under the title.
 */
package flipboard.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import resources.R;

/**
 * Hosts a screen given by type under a title: 1 the licences of the libraries the app uses, 2 a web
 * page given by URL, 28 signing in to a Mastodon server.
 */
public class GenericFragmentActivity extends BaseActivity {
    public static final int TYPE_LICENSES = 1;
    public static final int TYPE_WEB = 2;
    public static final int TYPE_MASTODON_LOGIN = 28;

    public static Intent newIntent(Context context, String title, int type, String navFrom) {
        return new Intent(context, GenericFragmentActivity.class)
                .putExtra("extra_title", title)
                .putExtra("extra_fragment_type", type)
                .putExtra("flipboard_nav_from", navFrom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The frame needs this id so the fragment transaction can find it; fragments restored
        // after recreation go back into it by the same id.
        container.setId(R.id.fragment_container);
        setContentView(container);
        getToolbar().setTitle(getIntent().getStringExtra("extra_title"));
        int type = getIntent().getIntExtra("extra_fragment_type", 0);
        Fragment fragment = type == TYPE_LICENSES ? LicensesFragment.newInstance()
                : type == TYPE_WEB ? new UrlWebFragment(getIntent().getStringExtra("extra_url"))
                : type == TYPE_MASTODON_LOGIN ? new MastodonLoginFragment() : null;
        // On recreation the fragment manager restores the fragment already shown, so a new one is
        // added only on first creation; the instance built above is unused in that case.
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
