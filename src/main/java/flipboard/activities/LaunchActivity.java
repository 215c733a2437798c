/*
 * Counts an app launch and forwards to the home carousel, then finishes itself. createIntent puts
 * the caller's navigation source into an extra, and onCreate reads it back and hands it on to the
 * home intent. LaunchViewModel keeps a done flag across recreation, so the launch is counted once
 * per start.
 */
package flipboard.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import flipboard.gui.board.HomeCarouselActivity;

/** The program's start: opens the home screen and closes. */
public class LaunchActivity extends BaseActivity {
    private static final String EXTRA_NAV_FROM = "flipboard_nav_from";

    public static Intent createIntent(Context context, String navFrom) {
        return new Intent(context, LaunchActivity.class).putExtra(EXTRA_NAV_FROM, navFrom);
    }

    @Override
    protected void inject() {
        super.inject();
        ((LaunchActivityMembersInjector) generatedComponent()).inject(this);
    }

    /** Counts the launch once per start (not again on recreation), then opens home. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchViewModel state = new ViewModelProvider(this).get(LaunchViewModel.class);
        if (!state.isDone()) {
            state.setDone(true);
            flipboardManager.countLaunch();
        }
        String navFrom = getIntent().getStringExtra(EXTRA_NAV_FROM);
        // With no extra, as when started straight from the launcher, the source passed on is
        // "launcher".
        startActivity(HomeCarouselActivity.Companion.createIntent(this, navFrom != null ? navFrom : "launcher"));
        finish();
    }
}
