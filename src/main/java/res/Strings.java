package res;

import resources.R;

/** String resource ids. */
public final class Strings {
    public static final int login_field_required = R.string.account_reason_required;
    public static final int login_error_title = R.string.login_error_title;
    public static final int sign_in_method_message = R.string.sign_in_method_message;
    public static final int login_help = R.string.login_help;
    public static final int login_success = R.string.login_success;
    public static final int login_failed = R.string.login_failed;
    public static final int generic_login_err_msg = R.string.generic_login_err_msg;
    public static final int sign_in = R.string.sign_in;

    private Strings() {}
}
