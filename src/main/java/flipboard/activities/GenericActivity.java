package flipboard.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Hosts one page of the account settings, chosen by the key in the intent: "update_password"
 * (UpdatePasswordDelegate) or "change_email" (ChangeEmailController).
 */
public class GenericActivity extends BaseActivity {
    private static final String EXTRA_PAGE = "extra_page";

    private Delegate page;

    /** A page this activity shows. */
    public interface Delegate {
        String getTitle();

        String getKey();

        View getContentView();

        boolean shouldShowToolbar();

        /** Returns true when the page handled the back press. */
        boolean onBackPressed();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        final class DefaultImpls {
            private DefaultImpls() {}

            public static boolean shouldShowToolbar(Delegate delegate) {
                return true;
            }

            public static boolean onBackPressed(Delegate delegate) {
                return false;
            }
        }
    }

    public static Intent newIntent(Context context, String pageKey) {
        return new Intent(context, GenericActivity.class).putExtra(EXTRA_PAGE, pageKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra(EXTRA_PAGE);
        if ("update_password".equals(key)) {
            page = new UpdatePasswordDelegate(this);
        } else {
            finish();
            return;
        }
        setContentView(page.getContentView());
        getToolbar().setTitle(page.getTitle());
        getToolbar().setVisibility(page.shouldShowToolbar() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (page == null || !page.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }
}
