package flipboard.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

/** Hosts a screen given by type under a title (type 28: signing in to a Mastodon server). */
public class GenericFragmentActivity extends BaseActivity {
    public static Intent newIntent(Context context, String title, int type, String navFrom) {
        return new Intent(context, GenericFragmentActivity.class)
                .putExtra("extra_title", title)
                .putExtra("extra_fragment_type", type)
                .putExtra("flipboard_nav_from", navFrom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        getToolbar().setTitle(getIntent().getStringExtra("extra_title"));
    }
}
