/*
 * Four more layout ids, for the service login screens and a toolbar button; LayoutIds in this
 * package holds a separate set.
 */
package res;

import resources.R;

/** Layout resource ids. */
public final class Layouts {
    public static final int service_login_native = R.layout.service_login_native;
    public static final int toolbar_text_button = R.layout.toolbar_text_button;
    public static final int service_login = R.layout.service_login;
    public static final int service_login_dialog = R.layout.service_login_dialog;

    private Layouts() {}
}
