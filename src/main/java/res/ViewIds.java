package res;

import resources.R;

/** View ids. */
public final class ViewIds {
    public static final int update_password_existing_input_layout = R.id.update_password_existing_input_layout;
    public static final int update_password_existing = R.id.update_password_existing;
    public static final int update_password_new_input_layout = R.id.update_password_new_input_layout;
    public static final int update_password_new = R.id.update_password_new;
    public static final int update_password_button = R.id.update_password_button;
    public static final int change_email_current = R.id.change_email_current;
    public static final int change_email_new_input_layout = R.id.change_email_new_input_layout;
    public static final int change_email_new = R.id.change_email_new;
    public static final int change_email_password_input_layout = R.id.change_email_password_input_layout;
    public static final int change_email_password = R.id.change_email_password;
    public static final int change_email_button = R.id.change_email_button;

    private ViewIds() {}
}
