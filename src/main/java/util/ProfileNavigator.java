/*
 * Starts the account-editing activity and passes the requested profile page as a string extra,
 * which tells that activity which page to show.
 */
package util;

import android.content.Intent;

import flipboard.activities.BaseActivity;
import flipboard.activities.UpdateAccountActivity;

/** Opens the user's profile. */
public final class ProfileNavigator {
    private ProfileNavigator() {}

    /** Opens the profile's page ("detail": the account details the user can edit). */
    public static void openProfile(BaseActivity activity, String page) {
        activity.startActivity(new Intent(activity, UpdateAccountActivity.class).putExtra("extra_profile_page", page));
    }
}
