package res;

import resources.R;

/** Layout resource ids. */
public final class LayoutIds {
    public static final int update_password = R.layout.update_password;
    public static final int change_email = R.layout.change_email;

    private LayoutIds() {}
}
