/*
 * String ids for the password and email change screens, whose layouts and views sit in LayoutIds
 * and ViewIds; each value is a resource id, resolved to text through a Context.
 */
package res;

import resources.R;

/** String resource ids. */
public final class StringIds {
    public static final int update_password = R.string.update_password;
    public static final int account_reason_required = R.string.account_reason_required;
    public static final int password_min_length = R.string.password_min_length;
    public static final int updating_password = R.string.updating_password;
    public static final int network_unavailable = R.string.network_unavailable;
    public static final int update_password_failed = R.string.update_password_failed;
    public static final int change_email = R.string.change_email;
    public static final int account_reason_invalid_email = R.string.account_reason_invalid_email;
    public static final int change_email_submit_progress = R.string.change_email_submit_progress;
    /**
     * Same resource as network_unavailable, so both screens show identical no-network text, and
     * editing that string changes both.
     */
    public static final int change_email_error_no_network = R.string.network_unavailable;
    public static final int change_email_error_generic = R.string.change_email_error_generic;

    private StringIds() {}
}
