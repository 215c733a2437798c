package res;

import resources.R;

/** View ids. */
public final class ViewIds {
    public static final int update_password_existing_input_layout = R.id.update_password_existing_input_layout;
    public static final int update_password_existing = R.id.update_password_existing;
    public static final int update_password_new_input_layout = R.id.update_password_new_input_layout;
    public static final int update_password_new = R.id.update_password_new;
    public static final int update_password_button = R.id.update_password_button;

    private ViewIds() {}
}
