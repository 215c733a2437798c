/*
 * Picks one account-settings page from the intent's key, as a Delegate, and lays it out: the
 * page's view as content, its title on the toolbar, and the toolbar shown or hidden. Pages come in
 * two shapes, Delegate and Controller; asDelegate adapts a Controller so the rest of the activity
 * deals only with Delegates. Back presses and activity results reach the page, and an unknown key
 * finishes the screen at once.
 */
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

    /**
     * Stays null when the key is unknown, which is why onBackPressed and onActivityResult check
     * it.
     */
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

        /**
         * Default answers a page can delegate to: the toolbar is shown, and back presses are left
         * to the activity.
         */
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

    /** A page this activity shows, under its other set of names. */
    public interface Controller {
        boolean hasToolbar();

        String getTag();

        View getContentView();

        String getTitle();

        boolean isTitleVisible();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Default answers a controller can delegate to: the toolbar is shown and the title is
         * visible.
         */
        final class Defaults {
            private Defaults() {}

            public static boolean hasToolbar(Controller controller) {
                return true;
            }

            public static boolean isTitleVisible(Controller controller) {
                return true;
            }
        }
    }

    /** Shows a Controller as a Delegate. */
    private static Delegate asDelegate(Controller controller) {
        return new Delegate() {
            @Override
            public String getTitle() {
                // A hidden title is passed on as null.
                return controller.isTitleVisible() ? controller.getTitle() : null;
            }

            @Override
            public String getKey() {
                return controller.getTag();
            }

            @Override
            public View getContentView() {
                return controller.getContentView();
            }

            @Override
            public boolean shouldShowToolbar() {
                return controller.hasToolbar();
            }

            @Override
            public boolean onBackPressed() {
                // A Controller has no back-press hook, so back presses are always left to the
                // activity.
                return false;
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                controller.onActivityResult(requestCode, resultCode, data);
            }
        };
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
        } else if ("change_email".equals(key)) {
            page = asDelegate(new ChangeEmailController(this));
        } else {
            // The method returns right after finish, so no content is set for an unknown key and
            // page stays null.
            finish();
            return;
        }
        // setContentView adds the shared toolbar only when the page's view has none of its own,
        // but the lines below still set the shared toolbar's title and visibility either way.
        setContentView(page.getContentView());
        getToolbar().setTitle(page.getTitle());
        // GONE, not INVISIBLE, so the content takes the toolbar's height.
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
        // super runs first, so any callback BaseActivity holds for this request code runs before
        // the page sees the result.
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }
}
